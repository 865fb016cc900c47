/*
 * Serves the remote-consultation REST endpoints under /api/v1/remote. These cover creating an
 * order, expert acceptance and assignment, starting and finishing a consultation, saving,
 * drafting, reviewing and uploading reports, patient signatures and consent forms, and paged order
 * and report queries. Each endpoint checks its request parameters first and returns a failure
 * ResultInfo (or BaseResponse) early, then hands the work to one of four injected managers. The
 * write endpoints run in transactions that roll back on any escaping exception except
 * PushInfoException. After a successful write, most of them push a web/app notification through
 * WebAndAppMessageManager inside a try/catch, so a push failure is logged or printed and does not
 * change the response. A report can be saved only once the order's status equals
 * OrderStatusEnum.FINISH.
 */
package com.eltavel.controller.remote;

import com.eltavel.common.ResultInfo;
import com.eltavel.controller.BaseController;
import com.eltavel.enums.OrderStatusEnum;
import com.eltavel.enums.OrderTypeEnum;
import com.eltavel.enums.ReturnCodeEnum;
import com.eltavel.exception.PushInfoException;
import com.eltavel.manage.consultation.ConsultationManager;
import com.eltavel.manage.consultation.ConsultationReportManager;
import com.eltavel.manage.consultation.WebAndAppMessageManager;
import com.eltavel.manage.remote.RemotePatientManage;
import com.eltavel.pojo.bo.consultation.ConsultationReportDto;
import com.eltavel.pojo.bo.consultation.HosManageOrderDto;
import com.eltavel.pojo.bo.consultation.OrderDetailDto;
import com.eltavel.pojo.bo.consultation.OrderDetailEditionTwoDto;
import com.eltavel.pojo.entity.consultation.ConsultationEntity;
import com.eltavel.pojo.vo.consultation.AppOrderListVo;
import com.eltavel.pojo.vo.consultation.ConsultationVO;
import com.eltavel.pojo.vo.consultation.OrderReqVo;
import com.eltavel.util.DateTimeUtil;
import com.eltavel.util.StringUtil;
import com.lordeza.commons.core.response.BaseResponse;

import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Inherits returnSucceed, returnFailure and returnException from BaseController, which build the
 * ResultInfo responses returned by most endpoints here.
 */
