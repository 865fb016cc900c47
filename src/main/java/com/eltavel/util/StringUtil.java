/*
 * Null-tolerant emptiness checks delegating to commons-lang3 StringUtils. The isNot variants are
 * exact negations, so isNotBlank(" ") is false while isNotEmpty(" ") is true.
 */
package com.eltavel.util;

import org.apache.commons.lang3.StringUtils;

/**
 * 字符串判断工具类
 */
public class StringUtil {

    /**
     * null 或 "" 为空
     */
    public static boolean isEmpty(String str) {
        return StringUtils.isEmpty(str);
    }

    public static boolean isNotEmpty(String str) {
        return StringUtils.isNotEmpty(str);
    }

    /**
     * null、"" 或只含空白字符为空
     */
    public static boolean isBlank(String str) {
        return StringUtils.isBlank(str);
    }

    public static boolean isNotBlank(String str) {
        return StringUtils.isNotBlank(str);
    }
}
