package com.eltavel.constants;

/**
 * 支付类型
 */
public class OrderPayConstant {
    //公众号支付
    public static final String PAY_TYPE_JSAPI="JSAPI";
    //扫码支付
    public static final String PAY_TYPE_NATIVE="NATIVE";
}
