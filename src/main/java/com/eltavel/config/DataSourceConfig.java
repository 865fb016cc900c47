/*
 * Builds the application's DataSource as a Druid connection pool. getOrderDataSource first copies
 * the two eviction idle times from the separately bound DataSourceDruidConfig bean. Spring then
 * binds the spring.datasource.druid properties onto the returned pool.
 */
package com.eltavel.config;

import com.alibaba.druid.pool.DruidDataSource;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 数据库配置类
 */
@Configuration
public class DataSourceConfig {
    @Autowired
    private DataSourceDruidConfig  dataSourceDruidConfig;


    @Bean(name = "dataSource")
    @ConfigurationProperties(prefix = "spring.datasource.druid")
    public DataSource getOrderDataSource() {
        DruidDataSource dataSource = new DruidDataSource();
        dataSource.setMinEvictableIdleTimeMillis(dataSourceDruidConfig.getMinEvictableIdleTimeMillis());
        dataSource.setMaxEvictableIdleTimeMillis(dataSourceDruidConfig.getMaxEvictableIdleTimeMillis());
        return dataSource;
    }

    /**
     * Exposes the property holder as a bean so the autowired field above is filled, using the same
     * prefix as the pool.
     */
    @Bean
    public DataSourceDruidConfig getDruidConfig(){
        return new DataSourceDruidConfig();
    }

}
