/*
 * Contract for enums exposing a string value and an Integer code.
 */
package com.eltavel.enums;

/**
 * 字符串值与整数编码的枚举基类
 */
public interface IBaseIntegerEnum {
    String getValue();
    Integer getCode();
}
