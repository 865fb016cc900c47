/*
 * Registers one default RestTemplate bean for injection wherever outbound HTTP calls need it.
 */
package com.eltavel.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.client.RestTemplate;

@Configuration
public class ThirdBeanConfig {

    @Bean
    public RestTemplate createRestTemplate(){
        return   new RestTemplate();
    }
}
