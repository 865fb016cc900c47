/*
 * Contract for enums exposing a string value and a display label.
 */
package com.eltavel.enums;

/**
 * 字符串值枚举基类
 */
public interface IBaseStrEnum {
    String getValue();
    String getDisplay();
}
