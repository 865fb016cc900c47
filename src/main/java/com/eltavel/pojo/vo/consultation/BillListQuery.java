package com.eltavel.pojo.vo.consultation;

import lombok.Data;

/**
 * 账单列表查询条件
 */
@Data
public class BillListQuery {

    /**
     * 医院id
     */
    private Long hospitalId;

    /**
     * 医院id，逗号分隔
     */
    private String hospitalIds;

    /**
     * 医生姓名
     */
    private String doctorName;

    /**
     * 医生id，逗号分隔
     */
    private String doctorIds;

    /**
     * 查询条件
     */
    private String searchText;

    /**
     * 账单查询条件
     */
    private String searchTextBill;

    /**
     * 业务id
     */
    private String businessId;

    /**
     * 页码
     */
    private Integer pageNum;

    /**
     * 分页大小
     */
    private Integer pageSize;
}
