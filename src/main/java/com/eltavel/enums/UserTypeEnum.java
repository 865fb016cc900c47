/*
 * User roles coded 1 to 8, from patient through specialist maintainer, each with a display label
 * exposed through IBaseEnum; getByValue turns a stored role code back into its constant through a
 * map filled when the class loads.
 */
package com.eltavel.enums;

import java.util.HashMap;
import java.util.Map;

/**
 *  用户类型枚举
 *
 */
public enum  UserTypeEnum implements IBaseEnum{

    /**
     * 患者
     */
    PATIENT(1, "患者"),
    /**
     * 专家
     */
    SPECIALIST(2, "专家"),
    /**
     * 医生
     */
    DOCTOR(3,"医生"),
    /**
     * 护士
     */
    NURSE(4,"护士"),
    /**
     * 医院管理员
     */
    HOSPITAL_ADMIN(5, "医院管理员"),
    /**
     * 系统管理员
     */
    SYSTEM_ADMIN(6, "系统管理员"),
    /**
     * 驻场人员
     */
    FIELD_MAINTAINER(7, "驻场人员"),
    /**
     *  专家维护
     */
    SPECIALIST_MAINTAINER(8, "专家维护");

    private Integer value;
    private String display;
    private static Map<Integer, UserTypeEnum> valueMap = new HashMap<Integer, UserTypeEnum>();

    static
    {
        for (UserTypeEnum e : values())
        {
            valueMap.put(e.value, e);
        }
    }

    UserTypeEnum(Integer value, String display) {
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

    public static UserTypeEnum getByValue(Integer value)
    {
        UserTypeEnum result = valueMap.get(value);
        // Codes outside 1 to 8, and null, make HashMap.get return null and end here; for example 4
        // gives NURSE, while 0 throws.
        if (result == null)
        {
            throw new IllegalArgumentException("No element matches " + value);
        }
        return result;
    }
}
