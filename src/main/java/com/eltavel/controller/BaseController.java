package com.eltavel.controller;

import com.eltavel.common.ResultInfo;
import com.eltavel.enums.ReturnCodeEnum;

/**
 * BaseController 引入到需要返回的对象上
 * @param <T>
 */
public class BaseController<T> {

    protected ResultInfo returnSucceed(String msg) {
        ResultInfo resultInfo = new ResultInfo<>(ReturnCodeEnum.SUCCEED.getValue(), msg, null);
        return resultInfo;
    }

    protected ResultInfo returnSucceed(T t, String msg) {
        ResultInfo resultInfo = new ResultInfo<>(ReturnCodeEnum.SUCCEED.getValue(), msg, t);
        return resultInfo;
    }

    protected ResultInfo returnFailure(String msg) {
        ResultInfo resultInfo = new ResultInfo<>(ReturnCodeEnum.FAILURE.getValue(), msg, null);
        return resultInfo;
    }

    protected ResultInfo returnException(String msg) {
        ResultInfo resultInfo = new ResultInfo<>(ReturnCodeEnum.EXCEPTION.getValue(), msg, null);
        return resultInfo;
    }
}
