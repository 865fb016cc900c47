/*
 * Handles payment for consultation orders in two calls. First, paymentParameters checks that the
 * order is still payable, picks the merchant and business-system numbers by the order's app code,
 * opens a trade, stores a pay-info row with status 1 and returns those values to the client. Later
 * the payment platform posts to payNotify. For a paid success notice on an order below WAITING,
 * payNotify moves the order to WAITING, marks the pay-info row found by trade number with status
 * 2, closes the trade and sets up the chat group.
 */
package com.eltavel.controller.remote;

import com.eltavel.config.PayParameterConfig;
import com.eltavel.enums.HxgyPayStatusEnum;
import com.eltavel.enums.OrderStatusEnum;
import com.eltavel.enums.TradeTypeEnum;
import com.eltavel.manage.consultation.ConsultationManager;
import com.eltavel.manage.consultation.OrderPayManage;
import com.eltavel.manage.consultation.ShortMessageManager;
import com.eltavel.manage.consultation.WebAndAppMessageManager;
import com.eltavel.pojo.bo.pay.PayNotify;
import com.eltavel.pojo.entity.consultation.ConsultationEntity;
import com.eltavel.pojo.entity.consultation.ConsultationPayInfoEntity;
import com.eltavel.service.cosultation.CommonService;
import com.eltavel.service.cosultation.ConsultationPayInfoService;
import com.eltavel.util.DateTimeUtil;
import com.eltavel.util.UniqueKeyGenerator;
import com.lordeza.commons.core.response.BaseResponse;

import io.swagger.annotations.Api;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 会诊支付接口
 */
@Api(description = "会诊支付接口")
@RestController
@RequestMapping("/api/order/pay")
public class OrderPayController extends BaseResponse {

    private static final Logger log = LoggerFactory.getLogger(OrderPayController.class);

    @Autowired
    private ConsultationManager consultationManager;
    @Autowired
    private OrderPayManage orderPayManage;
    @Autowired
    private CommonService commonService;
    @Autowired
    private ConsultationPayInfoService consultationPayInfoService;
    @Autowired
    private ShortMessageManager shortMessageManager;
    @Autowired
    private PayParameterConfig payParameterConfig;
    @Autowired
    private WebAndAppMessageManager webAndAppMessageManager;

    /*
     * 支付参数获取接口
     */
    @GetMapping("/paymentParameters")
    public BaseResponse<Map<String,String>> paymentParameters(@RequestParam(value = "orderId", defaultValue = "0") Long orderId){
        // A missing orderId defaults to 0 and is looked up like any other id. A null result gives
        // the parameter error.
        ConsultationEntity consultationEntity = consultationManager.queryConsultationEntityById(orderId);
        if(consultationEntity==null){
            return BaseResponse.error("订单号参数错误");
        }
        // Payment goes ahead only when the status value is not above UN_PAY's value and differs
        // from CANCEL's, so this relies on the order of the values in OrderStatusEnum.
        if (consultationEntity.getStatus().intValue()>OrderStatusEnum.UN_PAY.getValue().intValue() || consultationEntity.getStatus().intValue() == OrderStatusEnum.CANCEL.getValue().intValue()){
            return  BaseResponse.error("已支付过或已取消的不能支付");
        }
        Map<String,String>map=new HashMap<>();
        //根据appCode筛选出商户号等信息
        String appCode = orderPayManage.getAppCode(orderId);
        // Both maps are keyed by the lower-cased app code, so any letter case finds the same
        // entry. An unknown code yields null, which Map.get returns for an absent key.
        String merchantseq=payParameterConfig.getMerchantseq().get(appCode.toLowerCase());
        String bizsysseq=payParameterConfig.getBizsysseq().get(appCode.toLowerCase());
        log.info("根据appCode:"+appCode+"取到的商户号是:"+merchantseq+"取到的业务系统编号是:"+bizsysseq);
        // The trade is opened before the pay-info row is built, so the row can hold the trade
        // number that payNotify later uses to find it.
        String tradeNo = orderPayManage.createOrderTrade(consultationEntity.getId(),merchantseq,bizsysseq);
        ConsultationPayInfoEntity infoEntity=new ConsultationPayInfoEntity();
        infoEntity.setViewId(UniqueKeyGenerator.generateViewId());
        infoEntity.setTradeType(TradeTypeEnum.TYPE_WEIXIN.getValue());
        // The total and the paid amount both take the full consultation price.
        infoEntity.setTotalPrice(consultationEntity.getPrice());
        infoEntity.setPayPrice(consultationEntity.getPrice());
        //status:1 已创建未支付, 2:已支付成功
        infoEntity.setStatus(1);
        // The entity's view id is a String but is stored here as a Long, so Long.parseLong needs
        // it to be all digits.
        infoEntity.setOrderViewId(Long.parseLong(consultationEntity.getViewId()));
        infoEntity.setOrderType(consultationEntity.getType());
        infoEntity.setTradeNo(tradeNo);
        infoEntity.setMerchantSeq(merchantseq);
        infoEntity.setBizsysSeq(bizsysseq);
        consultationPayInfoService.insert(infoEntity);
        // The client gets dealSeq, merchantSeq and bizSysSeq to start payment with the platform.
        map.put("dealSeq",tradeNo);
        map.put("merchantSeq",merchantseq);
        map.put("bizSysSeq",bizsysseq);
        return BaseResponse.success(map);
    }


