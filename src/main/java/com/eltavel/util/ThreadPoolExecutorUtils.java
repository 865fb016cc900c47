/*
 * Holds two executors that are created at class load and handed out by static getters, so every
 * caller shares the same pools.
 */
package com.eltavel.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * 创建自动扩容的线程池和定时执行的线程池
 */
public class ThreadPoolExecutorUtils {

    /**
     * Creates threads on demand and reuses idle ones, with no upper bound.
     */
    private static final ExecutorService cacheExecutorService = Executors.newCachedThreadPool();

    /**
     * Keeps 100 core threads for delayed and periodic tasks.
     */
    private static final ScheduledExecutorService scheduleExecutorService = Executors.newScheduledThreadPool(100);

    public static ExecutorService getCacheExecutorService(){
        return cacheExecutorService;
    }

    public static ScheduledExecutorService getScheduledExecutorService(){
        return scheduleExecutorService;
    }

}
