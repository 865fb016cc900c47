/*
 * Describes one goods line: its name, a BigDecimal unit price and a boxed quantity that stays null
 * until set.
 */
package com.eltavel.pojo.bo.pay;

import lombok.Data;

import java.math.BigDecimal;

@Data
public class GoodsRequest {
    /**
     *	商品名称
     */
    private String goodsName;
    /**
     *	商品单价
     */
    private BigDecimal goodsPrice;
    /**
     *	商品数量
     */
    private Integer goodsNum;
}
