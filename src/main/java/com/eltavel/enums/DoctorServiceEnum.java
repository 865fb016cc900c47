/*
 * Doctor service codes with labels, 1 for the receiving expert and 2 for the accompanying doctor,
 * plus getByValue to map a stored code back to its constant.
 */
package com.eltavel.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 医生服务枚举（服务编码）
 */
public enum DoctorServiceEnum implements IBaseEnum {

    /**
     * 远程门诊接诊（接诊专家）
     */
    REMOTE_ACCEPTS_HOSPITAL(1, "远程门诊接诊"),
    /**
     * 远程门诊陪诊（陪诊医生）
     */
    REMOTE_COMPANY_HOSPITAL(2, "远程门诊陪诊")
    ;

    private Integer value;
    private String display;
    private static Map<Integer, DoctorServiceEnum> valueMap = new HashMap<Integer, DoctorServiceEnum>();

    /**
     * Indexes every constant by its code once, when the enum class initializes.
     */
    static
    {
        for (DoctorServiceEnum e : values())
        {
            valueMap.put(e.value, e);
        }
    }

    DoctorServiceEnum(int value, String display) {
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
     * Throws IllegalArgumentException for any code other than 1 or 2, null included; e.g. 3 fails.
     */
    public static DoctorServiceEnum getByValue(Integer value)
    {
        DoctorServiceEnum result = valueMap.get(value);
        if (result == null)
        {
            throw new IllegalArgumentException("No element matches " + value);
        }
        return result;
    }
}
