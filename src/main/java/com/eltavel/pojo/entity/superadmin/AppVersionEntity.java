package com.eltavel.pojo.entity.superadmin;

import com.eltavel.pojo.entity.BaseEntity;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * APP版本表
 **/
@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
@ToString
public class AppVersionEntity extends BaseEntity {
    /**
     * 平台
     */
    private String platform;
    /**
     * app名称
     */
    private String name;
    /**
     * 是否发布
     */
    private Integer isOnLine;
}
