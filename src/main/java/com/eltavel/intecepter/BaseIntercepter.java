/*
 * Request interceptor whose pre-handle step lets every request through unchanged.
 */
package com.eltavel.intecepter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.HandlerInterceptor;

/**
 * 基础拦截器，WebConfig 中注册到所有路径
 */
public class BaseIntercepter implements HandlerInterceptor {

    /**
     * Returning true passes the request on to its handler; returning false would stop the chain
     * here.
     */
    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        return true;
    }
}
