/*
 * Order types with numeric codes and labels; only the remote clinic type, code 6, exists, and
 * getByValue maps a stored code back to it.
 */
package com.eltavel.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单类型枚举
 */
public enum OrderTypeEnum implements IBaseEnum {

    /**
     * 远程门诊（视频），同 ConsultationConstant.TYPE_ORDER_REMOTE
     */
    TYPE_REMOTE(6, "远程门诊")
    ;

    private Integer value;
    private String display;
    /**
     * Filled in the static block below and only read afterwards, by getByValue.
     */
    private static Map<Integer, OrderTypeEnum> valueMap = new HashMap<Integer, OrderTypeEnum>();

    static
    {
        for (OrderTypeEnum e : values())
        {
            valueMap.put(e.value, e);
        }
    }

    OrderTypeEnum(int value, String display) {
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

    /**
     * Any code other than 6, or null, throws IllegalArgumentException, so callers must pass a
     * known order type.
     */
    public static OrderTypeEnum getByValue(Integer value)
    {
        OrderTypeEnum result = valueMap.get(value);
        if (result == null)
        {
            throw new IllegalArgumentException("No element matches " + value);
        }
        return result;
    }
}
