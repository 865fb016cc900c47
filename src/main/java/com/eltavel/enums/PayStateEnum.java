/*
 * Settlement state of a payment, 1 for unsettled and 2 for settled, each with a display label and
 * exposed through IBaseEnum.
 */
package com.eltavel.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 结算状态
 */
public enum  PayStateEnum implements IBaseEnum {
    /**
     * 1：未结算
     */
    NO_PAY_STATE(1, "未结算"),
    /**
     * 2：已结算
     */
    HAS_PAY_STATE(2,"已结算"),
    ;

    private Integer value;
    private String display;
    private static Map<Integer, PayStateEnum> valueMap = new HashMap<Integer, PayStateEnum>();

    static {
        for (PayStateEnum payStateEnum : values()) {
            valueMap.put(payStateEnum.value, payStateEnum);
        }
    }

    /**
     * The int argument is autoboxed, so getValue always returns a non-null Integer.
     */
    PayStateEnum(int value, String display) {
        this.value = value;
        this.display = display;
    }

    @Override
    public Integer getValue() {
        return this.value;
    }

    @Override
    public String getDisplay() {
        return this.display;
    }
}
