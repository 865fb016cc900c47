/*
 * Boots the Spring application: it registers with a Eureka server, enables transaction management,
 * scheduled tasks and Feign clients, and scans com.eltavel.dao for MyBatis mapper interfaces.
 */
package com;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.netflix.eureka.EnableEurekaClient;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.transaction.annotation.EnableTransactionManagement;

@SpringBootApplication
@EnableEurekaClient
@EnableTransactionManagement
@EnableScheduling
@MapperScan("com.eltavel.dao")
@EnableFeignClients
public class ByhServiceCoreApplication {

    public static void main(String[] args) {
        // The class's package, com, is the root of component scanning, so every com.eltavel
        // subpackage is covered.
        SpringApplication.run(ByhServiceCoreApplication.class, args);
    }
}
