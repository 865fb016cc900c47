/*
 * Holds the string result code "0" that marks a successful payment in a pay notify, read through
 * getDisplay.
 */
package com.eltavel.enums;

/**
 * 支付回调交易状态（PayNotify.resultType）
 */
public enum HxgyPayStatusEnum {

    /**
     * 支付成功
     */
    PAY_SUCCESS("0")
    ;

    private String display;

    HxgyPayStatusEnum(String display) {
        this.display = display;
    }

    public String getDisplay() {
        return display;
    }
}