@RequestMapping("/api/v1/remote")
@RestController
public class RemoteController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(RemoteController.class);

    /**
     * Used for order creation, lookups by view id or numeric id, finishing a consultation, expert
     * assignment and patient signatures.
     */
    @Autowired
    private RemotePatientManage remotePatientManage;

    /**
     * Used only for notification pushes after writes; every call to it in this controller sits
     * inside a try/catch.
     */
    @Autowired
    private WebAndAppMessageManager webAndAppMessageManager;

    /**
     * Used for report save, draft, review and upload, video compensation before a report is saved,
     * and the order-detail queries.
     */
    @Autowired
    private ConsultationReportManager consultationReportManager;

    /**
     * Used for expert acceptance, starting a consultation, consent-form upload, the order list
     * queries and the status lookup by view id.
     */
    @Autowired
    private ConsultationManager consultationManager;

    /**
     * 会诊申请
     *
     * @param consultationVO 会诊申请信息
     * @return 申请结果
     */
    @ApiOperation(value = "会诊申请")
    @PostMapping(value = "/addOrder")
    @Transactional(rollbackFor = Exception.class, noRollbackFor = PushInfoException.class)
    public ResultInfo<ConsultationEntity> saveConsultation(@RequestBody ConsultationVO consultationVO) {
        // The manager reports its outcome through a string map: "code" is compared with the
        // success value, "viewId" identifies the new order and "msg" carries the failure text. The
        // map must contain "code", because toString() is called on it.
        Map<String, String> map = remotePatientManage.saveConsultation(consultationVO);
        // The code is compared as a string with ReturnCodeEnum.SUCCEED's value; any other code,
        // including a different success-like value, goes to the failure branch.
        if (map.get("code").toString().equals(ReturnCodeEnum.SUCCEED.getValue())) {
            // Reloads the stored order by its view id, so the response carries the entity as
            // persisted rather than the incoming VO.
            ConsultationEntity consultationEntity = remotePatientManage.getByViewId(map.get("viewId").toString());
            return returnSucceed(consultationEntity, ReturnCodeEnum.SUCCEED.getDisplay());
        }
        // On failure the manager's own "msg" text is passed straight through as the failure
        // message.
        return returnFailure(map.get("msg"));
    }


    /**
     * 完成会诊
     *
     * @param orderId
     * @return
     */
    @ApiOperation(value = "完成会诊服务")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "orderId", value = "订单id", required = true, dataType = "Long", paramType = "query"),
            @ApiImplicitParam(name = "userId", value = "会诊医生id", required = true, dataType = "Long", paramType = "query")
    })
    @PostMapping(value = "/finishConsultaion")
    @Transactional(rollbackFor = Exception.class, noRollbackFor = PushInfoException.class)
    public ResultInfo<Map<String, Object>> finishConsultation(@RequestParam(value = "orderId", defaultValue = "0") Long orderId,
                                                              @RequestParam(value = "userId", defaultValue = "0") Long userId) {
        // orderId defaults to 0 when the parameter is absent, and that id is still looked up; a
        // null entity ends in the generic failure at the bottom.
        ConsultationEntity consultationEntity = remotePatientManage.queryConsultationEntityById(orderId);
        if (consultationEntity != null) {
            log.info("consultationEntity:" + consultationEntity);
            // A zero return from updateConsultation is treated as not finished, and the reply is
            // the fixed recorded-video message below. Any non-zero count counts as success.
            int value = remotePatientManage.updateConsultation(consultationEntity);
            if (value != 0) {
                // Re-reads the order by view id after the update, so the notification is keyed on
                // the stored record's view id.
                ConsultationEntity consultationEntity1 = remotePatientManage.getByViewId(consultationEntity.getViewId());
                // The push is isolated in its own try/catch, so a notification error is only
                // printed. The finished state stays committed, and success is still returned.
                try {
                    //推送web/app消息
                    webAndAppMessageManager.getExpertConsultationReportNews(consultationEntity1.getViewId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return returnSucceed(ReturnCodeEnum.SUCCEED.getDisplay());
            } else {
                return returnFailure("录制视频不能为空");
            }
        }
        // Reached only when no order exists for the given id; the response is the generic failure
        // text.
        return returnFailure(ReturnCodeEnum.FAILURE.getDisplay());
    }

    /**
     * 专家保存或修改会诊报告
     *
     * @param orderViewId
     * @param orderType
     * @return
     */
    @ApiOperation(value = "专家保存或修改会诊报告")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "orderViewId", value = "订单uuid", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "orderType", value = "订单类型", required = true, dataType = "int", paramType = "query"),
            @ApiImplicitParam(name = "treatPlan", value = "治疗意见", required = false, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "signature", value = "数字签名", required = false, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "photoReport", value = "图片路径", required = false, dataType = "String", paramType = "query")
    })
    @PostMapping(value = "/saveUpdate_consultationReport")
    @Transactional(rollbackFor = Exception.class, noRollbackFor = PushInfoException.class)
    public ResultInfo saveUpdateConsultationReport(@RequestParam(value = "orderViewId", required = true) String orderViewId,
                                                   @RequestParam(value = "orderType", required = true, defaultValue = "0") Integer orderType,
                                                   @RequestParam(value = "treatPlan", defaultValue = "") String treatPlan,
                                                   @RequestParam(value = "signature", defaultValue = "") String signature,
                                                   @RequestParam(value = "photoReport", defaultValue = "") String photoReport) {
        // Guard kept ahead of the lookup; if the order id is blank rather than null, it still
        // reaches getByViewId and fails there as not found.
        if (orderViewId == null) {
            log.info("订单uuid为空==========");
            return returnFailure("订单uuid为空!");
        }
        // The checks run in this order: the order exists, orderType is non-zero, and the status is
        // FINISH. The status check calls equals on getStatus(), so it needs a loaded entity, which
        // the existence check guarantees.
        ConsultationEntity consultationEntity = remotePatientManage.getByViewId(orderViewId);
        if (consultationEntity == null) {
            log.info("=====查到的订单为空");
            return returnFailure("订单不存在!");
        }
        // orderType defaults to 0, so an omitted type fails here; any non-zero value passes
        // unchecked to the manager.
        if (orderType == null || orderType == 0) {
            log.info("订单类型错误==========");
            return returnFailure("订单类型错误!");
        }
        // A report may be written only after the consultation is finished. For any other status
        // the response asks the caller to end the consultation first.
        if (!consultationEntity.getStatus().equals(OrderStatusEnum.FINISH.getValue())) {
            log.info("======会诊报告状态:" + consultationEntity.getStatus());
            return returnFailure("请结束会诊后再填写会诊报告");
        }
        //补偿视频录制
        consultationReportManager.compensateVideo(consultationEntity);
        //如果是视频订单录制视频为空，禁止保存会诊报告
        if (consultationEntity.getType().equals(OrderTypeEnum.TYPE_REMOTE.getValue()) && StringUtil.isEmpty(consultationEntity.getVideoUrl())) {
            log.info("======视频会诊订单录制视频为空提交会诊报告错误=====");
            return returnFailure("视频会诊订单录制视频不能为空");
        }
        // Any exception from the report save is caught here and turned into a returnException
        // response. Because it is not rethrown, the transactional proxy sees a normal return from
        // this method.
        try {
            ResultInfo resultInfo = consultationReportManager.saveUpdateConsultationReport(orderViewId, orderType, treatPlan, signature, photoReport);
            try {
                //推送App消息 工单
                if (resultInfo.getCode().equals(ReturnCodeEnum.SUCCEED.getValue())) {
                    webAndAppMessageManager.saveUpdateConsultationReportSendMessage(consultationEntity.getId());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return resultInfo;
        } catch (Exception e) {
            e.printStackTrace();
            // The exception's toString() text becomes the response message.
            return returnException(e.toString());
        }
    }


    /**
     * 医院管理员保存或修改会诊报告
     *
     * @param orderViewId
     * @param orderType
     * @return
     */
    @ApiOperation(value = "医院管理员保存或修改会诊报告")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "orderViewId", value = "订单uuid", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "orderType", value = "订单类型", required = true, dataType = "int", paramType = "query"),
            @ApiImplicitParam(name = "treatPlan", value = "治疗意见", required = false, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "signature", value = "数字签名", required = false, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "photoReport", value = "图片路径", required = false, dataType = "String", paramType = "query")
    })
    @PostMapping(value = "/hospital/saveUpdate_consultationReport")
    @Transactional(rollbackFor = Exception.class, noRollbackFor = PushInfoException.class)
    public ResultInfo adminSaveUpdateConsultationReport(@RequestParam(value = "orderViewId", required = true) String orderViewId,
                                                        @RequestParam(value = "orderType", required = true, defaultValue = "0") Integer orderType,
                                                        @RequestParam(value = "treatPlan", defaultValue = "") String treatPlan,
                                                        @RequestParam(value = "signature", defaultValue = "") String signature,
                                                        @RequestParam(value = "photoReport", defaultValue = "") String photoReport) {
        // Same order checks as the expert endpoint above, in the same order: the id is non-null,
        // the order exists, the type is non-zero and the status is FINISH.
        if (orderViewId == null) {
            log.info("订单uuid为空==========");
            return returnFailure("订单uuid为空!");
        }
        ConsultationEntity consultationEntity = remotePatientManage.getByViewId(orderViewId);
        if (consultationEntity == null) {
            log.info("=====查到的订单为空");
            return returnFailure("订单不存在!");
        }
        if (orderType == null || orderType == 0) {
            log.info("订单类型错误==========");
            return returnFailure("订单类型错误!");
        }
        if (!consultationEntity.getStatus().equals(OrderStatusEnum.FINISH.getValue())) {
            log.info("======会诊报告状态:" + consultationEntity.getStatus());
            return returnFailure("请结束会诊后再填写会诊报告");
        }
        //补偿视频录制
        consultationReportManager.compensateVideo(consultationEntity);
        // There is no try/catch around this call, so an exception from the save leaves the method
        // and triggers the rollback declared on it.
        ResultInfo resultInfo = consultationReportManager.saveUpdateConsultationReport(orderViewId, orderType, treatPlan, signature, photoReport);
        // The push runs whatever code the save returned, because it is not gated on success the
        // way the expert endpoint's push is.
        try {
            //推送App消息 工单
            webAndAppMessageManager.saveUpdateConsultationReportSendMessage(consultationEntity.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultInfo;
    }


    /**
     * 专家接诊
     *
     * @param orderId
     * @return
     */
    @ApiOperation(value = "专家接诊")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "orderId", value = "订单id", required = true, dataType = "long", paramType = "query")
    })
    @PostMapping(value = "/order_expert_accept")
    @Transactional(rollbackFor = Exception.class, noRollbackFor = PushInfoException.class)
    public ResultInfo orderExpertAccept(@RequestParam(value = "orderId", defaultValue = "0") Long orderId) {
        // orderId defaults to 0, so an omitted id lands in this check and is rejected.
        if (orderId == null || orderId.intValue() == 0) {
            return returnFailure("订单id不允许为空");
        }
        try {
            // Expert acceptance is delegated to consultationManager. The result is inspected only
            // to decide whether to notify, then returned unchanged.
            ResultInfo resultInfo = consultationManager.orderExpertAccept(orderId);
            if (resultInfo.getCode().equals(ReturnCodeEnum.SUCCEED.getValue())) {
                try {
                    //推送到web/app前端,待会诊
                    webAndAppMessageManager.orderExpertAcceptSendMessage(orderId, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return resultInfo;
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions from the acceptance are converted into a response, not rethrown, so the
            // method returns normally to the transactional proxy.
            return returnException(e.toString());
        }
    }

    /**
     * 订单专家分配
     * @param orderIds 订单ids
     * @param orderType 订单类型
     * @param expertId 专家id
     * @param expertType 专家类型
     * @param expertName 专家名称
     * @param expertDepId 专家科室id
     * @param expertDepName 专家科室名称
     * @param expertHosId 专家医院id
     * @param expertHosName 专家医院
     * @param consultationDate 时间
     * @return
     */
    @ApiOperation(value = "医院管理+超管后台_专家分配")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "orderIds", value = "订单ids", required = true,dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "orderType", value = "订单类型",required = true, dataType = "int", paramType = "query"),
            @ApiImplicitParam(name = "expertId", value = "专家id", required = true,dataType = "long", paramType = "query"),
            @ApiImplicitParam(name = "expertType", value = "专家类型", required = true,dataType = "int", paramType = "query"),
            @ApiImplicitParam(name = "expertName", value = "专家name", required = true,dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "expertDepId", value = "专家科室id", required = true,dataType = "long", paramType = "query"),
            @ApiImplicitParam(name = "expertDepName", value = "专家科室name", required = true,dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "expertHosId", value = "专家医院id",dataType = "long", paramType = "query"),
            @ApiImplicitParam(name = "expertHosName", value = "专家医院name",dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "consultationDate", value = "会诊时间",required = true,dataType = "String", paramType = "query")
    })
    @PostMapping(value = "/hospitalManage_order_distribution")
    @Transactional(rollbackFor = Exception.class, noRollbackFor = PushInfoException.class)
    public ResultInfo hospitalManageOrderDistribution(@RequestParam(value = "orderIds",defaultValue = "") String orderIds,
                                                      @RequestParam(value = "orderType",defaultValue = "6") Integer orderType,
                                                      @RequestParam(value = "expertId",defaultValue = "0") Long expertId,
                                                      @RequestParam(value = "expertType",defaultValue = "0") Integer expertType,
                                                      @RequestParam(value = "expertName",defaultValue = "") String expertName,
                                                      @RequestParam(value = "expertDepId",defaultValue = "0") Long expertDepId,
                                                      @RequestParam(value = "expertDepName",defaultValue = "") String expertDepName,
                                                      @RequestParam(value = "expertHosId",required = false,defaultValue = "0") Long expertHosId,
                                                      @RequestParam(value = "expertHosName",required = false,defaultValue = "") String expertHosName,
                                                      @RequestParam(value = "consultationDate",defaultValue = "") String consultationDate){
        // Each required field is checked in turn, and the first missing or zero value stops the
        // request with its own message. orderType defaults to 6, so only an explicit 0 fails.
        // expertType and consultationDate are passed through without a check.
        if(orderIds==null || orderIds.equals("")){
            return returnFailure("订单ids错误");
        }
        if(orderType==null || orderType==0){
            return returnFailure("订单类型错误");
        }
        if(expertId==null || expertId.intValue()==0){
            return returnFailure("专家id错误");
        }
        if(expertName==null || expertName.equals("")){
            return returnFailure("分配专家名称为空");
        }
        if(expertDepId==null || expertDepId.intValue()==0){
            return returnFailure("专家科室id错误");
        }
        if(expertDepName==null || expertDepName.equals("")){
            return returnFailure("专家科室名称错误");
        }
        // Although the expert hospital fields are optional at the binding level, this check and
        // the next one reject their defaults (0 and ""), so in practice both must be supplied.
        if(expertHosId==null || expertHosId.intValue()==0){
            return returnFailure("专家医院id错误");
        }
        if(expertHosName==null || expertHosName.equals("")){
            return returnFailure("专家医院名称错误");
        }
        // orderIds goes through as one string, and the manager builds the whole response; this
        // endpoint sends no notification.
        return remotePatientManage.hospitalManageOrderDistribution(orderIds,orderType,expertId,expertType,expertName,expertDepId,expertDepName,expertHosId,expertHosName,consultationDate);
    }


    /**
     * 开始会诊服务
     *
     * @param orderId
     * @return
     */
    @ApiOperation(value = "开始会诊服务")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "orderId", value = "订单id", required = true, dataType = "Long", paramType = "query")
    })
    @PostMapping(value = "/startConsultation")
    @Transactional(rollbackFor = Exception.class, noRollbackFor = PushInfoException.class)
    public ResultInfo<Map<String, String>> startConsultation(@RequestParam(value = "orderId", defaultValue = "0") Long orderId) {
        // Looks the order up by numeric id (default 0) through consultationManager; a null result
        // falls through to the failure branch at the end.
        log.info("=========开始门诊服务");
        Map<String, String> map = new HashMap<String, String>();
        ConsultationEntity consultationEntity = consultationManager.queryConsultationEntityById(orderId);
        if (consultationEntity != null) {
            //查询系统时间
            String systemTime = DateTimeUtil.formatTime(new Date(), "yyyy-MM-dd HH:mm:ss");
            // The first start is recognised by a blank beginTime. The first call stamps the
            // current time; later calls keep the stored value. Example: first call at 10:00:00
            // stores and returns startTime 10:00:00; a call at 10:05:00 returns startTime 10:00:00
            // with systemTime 10:05:00.
            boolean firstStart = StringUtil.isBlank(consultationEntity.getBeginTime());
            String startTime = firstStart ? DateTimeUtil.formatTime(new Date(), "yyyy-MM-dd HH:mm:ss") : consultationEntity.getBeginTime();
            log.info("========开始视频的时间=======" + startTime);
            map.put("startTime", startTime);
            map.put("systemTime", systemTime);
            // The entity is written back on every call, including repeat calls where beginTime is
            // unchanged; a zero update count still yields failure.
            consultationEntity.setBeginTime(startTime);
            int value = consultationManager.updateConsultation(consultationEntity);
            if (value != 0) {
                //第一次进入拍摄页面，才触发  消息待办
                if (firstStart) {
                    try {
                        //app w
                        webAndAppMessageManager.startConsultationSendMessage(consultationEntity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return returnSucceed(map, ReturnCodeEnum.SUCCEED.getDisplay());
            }
            return returnFailure(ReturnCodeEnum.FAILURE.getDisplay());
        } else {
            return returnFailure(ReturnCodeEnum.FAILURE.getDisplay());
        }
    }


    /**
     * 会诊报告 查询订单uuid
     *
     * @param orderViewId
     * @return
     */
    @ApiOperation(value = "会诊报告_查询订单uuid")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "orderViewId", value = "订单uuid", required = true, dataType = "String", paramType = "query"),
    })
    @GetMapping(value = "/query_consultationReport_byOrder")
    public ResultInfo<ConsultationReportDto> queryConsultationReportByOrder(@RequestParam(value = "orderViewId", required = true, defaultValue = "") String orderViewId) {
        // The parameter defaults to an empty string, which passes this null check and goes to the
        // manager as is.
        if (orderViewId == null) {
            log.info("订单uuid为空==========");
            return returnFailure("订单uuid为空!");
        }
        return consultationReportManager.queryConsultationReportByOrder(orderViewId);
    }


    /**
     * 会诊报告 查询患者id
     *
     * @param patientId
     * @return
     */
    @ApiOperation(value = "会诊报告_查询患者id")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "patientId", value = "患者id", required = true, dataType = "long", paramType = "query"),
            @ApiImplicitParam(name = "pageIndex", value = "当前页", defaultValue = "1", dataType = "int", paramType = "query"),
            @ApiImplicitParam(name = "pageSize", value = "每页条数", defaultValue = "10", dataType = "int", paramType = "query")
    })
    @GetMapping(value = "/query_consultationReport_byPatientId")
    public ResultInfo<List<ConsultationReportDto>> queryConsultationReportByPatient(@RequestParam(value = "patientId", defaultValue = "0") Long patientId,
                                                                                    @RequestParam(value = "pageIndex", required = false, defaultValue = "1") Integer pageIndex,
                                                                                    @RequestParam(value = "pageSize", required = false, defaultValue = "10") Integer pageSize) {
        // Only null is rejected here; an omitted patientId arrives as 0 and is passed to the
        // manager. pageIndex and pageSize default to 1 and 10.
        if (patientId == null) {
            log.info("患者id为空==========");
            return returnFailure("患者id为空!");
        }
        return consultationReportManager.queryConsultationReportByPatient(patientId, pageIndex, pageSize);
    }


    /**
     * 会诊报告 查询医生id
     *
     * @param doctorId
     * @return
     */
    @ApiOperation(value = "会诊报告_查询医生id")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "doctorId", value = "医生id", required = true, dataType = "long", paramType = "query"),
            @ApiImplicitParam(name = "type", value = "类型", required = true, dataType = "int", paramType = "query"),
            @ApiImplicitParam(name = "pageIndex", value = "当前页", defaultValue = "1", dataType = "int", paramType = "query"),
            @ApiImplicitParam(name = "pageSize", value = "每页条数", defaultValue = "10", dataType = "int", paramType = "query"),
            @ApiImplicitParam(name = "search", value = "模糊字段", defaultValue = "", dataType = "String", paramType = "query")
    })
    @GetMapping(value = "/query_consultationReport_byDoctorId")
    public ResultInfo<List<ConsultationReportDto>> queryConsultationReportByDoctorId(@RequestParam(value = "doctorId", defaultValue = "0") Long doctorId,
                                                                                     @RequestParam(value = "type", defaultValue = "0") Integer type,
                                                                                     @RequestParam(value = "pageIndex", required = false, defaultValue = "1") Integer pageIndex,
                                                                                     @RequestParam(value = "pageSize", required = false, defaultValue = "10") Integer pageSize,
                                                                                     @RequestParam(value = "search", required = false, defaultValue = "") String search) {
        // Both doctorId and type reject their default 0, so each must be sent explicitly; search
        // defaults to an empty string.
        if (doctorId == null || doctorId.intValue() == 0) {
            log.info("医生id错误==========");
            return returnFailure("医生id错误!");
        }
        if (type == null || type == 0) {
            log.info("类型错误==========");
            return returnFailure("类型错误!");
        }
        return consultationReportManager.queryConsultationReportByDoctorId(doctorId, type, pageIndex, pageSize, search);
    }


    /**
     * 获取订单详情
     *
     * @param orderViewId
     * @return
     */
    @ApiOperation(value = "获取订单详情")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "orderViewId", value = "订单uuid", required = true, dataType = "String", paramType = "query")
    })
    @PostMapping(value = "/query_orderDetail")
    public ResultInfo<OrderDetailDto> queryOrderDetail(@RequestParam("orderViewId") String orderViewId) {
        // The parameter has no default and is required, so Spring rejects a request without it
        // before this method runs; the check only covers a null value.
        if (orderViewId == null) {
            log.info("订单uuid为空==========");
            return returnFailure("订单uuid为空!");
        }
        return consultationReportManager.queryOrderDetail(orderViewId);
    }

    /**
     * 获取订单详情
     *
     * @param orderViewId
     * @return
     */
    @ApiOperation(value = "获取订单详情_多实体封装")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "orderViewId", value = "订单uuid", required = true, dataType = "String", paramType = "query")
    })
    @PostMapping(value = "/query_orderDetailEditionTwoDto")
    public ResultInfo<OrderDetailEditionTwoDto> queryOrderDetailEditionTwoDto(@RequestParam("orderViewId") String orderViewId) {
        // Same validation as queryOrderDetail; only the manager method and the response type
        // differ.
        if (orderViewId == null) {
            log.info("订单uuid为空==========");
            return returnFailure("订单uuid为空!");
        }
        return consultationReportManager.queryOrderDetailEditionTwoDto(orderViewId);
    }



    /**
     * 获取订单详情_orderId
     *
     * @param orderId
     * @return
     */
    @ApiOperation(value = "获取订单详情_orderId")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "orderId", value = "订单id", required = true, dataType = "Long", paramType = "query")
    })
    @PostMapping(value = "/query_orderDetail_orderId")
    public ResultInfo<OrderDetailDto> queryOrderDetailByOrderId(@RequestParam(value = "orderId", defaultValue = "0") Long orderId) {
        // An omitted orderId arrives as 0 and is rejected. A ParseException thrown by the manager
        // is printed and returned as an exception response.
        if (orderId.intValue() == 0) {
            log.info("订单id为空==========");
            return returnFailure("参数错误:orderId");
        }
        try {
            return consultationReportManager.queryOrderDetailByOrderId(orderId);
        } catch (ParseException e) {
            e.printStackTrace();
            return returnException(e.toString());
        }
    }

    /**
     * 在线签署
     *
     * @param orderId
     * @param patientSignature
     * @return
     */
    @ApiOperation(value = "在线签署")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "orderId", value = "订单id", required = true, dataType = "long", paramType = "query"),
            @ApiImplicitParam(name = "patientSignature", value = "签名", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "patientSignerRelationship", value = "患者与签名者的关系", required = true, dataType = "int", paramType = "query"),
    })
    @PostMapping(value = "/update_patient_signature_relationship")
    @Transactional(rollbackFor = Exception.class)
    public ResultInfo updatePatientSignatureRelationship(@RequestParam(value = "orderId", defaultValue = "0") Long orderId,
                                                         @RequestParam(value = "patientSignature", defaultValue = "") String patientSignature,
                                                         @RequestParam(value = "patientSignerRelationship", defaultValue = "1") Integer patientSignerRelationship) {
        // All three inputs are checked before delegating. patientSignerRelationship defaults to 1,
        // so leaving it out passes, while an explicit 0 is rejected.
        if (orderId == null || orderId.intValue() == 0) {
            return returnFailure("订单id不允许为空");
        }
        if (patientSignature == null || patientSignature.equals("")) {
            return returnFailure("签名不允许为空");
        }
        if (patientSignerRelationship == null || patientSignerRelationship == 0) {
            return returnFailure("关系不允许为空");
        }
        try {
            // Any exception from the manager is turned into a response, so this transactional
            // method returns normally to its proxy.
            return remotePatientManage.updatePatientSignatureRelationship(orderId, patientSignature, patientSignerRelationship);
        } catch (Exception e) {
            e.printStackTrace();
            return returnException(e.toString());
        }
    }


    /**
     * 上传签署照片
     *
     * @param orderId
     * @param patientSignature
     * @return
     */
    @ApiOperation(value = "上传签署照片")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "orderId", value = "订单id", required = true, dataType = "long", paramType = "query"),
            @ApiImplicitParam(name = "patientSignature", value = "签名", required = true, dataType = "String", paramType = "query")
    })
    @PostMapping(value = "/update_patient_signature")
    @Transactional(rollbackFor = Exception.class)
    public ResultInfo updatePatientSignature(@RequestParam(value = "orderId", defaultValue = "0") Long orderId,
                                             @RequestParam(value = "patientSignature", defaultValue = "") String patientSignature) {
        // Same id and signature checks as the previous endpoint, without the relationship field;
        // exceptions from the manager are not caught here.
        if (orderId == null || orderId.intValue() == 0) {
            return returnFailure("订单id不允许为空");
        }
        if (patientSignature == null || patientSignature.equals("")) {
            return returnFailure("签名不允许为空");
        }
        return remotePatientManage.updatePatientSignature(orderId, patientSignature);
    }


    /**
     * 会诊报告_草稿
     *
     * @param orderViewId
     * @param orderType
     * @param treatPlan
     * @param signature
     * @param photoReport
     * @return
     */
    @ApiOperation(value = "会诊报告_草稿")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "orderViewId", value = "订单uuid", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "orderType", value = "订单类型", required = true, dataType = "int", paramType = "query"),
            @ApiImplicitParam(name = "treatPlan", value = "治疗意见", dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "signature", value = "数字签名", dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "photoReport", value = "图文报告", dataType = "String", paramType = "query"),
    })
    @PostMapping(value = "/consultationReportDraft")
    public ResultInfo consultationReportDraft(@RequestParam(value = "orderViewId", defaultValue = "") String orderViewId,
                                             @RequestParam(value = "orderType", defaultValue = "0") Integer orderType,
                                             @RequestParam(value = "treatPlan", defaultValue = "") String treatPlan,
                                             @RequestParam(value = "signature", defaultValue = "") String signature,
                                             @RequestParam(value = "photoReport", defaultValue = "") String photoReport) {
        // The draft endpoint is not transactional and, unlike the report save, does not check
        // order existence, status or video; it checks only that orderViewId and orderType are
        // present.
        if(orderViewId.equals("")) {
            return returnFailure("参数错误:orderViewId");
        }
        // orderType defaults to 0, so this rejects an omitted type; the unboxing comparison works
        // because the default keeps it non-null.
        if(orderType==0) {
            return returnFailure("参数错误:orderType");
        }
        return consultationReportManager.consultationReportDraft(orderViewId, orderType,treatPlan,signature,photoReport);
    }

    /**
     * 会诊报告_审核
     *
     * @param orderViewId
     * @param status
     * @param reason
     * @return
     */
    @ApiOperation(value = "会诊报告_审核")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "orderViewId", value = "订单uuid", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "status", value = "状态,-1:删除 1:正式 2:草稿", required = true, dataType = "int", paramType = "query"),
            @ApiImplicitParam(name = "reason", value = "原因", dataType = "String", paramType = "query"),
    })
    @PostMapping(value = "/consultationReportInspect")
    @Transactional(rollbackFor = Exception.class, noRollbackFor = PushInfoException.class)
    public ResultInfo consultationReportInspect(@RequestParam(value = "orderViewId", defaultValue = "") String orderViewId,
                                                @RequestParam(value = "status", defaultValue = "0") Integer status,
                                                @RequestParam(value = "reason", defaultValue = "") String reason) {
        if (orderViewId.equals("")) {
            return returnFailure("参数错误:orderViewId");
        }
        // A reason is mandatory only when status is 1. Any other value, including the default 0,
        // passes with an empty reason.
        if (status == 1 && reason.equals("")) {
            return returnFailure("参数错误:reason");
        }
        // No exception handling surrounds the review call, so a thrown exception leaves the method
        // and rolls the transaction back.
        ResultInfo resultInfo = consultationReportManager.consultationReportInspect(orderViewId, status, reason);
        try {
            //app w 工单
            if (resultInfo.getCode().equals(ReturnCodeEnum.SUCCEED.getValue())) {
                // The review notification goes out only on a success code. A push failure is
                // logged at error level with its message, not printed as a stack trace.
                webAndAppMessageManager.consultationReportInspectSendMessage(orderViewId, reason);
            }
        } catch (Exception e) {
            log.error("会诊报告审核消息推送失败:" + e.getMessage());
        }
        return resultInfo;
    }

    /**
     * 患者知情同意书_上传
     *
     * @param orderId
     * @param patientInformedConsentUrl
     * @return
     */
    @ApiOperation(value = "患者知情同意书_上传")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "orderId", value = "订单id", required = true, dataType = "Long", paramType = "query"),
            @ApiImplicitParam(name = "patientInformedConsentUrl", value = "患者知情同意书路径", dataType = "String", paramType = "query"),
    })
    @PostMapping(value = "/upload_patientInformedConsentUrl")
    public ResultInfo uploadPatientInformedConsentUrl(@RequestParam(value = "orderId", defaultValue = "0") Long orderId,
                                                      @RequestParam(value = "patientInformedConsentUrl", defaultValue = "") String patientInformedConsentUrl) {
        // Both parameters default to empty values (0 and ""), so an omitted one is caught by these
        // checks and logged at error level before failing.
        if (orderId.intValue() == 0) {
            log.error("参数错误============" + orderId);
            return returnFailure("参数错误:orderId");
        }
        if (patientInformedConsentUrl.equals("")) {
            log.error("参数错误============" + patientInformedConsentUrl);
            return returnFailure("参数错误:patientInformedConsentUrl");
        }
        // The consent-form path is stored through consultationManager; this endpoint is not
        // transactional and sends no notification.
        return consultationManager.uploadPatientInformedConsentUrl(orderId, patientInformedConsentUrl);
    }


    /**
     * 上传会诊报告 多张上传
     *
     * @param orderViewId
     * @param photoReport
     * @return
     */
    @ApiOperation(value = "上传会诊报告 多张上传")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "orderViewId", value = "订单uuid", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "photoReport", value = "图片路径", required = true, dataType = "String", paramType = "query")
    })
    @PostMapping(value = "/upLoadReportMore")
    public ResultInfo upLoadReportMore(@RequestParam(value = "orderViewId", defaultValue = "") String orderViewId,
                                       @RequestParam(value = "photoReport", defaultValue = "") String photoReport) {
        // StringUtil.isEmpty covers both the default empty string and null. The failure message
        // echoes the offending value.
        if (StringUtil.isEmpty(orderViewId)) {
            return returnFailure("参数错误orderViewId:" + orderViewId);
        }
        if (StringUtil.isEmpty(photoReport)) {
            return returnFailure("参数错误photoReport:" + photoReport);
        }
        // photoReport goes to the manager as one string, however many images it names.
        return consultationReportManager.upLoadReportMore(orderViewId, photoReport);
    }


    /**
     * 查询医生订单列表
     *
     * @param pageIndex
     * @param pageSize
     * @param doctorId
     * @param beginTime
     * @param endTime
     * @param type
     * @param status
     * @param isSponsor
     * @return
     */
    @ApiOperation(value = "查询医生订单列表")
    @GetMapping(value = "/query_consultation_list_by_doctor_id")
    public ResultInfo<List<HosManageOrderDto>> queryConsultationListByDoctorId(
            @RequestParam(value = "pageIndex", required = false, defaultValue = "1") Integer pageIndex,
            @RequestParam(value = "pageSize", required = false, defaultValue = "10") Integer pageSize,
            @RequestParam(value = "doctorId", defaultValue = "0") Long doctorId,
            @RequestParam(value = "beginTime", required = false, defaultValue = "") String beginTime,
            @RequestParam(value = "endTime", required = false, defaultValue = "") String endTime,
            @RequestParam(value = "type", required = false, defaultValue = "0") Integer type,
            @RequestParam(value = "status", required = false, defaultValue = "0") Integer status,
            @RequestParam(value = "isSponsor", defaultValue = "1") Integer isSponsor,
            @RequestParam(value = "search", required = false, defaultValue = "") String search) {

        // doctorId and isSponsor must be non-zero. pageIndex and pageSize default to 1 and 10, so
        // their null checks only catch explicit nulls. type and status default to 0 and go to the
        // manager unfiltered.
        if (doctorId == null || doctorId == 0) {
            log.error("doctorId不能为空或者为0...");
            return returnFailure("doctorId不能为空或者为0...");
        }
        if (isSponsor == null || isSponsor == 0) {
            log.error("isSponsor不能为空或者为0...");
            return returnFailure("isSponsor不能为空或者为0...");
        }
        if (pageIndex == null) {
            log.error("pageIndex不能为空...");
            return returnFailure("pageIndex不能为空...");
        }
        if (pageSize == null) {
            log.error("pageSize不能为空...");
            return returnFailure("pageSize不能为空...");
        }
        return consultationManager.queryConsultationListByDoctorId(pageIndex, pageSize, doctorId, beginTime, endTime, type, status, isSponsor, search);
    }

    /**
     * App variant of the doctor's order list. It validates only doctorId and isSponsor, both
     * defaulting to 0, and passes paging and status straight through.
     */
    @ApiOperation(value = "app_订单列表")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "pageIndex", value = "当前页", defaultValue = "1", dataType = "int", paramType = "query"),
            @ApiImplicitParam(name = "pageSize", value = "每页条数", defaultValue = "10", dataType = "int", paramType = "query"),
            @ApiImplicitParam(name = "doctorId", value = "医生id", required = true, defaultValue = "0", dataType = "Long", paramType = "query"),
            @ApiImplicitParam(name = "status", value = "状态", required = true, defaultValue = "", dataType = "int", paramType = "query"),
            @ApiImplicitParam(name = "isSponsor", value = "1:申请 2:接诊", required = true, defaultValue = "1", dataType = "int", paramType = "query")
    })
    @GetMapping(value = "query_app_consultation_list_by_doctor_id")
    public ResultInfo<List<HosManageOrderDto>> queryAppConsultationListByDoctorId(
            @RequestParam(value = "pageIndex", required = false, defaultValue = "1") Integer pageIndex,
            @RequestParam(value = "pageSize", required = false, defaultValue = "10") Integer pageSize,
            @RequestParam(value = "doctorId", defaultValue = "0") Long doctorId,
            @RequestParam(value = "status", defaultValue = "0") Integer status,
            @RequestParam(value = "isSponsor", defaultValue = "0") Integer isSponsor) {
        if (doctorId == null || doctorId == 0) {
            log.error("doctorId不能为空或者为0...");
            return returnFailure("doctorId不能为空或者为0...");
        }
        if (isSponsor == null || isSponsor == 0) {
            log.error("isSponsor不能为空或者为0...");
            return returnFailure("isSponsor不能为空或者为0...");
        }
        return consultationManager.queryAppConsultationListByDoctorId(pageIndex, pageSize, doctorId, status, isSponsor);
    }


    /**
     * No validation is done; every filter, including type, is passed to the manager with its
     * default when omitted.
     */
    @ApiOperation(value = "超级管理员查询订单列表")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "pageIndex", value = "当前页", defaultValue = "1", dataType = "int", paramType = "query"),
            @ApiImplicitParam(name = "pageSize", value = "每页条数", defaultValue = "10", dataType = "int", paramType = "query"),
            @ApiImplicitParam(name = "search", value = "查询条件", paramType = "query"),
            @ApiImplicitParam(name = "status", value = "订单状态", dataType = "int", paramType = "query"),
            @ApiImplicitParam(name = "beginTime", value = "开始时间", paramType = "query"),
            @ApiImplicitParam(name = "endTime", value = "结束时间", paramType = "query")
    })
    @GetMapping(value = "/Admin/queryAllConsultation")
    public ResultInfo<Map<String, Object>> queryAllConsultation(@RequestParam(value = "search", required = false, defaultValue = "") String search,
                                                                @RequestParam(value = "type", required = false, defaultValue = "0") Integer type,
                                                                @RequestParam(value = "status", required = false, defaultValue = "0") Integer status,
                                                                @RequestParam(value = "beginTime", required = false, defaultValue = "") String beginTime,
                                                                @RequestParam(value = "endTime", required = false, defaultValue = "") String endTime,
                                                                @RequestParam(value = "pageIndex", defaultValue = "1") Integer pageIndex,
                                                                @RequestParam(value = "pageSize", defaultValue = "10") Integer pageSize) {
        return consultationManager.queryAllConsultation(search, type, status, beginTime, endTime, pageIndex, pageSize);
    }

    /**
     * Takes its filters from a JSON body instead of query parameters and answers with BaseResponse
     * rather than ResultInfo.
     */
    @PostMapping("/app/getOrderList")
    public BaseResponse<List<AppOrderListVo>> getAppOrderList(@RequestBody OrderReqVo orderReqVo) {
        // Calls toString() on the body, so the request body must be present for this line to run.
        log.info("====请求参数是:" + orderReqVo.toString());
        // The manager returns the list directly, and success is always wrapped around it; this
        // endpoint has no failure path of its own.
        List<AppOrderListVo> appOrderListVos = consultationManager.getAppOrderList(orderReqVo.getDoctorId(), orderReqVo.getProduce(), orderReqVo.getOrderStatus(), orderReqVo.getOrderTypes(), orderReqVo.getSerarchParam(), orderReqVo.getPageIndex(), orderReqVo.getPageSize());
        return BaseResponse.success(appOrderListVos);
    }


    /**
     * 综合管理平台数据统计接口
     * @param userId 用户
     * @param search 模糊搜索
     * @param type 订单类型
     * @param status 订单状态
     * @param beginTime 开始时间
     * @param endTime 结束时间
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @ApiOperation(value = "综合管理平台数据统计接口")
    @GetMapping(value = "/management/order/data")
    public ResultInfo<Map<String,Object>> orderDataManagement(@RequestHeader(value = "userId", defaultValue = "0") String userId,
                                                              @RequestParam(value = "search",required = false,defaultValue = "") String search,
                                                              @RequestParam(value = "type",required = false,defaultValue = "0") Integer type,
                                                              @RequestParam(value = "status",required = false,defaultValue = "0") Integer status,
                                                              @RequestParam(value = "beginTime",required = false,defaultValue = "") String beginTime,
                                                              @RequestParam(value = "endTime",required = false,defaultValue = "") String endTime,
                                                              @RequestParam(value = "pageIndex",defaultValue = "1") Integer pageIndex,
                                                              @RequestParam(value = "pageSize",defaultValue = "10") Integer pageSize){
        // userId comes from a request header as a string (default "0") and is passed first, ahead
        // of the query filters.
        return consultationManager.queryManageDataConsultation(userId,search,type,status,beginTime,endTime,pageIndex,pageSize);
    }

    @GetMapping("/findOrderStatus")
    public BaseResponse<Integer> findOrderStatus(@RequestParam(value = "viewId",defaultValue = "0") Long viewId){
        // The numeric viewId is converted to its decimal string for the lookup; an omitted viewId
        // becomes "0".
        ConsultationEntity consultationEntity = consultationManager.getByViewId(viewId.toString());
        if(consultationEntity==null){
            // A missing order yields an error response; otherwise the raw status value of the
            // order is returned.
            return BaseResponse.error("订单不存在");
        }
        return BaseResponse.success(consultationEntity.getStatus());
    }


    /**
     *  医院管理后台会诊订单
     * @param userId  用户id
     * @param code  医院单位code
     * @param pageIndex 当前页
     * @param pageSize 每页条数
     * @param search 模糊关键字
     * @param beginTime 开始日期
     * @param endTime 结束日期
     * @param depName 科室名称
     * @param status 订单状态
     * @param isSponsor 申请状态
     * @return
     */
    @ApiOperation(value = "医院管理后台会诊订单")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "code", value = "节点code", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "pageIndex", value = "当前页", required = false, defaultValue = "1", dataType = "int", paramType = "query"),
            @ApiImplicitParam(name = "pageSize", value = "每页条数", required = false, defaultValue = "10", dataType = "int", paramType = "query"),
            @ApiImplicitParam(name = "search", value = "模糊关键字", required = false, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "beginTime", value = "开始日期", required = false, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "endTime", value = "结束日期", required = false, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "depName", value = "科室名称", required = false, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "status", value = "订单状态", required = false, dataType = "int", paramType = "query"),
            @ApiImplicitParam(name = "isSponsor", value = "1:申请2:接诊,3:全部", required = true, dataType = "int", paramType = "query")
    })
    @PostMapping(value = "/query_hospitalManage_order_byHospitalId")
    public ResultInfo<List<HosManageOrderDto>> queryHospitalManageOrderByHospitalId(
            @RequestHeader(value = "userId", defaultValue = "0") String userId,
            @RequestParam(value = "code", defaultValue = "") String code,
            @RequestParam(value = "pageIndex", required = false, defaultValue = "1") Integer pageIndex,
            @RequestParam(value = "pageSize", required = false, defaultValue = "10") Integer pageSize,
            @RequestParam(value = "search", required = false, defaultValue = "") String search,
            @RequestParam(value = "beginTime", required = false, defaultValue = "") String beginTime,
            @RequestParam(value = "endTime", required = false, defaultValue = "") String endTime,
            @RequestParam(value = "depName", required = false, defaultValue = "") String depName,
            @RequestParam(value = "status", required = false, defaultValue = "0") Integer status,
            @RequestParam(value = "isSponsor", defaultValue = "3") Integer isSponsor) {

        // code must be non-empty. isSponsor defaults to 3, so only an explicit 0 is rejected.
        if (StringUtil.isEmpty(code)) {
            return returnFailure("节点OrgranCode为空");
        }
        if (isSponsor == null || isSponsor == 0) {
            return returnFailure("参数错误:isSponsor");
        }

        // code is passed before userId here, the reverse of their order in this method's
        // signature.
        return consultationManager.queryHospitalManageOrderByHospitalId(code,userId, pageIndex, pageSize,
                search, beginTime, endTime, depName, status, isSponsor);
    }



}
