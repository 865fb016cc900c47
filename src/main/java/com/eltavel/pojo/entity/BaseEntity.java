package com.eltavel.pojo.entity;

import lombok.Getter;
import lombok.Setter;

import java.util.Date;

/**
 * 实体基类
 */
@Getter
@Setter
public class BaseEntity {
    /**
     * 主键id
     */
    protected Long id;
    /**
     * 状态
     */
    protected Integer status;
    /**
     * 创建时间
     */
    protected Date createTime;
    /**
     * 更新时间
     */
    protected Date updateTime;
}
