/*
 * Carries an interface result as a code, a message and a payload; all three are set once by the
 * constructor and only read back through getters, since no setters exist.
 */
package com.eltavel.common;

/**
 * 接口统一返回对象
 *
 * @param <T> 返回数据类型
 */
public class ResultInfo<T> {

    /**
     * 返回编码，见 ReturnCodeEnum
     */
    private String code;

    /**
     * 返回信息
     */
    private String msg;

    /**
     * 返回数据
     */
    private T data;

    public ResultInfo(String code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
