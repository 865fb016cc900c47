package com.eltavel.util;

import java.util.Map;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;

/**
 * Map 与 Bean 转换工具类
 */
public class MapUtil {

    /**
     * 把 map 的每个键值写入 bean 的同名可写属性（按属性类型转换），bean 没有的键跳过；map 为 null 时 bean 不变
     */
    public static <T> T mapToBean(Map<String, ?> map, T bean) {
        if (map == null) {
            return bean;
        }
        BeanWrapper beanWrapper = PropertyAccessorFactory.forBeanPropertyAccess(bean);
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            if (beanWrapper.isWritableProperty(entry.getKey())) {
                beanWrapper.setPropertyValue(entry.getKey(), entry.getValue());
            }
        }
        return bean;
    }
}
