/*
 * Holds the order numbers, trade type and openid for a payment request; Lombok @Data generates its
 * accessors and equality.
 */
package com.eltavel.pojo.bo.pay;

import lombok.Data;

@Data
public class UnifiedOrder {
    private String bizSysSeq; //业务系统订单号-商户ERP订单号
    private String dealSeq; //支付中心唯一订单号
    private String dealType; //交易类型
    private String openId; //微信支付获取的openid
    private String merchantSeq; //支付中心唯一标识
}
