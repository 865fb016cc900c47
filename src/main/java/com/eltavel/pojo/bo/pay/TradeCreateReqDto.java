package com.eltavel.pojo.bo.pay;

import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

/**
 * Callers must keep totalAmount equal to actuallyPaid plus discountAmount and give every request a
 * distinct bizDealSeq; nothing in this class checks either rule.
 */
@Data
public class TradeCreateReqDto {
    /**
     *	用户实支付总金额	Y
     */
    private BigDecimal actuallyPaid;
    /**
     *	票据减免流水号	N
     */
    private String billDiscountSeq;
    /**
     *	业务方流水号	Y	不能重复 业务编号
     */
    private String bizDealSeq;
    /**
     *	互联网渠道流水号	Y	支付平台的流水号
     */
    private String bizSysSeq;
    /**
     *	消费者信息	Y	
     */
    private CustomerRequest customerRequest;
    /**
     *	支付类型	Y	01-门诊划价; 02-门诊结算; 03-自助机
     */
    private String dealType;
    /**
     *	减免总金额	N	
     */
    private BigDecimal discountAmount;
    /**
     *	交易明细表	Y	
     */
    private List<GoodsRequest> goodsRequestList;
    /**
     *	业务提供方	Y	
     */
    private String merchantSeq;
    /**
     *	服务提供商编码	N	支持自定义值
     */
    private String sellerId;
    /**
     *	交易总金额 = 实付总金额+ 折扣金额	Y	
     */
    private BigDecimal totalAmount;
    /**
     *	用于处理优惠券一卡通	N	业务系统病人唯一编码
     */
    private String bizCustomerSeq;
    
}
