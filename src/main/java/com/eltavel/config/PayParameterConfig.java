/*
 * Binds properties under the order prefix into two string-to-string maps, merchantseq and
 * bizsysseq. Spring's binder fills each map from the keys nested under order.merchantseq and
 * order.bizsysseq. Explicit getters and setters sit alongside Lombok's @Data.
 */
package com.eltavel.config;

import java.util.HashMap;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

// 读取需要的配置 //这里是以order为前缀的属性配置。
@Component
@ConfigurationProperties(prefix = "order")
@Data
public class PayParameterConfig {

    private HashMap<String, String> merchantseq;

    private HashMap<String, String> bizsysseq;

    public HashMap<String, String> getMerchantseq() {
        return merchantseq;
    }

    public HashMap<String, String> getBizsysseq() {
        return bizsysseq;
    }

    public void setMerchantseq(HashMap<String, String> merchantseq) {
        this.merchantseq = merchantseq;
    }

    public void setBizsysseq(HashMap<String, String> bizsysseq) {
        this.bizsysseq = bizsysseq;
    }
}
