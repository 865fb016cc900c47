package com.eltavel.config;

import com.eltavel.intecepter.BaseIntercepter;

import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@Configuration
public class WebConfig implements WebMvcConfigurer {

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        // Every request path passes through BaseIntercepter. It is built with new rather than as a
        // bean, so nothing is injected into it.
        registry.addInterceptor(new BaseIntercepter()).addPathPatterns("/**");
    }
}
