package com.eltavel.pojo.vo.consultation;

import lombok.Data;

/**
 * 按日期统计的订单数量
 */
@Data
public class AdminCountDayVo {
}
