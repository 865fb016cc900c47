/*
 * Relationship of the person signing to the patient, coded 301 to 305 (self, spouse, parent,
 * child, other), each with a display label and exposed through IBaseEnum.
 */
package com.eltavel.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 患者签署人关系
 */
public enum  PatientSignerRelationshipEnum implements IBaseEnum {

    /**
     * 本人
     */
    ONESELF(301, "本人"),

    /**
     * 夫妻
     */
    SPOUSE(302, "夫妻"),

    /**
     * 父母
     */
    PARENT(303, "父母"),

    /**
     * 子女
     */
    CHILDREN(304,"子女"),
    /**
     * 其他
     */
    OTHER(305, "其他");

    private Integer value;
    private String display;

    private static Map<Integer, PatientSignerRelationshipEnum> valueMap = new HashMap<Integer, PatientSignerRelationshipEnum>();


    /**
     * The int code is boxed to Integer on assignment, so getValue never returns null.
     */
    PatientSignerRelationshipEnum(int value, String display) {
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
