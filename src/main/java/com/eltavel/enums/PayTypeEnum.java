/*
 * Settlement types as numeric codes with labels; the single constant, normal settlement, has code
 * 2, and there is no lookup from code back to constant.
 */
package com.eltavel.enums;

/**
 * 支付（结算）类型枚举
 */
public enum PayTypeEnum implements IBaseEnum {

    /**
     * 正常结算
     */
    NORMAL_SETTLE(2, "正常")
    ;

    private Integer value;
    private String display;

    PayTypeEnum(int value, String display) {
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
