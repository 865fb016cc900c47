package com.eltavel.util;

/**
 * UUID 工具类，与 UUIDUtil 生成相同格式
 */
public class UuidUtils {

    public static String generateUUID() {
        return UUIDUtil.getUUID();
    }
}
