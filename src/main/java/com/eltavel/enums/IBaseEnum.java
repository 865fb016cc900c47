/*
 * Contract for enums exposing an Integer code and a display label.
 */
package com.eltavel.enums;

/**
 * Describe:枚举基类
 */
public interface IBaseEnum {

    Integer getValue();

    String getDisplay();
}
