/*
 * Sends notifications about consultation-order events to the order's doctor and its expert over
 * two push channels, a YouMeng app push followed by a GoEasy push, and in several flows also sends
 * SMS through ShortMessageManager. Apart from getAppCode, each public method handles one event: it
 * takes or reloads a ConsultationEntity, turns each recipient's doctor id into a user-center user
 * id, and resolves the app code from that recipient's hospital id through getAppCode. For each
 * recipient it fills a YouMengPushDataBo whose extra map holds pushCode, content, orderViewId,
 * orderStatus and orderType, sends it, then sends a GoEasyPushDataBo whose body is that YouMeng
 * object serialized to JSON. Steps run strictly in sequence, and a failure inside a method's try
 * block is rethrown as PushInfoException, so every later push or SMS in that call is skipped.
 */
package com.eltavel.manage.consultation;

import com.alibaba.fastjson.JSON;
import com.eltavel.controller.BaseController;
import com.eltavel.enums.HxgyPushCenterEnum;
import com.eltavel.enums.HxgyPushCodeIntegerEnum;
import com.eltavel.enums.OrderTypeEnum;
import com.eltavel.exception.PushInfoException;
import com.eltavel.feign.IhospitalApiClient;
import com.eltavel.pojo.bo.GoEasyPushDataBo;
import com.eltavel.pojo.bo.YouMengPushDataBo;
import com.eltavel.pojo.entity.consultation.ConsultationEntity;
import com.eltavel.remotecall.PatientInfoRemote;
import com.eltavel.remotecall.UserCenterRemote;
import com.eltavel.service.cosultation.ConsultationService;
import com.eltavel.util.PushInfoManagerUtils;
import com.doctoruser.api.pojo.dto.BaseDTO;
import com.lordeza.patientservice.api.pojo.vo.PatientInfoRespVO;
import com.lordeza.uc.api.pojo.vo.DoctorInfoRespVO;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered as a Spring service so the collaborators below are injected. Apart from those
 * collaborators it keeps no fields; every map and payload object is created inside the method that
 * sends it, so concurrent calls share nothing but the injected beans.
 */