    /**
     * 支付回调
     */
    @PostMapping(value = "/payNotify")
    public String payNotify(@RequestBody PayNotify payNotify){
        log.info("======进入支付回调====业务编号是:"+payNotify.getBizDealSeq());
        log.info("====回调取到的全部值是:"+payNotify.toString());
        //解析请求参数，修改会诊订单状态
        String orderViewId = payNotify.getBizDealSeq();
        ConsultationEntity order=consultationManager.getByViewId(orderViewId);
        // An unknown order, or one already at WAITING or beyond, gets fail. A repeated paid notice
        // therefore finds the order at WAITING and changes nothing.
        if(order == null || order.getStatus()>=OrderStatusEnum.WAITING.getValue()){
            return "fail";
        }
        //判断交易状态
        if(payNotify!=null && payNotify.getNotifyType().equalsIgnoreCase("paid")){
            if(payNotify.getResultType().equalsIgnoreCase(HxgyPayStatusEnum.PAY_SUCCESS.getDisplay())){
                if(null != order ){
                    order.setStatus(OrderStatusEnum.WAITING.getValue());
                    // The order's pay time is the server's current time as a yyyy-MM-dd HH:mm:ss
                    // string. The platform's payment time goes onto the pay-info row instead.
                    order.setPayTime(DateTimeUtil.formatTime(new Date(), "yyyy-MM-dd HH:mm:ss"));
                    consultationManager.updateConsultation(order);
                    // The pay-info row is found by dealSeq, the trade number that
                    // paymentParameters issued and stored.
                    ConsultationPayInfoEntity payInfoEntity =consultationPayInfoService.selectByTradeNo(payNotify.getDealSeq());
                    payInfoEntity.setBankTradeNo(payNotify.getBankTradeNo());
                    payInfoEntity.setPaymentTime(payNotify.getPaymentTime());
                    payInfoEntity.setStatus(2);
                    consultationPayInfoService.update(payInfoEntity);
                    // The trade is closed only after both the order and the pay-info row are
                    // saved, using the order id and the same trade number.
                    orderPayManage.closeTrade(order.getId(),payNotify.getDealSeq());
                    // Group creation and the patient message are wrapped, so a failure there is
                    // only logged. The notice still answers success, because the payment is
                    // already recorded.
                    try {
                        //支付完成后 创建融云群组
                        commonService.creatRongCloudGroup(order.getId());
                        //支付成功之后  往聊天群组里面发送一条消息
                        webAndAppMessageManager.addOrderSendMessageToPatient(order);
                    }catch (Exception e){
                        log.error("支付完成后创建融云群组异常，异常信息:"+e.getMessage());
                        e.printStackTrace();
                    }
                    log.info("======="+payNotify.getBizDealSeq()+"=======订单支付回调成功");
                    // The bare strings success and fail are the whole body returned to the payment
                    // platform.
                    return "success";
                }
            }
        }
        return "fail";
    }
}
