/*
 * Runs the payment steps for a consultation order against two remote HTTP services. A trade is
 * first created at the pay core from the order's patient details and price, which returns a trade
 * number. That number is then sent to the pay gateway as a native (scan) order, which yields the
 * QR content. The trade can later be closed at the pay core. The gateway and close requests take
 * their merchant and business-system numbers from config maps keyed by the lower-cased app code of
 * the hospital of the order's doctor. A reply without a success code or data yields null rather
 * than an exception, and every reply is logged.
 */
package com.eltavel.manage.consultation;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.config.PayParameterConfig;
import com.eltavel.config.RemoteCallAddressConfig;
import com.eltavel.constants.OrderPayConstant;
import com.eltavel.enums.ReturnCodeEnum;
import com.eltavel.pojo.bo.pay.CustomerRequest;
import com.eltavel.pojo.bo.pay.GoodsRequest;
import com.eltavel.pojo.bo.pay.TradeCreateReqDto;
import com.eltavel.pojo.bo.pay.UnifiedOrder;
import com.eltavel.pojo.entity.consultation.ConsultationEntity;
import com.eltavel.service.cosultation.ConsultationService;
import com.lordeza.commons.core.response.BaseResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

/**
 * 会诊订单支付：在支付中心创建、关闭交易，在支付网关统一下单取扫码支付二维码
 */
@Component
public class OrderPayManage {

    private static final Logger log = LoggerFactory.getLogger(OrderPayManage.class);

    /**
     * 支付中心：创建交易
     */
    private static final String TRADE_CREATE_PATH = "/trade/create";

    /**
     * 支付中心：关闭交易
     */
    private static final String TRADE_CLOSE_PATH = "/trade/close";

    /**
     * 支付网关：统一下单
     */
    private static final String UNIFIED_ORDER_PATH = "/pay/unifiedorder";

    /**
     * 支付类型 01-门诊划价
     */
    private static final String TRADE_DEAL_TYPE = "01";

    private static final String GOODS_NAME = "远程会诊费";

    @Autowired
    private ConsultationService consultationService;

    @Autowired
    private WebAndAppMessageManager webAndAppMessageManager;

    @Autowired
    private PayParameterConfig payParameterConfig;

    @Autowired
    private RemoteCallAddressConfig remoteCallAddressConfig;

    @Autowired
    private RestTemplate restTemplate;

    /**
     * 根据订单id查询订单陪诊医生所在医院的应用编码
     *
     * @param orderId 订单id
     */
    public String getAppCode(Long orderId) {
        ConsultationEntity consultationEntity = consultationService.queryConsultationEntityById(orderId);
        // The app code comes from the order's doctorHospitalId, not from the expert's hospital; it
        // selects the merchant and business-system numbers that payQRcode and closeTrade send.
        return webAndAppMessageManager.getAppCode(consultationEntity.getDoctorHospitalId());
    }

    /**
     * 在支付中心创建交易，业务方流水号为订单viewId
     *
     * @param orderId 订单id
     * @param merchantSeq 商户号
     * @param bizSysSeq 业务系统编号
     * @return 支付中心交易流水号，创建失败时为null
     */
    public String createOrderTrade(Long orderId, String merchantSeq, String bizSysSeq) {
        // Here the merchant and business-system numbers come from the caller, unlike payQRcode and
        // closeTrade, which derive them from the order's app code.
        ConsultationEntity consultationEntity = consultationService.queryConsultationEntityById(orderId);

        CustomerRequest customerRequest = new CustomerRequest();
        customerRequest.setCustomerName(consultationEntity.getPatientName());
        customerRequest.setCustomerPhone(consultationEntity.getPatientPhone());
        customerRequest.setCustomerIdCard(consultationEntity.getPatientIdCard());

        // A single goods line at quantity 1, priced at the order price, so the goods sum matches
        // totalAmount.
        GoodsRequest goodsRequest = new GoodsRequest();
        goodsRequest.setGoodsName(GOODS_NAME);
        goodsRequest.setGoodsPrice(consultationEntity.getPrice());
        goodsRequest.setGoodsNum(1);
        List<GoodsRequest> goodsRequestList = new ArrayList<>();
        goodsRequestList.add(goodsRequest);

        TradeCreateReqDto tradeCreateReqDto = new TradeCreateReqDto();
        // The order's viewId becomes the business deal number, tying the pay-core trade back to
        // this order.
        tradeCreateReqDto.setBizDealSeq(consultationEntity.getViewId());
        tradeCreateReqDto.setBizSysSeq(bizSysSeq);
        tradeCreateReqDto.setMerchantSeq(merchantSeq);
        tradeCreateReqDto.setDealType(TRADE_DEAL_TYPE);
        // Total and actually paid both equal the order price, and the discount is zero; e.g. price
        // 50.00 gives total 50.00, paid 50.00, discount 0.
        tradeCreateReqDto.setTotalAmount(consultationEntity.getPrice());
        tradeCreateReqDto.setActuallyPaid(consultationEntity.getPrice());
        tradeCreateReqDto.setDiscountAmount(BigDecimal.ZERO);
        tradeCreateReqDto.setCustomerRequest(customerRequest);
        tradeCreateReqDto.setGoodsRequestList(goodsRequestList);

        String url = remoteCallAddressConfig.getPayCoreAddress() + TRADE_CREATE_PATH;
        // The raw BaseResponse class gives data no declared type, so it is re-serialized to JSON
        // below to read fields by name.
        BaseResponse<Object> baseResponse = restTemplate.postForObject(url, tradeCreateReqDto, BaseResponse.class);
        log.info("=====订单:" + consultationEntity.getViewId() + "创建支付交易,支付中心返回:" + baseResponse);
        String dealSeq = null;
        // Success needs both the SUCCEED code and non-null data; otherwise dealSeq stays null and
        // the caller gets null.
        if (ReturnCodeEnum.SUCCEED.getValue().equals(baseResponse.getCode()) && baseResponse.getData() != null) {
            // The fastjson round trip turns whatever structure data was read into into a
            // JSONObject; a missing dealSeq key also gives null.
            JSONObject data = JSON.parseObject(JSON.toJSONString(baseResponse.getData()));
            dealSeq = data.getString("dealSeq");
        }
        return dealSeq;
    }

