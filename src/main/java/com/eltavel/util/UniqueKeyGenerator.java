/*
 * Builds increasing numeric ids from the clock in one synchronized method over two static fields.
 * A clock that steps back is held at lastMillis, and after 1000 ids in one millisecond the id
 * borrows the next millisecond. For example, at millis 5 with sequence reaching 1000 the id is
 * 6000, and a following call still at real time 5 continues as 6001.
 */
package com.eltavel.util;

/**
 * 数字型唯一编号（viewId）生成器
 * 编号 = 当前毫秒数 * 1000 + 同一毫秒内的序号，同一进程内单调递增
 */
public class UniqueKeyGenerator {

    private static final int SEQUENCE_PER_MILLIS = 1000;

    private static long lastMillis = -1L;

    private static int sequence = 0;

    public static synchronized Long generateViewId() {
        long millis = System.currentTimeMillis();
        if (millis < lastMillis) {
            millis = lastMillis;
        }
        if (millis == lastMillis) {
            sequence++;
            if (sequence >= SEQUENCE_PER_MILLIS) {
                // 本毫秒序号用完，顺延到下一毫秒
                millis++;
                sequence = 0;
            }
        } else {
            sequence = 0;
        }
        lastMillis = millis;
        return millis * SEQUENCE_PER_MILLIS + sequence;
    }
}
