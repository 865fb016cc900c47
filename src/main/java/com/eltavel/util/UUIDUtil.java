/*
 * Produces a random UUID as 32 lowercase hex characters by removing its four hyphens.
 */
package com.eltavel.util;

import java.util.UUID;

/**
 * UUID 工具类
 */
public class UUIDUtil {

    /**
     * 32位不带横线的随机 UUID
     */
    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
