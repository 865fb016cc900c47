/*
 * Trade types of payment records as numeric codes with labels; the single constant, WeChat Pay,
 * has code 1, with no reverse lookup by code.
 */
package com.eltavel.enums;

/**
 * 支付流水交易类型枚举
 */
public enum TradeTypeEnum implements IBaseEnum {

    /**
     * 微信支付
     */
    TYPE_WEIXIN(1, "微信支付")
    ;

    private Integer value;
    private String display;

    TradeTypeEnum(int value, String display) {
        this.value = value;
        this.display = display;
    }

    @Override
    public Integer getValue() {
        return value;
    }

    @Override
    public String getDisplay() {
        return display;
    }
}
