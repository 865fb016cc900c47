package com.eltavel.pojo.vo.consultation;

import lombok.Data;

/**
 * 数据报表查询条件
 */
@Data
public class DataReportQuery {
}