@Service
public class WebAndAppMessageManager extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(WebAndAppMessageManager.class);


    /**
     * Reloads the ConsultationEntity by numeric id in orderExpertAcceptSendMessage,
     * saveUpdateConsultationReportSendMessage, rongCloudGroupSendMessage and
     * ConsultationTimeSendMessage, and by view id in consultationReportInspectSendMessage and
     * getExpertConsultationReportNews. Every other method uses the entity its caller passes in.
     */
    @Autowired
    private ConsultationService consultationService;
    /**
     * Turns the entity's doctorId or expertId into a DoctorInfoRespVO; its userId, not the doctor
     * id stored on the order, is what both push channels address.
     */
    @Autowired
    private UserCenterRemote userCenterRemote;
    /**
     * Sends over the two push channels; youmengPushDataByUserId and goEasyPushData are always
     * called with the recipient's app code as first argument, YouMeng first.
     */
    @Autowired
    private PushInfoManagerUtils pushInfoManagerUtils;
    /**
     * SMS sender. Every call in this class passes the order's view id, and only
     * expertConsultationReportRefused also receives a reason string.
     */
    @Autowired
    private ShortMessageManager shortMessageManager;
    /**
     * Used only by pushToDoctor, where a non-null patient record is the condition for sending the
     * doctor an SMS.
     */
    @Autowired
    private PatientInfoRemote patientInfoRemote;
    /**
     * Used only by getAppCode to map a hospital id to an app code.
     */
    @Autowired
    private IhospitalApiClient ihospitalApiClient;

    /**
     * 根据医院id查询应用编码
     *
     * @param hospitalId 医院id
     */
    public String getAppCode(Long hospitalId) {
        // The client's query takes a BaseDTO, so the hospital id is wrapped in one with only its
        // id set.
        BaseDTO baseDTO = new BaseDTO();
        // intValue narrows the Long to int: a null hospitalId throws NullPointerException here,
        // and ids beyond the int range wrap, e.g. 2147483648L becomes -2147483648. Callers pass
        // the recipient's hospital id, getDoctorHospitalId for the doctor or getExpertHospitalId
        // for the expert, so doctor and expert may get different app codes.
        baseDTO.setId(hospitalId.intValue());
        // Returns the data of the client's response as is; every caller hands it unchanged to both
        // push calls for the same recipient.
        return ihospitalApiClient.queryAppCodeByHospitalId(baseDTO).getData();
    }

    /**
     * 下单完成发送推送给相关的人员
     *
     * @param consultationEntity 基础信息
     */
    public void addOrderSendMessageToPatient(ConsultationEntity consultationEntity) {
        // This lookup runs before the try block, so a failure here reaches the caller as its own
        // exception type rather than as PushInfoException. Only the expert receives a push in this
        // method; the two SMS calls at the end are the only other notifications.
        DoctorInfoRespVO expertInfoRespVO = userCenterRemote.getUserIdByDoctorId(consultationEntity.getExpertId());
        // One map serves twice: it is attached as the payload's extra and, serialized, as its
        // custom string.
        Map<String, String> map = new HashMap<>();
        // The type named in the text is fixed to TYPE_REMOTE rather than read from the entity, so
        // every order gets the same type display name in the body, while the orderType key in the
        // map below still carries the entity's own type.
        int orderType = OrderTypeEnum.TYPE_REMOTE.getValue();

        try {
            log.info("下单完成开始给相关的人员发送app=============");
            YouMengPushDataBo youMengPushDataBo = new YouMengPushDataBo();
            // Text is built from patient name, the doctor's hospital, a full-width comma, the
            // doctor's department and name, then the display name of the fixed type. Null parts
            // print as the word null. The finished string is also copied into busiStyle and into
            // the map's content key.
            youMengPushDataBo.setBody("患者" + consultationEntity.getPatientName() +
                    consultationEntity.getDoctorHosName() + "，" + consultationEntity.getDoctorDepName() + consultationEntity.getDoctorName() + "向您发起一个" + OrderTypeEnum.getByValue(orderType).getDisplay() + "申请,请及时处理");
            // busiCode comes from HxgyPushCenterEnum and the map's pushCode from
            // HxgyPushCodeIntegerEnum; both use the NEW_ORDER constant, and every push in this
            // class pairs the same-named constant of the two enums in this way.
            youMengPushDataBo.setBusiCode(HxgyPushCenterEnum.NEW_ORDER.getValue());
            youMengPushDataBo.setBusiStyle(youMengPushDataBo.getBody());
            youMengPushDataBo.setDescription("");
            youMengPushDataBo.setPlayAction("");
            youMengPushDataBo.setTitle("");
            youMengPushDataBo.setSubTitle(HxgyPushCenterEnum.NEW_ORDER.getDisplay());
            // The expert's user-center id is the target; userType is set to 1 on every push this
            // class sends.
            youMengPushDataBo.setUserId(expertInfoRespVO.getUserId());
            youMengPushDataBo.setUserType(1);
            // These five keys are written identically for every push in the class. getCode,
            // getStatus and getType are turned into strings with toString, so a null in any of
            // them throws NullPointerException and, inside the try, aborts all remaining sends.
            map.put("pushCode", HxgyPushCodeIntegerEnum.NEW_ORDER.getCode().toString());
            map.put("content", youMengPushDataBo.getBody());
            map.put("orderViewId", consultationEntity.getViewId());
            map.put("orderStatus", consultationEntity.getStatus().toString());
            map.put("orderType", consultationEntity.getType().toString());
            youMengPushDataBo.setExtra(map);
            // custom stores the map's JSON as it stands at this moment, so it must be set after
            // all five keys are in place.
            youMengPushDataBo.setCustom(JSON.toJSONString(map));
            // The expert is the recipient, so the app code comes from the expert's hospital.
            String expertAppCode = getAppCode(consultationEntity.getExpertHospitalId());
            // The YouMeng push goes first; if it throws, the GoEasy push and both SMS calls below
            // are skipped.
            pushInfoManagerUtils.youmengPushDataByUserId(expertAppCode, youMengPushDataBo);


            GoEasyPushDataBo goEasyPushDataBo = new GoEasyPushDataBo();
            // GoEasy carries the whole YouMeng payload as JSON, including body, codes, user id,
            // extra and custom, so it has to be serialized after the YouMeng object is completely
            // filled.
            goEasyPushDataBo.setBody(JSON.toJSONString(youMengPushDataBo));
            goEasyPushDataBo.setBusiCode(HxgyPushCenterEnum.NEW_ORDER.getValue());
            goEasyPushDataBo.setUserId(expertInfoRespVO.getUserId());
            // Reuses the expert's app code so both channels address the same application.
            pushInfoManagerUtils.goEasyPushData(expertAppCode,goEasyPushDataBo);
            //短信
            shortMessageManager.newConsultationToDoctor(consultationEntity.getViewId());
            // Both SMS calls run only after both pushes succeeded. videoConsultationApplyToExpert
            // is also issued when a type-4 order is accepted in orderExpertAcceptSendMessage.
            shortMessageManager.videoConsultationApplyToExpert(consultationEntity.getViewId());
        } catch (Exception e) {
            // The stack trace is printed, then the failure is rethrown as PushInfoException built
            // from the original message, so callers see one exception type for any failure in the
            // try block.
            e.printStackTrace();
            throw new PushInfoException(e.getMessage());
        }
        // Reached only when every push and SMS above succeeded, because the catch block always
        // rethrows.
        log.info("==========下单发送推送完成==========");

    }

    /**
     * 专家接诊-发送推送消息
     *
     * @param orderId
     */
    public void orderExpertAcceptSendMessage(Long orderId, String acceptTimeStr) {
        log.info("推送_专家接诊=====================");
        try {
            // The order is reloaded by id, so all texts and map values come from what the service
            // returns now, not from the caller's copy; a missing order surfaces inside the try and
            // is rethrown as PushInfoException.
            ConsultationEntity consultationEntity = consultationService.queryConsultationEntityById(orderId);
            Integer orderType = consultationEntity.getType();
            // Shared by both recipients of whichever case runs; the doctor's values are
            // overwritten key by key before the expert's push.
            Map<String, String> map = new HashMap<>();
            // Both user lookups happen before the switch, so they run even for order types that
            // end up sending nothing.
            DoctorInfoRespVO doctorInfoRespVO = userCenterRemote.getUserIdByDoctorId(consultationEntity.getDoctorId());
            DoctorInfoRespVO expertInfoRespVO = userCenterRemote.getUserIdByDoctorId(consultationEntity.getExpertId());
            // Switching on the Integer unboxes it, so a null type throws NullPointerException that
            // the catch turns into PushInfoException. Going by the message texts, 4 is the video
            // flow and 5 the image-text flow; any other value sends nothing and returns normally.
            switch (orderType) {
                // Video order: two SMS calls, pushes to the doctor, a third SMS, then pushes to
                // the expert. A failure at any step stops every later one, and earlier sends are
                // not undone.
                case 4:
                    log.info("接诊_视频推送");
                    shortMessageManager.expertHaveAcceptApply(consultationEntity.getViewId());
                    shortMessageManager.videoConsultationAccept(consultationEntity.getViewId());
                    log.info("接诊_视频推送_陪诊医生_APP====================");
                    // Declared in the switch block's single shared scope, which is why case 5 has
                    // to use the distinct names youMengPushDataBo1 and goEasyPushDataBo1.
                    YouMengPushDataBo youMengPushDataBo = new YouMengPushDataBo();
                    // The doctor is told the scheduled slot: getConsultationDate and
                    // getConsultationTime joined by one space, with null parts printed as the word
                    // null.
                    youMengPushDataBo.setBody(consultationEntity.getExpertName() + "专家已接受您的视频门诊邀请,请于" + consultationEntity.getConsultationDate() + " " + consultationEntity.getConsultationTime() + "准时参加,谢谢!");
                    youMengPushDataBo.setBusiCode(HxgyPushCenterEnum.AGREE_ORDER.getValue());
                    youMengPushDataBo.setBusiStyle(youMengPushDataBo.getBody());
                    youMengPushDataBo.setDescription("");
                    youMengPushDataBo.setPlayAction("");
                    youMengPushDataBo.setSubTitle(HxgyPushCenterEnum.AGREE_ORDER.getDisplay());
                    youMengPushDataBo.setTitle("");
                    // First recipient is the order's doctor, addressed by the user id from the
                    // doctorId lookup.
                    youMengPushDataBo.setUserId(doctorInfoRespVO.getUserId());
                    youMengPushDataBo.setUserType(1);
                    map.put("pushCode", HxgyPushCodeIntegerEnum.AGREE_ORDER.getCode().toString());
                    map.put("content", youMengPushDataBo.getBody());
                    map.put("orderViewId", consultationEntity.getViewId());
                    map.put("orderStatus", consultationEntity.getStatus().toString());
                    map.put("orderType", consultationEntity.getType().toString());
                    youMengPushDataBo.setExtra(map);
                    youMengPushDataBo.setCustom(JSON.toJSONString(map));
                    // App code for the doctor comes from the doctor's hospital.
                    String doctorVideoAppCode = getAppCode(consultationEntity.getDoctorHospitalId());
                    pushInfoManagerUtils.youmengPushDataByUserId(doctorVideoAppCode, youMengPushDataBo);

                    GoEasyPushDataBo goEasyPushDataBo = new GoEasyPushDataBo();
                    goEasyPushDataBo.setBody(JSON.toJSONString(youMengPushDataBo));
                    goEasyPushDataBo.setBusiCode(HxgyPushCenterEnum.AGREE_ORDER.getValue());
                    goEasyPushDataBo.setUserId(doctorInfoRespVO.getUserId());
                    pushInfoManagerUtils.goEasyPushData(doctorVideoAppCode,goEasyPushDataBo);

                    // Sits between the two push pairs, so it goes out only if the doctor's pushes
                    // succeeded, and the expert is pushed only if this SMS call succeeds.
                    shortMessageManager.videoConsultationApplyToExpert(consultationEntity.getViewId());

                    // The same YouMeng object is refilled for the expert: all eleven fields set
                    // for the doctor are set again, so the expert's payload carries none of the
                    // doctor's values.
                    youMengPushDataBo.setBody("您已接受" + consultationEntity.getPatientName() + "," + consultationEntity.getExpertHosName() + consultationEntity.getDoctorHosName() + consultationEntity.getDoctorName() + "医生发起视频门诊申请。");
                    youMengPushDataBo.setBusiCode(HxgyPushCenterEnum.AGREE_ORDER.getValue());
                    youMengPushDataBo.setBusiStyle(youMengPushDataBo.getBody());
                    youMengPushDataBo.setDescription("");
                    youMengPushDataBo.setPlayAction("");
                    youMengPushDataBo.setSubTitle(HxgyPushCenterEnum.AGREE_ORDER.getDisplay());
                    youMengPushDataBo.setTitle("");
                    youMengPushDataBo.setUserId(expertInfoRespVO.getUserId());
                    youMengPushDataBo.setUserType(1);
                    // Rewriting the same five keys replaces content with the expert's text;
                    // orderViewId, orderStatus, orderType and pushCode keep the values already
                    // there.
                    map.put("pushCode", HxgyPushCodeIntegerEnum.AGREE_ORDER.getCode().toString());
                    map.put("content", youMengPushDataBo.getBody());
                    map.put("orderViewId", consultationEntity.getViewId());
                    map.put("orderStatus", consultationEntity.getStatus().toString());
                    map.put("orderType", consultationEntity.getType().toString());
                    youMengPushDataBo.setExtra(map);
                    youMengPushDataBo.setCustom(JSON.toJSONString(map));
                    // The expert's app code comes from the expert's hospital, which may differ
                    // from the doctor's.
                    String expertVideoAppCode = getAppCode(consultationEntity.getExpertHospitalId());
                    pushInfoManagerUtils.youmengPushDataByUserId(expertVideoAppCode, youMengPushDataBo);
                    log.info("接诊_视频推送_陪诊医生_web====================");

                    // The GoEasy object is reused as well; its body is reserialized from the
                    // refilled YouMeng object so it now carries the expert's text and user id.
                    goEasyPushDataBo.setBody(JSON.toJSONString(youMengPushDataBo));
                    goEasyPushDataBo.setBusiCode(HxgyPushCenterEnum.AGREE_ORDER.getValue());
                    goEasyPushDataBo.setUserId(expertInfoRespVO.getUserId());
                    pushInfoManagerUtils.goEasyPushData(expertVideoAppCode,goEasyPushDataBo);

                    break;
                case 5:
                    log.info("接诊_图文推送");
                    // Image-text order: same sequence as the video case, with the photo SMS calls
                    // in place of the video ones and the same AGREE_ORDER codes.
                    shortMessageManager.expertHaveAcceptApply(consultationEntity.getViewId());
                    shortMessageManager.photoConsultationAccept(consultationEntity.getViewId());
                    YouMengPushDataBo youMengPushDataBo1 = new YouMengPushDataBo();
                    // The doctor's text still quotes the consultation date and time; acceptTimeStr
                    // is used only in the expert's text below.
                    youMengPushDataBo1.setBody(consultationEntity.getExpertName() + "专家已接受您的图文门诊邀请,请于" + consultationEntity.getConsultationDate() + " " + consultationEntity.getConsultationTime() + "准时参加,谢谢!");
                    youMengPushDataBo1.setBusiCode(HxgyPushCenterEnum.AGREE_ORDER.getValue());
                    youMengPushDataBo1.setBusiStyle(youMengPushDataBo1.getBody());
                    youMengPushDataBo1.setDescription("");
                    youMengPushDataBo1.setPlayAction("");
                    youMengPushDataBo1.setSubTitle(HxgyPushCenterEnum.AGREE_ORDER.getDisplay());
                    youMengPushDataBo1.setTitle("");
                    youMengPushDataBo1.setUserId(doctorInfoRespVO.getUserId());
                    youMengPushDataBo1.setUserType(1);
                    map.put("pushCode", HxgyPushCodeIntegerEnum.AGREE_ORDER.getCode().toString());
                    map.put("content", youMengPushDataBo1.getBody());
                    map.put("orderViewId", consultationEntity.getViewId());
                    map.put("orderStatus", consultationEntity.getStatus().toString());
                    map.put("orderType", consultationEntity.getType().toString());
                    youMengPushDataBo1.setExtra(map);
                    youMengPushDataBo1.setCustom(JSON.toJSONString(map));
                    // Doctor's hospital again decides the app code.
                    String doctorTuwenAppCode = getAppCode(consultationEntity.getDoctorHospitalId());
                    pushInfoManagerUtils.youmengPushDataByUserId(doctorTuwenAppCode, youMengPushDataBo1);
                    log.info("接诊_视频推送_陪诊医生_web====================");
                    GoEasyPushDataBo goEasyPushDataBo1 = new GoEasyPushDataBo();
                    goEasyPushDataBo1.setBody(JSON.toJSONString(youMengPushDataBo1));
                    goEasyPushDataBo1.setBusiCode(HxgyPushCenterEnum.AGREE_ORDER.getValue());
                    goEasyPushDataBo1.setUserId(doctorInfoRespVO.getUserId());
                    pushInfoManagerUtils.goEasyPushData(doctorTuwenAppCode,goEasyPushDataBo1);

                    // As in the video case, this SMS runs between the doctor's and the expert's
                    // pushes.
                    shortMessageManager.photoConsultationApplyToExpert(consultationEntity.getViewId());

                    log.info("接诊_视频推送_专家_APP====================");
                    // acceptTimeStr is inserted verbatim as the end time. The 24-hour duration in
                    // the text is not computed or checked here, so the caller has to pass an
                    // already formatted end time.
                    youMengPushDataBo1.setBody(consultationEntity.getExpertName() + "专家接受您的图文门诊邀请,门诊已在进行中,将于" + acceptTimeStr + "结束,持续24小时.请立即参与会议.");
                    youMengPushDataBo1.setBusiCode(HxgyPushCenterEnum.AGREE_ORDER.getValue());
                    youMengPushDataBo1.setBusiStyle(youMengPushDataBo1.getBody());
                    youMengPushDataBo1.setDescription("");
                    youMengPushDataBo1.setPlayAction("");
                    youMengPushDataBo1.setSubTitle(HxgyPushCenterEnum.AGREE_ORDER.getDisplay());
                    youMengPushDataBo1.setTitle("");
                    youMengPushDataBo1.setUserId(expertInfoRespVO.getUserId());
                    youMengPushDataBo1.setUserType(1);
                    map.put("pushCode", HxgyPushCodeIntegerEnum.AGREE_ORDER.getCode().toString());
                    map.put("content", youMengPushDataBo1.getBody());
                    map.put("orderViewId", consultationEntity.getViewId());
                    map.put("orderStatus", consultationEntity.getStatus().toString());
                    map.put("orderType", consultationEntity.getType().toString());
                    youMengPushDataBo1.setExtra(map);
                    youMengPushDataBo1.setCustom(JSON.toJSONString(map));
                    // Expert's hospital decides this app code.
                    String expertTuwenAppCode = getAppCode(consultationEntity.getExpertHospitalId());
                    pushInfoManagerUtils.youmengPushDataByUserId(expertTuwenAppCode, youMengPushDataBo1);
                    log.info("接诊_视频推送_陪诊医生_web===========");
                    // GoEasy body is reserialized so it matches the expert's refilled payload.
                    goEasyPushDataBo1.setBody(JSON.toJSONString(youMengPushDataBo1));
                    goEasyPushDataBo1.setBusiCode(HxgyPushCenterEnum.AGREE_ORDER.getValue());
                    goEasyPushDataBo1.setUserId(expertInfoRespVO.getUserId());
                    pushInfoManagerUtils.goEasyPushData(expertTuwenAppCode,goEasyPushDataBo1);
                    break;
                // Types other than 4 and 5 end here: no SMS, no push, and nothing beyond the
                // opening log line.
                default:
                    break;
            }
        } catch (Exception e) {
            // The error log carries the order id, so a failed push can be tied to its order before
            // the exception is rethrown.
            log.error("推送_专家接诊异常===" + "订单id:" + orderId + "=========" + e.toString());
            e.printStackTrace();
            throw new PushInfoException(e.getMessage());
        }

    }

    /**
     * 门诊报告提交-发送推送消息
     * @param id
     */
    public void saveUpdateConsultationReportSendMessage(Long id) {

        log.info("推送_门诊报告====================");
        try {
            // Reloaded by id, so the report notice reflects the stored order.
            ConsultationEntity consultationEntity = consultationService.queryConsultationEntityById(id);
            Integer orderType = consultationEntity.getType();
            // Only the order's doctor is notified here; the expert is neither looked up nor
            // pushed.
            DoctorInfoRespVO doctorInfoRespVO = userCenterRemote.getUserIdByDoctorId(consultationEntity.getDoctorId());
            // The SMS goes out before the push payload is built, so a push failure does not undo
            // it, while an SMS failure prevents the push.
            shortMessageManager.reportHaveSubmitToDoctor(consultationEntity.getViewId());
            Map<String, String> map = new HashMap<>();
            YouMengPushDataBo youMengPushDataBo = new YouMengPushDataBo();
            // The text names the expert who filled in the report.
            youMengPushDataBo.setBody("专家门诊报告完成." + consultationEntity.getExpertName() + "已完成门诊报告的填写,请及时查看和确认.");
            youMengPushDataBo.setBusiCode(HxgyPushCenterEnum.SAVE_CONSULTATION_OPINION.getValue());
            youMengPushDataBo.setBusiStyle(youMengPushDataBo.getBody());
            youMengPushDataBo.setDescription("");
            youMengPushDataBo.setPlayAction("");
            youMengPushDataBo.setSubTitle(HxgyPushCenterEnum.SAVE_CONSULTATION_OPINION.getDisplay());
            youMengPushDataBo.setTitle("");
            youMengPushDataBo.setUserId(doctorInfoRespVO.getUserId());
            youMengPushDataBo.setUserType(1);
            map.put("pushCode", HxgyPushCodeIntegerEnum.SAVE_CONSULTATION_OPINION.getCode().toString());
            map.put("content", youMengPushDataBo.getBody());
            map.put("orderViewId", consultationEntity.getViewId());
            map.put("orderStatus", consultationEntity.getStatus().toString());
            map.put("orderType", consultationEntity.getType().toString());
            youMengPushDataBo.setExtra(map);
            youMengPushDataBo.setCustom(JSON.toJSONString(map));
            // App code from the doctor's hospital, matching the doctor as recipient.
            String doctorAppCode = getAppCode(consultationEntity.getDoctorHospitalId());
            pushInfoManagerUtils.youmengPushDataByUserId(doctorAppCode, youMengPushDataBo);

            GoEasyPushDataBo goEasyPushDataBo = new GoEasyPushDataBo();
            goEasyPushDataBo.setBody(JSON.toJSONString(youMengPushDataBo));
            goEasyPushDataBo.setBusiCode(HxgyPushCenterEnum.SAVE_CONSULTATION_OPINION.getValue());
            goEasyPushDataBo.setUserId(doctorInfoRespVO.getUserId());
            // Last step; the method returns normally only if both channels accepted the doctor's
            // push.
            pushInfoManagerUtils.goEasyPushData(doctorAppCode,goEasyPushDataBo);
        } catch (Exception e) {
            // This catch writes no log.error line; the printed stack trace and the rethrown
            // PushInfoException are the only records of a failure.
            e.printStackTrace();
            throw new PushInfoException(e.getMessage());
        }
    }

    /**
     * 专家分配-发送推送消息
     *
     * @param consultationEntity
     */
    public void hospitalManageOrderDistributionSendMessage(ConsultationEntity consultationEntity) {
        try {
            // The entity is passed in rather than reloaded, so the logged text and all pushes use
            // the caller's copy as is.
            log.info("订单数据=====================" + consultationEntity.toString());
            // Unboxed by the switch below, so a null type throws NullPointerException inside the
            // try and is rethrown as PushInfoException.
            Integer orderType = consultationEntity.getType();
            // Both lookups run before the switch, so they happen even when the type matches no
            // case.
            DoctorInfoRespVO doctorInfoRespVO = userCenterRemote.getUserIdByDoctorId(consultationEntity.getDoctorId());
            DoctorInfoRespVO expertInfoRespVO = userCenterRemote.getUserIdByDoctorId(consultationEntity.getExpertId());
            Map<String, String> map = new HashMap<>();
            // For 4 the VIDEO_ORDER_DISTRIBUTED codes are used and for 5 the
            // PHOTO_ORDER_DISTRIBUTED codes; in both, the doctor is first told which expert was
            // assigned and then the expert is told whose order it is. Other types send nothing,
            // and no SMS is sent in this method.
            switch (orderType) {
                case 4:
                    YouMengPushDataBo youMengPushDataBo = new YouMengPushDataBo();
                    // Names the assigned expert by hospital, department and name, in that order.
                    youMengPushDataBo.setBody("您申请的视频门诊已分配" + consultationEntity.getExpertHosName() + consultationEntity.getExpertDeptName() + consultationEntity.getExpertName() + "专家,请做好准备。");
                    youMengPushDataBo.setBusiCode(HxgyPushCenterEnum.VIDEO_ORDER_DISTRIBUTED.getValue());
                    youMengPushDataBo.setBusiStyle(youMengPushDataBo.getBody());
                    youMengPushDataBo.setDescription("");
                    youMengPushDataBo.setPlayAction("");
                    youMengPushDataBo.setSubTitle(HxgyPushCenterEnum.VIDEO_ORDER_DISTRIBUTED.getDisplay());
                    youMengPushDataBo.setTitle("");
                    youMengPushDataBo.setUserId(doctorInfoRespVO.getUserId());
                    youMengPushDataBo.setUserType(1);
                    map.put("pushCode", HxgyPushCodeIntegerEnum.VIDEO_ORDER_DISTRIBUTED.getCode().toString());
                    map.put("content", youMengPushDataBo.getBody());
                    map.put("orderViewId", consultationEntity.getViewId());
                    map.put("orderStatus", consultationEntity.getStatus().toString());
                    map.put("orderType", consultationEntity.getType().toString());
                    youMengPushDataBo.setExtra(map);
                    youMengPushDataBo.setCustom(JSON.toJSONString(map));
                    // App code from the doctor's hospital.
                    String doctorVideoAppcode = getAppCode(consultationEntity.getDoctorHospitalId());
                    pushInfoManagerUtils.youmengPushDataByUserId(doctorVideoAppcode, youMengPushDataBo);

                    GoEasyPushDataBo goEasyPushDataBo = new GoEasyPushDataBo();
                    goEasyPushDataBo.setBody(JSON.toJSONString(youMengPushDataBo));
                    goEasyPushDataBo.setBusiCode(HxgyPushCenterEnum.VIDEO_ORDER_DISTRIBUTED.getValue());
                    goEasyPushDataBo.setUserId(doctorInfoRespVO.getUserId());
                    pushInfoManagerUtils.goEasyPushData(doctorVideoAppcode,goEasyPushDataBo);


                    log.info("推送_专家分配(视频)_门诊专家短信=====================");

                    // Same YouMeng object, now refilled for the expert with the patient's and the
                    // doctor's details.
                    youMengPushDataBo.setBody("管理员为您分配了患者" + consultationEntity.getPatientName() + "," + consultationEntity.getDoctorHosName() + consultationEntity.getDoctorDepName() + consultationEntity.getDoctorName() + "医生的门诊,请查看详情。");
                    youMengPushDataBo.setBusiCode(HxgyPushCenterEnum.VIDEO_ORDER_DISTRIBUTED.getValue());
                    youMengPushDataBo.setBusiStyle(youMengPushDataBo.getBody());
                    youMengPushDataBo.setDescription("");
                    youMengPushDataBo.setPlayAction("");
                    youMengPushDataBo.setSubTitle(HxgyPushCenterEnum.VIDEO_ORDER_DISTRIBUTED.getDisplay());
                    youMengPushDataBo.setTitle("");
                    youMengPushDataBo.setUserId(expertInfoRespVO.getUserId());
                    youMengPushDataBo.setUserType(1);
                    map.put("pushCode", HxgyPushCodeIntegerEnum.VIDEO_ORDER_DISTRIBUTED.getCode().toString());
                    map.put("content", youMengPushDataBo.getBody());
                    map.put("orderViewId", consultationEntity.getViewId());
                    map.put("orderStatus", consultationEntity.getStatus().toString());
                    map.put("orderType", consultationEntity.getType().toString());
                    youMengPushDataBo.setExtra(map);
                    youMengPushDataBo.setCustom(JSON.toJSONString(map));
                    // App code from the expert's hospital.
                    String expertVideoAppCode = getAppCode(consultationEntity.getExpertHospitalId());
                    pushInfoManagerUtils.youmengPushDataByUserId(expertVideoAppCode, youMengPushDataBo);

                    // GoEasy body reserialized from the refilled payload for the expert.
                    goEasyPushDataBo.setBody(JSON.toJSONString(youMengPushDataBo));
                    goEasyPushDataBo.setBusiCode(HxgyPushCenterEnum.VIDEO_ORDER_DISTRIBUTED.getValue());
                    goEasyPushDataBo.setUserId(expertInfoRespVO.getUserId());
                    pushInfoManagerUtils.goEasyPushData(expertVideoAppCode,goEasyPushDataBo);

                    break;
                case 5:
                    YouMengPushDataBo youMengPushDataBo1 = new YouMengPushDataBo();
                    // The image-text text tells the doctor the order starts as soon as the expert
                    // accepts and runs for 24 hours; that duration is text only and not enforced
                    // here.
                    youMengPushDataBo1.setBody("您申请的图文门诊已分配" + consultationEntity.getExpertHosName() + consultationEntity.getExpertDeptName() + consultationEntity.getExpertName() + "专家,专家接诊后立即开始,持续24小时,请耐心等候专家接诊.");
                    youMengPushDataBo1.setBusiCode(HxgyPushCenterEnum.PHOTO_ORDER_DISTRIBUTED.getValue());
                    youMengPushDataBo1.setBusiStyle(youMengPushDataBo1.getBody());
                    youMengPushDataBo1.setDescription("");
                    youMengPushDataBo1.setPlayAction("");
                    youMengPushDataBo1.setSubTitle(HxgyPushCenterEnum.PHOTO_ORDER_DISTRIBUTED.getDisplay());
                    youMengPushDataBo1.setTitle("");
                    youMengPushDataBo1.setUserId(doctorInfoRespVO.getUserId());
                    youMengPushDataBo1.setUserType(1);
                    map.put("pushCode", HxgyPushCodeIntegerEnum.PHOTO_ORDER_DISTRIBUTED.getCode().toString());
                    map.put("content", youMengPushDataBo1.getBody());
                    map.put("orderViewId", consultationEntity.getViewId());
                    map.put("orderStatus", consultationEntity.getStatus().toString());
                    map.put("orderType", consultationEntity.getType().toString());
                    youMengPushDataBo1.setExtra(map);
                    youMengPushDataBo1.setCustom(JSON.toJSONString(map));
                    // Doctor's hospital decides the app code for the image-text order as well.
                    String doctorTuwenAppCode = getAppCode(consultationEntity.getDoctorHospitalId());
                    pushInfoManagerUtils.youmengPushDataByUserId(doctorTuwenAppCode, youMengPushDataBo1);

                    GoEasyPushDataBo goEasyPushDataBo1 = new GoEasyPushDataBo();
                    goEasyPushDataBo1.setBody(JSON.toJSONString(youMengPushDataBo1));
                    goEasyPushDataBo1.setBusiCode(HxgyPushCenterEnum.PHOTO_ORDER_DISTRIBUTED.getValue());
                    goEasyPushDataBo1.setUserId(doctorInfoRespVO.getUserId());
                    pushInfoManagerUtils.goEasyPushData(doctorTuwenAppCode,goEasyPushDataBo1);

                    // Refilled for the expert; all fields are set again, and the shared map's keys
                    // are overwritten.
                    youMengPushDataBo1.setBody("管理员为您分配了患者" + consultationEntity.getPatientName() + "," + consultationEntity.getDoctorHosName() + consultationEntity.getDoctorDepName() + consultationEntity.getDoctorName() + "医生的图文门诊,请做查看详情.");
                    youMengPushDataBo1.setBusiCode(HxgyPushCenterEnum.PHOTO_ORDER_DISTRIBUTED.getValue());
                    youMengPushDataBo1.setBusiStyle(youMengPushDataBo1.getBody());
                    youMengPushDataBo1.setDescription("");
                    youMengPushDataBo1.setPlayAction("");
                    youMengPushDataBo1.setSubTitle(HxgyPushCenterEnum.PHOTO_ORDER_DISTRIBUTED.getDisplay());
                    youMengPushDataBo1.setTitle("");
                    youMengPushDataBo1.setUserId(expertInfoRespVO.getUserId());
                    youMengPushDataBo1.setUserType(1);
                    map.put("pushCode", HxgyPushCodeIntegerEnum.PHOTO_ORDER_DISTRIBUTED.getCode().toString());
                    map.put("content", youMengPushDataBo1.getBody());
                    map.put("orderViewId", consultationEntity.getViewId());
                    map.put("orderStatus", consultationEntity.getStatus().toString());
                    map.put("orderType", consultationEntity.getType().toString());
                    youMengPushDataBo1.setExtra(map);
                    youMengPushDataBo1.setCustom(JSON.toJSONString(map));
                    // Expert's hospital decides this app code.
                    String expertTuwenAppCode = getAppCode(consultationEntity.getExpertHospitalId());
                    pushInfoManagerUtils.youmengPushDataByUserId(expertTuwenAppCode, youMengPushDataBo1);

                    // Reserializing keeps the GoEasy payload in step with the expert's YouMeng
                    // payload.
                    goEasyPushDataBo1.setBody(JSON.toJSONString(youMengPushDataBo1));
                    goEasyPushDataBo1.setBusiCode(HxgyPushCenterEnum.PHOTO_ORDER_DISTRIBUTED.getValue());
                    goEasyPushDataBo1.setUserId(expertInfoRespVO.getUserId());
                    pushInfoManagerUtils.goEasyPushData(expertTuwenAppCode,goEasyPushDataBo1);


                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // The order id is read from the entity for the error log before the failure is
            // rethrown as PushInfoException.
            log.error("推送_专家分配异常=========" + "订单id:" + consultationEntity.getId() + "==========" + e.toString());
            e.printStackTrace();
            throw new PushInfoException(e.getMessage());
        }
    }

    /**
     * 给陪诊医生发送新门诊申请推送
     */
    public void pushToDoctor(ConsultationEntity consultationEntity) {
        Map<String, String> map = new HashMap<>();
        // Both lookups run before the try block, so their failures propagate unwrapped. The
        // patient is looked up by patient id together with the doctor's hospital id.
        DoctorInfoRespVO doctorInfoRespVO = userCenterRemote.getUserIdByDoctorId(consultationEntity.getDoctorId());
        PatientInfoRespVO patientInfoRespVO = patientInfoRemote.getPatientInfoById(consultationEntity.getPatientId(), consultationEntity.getDoctorHospitalId());
        try {
            // The doctor's SMS depends on the patient record being found; the push below is sent
            // whether or not it was.
            if (patientInfoRespVO != null) {
                //给医生发送短信
                shortMessageManager.newConsultationToDoctor(consultationEntity.getViewId());
            }
            //给他发送推送消息
            YouMengPushDataBo youMengPushDataBo = new YouMengPushDataBo();
            // equals(1) boxes 1 as Integer, so only a stored value equal to Integer 1 gives 男; any
            // other non-null value, e.g. 0 or 2, gives 女, and a null sex throws
            // NullPointerException inside the try.
            String sex = consultationEntity.getPatientSex().equals(1) ? "男" : "女";
            // The text combines patient name, sex and age, e.g. age 35 prints as 35岁.
            youMengPushDataBo.setBody("患者" + consultationEntity.getPatientName() + "," + sex + "，" + consultationEntity.getPatientAge() +
                    "岁，向您发来一个门诊申请，邀请您帮忙申请并一同参与专家门诊，请立即处理");
            youMengPushDataBo.setBusiCode(HxgyPushCenterEnum.PATIENT_ADD_ORDER.getValue());
            youMengPushDataBo.setBusiStyle(youMengPushDataBo.getBody());
            youMengPushDataBo.setDescription("");
            youMengPushDataBo.setPlayAction("");
            youMengPushDataBo.setSubTitle(HxgyPushCenterEnum.PATIENT_ADD_ORDER.getDisplay());
            youMengPushDataBo.setTitle("");
            // The doctor is the only push recipient in this method.
            youMengPushDataBo.setUserId(doctorInfoRespVO.getUserId());
            youMengPushDataBo.setUserType(1);
            map.put("pushCode", HxgyPushCodeIntegerEnum.PATIENT_ADD_ORDER.getCode().toString());
            map.put("content", youMengPushDataBo.getBody());
            map.put("orderViewId", consultationEntity.getViewId());
            map.put("orderStatus", consultationEntity.getStatus().toString());
            map.put("orderType", consultationEntity.getType().toString());
            youMengPushDataBo.setExtra(map);
            youMengPushDataBo.setCustom(JSON.toJSONString(map));
            // App code from the doctor's hospital.
            String doctorAppCode = getAppCode(consultationEntity.getDoctorHospitalId());
            pushInfoManagerUtils.youmengPushDataByUserId(doctorAppCode, youMengPushDataBo);

            GoEasyPushDataBo goEasyPushDataBo = new GoEasyPushDataBo();
            goEasyPushDataBo.setBody(JSON.toJSONString(youMengPushDataBo));
            goEasyPushDataBo.setBusiCode(HxgyPushCenterEnum.PATIENT_ADD_ORDER.getValue());
            goEasyPushDataBo.setUserId(doctorInfoRespVO.getUserId());
            pushInfoManagerUtils.goEasyPushData(doctorAppCode,goEasyPushDataBo);
        } catch (Exception e) {
            // Logs the message and the cause before the failure is rethrown as PushInfoException.
            log.error("======陪诊医生推送出错======" + e.getMessage() + "   reason:   " + e.getCause());
            e.printStackTrace();
            throw new PushInfoException(e.getMessage());
        }
        // Reached only after the push and the optional SMS succeeded, since the catch always
        // rethrows.
        log.info("给陪诊医生发送短信成功=============");
    }

    /**
     * IM 群组创建-发送推送消息
     *
     * @param orderId
     */
    public void rongCloudGroupSendMessage(Long orderId) {
        log.info("推送_群组创建====================");
        try {
            // Reloaded by id; both recipients are then looked up before anything is sent.
            ConsultationEntity consultationEntity = consultationService.queryConsultationEntityById(orderId);
            DoctorInfoRespVO doctorInfoRespVO = userCenterRemote.getUserIdByDoctorId(consultationEntity.getDoctorId());
            DoctorInfoRespVO expertInfoRespVO = userCenterRemote.getUserIdByDoctorId(consultationEntity.getExpertId());

            Map<String, String> map = new HashMap<>();
            YouMengPushDataBo youMengPushDataBo = new YouMengPushDataBo();

            // The doctor's text names the expert, and the expert's text below names the doctor, so
            // each side learns who the other chat party is.
            youMengPushDataBo.setBody("您与" + consultationEntity.getExpertName() + "医生可以进行聊天了.");
            youMengPushDataBo.setBusiCode(HxgyPushCenterEnum.AGREE_GROUP_REQUEST.getValue());
            youMengPushDataBo.setBusiStyle(youMengPushDataBo.getBody());
            youMengPushDataBo.setDescription("");
            youMengPushDataBo.setPlayAction("");
            youMengPushDataBo.setSubTitle(HxgyPushCenterEnum.AGREE_GROUP_REQUEST.getDisplay());
            youMengPushDataBo.setTitle("");
            youMengPushDataBo.setUserId(doctorInfoRespVO.getUserId());
            youMengPushDataBo.setUserType(1);
            map.put("pushCode", HxgyPushCodeIntegerEnum.AGREE_GROUP_REQUEST.getCode().toString());
            map.put("content", youMengPushDataBo.getBody());
            map.put("orderViewId", consultationEntity.getViewId());
            map.put("orderStatus", consultationEntity.getStatus().toString());
            map.put("orderType", consultationEntity.getType().toString());
            youMengPushDataBo.setExtra(map);
            youMengPushDataBo.setCustom(JSON.toJSONString(map));
            // App code from the doctor's hospital.
            String doctorAppCode = getAppCode(consultationEntity.getDoctorHospitalId());
            pushInfoManagerUtils.youmengPushDataByUserId(doctorAppCode, youMengPushDataBo);

            GoEasyPushDataBo goEasyPushDataBo = new GoEasyPushDataBo();
            goEasyPushDataBo.setBody(JSON.toJSONString(youMengPushDataBo));
            goEasyPushDataBo.setBusiCode(HxgyPushCenterEnum.AGREE_GROUP_REQUEST.getValue());
            goEasyPushDataBo.setUserId(doctorInfoRespVO.getUserId());
            pushInfoManagerUtils.goEasyPushData(doctorAppCode,goEasyPushDataBo);

            // Same objects refilled for the expert; the shared map's content key is overwritten
            // with this text.
            youMengPushDataBo.setBody("您与" + consultationEntity.getDoctorName() + "医生可以进行聊天了.");
            youMengPushDataBo.setBusiCode(HxgyPushCenterEnum.AGREE_GROUP_REQUEST.getValue());
            youMengPushDataBo.setBusiStyle(youMengPushDataBo.getBody());
            youMengPushDataBo.setDescription("");
            youMengPushDataBo.setPlayAction("");
            youMengPushDataBo.setSubTitle(HxgyPushCenterEnum.AGREE_GROUP_REQUEST.getDisplay());
            youMengPushDataBo.setTitle("");
            youMengPushDataBo.setUserId(expertInfoRespVO.getUserId());
            youMengPushDataBo.setUserType(1);
            map.put("pushCode", HxgyPushCodeIntegerEnum.AGREE_GROUP_REQUEST.getCode().toString());
            map.put("content", youMengPushDataBo.getBody());
            map.put("orderViewId", consultationEntity.getViewId());
            map.put("orderStatus", consultationEntity.getStatus().toString());
            map.put("orderType", consultationEntity.getType().toString());
            youMengPushDataBo.setExtra(map);
            youMengPushDataBo.setCustom(JSON.toJSONString(map));
            // App code from the expert's hospital.
            String expertAppCode = getAppCode(consultationEntity.getExpertHospitalId());
            pushInfoManagerUtils.youmengPushDataByUserId(expertAppCode, youMengPushDataBo);

            // GoEasy body reserialized so it matches the expert's payload.
            goEasyPushDataBo.setBody(JSON.toJSONString(youMengPushDataBo));
            goEasyPushDataBo.setBusiCode(HxgyPushCenterEnum.AGREE_GROUP_REQUEST.getValue());
            goEasyPushDataBo.setUserId(expertInfoRespVO.getUserId());
            pushInfoManagerUtils.goEasyPushData(expertAppCode,goEasyPushDataBo);

        } catch (Exception e) {
            // Logged and rethrown as PushInfoException; if the doctor's push fails, the expert is
            // never notified.
            log.error("===========推送_群组异常===========" + e.toString());
            e.printStackTrace();
            throw new PushInfoException(e.getMessage());
        }
    }

    /**
     * 开始问诊通知
     */
    public void startConsultationSendMessage(ConsultationEntity consultationEntity) {
        log.info("推送_开始视频======================");
        try {
            // Both user lookups run first, so a failed expert lookup also prevents the doctor's
            // push.
            DoctorInfoRespVO doctorInfoRespVO = userCenterRemote.getUserIdByDoctorId(consultationEntity.getDoctorId());
            DoctorInfoRespVO expertInfoRespVO = userCenterRemote.getUserIdByDoctorId(consultationEntity.getExpertId());
            Map<String, String> map = new HashMap<>();
            YouMengPushDataBo youMengPushDataBo = new YouMengPushDataBo();

            // The doctor is told the video session has started and is named with the patient and
            // the expert.
            youMengPushDataBo.setBody("您与患者" + consultationEntity.getPatientName() + ",专家" + consultationEntity.getExpertName() + "的视频门诊已开始,请立即进入门诊聊天室参与会议.");
            youMengPushDataBo.setBusiCode(HxgyPushCenterEnum.BEFORE_ORDER_BEGIN.getValue());
            youMengPushDataBo.setBusiStyle(youMengPushDataBo.getBody());
            youMengPushDataBo.setDescription("");
            youMengPushDataBo.setPlayAction("");
            youMengPushDataBo.setSubTitle(HxgyPushCenterEnum.BEFORE_ORDER_BEGIN.getDisplay());
            youMengPushDataBo.setTitle("");
            youMengPushDataBo.setUserId(doctorInfoRespVO.getUserId());
            youMengPushDataBo.setUserType(1);
            map.put("pushCode", HxgyPushCodeIntegerEnum.BEFORE_ORDER_BEGIN.getCode().toString());
            map.put("content", youMengPushDataBo.getBody());
            map.put("orderViewId", consultationEntity.getViewId());
            map.put("orderStatus", consultationEntity.getStatus().toString());
            map.put("orderType", consultationEntity.getType().toString());
            youMengPushDataBo.setExtra(map);
            youMengPushDataBo.setCustom(JSON.toJSONString(map));
            // App code from the doctor's hospital.
            String doctorAppCode = getAppCode(consultationEntity.getDoctorHospitalId());
            pushInfoManagerUtils.youmengPushDataByUserId(doctorAppCode, youMengPushDataBo);


            GoEasyPushDataBo goEasyPushDataBo = new GoEasyPushDataBo();
            goEasyPushDataBo.setBody(JSON.toJSONString(youMengPushDataBo));
            goEasyPushDataBo.setBusiCode(HxgyPushCenterEnum.BEFORE_ORDER_BEGIN.getValue());
            goEasyPushDataBo.setUserId(doctorInfoRespVO.getUserId());
            pushInfoManagerUtils.goEasyPushData(doctorAppCode,goEasyPushDataBo);

            //给专家发送短信
            shortMessageManager.consultationStartedToExpert(consultationEntity.getViewId());

            // After the expert's SMS above, the same objects are refilled for the expert, whose
            // text names the patient and the doctor; the expert is pushed only if the doctor's
            // pushes and that SMS succeeded.
            youMengPushDataBo.setBody("您与患者" + consultationEntity.getPatientName() + ",医生" + consultationEntity.getDoctorName() + "的视频门诊已到开始时间,请立即进入门诊聊天室开始门诊直播.");
            youMengPushDataBo.setBusiCode(HxgyPushCenterEnum.BEFORE_ORDER_BEGIN.getValue());
            youMengPushDataBo.setBusiStyle(youMengPushDataBo.getBody());
            youMengPushDataBo.setDescription("");
            youMengPushDataBo.setPlayAction("");
            youMengPushDataBo.setSubTitle(HxgyPushCenterEnum.BEFORE_ORDER_BEGIN.getDisplay());
            youMengPushDataBo.setTitle("");
            youMengPushDataBo.setUserId(expertInfoRespVO.getUserId());
            youMengPushDataBo.setUserType(1);
            map.put("pushCode", HxgyPushCodeIntegerEnum.BEFORE_ORDER_BEGIN.getCode().toString());
            map.put("content", youMengPushDataBo.getBody());
            map.put("orderViewId", consultationEntity.getViewId());
            map.put("orderStatus", consultationEntity.getStatus().toString());
            map.put("orderType", consultationEntity.getType().toString());
            youMengPushDataBo.setExtra(map);
            youMengPushDataBo.setCustom(JSON.toJSONString(map));
            // App code from the expert's hospital.
            String expertAppCode = getAppCode(consultationEntity.getExpertHospitalId());
            pushInfoManagerUtils.youmengPushDataByUserId(expertAppCode, youMengPushDataBo);

            // GoEasy body reserialized from the expert's payload.
            goEasyPushDataBo.setBody(JSON.toJSONString(youMengPushDataBo));
            goEasyPushDataBo.setBusiCode(HxgyPushCenterEnum.BEFORE_ORDER_BEGIN.getValue());
            goEasyPushDataBo.setUserId(expertInfoRespVO.getUserId());
            pushInfoManagerUtils.goEasyPushData(expertAppCode,goEasyPushDataBo);

        } catch (Exception e) {
            e.printStackTrace();
            throw new PushInfoException(e.getMessage());
        }

    }


    /**
     * Notifies both the doctor and the expert of a cancelled order, in that order, with the
     * caller's reason; no SMS is sent, and the entity is used as passed in.
     */
    public void cancellationOfConsultationSendMessage(ConsultationEntity consultationEntity, String cancelReason) {
        // The reason is logged with the order id before any lookup, so it is recorded even if a
        // later step fails.
        log.info("===========取消订单推送开始=========" + "订单id是:" + consultationEntity.getId() + "取消的原因是:" + cancelReason);
        try {
            DoctorInfoRespVO doctorInfoRespVO = userCenterRemote.getUserIdByDoctorId(consultationEntity.getDoctorId());
            DoctorInfoRespVO expertInfoRespVO = userCenterRemote.getUserIdByDoctorId(consultationEntity.getExpertId());
            Map<String, String> map = new HashMap<>();
            YouMengPushDataBo youMengPushDataBo = new YouMengPushDataBo();
            // cancelReason is concatenated as is, so a null reason prints as the word null; the
            // doctor and the expert receive identical text.
            youMengPushDataBo.setBody("很抱歉，您有一个门诊申请已取消，原因:" + cancelReason);
            youMengPushDataBo.setBusiCode(HxgyPushCenterEnum.CANCEL_ORDER.getValue());
            youMengPushDataBo.setBusiStyle(youMengPushDataBo.getBody());
            youMengPushDataBo.setDescription("");
            youMengPushDataBo.setPlayAction("");
            youMengPushDataBo.setSubTitle(HxgyPushCenterEnum.CANCEL_ORDER.getDisplay());
            youMengPushDataBo.setTitle("");
            youMengPushDataBo.setUserId(doctorInfoRespVO.getUserId());
            youMengPushDataBo.setUserType(1);
            map.put("pushCode", HxgyPushCodeIntegerEnum.CANCEL_ORDER.getCode().toString());
            map.put("content", youMengPushDataBo.getBody());
            map.put("orderViewId", consultationEntity.getViewId());
            map.put("orderStatus", consultationEntity.getStatus().toString());
            map.put("orderType", consultationEntity.getType().toString());
            youMengPushDataBo.setExtra(map);
            youMengPushDataBo.setCustom(JSON.toJSONString(map));
            // App code from the doctor's hospital.
            String doctorAppCode = getAppCode(consultationEntity.getDoctorHospitalId());
            pushInfoManagerUtils.youmengPushDataByUserId(doctorAppCode, youMengPushDataBo);

            GoEasyPushDataBo goEasyPushDataBo = new GoEasyPushDataBo();
            goEasyPushDataBo.setBody(JSON.toJSONString(youMengPushDataBo));
            goEasyPushDataBo.setBusiCode(HxgyPushCenterEnum.CANCEL_ORDER.getValue());
            goEasyPushDataBo.setUserId(doctorInfoRespVO.getUserId());
            pushInfoManagerUtils.goEasyPushData(doctorAppCode,goEasyPushDataBo);

            // Refilled with the same text; only the user id and, below, the app code change for
            // the expert.
            youMengPushDataBo.setBody("很抱歉，您有一个门诊申请已取消，原因:" + cancelReason);
            youMengPushDataBo.setBusiCode(HxgyPushCenterEnum.CANCEL_ORDER.getValue());
            youMengPushDataBo.setBusiStyle(youMengPushDataBo.getBody());
            youMengPushDataBo.setDescription("");
            youMengPushDataBo.setPlayAction("");
            youMengPushDataBo.setSubTitle(HxgyPushCenterEnum.CANCEL_ORDER.getDisplay());
            youMengPushDataBo.setTitle("");
            youMengPushDataBo.setUserId(expertInfoRespVO.getUserId());
            youMengPushDataBo.setUserType(1);
            map.put("pushCode", HxgyPushCodeIntegerEnum.CANCEL_ORDER.getCode().toString());
            map.put("content", youMengPushDataBo.getBody());
            map.put("orderViewId", consultationEntity.getViewId());
            map.put("orderStatus", consultationEntity.getStatus().toString());
            map.put("orderType", consultationEntity.getType().toString());
            youMengPushDataBo.setExtra(map);
            youMengPushDataBo.setCustom(JSON.toJSONString(map));
            // App code from the expert's hospital.
            String expertAppCode = getAppCode(consultationEntity.getExpertHospitalId());
            pushInfoManagerUtils.youmengPushDataByUserId(expertAppCode, youMengPushDataBo);

            goEasyPushDataBo.setBody(JSON.toJSONString(youMengPushDataBo));
            goEasyPushDataBo.setBusiCode(HxgyPushCenterEnum.CANCEL_ORDER.getValue());
            goEasyPushDataBo.setUserId(expertInfoRespVO.getUserId());
            pushInfoManagerUtils.goEasyPushData(expertAppCode,goEasyPushDataBo);

            log.info("==========取消订单推送完成==========");
        } catch (Exception e) {
            e.printStackTrace();
            throw new PushInfoException(e.getMessage());
        }
        // Reached only on success, because the catch rethrows; the log line inside the try marks
        // the same point.
        log.info("===========取消最后的出口==========");
    }


    /**
     * Reloads the order by id and pushes only to its doctor a message quoting the consultation
     * date and time. Its busiCode and pushCode are the AGREE_GROUP_REQUEST ones, identical to
     * rongCloudGroupSendMessage; only the text differs.
     */
    public void ConsultationTimeSendMessage(Long orderId) {
        log.info("推送_视频预约时间=====================");
        try {
            ConsultationEntity consultationEntity = consultationService.queryConsultationEntityById(orderId);
            DoctorInfoRespVO doctorInfoRespVO = userCenterRemote.getUserIdByDoctorId(consultationEntity.getDoctorId());
            Map<String, String> map = new HashMap<>();
            YouMengPushDataBo youMengPushDataBo = new YouMengPushDataBo();

            // Date and time are joined by one space; null parts print as the word null.
            youMengPushDataBo.setBody(consultationEntity.getExpertName() + "已接受您的视频门诊邀请，请与" + consultationEntity.getConsultationDate() + " " + consultationEntity.getConsultationTime() + "准时参加，谢谢！");
            youMengPushDataBo.setBusiCode(HxgyPushCenterEnum.AGREE_GROUP_REQUEST.getValue());
            youMengPushDataBo.setBusiStyle(youMengPushDataBo.getBody());
            youMengPushDataBo.setDescription("");
            youMengPushDataBo.setPlayAction("");
            youMengPushDataBo.setSubTitle(HxgyPushCenterEnum.AGREE_GROUP_REQUEST.getDisplay());
            youMengPushDataBo.setTitle("");
            youMengPushDataBo.setUserId(doctorInfoRespVO.getUserId());
            youMengPushDataBo.setUserType(1);
            map.put("pushCode", HxgyPushCodeIntegerEnum.AGREE_GROUP_REQUEST.getCode().toString());
            map.put("content", youMengPushDataBo.getBody());
            map.put("orderViewId", consultationEntity.getViewId());
            map.put("orderStatus", consultationEntity.getStatus().toString());
            map.put("orderType", consultationEntity.getType().toString());
            youMengPushDataBo.setExtra(map);
            youMengPushDataBo.setCustom(JSON.toJSONString(map));
            // App code from the doctor's hospital.
            String doctorAppCode = getAppCode(consultationEntity.getDoctorHospitalId());
            pushInfoManagerUtils.youmengPushDataByUserId(doctorAppCode, youMengPushDataBo);

            GoEasyPushDataBo goEasyPushDataBo = new GoEasyPushDataBo();
            goEasyPushDataBo.setBody(JSON.toJSONString(youMengPushDataBo));
            goEasyPushDataBo.setBusiCode(HxgyPushCenterEnum.AGREE_GROUP_REQUEST.getValue());
            goEasyPushDataBo.setUserId(doctorInfoRespVO.getUserId());
            pushInfoManagerUtils.goEasyPushData(doctorAppCode,goEasyPushDataBo);
        } catch (Exception e) {
            // The order id goes into the error log before the exception is rethrown.
            log.error("推送_视频预约时间===========订单id" + orderId + "==============" + e.toString());
            e.printStackTrace();
            throw new PushInfoException(e.getMessage());
        }
    }

    /**
     * 门诊报告审核
     */
    public void consultationReportInspectSendMessage(String orderViewId, String reason) {
        log.info("推送_门诊报告_审核========================");
        try {
            // Loaded by view id; a missing order surfaces inside the try and is rethrown as
            // PushInfoException.
            ConsultationEntity consultationEntity = consultationService.queryConsultationEntityByViewId(orderViewId);
            // Only the expert is looked up and notified; the doctor is not involved.
            DoctorInfoRespVO expertInfoRespVO = userCenterRemote.getUserIdByDoctorId(consultationEntity.getExpertId());
            Map<String, String> map = new HashMap<>();
            // The refusal SMS, carrying the reason, goes out before the push, so it is not undone
            // if the push fails.
            shortMessageManager.expertConsultationReportRefused(consultationEntity.getViewId(), reason);
            YouMengPushDataBo youMengPushDataBo = new YouMengPushDataBo();

            // The reason is concatenated as is, so a null reason prints as the word null.
            youMengPushDataBo.setBody("通知：很抱歉，您有一个门诊报告审核未通过，原因:" + reason + "。请您及时查看报告详情");
            youMengPushDataBo.setBusiCode(HxgyPushCenterEnum.REPORT_CHECK_FAILED.getValue());
            youMengPushDataBo.setBusiStyle(youMengPushDataBo.getBody());
            youMengPushDataBo.setDescription("");
            youMengPushDataBo.setPlayAction("");
            youMengPushDataBo.setSubTitle(HxgyPushCenterEnum.REPORT_CHECK_FAILED.getDisplay());
            youMengPushDataBo.setTitle("");
            youMengPushDataBo.setUserId(expertInfoRespVO.getUserId());
            youMengPushDataBo.setUserType(1);
            map.put("pushCode", HxgyPushCodeIntegerEnum.REPORT_CHECK_FAILED.getCode().toString());
            map.put("content", youMengPushDataBo.getBody());
            map.put("orderViewId", consultationEntity.getViewId());
            map.put("orderStatus", consultationEntity.getStatus().toString());
            map.put("orderType", consultationEntity.getType().toString());
            youMengPushDataBo.setExtra(map);
            youMengPushDataBo.setCustom(JSON.toJSONString(map));
            // App code from the expert's hospital.
            String expertAppCode = getAppCode(consultationEntity.getExpertHospitalId());
            pushInfoManagerUtils.youmengPushDataByUserId(expertAppCode, youMengPushDataBo);

            GoEasyPushDataBo goEasyPushDataBo = new GoEasyPushDataBo();
            goEasyPushDataBo.setBody(JSON.toJSONString(youMengPushDataBo));
            goEasyPushDataBo.setBusiCode(HxgyPushCenterEnum.REPORT_CHECK_FAILED.getValue());
            goEasyPushDataBo.setUserId(expertInfoRespVO.getUserId());
            pushInfoManagerUtils.goEasyPushData(expertAppCode,goEasyPushDataBo);
        } catch (Exception e) {
            // The view id goes into the error log, since no numeric id is available here.
            log.error("推送_门诊报告_审核================订单viewId" + orderViewId + "================" + e.toString());
            e.printStackTrace();
            throw new PushInfoException(e.getMessage());
        }
    }

    /**
     * app门诊提前推送提醒
     *
     * @param consultationEntity
     */
    public void pushAheadMessage(ConsultationEntity consultationEntity) {
        // Both lookups run outside the try block, so their failures propagate unwrapped; the
        // expert lookup runs even when expertId is null or 0, before the check further down.
        DoctorInfoRespVO doctorInfoRespVO = userCenterRemote.getUserIdByDoctorId(consultationEntity.getDoctorId());
        DoctorInfoRespVO expertInfoRespVO = userCenterRemote.getUserIdByDoctorId(consultationEntity.getExpertId());
        // Shared by the doctor's and the expert's payloads; keys are overwritten before the
        // expert's push.
        Map<String, String> map = new HashMap<>();
        try {
            YouMengPushDataBo youMengPushDataBo = new YouMengPushDataBo();
            // The text states one hour; the method does no timing itself, so that interval depends
            // entirely on when the caller invokes it.
            youMengPushDataBo.setBody("与患者" + consultationEntity.getPatientName() + ",专家" + consultationEntity.getExpertName() + "的视频门诊将于1小时后开始，请准时参加会议，并保证网络状况良好。");
            youMengPushDataBo.setBusiCode(HxgyPushCenterEnum.VIDEO_ORDER_REMIND.getValue());
            youMengPushDataBo.setBusiStyle(youMengPushDataBo.getBody());
            youMengPushDataBo.setDescription("");
            youMengPushDataBo.setPlayAction("");
            youMengPushDataBo.setSubTitle(HxgyPushCenterEnum.VIDEO_ORDER_REMIND.getDisplay());
            youMengPushDataBo.setTitle("");
            youMengPushDataBo.setUserId(doctorInfoRespVO.getUserId());
            youMengPushDataBo.setUserType(1);
            map.put("pushCode", HxgyPushCodeIntegerEnum.VIDEO_ORDER_REMIND.getCode().toString());
            map.put("content", youMengPushDataBo.getBody());
            map.put("orderViewId", consultationEntity.getViewId());
            map.put("orderStatus", consultationEntity.getStatus().toString());
            map.put("orderType", consultationEntity.getType().toString());
            youMengPushDataBo.setExtra(map);
            youMengPushDataBo.setCustom(JSON.toJSONString(map));
            // App code from the doctor's hospital.
            String doctorAppCode = getAppCode(consultationEntity.getDoctorHospitalId());
            pushInfoManagerUtils.youmengPushDataByUserId(doctorAppCode, youMengPushDataBo);

            GoEasyPushDataBo goEasyPushDataBo = new GoEasyPushDataBo();
            goEasyPushDataBo.setBody(JSON.toJSONString(youMengPushDataBo));
            goEasyPushDataBo.setBusiCode(HxgyPushCenterEnum.VIDEO_ORDER_REMIND.getValue());
            goEasyPushDataBo.setUserId(doctorInfoRespVO.getUserId());
            pushInfoManagerUtils.goEasyPushData(doctorAppCode,goEasyPushDataBo);
            // The expert is pushed only when expertId is non-null and non-zero; an order without
            // an expert still gets the doctor's reminder.
            if (consultationEntity.getExpertId() != null && consultationEntity.getExpertId() != 0) {
                // New payload objects for the expert, while the map instance is still shared.
                YouMengPushDataBo youMengPushDataBo1 = new YouMengPushDataBo();
                // Identical text to the doctor's reminder; only the recipient differs.
                youMengPushDataBo1.setBody("与患者" + consultationEntity.getPatientName() + ",专家" + consultationEntity.getExpertName() + "的视频门诊将于1小时后开始，请准时参加会议，并保证网络状况良好。");
                youMengPushDataBo1.setBusiCode(HxgyPushCenterEnum.VIDEO_ORDER_REMIND.getValue());
                youMengPushDataBo1.setBusiStyle(youMengPushDataBo1.getBody());
                youMengPushDataBo1.setDescription("");
                youMengPushDataBo1.setPlayAction("");
                youMengPushDataBo1.setSubTitle(HxgyPushCenterEnum.VIDEO_ORDER_REMIND.getDisplay());
                youMengPushDataBo1.setTitle("");
                youMengPushDataBo1.setUserId(expertInfoRespVO.getUserId());
                youMengPushDataBo1.setUserType(1);
                map.put("pushCode", HxgyPushCodeIntegerEnum.VIDEO_ORDER_REMIND.getCode().toString());
                map.put("content", youMengPushDataBo1.getBody());
                map.put("orderViewId", consultationEntity.getViewId());
                map.put("orderStatus", consultationEntity.getStatus().toString());
                map.put("orderType", consultationEntity.getType().toString());
                youMengPushDataBo1.setExtra(map);
                youMengPushDataBo1.setCustom(JSON.toJSONString(map));
                // App code from the expert's hospital.
                String expertAppCode = getAppCode(consultationEntity.getExpertHospitalId());
                pushInfoManagerUtils.youmengPushDataByUserId(expertAppCode, youMengPushDataBo1);

                GoEasyPushDataBo goEasyPushDataBo1 = new GoEasyPushDataBo();
                goEasyPushDataBo1.setBody(JSON.toJSONString(youMengPushDataBo1));
                goEasyPushDataBo1.setBusiCode(HxgyPushCenterEnum.VIDEO_ORDER_REMIND.getValue());
                goEasyPushDataBo1.setUserId(expertInfoRespVO.getUserId());
                pushInfoManagerUtils.goEasyPushData(expertAppCode,goEasyPushDataBo1);
            }
        } catch (Exception e) {
            // No log.error here; the stack trace is printed and the failure is rethrown as
            // PushInfoException.
            e.printStackTrace();
            throw new PushInfoException(e.getMessage());
        }
    }

    /**
     * 门诊报告-提醒专家填写门诊报告
     */
    public void getExpertConsultationReportNews(String orderViewId) {
        log.info("推送_门诊报告_提醒专家填写门诊报告========================");
        try {
            // Loaded by view id; a missing order surfaces inside the try and is rethrown as
            // PushInfoException.
            ConsultationEntity consultationEntity = consultationService.queryConsultationEntityByViewId(orderViewId);
            // Only the expert is notified; the doctor is named in the text but not looked up.
            DoctorInfoRespVO expertInfoRespVO = userCenterRemote.getUserIdByDoctorId(consultationEntity.getExpertId());
            Map<String, String> map = new HashMap<>();
            // The SMS reminder goes out before the push and is not undone if the push fails.
            shortMessageManager.expertConsultationReportNews(consultationEntity.getViewId());
            YouMengPushDataBo youMengPushDataBo = new YouMengPushDataBo();
            // Names the patient and the doctor of the finished consultation.
            youMengPushDataBo.setBody("您与患者" + consultationEntity.getPatientName() + "、" + consultationEntity.getDoctorName() +
                    "医生的门诊已完成,请及时填写并提交门诊报告。");
            youMengPushDataBo.setBusiCode(HxgyPushCenterEnum.REMIND_EXPERTS_REPORT.getValue());
            youMengPushDataBo.setBusiStyle(youMengPushDataBo.getBody());
            youMengPushDataBo.setDescription("");
            youMengPushDataBo.setPlayAction("");
            youMengPushDataBo.setSubTitle(HxgyPushCenterEnum.REMIND_EXPERTS_REPORT.getDisplay());
            youMengPushDataBo.setTitle("");
            youMengPushDataBo.setUserId(expertInfoRespVO.getUserId());
            youMengPushDataBo.setUserType(1);
            map.put("pushCode", HxgyPushCodeIntegerEnum.REMIND_EXPERTS_REPORT.getCode().toString());
            map.put("content", youMengPushDataBo.getBody());
            map.put("orderViewId", consultationEntity.getViewId());
            map.put("orderStatus", consultationEntity.getStatus().toString());
            map.put("orderType", consultationEntity.getType().toString());
            youMengPushDataBo.setExtra(map);
            youMengPushDataBo.setCustom(JSON.toJSONString(map));
            // App code from the expert's hospital.
            String expertAppCode = getAppCode(consultationEntity.getExpertHospitalId());
            pushInfoManagerUtils.youmengPushDataByUserId(expertAppCode, youMengPushDataBo);

            GoEasyPushDataBo goEasyPushDataBo = new GoEasyPushDataBo();
            goEasyPushDataBo.setBody(JSON.toJSONString(youMengPushDataBo));
            goEasyPushDataBo.setBusiCode(HxgyPushCenterEnum.REMIND_EXPERTS_REPORT.getValue());
            goEasyPushDataBo.setUserId(expertInfoRespVO.getUserId());
            pushInfoManagerUtils.goEasyPushData(expertAppCode,goEasyPushDataBo);
        } catch (Exception e) {
            // The view id goes into the error log before the exception is rethrown.
            log.error("推送_门诊报告_提醒专家填写门诊报告================订单viewId" + orderViewId + "================" + e.toString());
            e.printStackTrace();
            throw new PushInfoException(e.getMessage());
        }
    }


}
