/*
 * Business types of bill records, each pairing a numeric code with a display label; a static map
 * built once lets getByValue turn a stored code back into its constant.
 */
package com.eltavel.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 账单业务类型枚举
 */
public enum BillBusinessTypeEnum implements IBaseEnum {

    /**
     * 远程门诊陪诊（陪诊医生陪诊费）
     */
    PER_UNION_COMP(1, "远程门诊陪诊"),
    /**
     * 远程门诊接诊（专家接诊费）
     */
    PER_UNION_RECV(2, "远程门诊接诊"),
    /**
     * 提现
     */
    WITHDRAW(3, "提现")
    ;

    private Integer value;
    private String display;
    private static Map<Integer, BillBusinessTypeEnum> valueMap = new HashMap<Integer, BillBusinessTypeEnum>();

    /**
     * Fills the map after all constants exist; enum constructors run before other static fields
     * are initialized, so they could not add to it themselves.
     */
    static
    {
        for (BillBusinessTypeEnum e : values())
        {
            valueMap.put(e.value, e);
        }
    }

    BillBusinessTypeEnum(int value, String display) {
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
     * Looks up by code, e.g. 3 gives WITHDRAW; an unknown code or null throws
     * IllegalArgumentException rather than returning null.
     */
    public static BillBusinessTypeEnum getByValue(Integer value)
    {
        BillBusinessTypeEnum result = valueMap.get(value);
        if (result == null)
        {
            throw new IllegalArgumentException("No element matches " + value);
        }
        return result;
    }
}
