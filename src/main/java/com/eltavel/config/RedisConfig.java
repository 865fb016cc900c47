/*
 * Builds one Redis cluster client bean from the configured comma-separated host:port list; Spring
 * calls close on it when the context shuts down.
 */
package com.eltavel.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import redis.clients.jedis.HostAndPort;
import redis.clients.jedis.JedisCluster;

import java.util.HashSet;
import java.util.Set;

/**
 * Redis集群配置
 */
@Configuration
public class RedisConfig {

    @Value("${spring.redis.cluster.nodes}")
    private String clusterNodes;

    @Bean(destroyMethod = "close")
    public JedisCluster jedisCluster() {
        Set<HostAndPort> nodes = new HashSet<>();
        // Each entry is trimmed, so "h1:7000, h2:7001" parses. An entry with no colon, or with a
        // non-numeric port, throws while the bean is being created.
        for (String node : clusterNodes.split(",")) {
            String[] hostPort = node.trim().split(":");
            nodes.add(new HostAndPort(hostPort[0], Integer.parseInt(hostPort[1])));
        }
        return new JedisCluster(nodes);
    }
}
