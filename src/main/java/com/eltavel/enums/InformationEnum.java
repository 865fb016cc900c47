/*
 * Categories of patient material, numbered 1 to 6 with a display label each: case records, lab
 * results, imaging, surgery records, doctor's orders and rehabilitation plans. It has the same
 * getters as IBaseEnum but does not implement it, so it cannot be passed where IBaseEnum is
 * expected.
 */
package com.eltavel.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 患者资料相关枚举
 */
public enum InformationEnum {
    /**
     * 病例资料
     */
    INFORMATION_CASE_DATA(1,"病例资料"),
    /**
     * 化验资料
     */
    INFORMATION_LABORATORY_DATA(2,"化验资料"),
    /**
     * 影像资料
     */
    INFORMATION_LMAGE_DATA(3,"影像资料"),
    /**
     * 手术记录
     */
    INFORMATION_OPERATION_RECORDS(4,"手术记录"),
    /**
     * 医嘱信息
     */
    INFORMATION_DOCTOR_ADVICE(5,"医嘱信息"),
    /**
     * 康复计划
     */
    INFORMATION__REHABILITATION(6,"康复计划"),
    ;

    private Integer value;
    private String display;
    private static Map<Integer, InformationEnum> valueMap = new HashMap<Integer, InformationEnum>();

    InformationEnum(int value, String display) {
        this.value = value;
        this.display = display;
    }

    public Integer getValue() {
        return value;
    }

    public String getDisplay() {
        return display;
    }

}
