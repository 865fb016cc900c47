/*
 * Generic base class whose helpers wrap a message, and an optional payload of type T, in a
 * ResultInfo tagged with the success, failure or exception code from ReturnCodeEnum.
 */
package com.eltavel.controller;

import com.eltavel.common.ResultInfo;
import com.eltavel.enums.ReturnCodeEnum;

/**
 * BaseController 引入到需要返回的对象上
 * @param <T>
 */
public class BaseController<T> {

    protected ResultInfo returnSucceed(String msg) {
        return new ResultInfo<>(ReturnCodeEnum.SUCCEED.getValue(), msg, null);
    }

    protected ResultInfo returnSucceed(T t, String msg) {
        return new ResultInfo<>(ReturnCodeEnum.SUCCEED.getValue(), msg, t);
    }

    /**
     * Failure and exception results carry null data. Only returnSucceed(T, String) sets a payload.
     */
    protected ResultInfo returnFailure(String msg) {
        return new ResultInfo<>(ReturnCodeEnum.FAILURE.getValue(), msg, null);
    }

    protected ResultInfo returnException(String msg) {
        return new ResultInfo<>(ReturnCodeEnum.EXCEPTION.getValue(), msg, null);
    }
}
