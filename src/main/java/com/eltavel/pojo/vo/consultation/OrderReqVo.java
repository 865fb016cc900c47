/*
 * Holds the filters and paging for an order list query: an optional doctor or hospital id, lists
 * of integer codes to match, a free-text search string, and page index and size.
 */
package com.eltavel.pojo.vo.consultation;

import java.util.List;

import lombok.Data;

/**
 * Lombok supplies accessors, equals and hashCode; it skips toString because one is declared below.
 */
@Data
public class OrderReqVo {
    /***
     * 医生ID或者医院ID,为空时为管理员
     */
    private Long doctorId;
    /***
     * 需要查询的单据类型
     */
    private List<Integer> produce;
    /***
     * 单据状态
     */
    private List<Integer> orderStatus;

    private List<Integer> orderTypes;

    /***
     * 查询条件
     */
    private String serarchParam;
    /***
     * 页数
     */
    private Integer pageIndex;
    /***
     * 条数
     */
    private Integer pageSize;

    @Override
    public String toString() {
        // Prints every field, and null ones appear as null.
        return "OrderReqVo{" +
                "doctorId=" + doctorId +
                ", produce=" + produce +
                ", orderStatus=" + orderStatus +
                ", orderTypes=" + orderTypes +
                ", serarchParam='" + serarchParam + '\'' +
                ", pageIndex=" + pageIndex +
                ", pageSize=" + pageSize +
                '}';
    }
}
