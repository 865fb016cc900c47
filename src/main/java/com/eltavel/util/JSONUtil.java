/*
 * Thin static wrappers over fastjson: parse turns JSON text into an instance of the given class,
 * and toJSONString serializes any object.
 */
package com.eltavel.util;

import com.alibaba.fastjson.JSON;

/**
 * JSON 工具类（fastjson）
 */
public class JSONUtil {

    /**
     * JSON 文本转对象，空文本返回 null
     */
    public static <T> T parse(String text, Class<T> clazz) {
        return JSON.parseObject(text, clazz);
    }

    public static String toJSONString(Object object) {
        return JSON.toJSONString(object);
    }
}
