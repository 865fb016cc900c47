/*
 * Declares RabbitMQ topology as Spring beans: three topic exchanges named by RabbitMqConstant and
 * one queue. Only the video exchange gets a binding here.
 */
package com.eltavel.config;

import com.eltavel.constants.RabbitMqConstant;
import org.springframework.amqp.core.Binding;
import org.springframework.amqp.core.BindingBuilder;
import org.springframework.amqp.core.Queue;
import org.springframework.amqp.core.TopicExchange;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class RabbitMqConfig {

    @Bean
    public TopicExchange shangRaoPushExchange(){
        return new TopicExchange(RabbitMqConstant.SHANG_RAO_EXCHANGE_NAME);
    }

    @Bean
    public TopicExchange byhPushExchange(){
        return new TopicExchange(RabbitMqConstant.BYH_EXCHANGE_NAME);
    }

    @Bean
    public TopicExchange topicVideoExchange(){
        return new TopicExchange(RabbitMqConstant.TOPIC_VIDEO_EXCHANGE_NAME);
    }

    @Bean
    public Queue videoQueue(){
        return new Queue(RabbitMqConstant.VIDEO_QUEUE_NAME);
    }

    @Bean
    public Binding videoBinding(){
        // Inside a @Configuration class, calling videoQueue() and topicVideoExchange() returns the
        // container's singleton beans rather than new instances, so the binding joins the
        // registered queue and exchange.
        return BindingBuilder.bind(videoQueue()).to(topicVideoExchange()).with(RabbitMqConstant.VIDEO_ROUTER_KEY);
    }
}
