package com.eltavel.pojo.bo.pay;

import lombok.Data;

import java.math.BigDecimal;

@Data
public class PayNotify {
    private String dealSeq; //交易流水号	Y
    private String billSeq; //明细流水号	N 退款时有值
    private String bizSysSeq; //	生产流水号	Y 交易流水号
    private String bizDealSeq; // 上游流水号	N
    private String notifyType; //	notifyType	Y 支付 01 退款 02
    private String resultType; // 交易状态	Y 支付成功 0 退款成功 1
    /**
     * On a full refund this equals totalAmount, so comparing the two tells a full refund from a
     * partial one.
     */
    private BigDecimal refundAmount; //退款金额	Y 退款时有值，部分退款时表示退款金额，全额退款时值等于总金额
    private BigDecimal totalAmount; //交易金额	N 总金额
    private String bankTradeNo; //	回传流水号(bank)	N 
    private String paymentSeq; // 支付流水号	Y 
    private String merchantId; //业务提供方	Y 
    /**
     * Kept as raw text in yyyyMMdd HH:mm:ss form; parse both times with exactly that pattern.
     */
    private String paymentTime; //	支付时间	Y yyyyMMdd HH:mm:ss 
    private String refundTime; //退款时间	Y yyyyMMdd HH:mm:ss 退款时有该值
    @Override
    public String toString() {
        return "PayNotify{" +
                "dealSeq='" + dealSeq + '\'' +
                ", billSeq='" + billSeq + '\'' +
                ", bizSysSeq='" + bizSysSeq + '\'' +
                ", bizDealSeq='" + bizDealSeq + '\'' +
                ", notifyType='" + notifyType + '\'' +
                ", resultType='" + resultType + '\'' +
                ", refundAmount=" + refundAmount +
                ", totalAmount=" + totalAmount +
                ", bankTradeNo='" + bankTradeNo + '\'' +
                ", paymentSeq='" + paymentSeq + '\'' +
                ", merchantId='" + merchantId + '\'' +
                ", paymentTime='" + paymentTime + '\'' +
                ", refundTime='" + refundTime + '\'' +
                '}';
    }
}
