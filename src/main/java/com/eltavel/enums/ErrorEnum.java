/*
 * Fixed error codes with their messages, read through getErrCode and getMsg. Codes are strings, so
 * values such as "-1" and "1110001" are held as text rather than numbers, and each constant has a
 * distinct code.
 */
package com.eltavel.enums;

import com.lordeza.commons.core.response.IError;

/**
 * 错误码枚举
 */
public enum  ErrorEnum implements IError {

    /**
     * 通用错误
     */
    GENERAL_ERROR("-1", "通用错误"),

    /**
     * 系统未知错误
     */
    SYSYTEM_UNKNOW("900000", "系统未知错误"),

    /**
     * 参数校验失败
     */
    PARAM_CHECK_FAILD("900101","参数校验失败"),

    /**
     * 数据不存在
     */
    DATA_NOT_EXIST("900200","数据不存在"),

    /**
     * 数据异常
     */
    DATA_ERROR("900201","数据异常"),

    /**
     * Feign服务调用异常
     */
    FEIGN_FAIL("900102", "Feign服务调用异常"),

    /**
     * 登录权限校验未通过
     */
    NO_PERMISSION("1110001","登录权限校验未通过"),

    ;

    /** 错误码 */
    private String errCode;
    /** 错误信息 */
    private String msg;

    /**
     * Both values are set only here and have no setters.
     */
    ErrorEnum(String errCode, String msg) {
        this.errCode = errCode;
        this.msg = msg;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getMsg() {
        return msg;
    }
}