    /**
     * 支付网关统一下单(扫码支付)，取支付二维码内容
     *
     * @param tradeNo 支付中心交易流水号
     * @param orderId 订单id
     * @return 二维码内容，下单失败时为null
     */
    public String payQRcode(String tradeNo, Long orderId) {
        String appCode = getAppCode(orderId);
        UnifiedOrder unifiedOrder = new UnifiedOrder();
        unifiedOrder.setDealSeq(tradeNo);
        unifiedOrder.setDealType(OrderPayConstant.PAY_TYPE_NATIVE);
        // Lookup uses the lower-cased app code, so the config map keys must be lower-case to
        // match; an app code with no entry puts a null merchant number in the request.
        unifiedOrder.setMerchantSeq(payParameterConfig.getMerchantseq().get(appCode.toLowerCase()));
        unifiedOrder.setBizSysSeq(payParameterConfig.getBizsysseq().get(appCode.toLowerCase()));

        String url = remoteCallAddressConfig.getPayGateWayAddress() + UNIFIED_ORDER_PATH;
        // The pay gateway, not the pay core, takes the unified order; its address comes from a
        // different config entry than the trade create and close calls.
        BaseResponse<Object> baseResponse = restTemplate.postForObject(url, unifiedOrder, BaseResponse.class);
        log.info("=====交易号:" + tradeNo + "统一下单,支付网关返回:" + baseResponse);
        String codeUrl = null;
        // Same success rule as createOrderTrade: the SUCCEED code and non-null data, or else null
        // is returned.
        if (ReturnCodeEnum.SUCCEED.getValue().equals(baseResponse.getCode()) && baseResponse.getData() != null) {
            JSONObject data = JSON.parseObject(JSON.toJSONString(baseResponse.getData()));
            // codeUrl is the content the caller renders as the payment QR code.
            codeUrl = data.getString("codeUrl");
        }
        return codeUrl;
    }

    /**
     * 在支付中心关闭交易
     *
     * @param orderId 订单id
     * @param dealSeq 支付中心交易流水号
     */
    public void closeTrade(Long orderId, String dealSeq) {
        String appCode = getAppCode(orderId);
        // The close body is a plain map with the deal number and the same merchant and
        // business-system numbers that payQRcode uses for this order.
        Map<String, String> closeReq = new HashMap<>();
        closeReq.put("dealSeq", dealSeq);
        closeReq.put("merchantSeq", payParameterConfig.getMerchantseq().get(appCode.toLowerCase()));
        closeReq.put("bizSysSeq", payParameterConfig.getBizsysseq().get(appCode.toLowerCase()));

        String url = remoteCallAddressConfig.getPayCoreAddress() + TRADE_CLOSE_PATH;
        // The reply is only logged; whether the close succeeded is not reported to the caller.
        BaseResponse<Object> baseResponse = restTemplate.postForObject(url, closeReq, BaseResponse.class);
        log.info("=====订单id:" + orderId + "关闭交易:" + dealSeq + ",支付中心返回:" + baseResponse);
    }
}
