package com.eltavel.common;

/**
 * <p>
 * 判断数据常量
 * </p>
 *
 */
public class ValueUtil {
	/**
	 * 最小数量
	 */
	public static final int MIN_NUMBER = 0;

}
