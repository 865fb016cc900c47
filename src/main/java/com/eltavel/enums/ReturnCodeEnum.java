/*
 * Return codes held as strings, each with a display label; getByValue accepts an Integer and
 * resolves it through a string-keyed map built at class load.
 */
package com.eltavel.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 返回编码枚举
 */
public enum  ReturnCodeEnum {
    //成功
    SUCCEED("1", "成功"),
    //失败
    FAILURE("0","失败"),

    EXCEPTION("202", "服务端异常"),

    PARAMETER_ERROR("402", "参数错误"),

    /** 创建订单异常码 */
    CONSULTATION_SERVER_ERROR("530", "创建订单异常")
    ;

    private String value;
    private String display;

    private static Map<String, ReturnCodeEnum> valueMap = new HashMap<String, ReturnCodeEnum>();

    static {
        for (ReturnCodeEnum e : values()) {
            valueMap.put(e.value, e);
        }
    }

    ReturnCodeEnum(String value, String display) {
        this.value = value;
        this.display = display;
    }

    public String getValue() {
        return value;
    }

    public String getDisplay() {
        return display;
    }

    /**
     * For example 402 becomes "402" and yields PARAMETER_ERROR, and 1 yields SUCCEED; a null
     * argument becomes the text "null", which matches no key, so it throws.
     */
    public static ReturnCodeEnum getByValue(Integer value) {
        // keys are strings, so look up by the string form of the code
        ReturnCodeEnum result = valueMap.get(String.valueOf(value));
        if (result == null) {
            throw new IllegalArgumentException("No element matches " + value);
        }
        return result;
    }
}
