package com.eltavel.common;

import lombok.Data;

/**
 * 分页查询结果
 *
 * @param <T> 当前页数据类型
 */
@Data
public class PageResult<T> {

    /**
     * 总条数
     */
    private Long total;

    /**
     * 总页数
     */
    private Integer pages;

    /**
     * 当前页码
     */
    private Integer pageNum;

    /**
     * 每页条数
     */
    private Integer pageSize;

    /**
     * 当前页数据
     */
    private T pageData;
}
