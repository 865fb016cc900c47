package com.eltavel.pojo.entity.superadmin;

import com.eltavel.pojo.entity.BaseEntity;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 超级管理员表
 **/
@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
@ToString
public class SuperAdminUserEntity extends BaseEntity {
    /**
     * 登录名
     */
    private String loginName;
    /**
     * 手机号码
     */
    private String mobileNumber;
    /**
     * 最近的账户token
     */
    private String token;
}
