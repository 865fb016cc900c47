/*
 * Holds the input for querying a doctor's bills: the doctor, date filters, a fee name and paging,
 * with Lombok @Data generating its accessors.
 */
package com.eltavel.pojo.vo.consultation;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel
public class DoctorBillRequest {
    private Long doctorId;
    // 查询日期
    private String queryDate;

    /**
     * Dates stay plain strings; nothing here parses or checks their format.
     */
    @ApiModelProperty(value = "时间筛选--开始时间--格式：YYYY-MM-dd")
    private String fromTime;

    @ApiModelProperty(value = "时间筛选--结束时间--格式：YYYY-MM-dd")
    private String toTime;

    @ApiModelProperty(value = "费用名称")
    private String feeName;

    // 分页大小
    private Integer pageSize;

    // 页码
    private Integer pageNum;
}
