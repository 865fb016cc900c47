/*
 * Holds the two Druid eviction idle times, in milliseconds, bound from spring.datasource.druid;
 * Lombok generates the accessors.
 */
package com.eltavel.config;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;

@ConfigurationProperties(prefix = "spring.datasource.druid")
@Data
public class DataSourceDruidConfig {

    private Long minEvictableIdleTimeMillis ;

    private Long maxEvictableIdleTimeMillis;
}
