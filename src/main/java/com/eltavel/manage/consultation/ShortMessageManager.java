/*
 * Sends consultation notifications as SMS, one public method per consultation event. Each method
 * loads the consultation by its view id through ConsultationManager (a few take an already loaded
 * entity instead), resolves the recipient's user id through UserCenterRemote, fills a
 * BaseAliSmsReqVO and sends it through IAliSmsApiClient. The recipient is the applying doctor, the
 * expert or the patient. The request carries the shared app code, a template code from
 * AliSmsTemplate, the recipient type and a map of template variables. The methods keep no state
 * beyond the injected clients and can be called in any order; any exception is logged and rethrown
 * as PushInfoException.
 */
package com.eltavel.manage.consultation;

import com.eltavel.controller.BaseController;
import com.eltavel.exception.PushInfoException;
import com.eltavel.feign.IAliSmsApiClient;
import com.eltavel.pojo.entity.consultation.ConsultationEntity;
import com.eltavel.remotecall.UserCenterRemote;
import com.eltavel.util.AliSmsTemplate;
import com.eltavel.util.DateTimeUtil;
import com.lordeza.push.pojo.vo.alisms.BaseAliSmsReqVO;
import com.lordeza.uc.api.pojo.vo.DoctorInfoRespVO;
import com.lordeza.uc.api.pojo.vo.UserInfoRespVO;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring bean with the default singleton scope; it holds only injected clients and constants, so
 * concurrent calls share no mutable state.
 */
@Service
public class ShortMessageManager extends BaseController
{
    private static final Logger log = LoggerFactory.getLogger(ShortMessageManager.class);

    /**
     * App code placed on every request; all methods in this class send this same value, so
     * changing it moves every message at once.
     */
    public static final String SMSAPPCODE= "EHOS_BYH";
    /**
     * Recipient type for patient-side users. Only the methods that resolve the recipient through
     * getUserIdByPatientId use it.
     */
    public static final short USER = 0;
    /**
     * Recipient type for both the applying doctor and the expert. Expert recipients are also
     * resolved through getUserIdByDoctorId and sent with this same type.
     */
    public static final short DOCTOR = 1;

    /**
     * Client that performs the send. Each public method calls it once, or not at all when a
     * guarded patient or doctor lookup returns null.
     */
    @Autowired
    private IAliSmsApiClient iAliSmsApiClient;

    /**
     * Source of the consultation record. Methods that take an orderViewId load it here first, so
     * every later step depends on this lookup returning a record.
     */
    @Autowired
    private ConsultationManager consultationManager;

    /**
     * Maps doctor, expert and patient ids to user-center user ids, because the SMS request
     * addresses users by user id, not by domain id.
     */
    @Autowired
    private UserCenterRemote userCenterRemote;
    /**
     * 新会诊申请消息推送
     */
    public void newConsultationToDoctor(String orderViewId)
    {
        // Every exception is caught here, including a NullPointerException from a missing
        // consultation or a failed remote lookup. It is logged at info level and rethrown as
        // PushInfoException carrying only the message, so the original type and stack are not
        // attached as the cause. The same pattern closes every method below.
        try{
            ConsultationEntity consultationEntity = consultationManager.getByViewId(orderViewId);
            // Recipient is the applying doctor (getDoctorId). If the lookup returns null, calling
            // getUserId throws and the method ends in PushInfoException without sending.
            String userId = userCenterRemote.getUserIdByDoctorId(consultationEntity.getDoctorId()).getUserId();

            BaseAliSmsReqVO baseAliSmsReqVO = new BaseAliSmsReqVO();
            baseAliSmsReqVO.setSmsAppCode(SMSAPPCODE);
            // The template code selects the message text on the SMS side; the params map below
            // must supply exactly the placeholders that template expects.
            baseAliSmsReqVO.setTemplateCode(AliSmsTemplate.newConsultationToDoctorMsg);
            baseAliSmsReqVO.setUserId(userId);
            baseAliSmsReqVO.setUserType(DOCTOR);
            // The SDK type is the literal ali on every request in this class.
            baseAliSmsReqVO.setAppSdkType("ali");
            String sex = "";
            // Only the value 1 maps to 男; every other value, for example 0 or 2, maps to 女.
            if(consultationEntity.getPatientSex() == 1)
            {
                sex = "男";
            }else {
                sex = "女";
            }
            Map<String,String> map = new HashMap<>();
            // Keys must match the template's placeholder names exactly. This template takes
            // patientname, sex and age, all in lowercase.
            map.put("patientname",consultationEntity.getPatientName());
            map.put("sex",sex);
            // Calling toString on the age means a missing age throws, and the SMS is not sent,
            // rather than going out with an empty placeholder.
            map.put("age",consultationEntity.getPatientAge().toString());
            baseAliSmsReqVO.setParams(map);
            // The send call's result is not read; only a thrown exception signals failure to the
            // caller.
            iAliSmsApiClient.sendAliBusinessSms(baseAliSmsReqVO);
        } catch (Exception e){
            log.info(e.getMessage());
            throw new PushInfoException(e.getMessage());
        }

    }

    /**
     * 视频会诊专家接诊推送
     */
    public void videoConsultationAccept(String orderViewId)
    {
        try{
            ConsultationEntity consultationEntity = consultationManager.getByViewId(orderViewId);
            // Same recipient resolution as above: the applying doctor, looked up by doctor id.
            String userId = userCenterRemote.getUserIdByDoctorId(consultationEntity.getDoctorId()).getUserId();

            BaseAliSmsReqVO baseAliSmsReqVO = new BaseAliSmsReqVO();
            baseAliSmsReqVO.setSmsAppCode(SMSAPPCODE);
            baseAliSmsReqVO.setTemplateCode(AliSmsTemplate.videoConsultationAcceptMsg);
            baseAliSmsReqVO.setUserId(userId);
            baseAliSmsReqVO.setUserType(DOCTOR);
            baseAliSmsReqVO.setAppSdkType("ali");
            // Date and time are joined with a single space and sent as stored. Unlike
            // photoConsultationAccept, no parsing or shifting is done here.
            String time = consultationEntity.getConsultationDate()+" "+consultationEntity.getConsultationTime();
            Map<String,String> map = new HashMap<>();
            // expertname and time are the two placeholders this template takes.
            map.put("expertname",consultationEntity.getExpertName());
            map.put("time",time);
            baseAliSmsReqVO.setParams(map);
            iAliSmsApiClient.sendAliBusinessSms(baseAliSmsReqVO);
        } catch (Exception e){
            log.info(e.getMessage());
            throw new PushInfoException(e.getMessage());
        }
    }

    /**
     * 图文会诊专家接诊推送申请医生
     */
    public void photoConsultationAccept(String orderViewId)
    {
        try{
            ConsultationEntity consultationEntity = consultationManager.getByViewId(orderViewId);
            // Recipient is again the applying doctor, not the expert who accepted.
            String userId = userCenterRemote.getUserIdByDoctorId(consultationEntity.getDoctorId()).getUserId();

            BaseAliSmsReqVO baseAliSmsReqVO = new BaseAliSmsReqVO();
            baseAliSmsReqVO.setSmsAppCode(SMSAPPCODE);
            baseAliSmsReqVO.setTemplateCode(AliSmsTemplate.photoConsultationAcceptMsg);
            baseAliSmsReqVO.setUserId(userId);
            baseAliSmsReqVO.setUserType(DOCTOR);
            baseAliSmsReqVO.setAppSdkType("ali");
            String time = consultationEntity.getConsultationDate()+" "+consultationEntity.getConsultationTime();
            // This parse requires the stored date and time, joined with one space, to form the
            // pattern yyyy-MM-dd HH:mm:ss. The same pattern is used to format the shifted value
            // back.
            Date date = DateTimeUtil.parseTime(time,"yyyy-MM-dd HH:mm:ss");
            //会诊时间加1天
            String dateTimeStr = DateTimeUtil.formatTime(DateTimeUtil.addDay(date,1),"yyyy-MM-dd HH:mm:ss");
            Map<String,String> map = new HashMap<>();
            map.put("expertname",consultationEntity.getExpertName());
            // time carries the value shifted forward by one day. For example, a consultation at
            // 09:30:00 on day D is sent as 09:30:00 on day D+1, in the same pattern.
            map.put("time",dateTimeStr);
            baseAliSmsReqVO.setParams(map);
            iAliSmsApiClient.sendAliBusinessSms(baseAliSmsReqVO);
        } catch (Exception e){
            log.info(e.getMessage());
            throw new PushInfoException(e.getMessage());
        }
    }

    /**
     * 会诊专家变更短信
     */
    public void consultationExpertChanged(String orderViewId)
    {
        try{
            ConsultationEntity consultationEntity = consultationManager.getByViewId(orderViewId);
            // Sent to the applying doctor. The expert name is read from the record at call time,
            // so it shows the new expert only if the change was persisted before this call.
            String userId = userCenterRemote.getUserIdByDoctorId(consultationEntity.getDoctorId()).getUserId();

            BaseAliSmsReqVO baseAliSmsReqVO = new BaseAliSmsReqVO();
            baseAliSmsReqVO.setSmsAppCode(SMSAPPCODE);
            baseAliSmsReqVO.setTemplateCode(AliSmsTemplate.consultationExpertChangedMsg);
            baseAliSmsReqVO.setUserId(userId);
            baseAliSmsReqVO.setUserType(DOCTOR);
            baseAliSmsReqVO.setAppSdkType("ali");
            Map<String,String> map = new HashMap<>();
            // Both names come from the loaded record; doctorname is the applying doctor,
            // expertname the currently assigned expert.
            map.put("doctorname",consultationEntity.getDoctorName());
            map.put("expertname",consultationEntity.getExpertName());
            baseAliSmsReqVO.setParams(map);
            iAliSmsApiClient.sendAliBusinessSms(baseAliSmsReqVO);
        } catch (Exception e){
            log.info(e.getMessage());
            throw new PushInfoException(e.getMessage());
        }
    }

    /**
     * 会诊即将进行提醒-----》医生
     */
    public void consultationStartToDoctor(String orderViewId)
    {
        try{
            ConsultationEntity consultationEntity = consultationManager.getByViewId(orderViewId);
            // Reminder that the consultation is about to start, addressed to the applying doctor.
            // Its expert-side counterpart is consultationStartToExpert.
            String userId = userCenterRemote.getUserIdByDoctorId(consultationEntity.getDoctorId()).getUserId();

            BaseAliSmsReqVO baseAliSmsReqVO = new BaseAliSmsReqVO();
            baseAliSmsReqVO.setSmsAppCode(SMSAPPCODE);
            baseAliSmsReqVO.setTemplateCode(AliSmsTemplate.consultationStartMsgToDoctor);
            baseAliSmsReqVO.setUserId(userId);
            baseAliSmsReqVO.setUserType(DOCTOR);
            baseAliSmsReqVO.setAppSdkType("ali");
            Map<String,String> map = new HashMap<>();
            // The doctor version names the patient and the expert; the expert version names the
            // patient and the doctor.
            map.put("patientname",consultationEntity.getPatientName());
            map.put("expertname",consultationEntity.getExpertName());
            baseAliSmsReqVO.setParams(map);
            iAliSmsApiClient.sendAliBusinessSms(baseAliSmsReqVO);
        } catch (Exception e){
            log.info(e.getMessage());
            throw new PushInfoException(e.getMessage());
        }
    }
    /**
     * 会诊已开始提醒-----》医生
     */
    public void consultationStartedToDoctor(ConsultationEntity consultationEntity)
    {
        try{
            // Takes the entity directly and skips the ConsultationManager lookup. The caller must
            // pass an entity with the doctor id, patient name and expert name already filled in.
            String userId = userCenterRemote.getUserIdByDoctorId(consultationEntity.getDoctorId()).getUserId();

            BaseAliSmsReqVO baseAliSmsReqVO = new BaseAliSmsReqVO();
            baseAliSmsReqVO.setSmsAppCode(SMSAPPCODE);
            baseAliSmsReqVO.setTemplateCode(AliSmsTemplate.consultationStartedMsgToDoctor);
            baseAliSmsReqVO.setUserId(userId);
            baseAliSmsReqVO.setUserType(DOCTOR);
            baseAliSmsReqVO.setAppSdkType("ali");
            Map<String,String> map = new HashMap<>();
            map.put("patientname",consultationEntity.getPatientName());
            map.put("expertname",consultationEntity.getExpertName());
            baseAliSmsReqVO.setParams(map);
            iAliSmsApiClient.sendAliBusinessSms(baseAliSmsReqVO);
        } catch (Exception e){
            log.info(e.getMessage());
            throw new PushInfoException(e.getMessage());
        }
    }

    /**
     * 会诊管理员接诊推送-医生
     */
    public void videoConsultationFromAdminToDoctor(ConsultationEntity consultationEntity)
    {
        try{
            // Entity passed in; only its doctor id is read, because this template gets no
            // variables.
            String userId = userCenterRemote.getUserIdByDoctorId(consultationEntity.getDoctorId()).getUserId();

            BaseAliSmsReqVO baseAliSmsReqVO = new BaseAliSmsReqVO();
            baseAliSmsReqVO.setSmsAppCode(SMSAPPCODE);
            baseAliSmsReqVO.setTemplateCode(AliSmsTemplate.videoConsultationFromAdminMsgToDoctor);
            baseAliSmsReqVO.setUserId(userId);
            baseAliSmsReqVO.setUserType(DOCTOR);
            baseAliSmsReqVO.setAppSdkType("ali");
            // An empty map is still set, so the request explicitly carries no template variables.
            Map<String,String> map = new HashMap<>();
            baseAliSmsReqVO.setParams(map);
            iAliSmsApiClient.sendAliBusinessSms(baseAliSmsReqVO);
        } catch (Exception e){
            log.info(e.getMessage());
            throw new PushInfoException(e.getMessage());
        }
    }

    /**
     * 会诊管理员接诊推送-医生
     */
    public void photoConsultationFromAdminToDoctor(String orderViewId)
    {
        try{
            // Unlike the video variant, which receives the entity, this one reloads the record by
            // view id, though it only reads the doctor id.
            ConsultationEntity consultationEntity = consultationManager.getByViewId(orderViewId);
            String userId = userCenterRemote.getUserIdByDoctorId(consultationEntity.getDoctorId()).getUserId();

            BaseAliSmsReqVO baseAliSmsReqVO = new BaseAliSmsReqVO();
            baseAliSmsReqVO.setSmsAppCode(SMSAPPCODE);
            baseAliSmsReqVO.setTemplateCode(AliSmsTemplate.photoConsultationFromAdminMsgToDoctor);
            baseAliSmsReqVO.setUserId(userId);
            baseAliSmsReqVO.setUserType(DOCTOR);
            baseAliSmsReqVO.setAppSdkType("ali");
            Map<String,String> map = new HashMap<>();
            // No template variables for this message.
            baseAliSmsReqVO.setParams(map);
            iAliSmsApiClient.sendAliBusinessSms(baseAliSmsReqVO);
        } catch (Exception e){
            log.info(e.getMessage());
            throw new PushInfoException(e.getMessage());
        }
    }

    /**
     * 报告已完成提醒-----》医生
     */
    public void reportHaveSubmitToDoctor(String orderViewId)
    {
        try{
            ConsultationEntity consultationEntity = consultationManager.getByViewId(orderViewId);
            // Report-completed notice goes to the applying doctor; the map names the expert who
            // submitted it.
            String userId = userCenterRemote.getUserIdByDoctorId(consultationEntity.getDoctorId()).getUserId();

            BaseAliSmsReqVO baseAliSmsReqVO = new BaseAliSmsReqVO();
            baseAliSmsReqVO.setSmsAppCode(SMSAPPCODE);
            baseAliSmsReqVO.setTemplateCode(AliSmsTemplate.reportHaveSubmitMsgToDoctor);
            baseAliSmsReqVO.setUserId(userId);
            baseAliSmsReqVO.setUserType(DOCTOR);
            baseAliSmsReqVO.setAppSdkType("ali");
            Map<String,String> map = new HashMap<>();
            // expertname is the only placeholder this template takes.
            map.put("expertname",consultationEntity.getExpertName());
            baseAliSmsReqVO.setParams(map);
            iAliSmsApiClient.sendAliBusinessSms(baseAliSmsReqVO);
        } catch (Exception e){
            log.info(e.getMessage());
            throw new PushInfoException(e.getMessage());
        }

    }

    /**
     * 视频会诊申请专家推送
     */
    public void videoConsultationApplyToExpert(String orderViewId)
    {
        try{
            ConsultationEntity consultationEntity = consultationManager.getByViewId(orderViewId);
            // From this method on, the recipient is the expert. getExpertId goes through the same
            // doctor lookup, and the user type stays DOCTOR.
            String userId = userCenterRemote.getUserIdByDoctorId(consultationEntity.getExpertId()).getUserId();

            BaseAliSmsReqVO baseAliSmsReqVO = new BaseAliSmsReqVO();
            baseAliSmsReqVO.setSmsAppCode(SMSAPPCODE);
            baseAliSmsReqVO.setTemplateCode(AliSmsTemplate.videoConsultationApplyToExpert);
            baseAliSmsReqVO.setUserId(userId);
            baseAliSmsReqVO.setUserType(DOCTOR);
            baseAliSmsReqVO.setAppSdkType("ali");
            // The apply-to-expert templates take no variables, so the map stays empty.
            Map<String,String> map = new HashMap<>();
            baseAliSmsReqVO.setParams(map);
            iAliSmsApiClient.sendAliBusinessSms(baseAliSmsReqVO);
        } catch (Exception e){
            log.info(e.getMessage());
            throw new PushInfoException(e.getMessage());
        }

    }

    /**
     * 图文会诊申请专家推送
     */
    public void photoConsultationApplyToExpert(String orderViewId)
    {
        try{
            ConsultationEntity consultationEntity = consultationManager.getByViewId(orderViewId);
            // Photo variant of the apply notice; it is identical to the video one except for the
            // template code.
            String userId = userCenterRemote.getUserIdByDoctorId(consultationEntity.getExpertId()).getUserId();

            BaseAliSmsReqVO baseAliSmsReqVO = new BaseAliSmsReqVO();
            baseAliSmsReqVO.setSmsAppCode(SMSAPPCODE);
            baseAliSmsReqVO.setTemplateCode(AliSmsTemplate.photoConsultationApplyToExpert);
            baseAliSmsReqVO.setUserId(userId);
            baseAliSmsReqVO.setUserType(DOCTOR);
            baseAliSmsReqVO.setAppSdkType("ali");
            Map<String,String> map = new HashMap<>();
            baseAliSmsReqVO.setParams(map);
            iAliSmsApiClient.sendAliBusinessSms(baseAliSmsReqVO);
        } catch (Exception e){
            log.info(e.getMessage());
            throw new PushInfoException(e.getMessage());
        }
    }

    /**
     * 会诊即将结束提醒-----》专家
     */
    public void consultationOutToExpert(String orderViewId)
    {
        try{
            ConsultationEntity consultationEntity = consultationManager.getByViewId(orderViewId);
            // End-of-consultation reminder addressed to the expert.
            String userId = userCenterRemote.getUserIdByDoctorId(consultationEntity.getExpertId()).getUserId();

            BaseAliSmsReqVO baseAliSmsReqVO = new BaseAliSmsReqVO();
            baseAliSmsReqVO.setSmsAppCode(SMSAPPCODE);
            baseAliSmsReqVO.setTemplateCode(AliSmsTemplate.consultationOutMsgToExpert);
            baseAliSmsReqVO.setUserId(userId);
            baseAliSmsReqVO.setUserType(DOCTOR);
            baseAliSmsReqVO.setAppSdkType("ali");
            Map<String,String> map = new HashMap<>();
            // Only the applying doctor's name goes into this template.
            map.put("doctorname",consultationEntity.getDoctorName());
            baseAliSmsReqVO.setParams(map);
            iAliSmsApiClient.sendAliBusinessSms(baseAliSmsReqVO);
        } catch (Exception e){
            log.info(e.getMessage());
            throw new PushInfoException(e.getMessage());
        }
    }

    /**
     * 会诊即将进行提醒-----》专家
     */
    public void consultationStartToExpert(String orderViewId)
    {
        try{
            ConsultationEntity consultationEntity = consultationManager.getByViewId(orderViewId);
            // Expert counterpart of consultationStartToDoctor, with the same trigger and a
            // different recipient and template.
            String userId = userCenterRemote.getUserIdByDoctorId(consultationEntity.getExpertId()).getUserId();

            BaseAliSmsReqVO baseAliSmsReqVO = new BaseAliSmsReqVO();
            baseAliSmsReqVO.setSmsAppCode(SMSAPPCODE);
            baseAliSmsReqVO.setTemplateCode(AliSmsTemplate.consultationStartMsgToExpert);
            baseAliSmsReqVO.setUserId(userId);
            baseAliSmsReqVO.setUserType(DOCTOR);
            baseAliSmsReqVO.setAppSdkType("ali");
            Map<String,String> map = new HashMap<>();
            // Here the patient and the applying doctor are named, since the expert is the reader.
            map.put("patientname",consultationEntity.getPatientName());
            map.put("doctorname",consultationEntity.getDoctorName());
            baseAliSmsReqVO.setParams(map);
            iAliSmsApiClient.sendAliBusinessSms(baseAliSmsReqVO);
        } catch (Exception e){
            log.info(e.getMessage());
            throw new PushInfoException(e.getMessage());
        }
    }

    /**
     * 会诊已开始提醒-----》专家
     */
    public void consultationStartedToExpert(String orderViewId)
    {
        try{
            // Unlike consultationStartedToDoctor, which receives the entity, this expert version
            // loads it by view id.
            ConsultationEntity consultationEntity = consultationManager.getByViewId(orderViewId);
            String userId = userCenterRemote.getUserIdByDoctorId(consultationEntity.getExpertId()).getUserId();

            BaseAliSmsReqVO baseAliSmsReqVO = new BaseAliSmsReqVO();
            baseAliSmsReqVO.setSmsAppCode(SMSAPPCODE);
            baseAliSmsReqVO.setTemplateCode(AliSmsTemplate.consultationStartedMsgToExpert);
            baseAliSmsReqVO.setUserId(userId);
            baseAliSmsReqVO.setUserType(DOCTOR);
            baseAliSmsReqVO.setAppSdkType("ali");
            Map<String,String> map = new HashMap<>();
            map.put("patientname",consultationEntity.getPatientName());
            map.put("doctorname",consultationEntity.getDoctorName());
            baseAliSmsReqVO.setParams(map);
            iAliSmsApiClient.sendAliBusinessSms(baseAliSmsReqVO);
        } catch (Exception e){
            log.info(e.getMessage());
            throw new PushInfoException(e.getMessage());
        }
    }

    /**
     * 会诊管理员接诊推送-专家
     */
    public void videoConsultationFromAdminToReport(ConsultationEntity consultationEntity)
    {
        try{
            // Entity passed in; only its expert id is read, and the expert is addressed as a
            // DOCTOR user.
            String userId = userCenterRemote.getUserIdByDoctorId(consultationEntity.getExpertId()).getUserId();

            BaseAliSmsReqVO baseAliSmsReqVO = new BaseAliSmsReqVO();
            baseAliSmsReqVO.setSmsAppCode(SMSAPPCODE);
            baseAliSmsReqVO.setTemplateCode(AliSmsTemplate.videoConsultationFromAdminMsgToReport);
            baseAliSmsReqVO.setUserId(userId);
            baseAliSmsReqVO.setUserType(DOCTOR);
            baseAliSmsReqVO.setAppSdkType("ali");
            // No template variables; an empty map is set.
            Map<String,String> map = new HashMap<>();
            baseAliSmsReqVO.setParams(map);
            iAliSmsApiClient.sendAliBusinessSms(baseAliSmsReqVO);
        } catch (Exception e){
            log.info(e.getMessage());
            throw new PushInfoException(e.getMessage());
        }
    }

    /**
     * 会诊管理员接诊推送-专家
     */
    public void photoConsultationFromAdminToReport(ConsultationEntity consultationEntity)
    {
        try{
            // Photo counterpart of videoConsultationFromAdminToReport. It uses the same recipient
            // resolution, differs only in template code, and also sends an empty map.
            String userId = userCenterRemote.getUserIdByDoctorId(consultationEntity.getExpertId()).getUserId();

            BaseAliSmsReqVO baseAliSmsReqVO = new BaseAliSmsReqVO();
            baseAliSmsReqVO.setSmsAppCode(SMSAPPCODE);
            baseAliSmsReqVO.setTemplateCode(AliSmsTemplate.photoConsultationFromAdminMsgToReport);
            baseAliSmsReqVO.setUserId(userId);
            baseAliSmsReqVO.setUserType(DOCTOR);
            baseAliSmsReqVO.setAppSdkType("ali");
            Map<String,String> map = new HashMap<>();
            baseAliSmsReqVO.setParams(map);
            iAliSmsApiClient.sendAliBusinessSms(baseAliSmsReqVO);
        } catch (Exception e){
            log.info(e.getMessage());
            throw new PushInfoException(e.getMessage());
        }
    }

    /**
     * 提醒专家上传报告
     */
    public void remindExpertSubmitReport(String orderViewId)
    {
        try{
            ConsultationEntity consultationEntity = consultationManager.getByViewId(orderViewId);
            // Reminder for the expert to upload the report.
            String userId = userCenterRemote.getUserIdByDoctorId(consultationEntity.getExpertId()).getUserId();

            BaseAliSmsReqVO baseAliSmsReqVO = new BaseAliSmsReqVO();
            baseAliSmsReqVO.setSmsAppCode(SMSAPPCODE);
            baseAliSmsReqVO.setTemplateCode(AliSmsTemplate.remindExpertSubmitReportMsg);
            baseAliSmsReqVO.setUserId(userId);
            baseAliSmsReqVO.setUserType(DOCTOR);
            baseAliSmsReqVO.setAppSdkType("ali");
            Map<String,String> map = new HashMap<>();
            // The message names the patient and the applying doctor so the expert can identify the
            // case.
            map.put("patientname",consultationEntity.getPatientName());
            map.put("doctorname",consultationEntity.getDoctorName());
            baseAliSmsReqVO.setParams(map);
            iAliSmsApiClient.sendAliBusinessSms(baseAliSmsReqVO);
        } catch (Exception e){
            log.info(e.getMessage());
            throw new PushInfoException(e.getMessage());
        }
    }

    /**
     * 专家会诊报告被打回
     */
    public void expertConsultationReportRefused(String orderViewId,String reason)
    {
        try{
            ConsultationEntity consultationEntity = consultationManager.getByViewId(orderViewId);
            // The loaded record is used only to find the expert to notify.
            String userId = userCenterRemote.getUserIdByDoctorId(consultationEntity.getExpertId()).getUserId();

            BaseAliSmsReqVO baseAliSmsReqVO = new BaseAliSmsReqVO();
            baseAliSmsReqVO.setSmsAppCode(SMSAPPCODE);
            baseAliSmsReqVO.setTemplateCode(AliSmsTemplate.expertConsultationReportRefused);
            baseAliSmsReqVO.setUserId(userId);
            baseAliSmsReqVO.setUserType(DOCTOR);
            baseAliSmsReqVO.setAppSdkType("ali");
            Map<String,String> map = new HashMap<>();
            // The caller-supplied reason is placed into the message unchanged; a null reason is
            // put into the map as null.
            map.put("reason",reason);
            baseAliSmsReqVO.setParams(map);
            iAliSmsApiClient.sendAliBusinessSms(baseAliSmsReqVO);
        } catch (Exception e){
            log.info(e.getMessage());
            throw new PushInfoException(e.getMessage());
        }
    }

    /**
     * 专家会诊报告被接诊
     */
    public void expertConsultationReportNews(String orderViewId)
    {
        try{
            ConsultationEntity consultationEntity = consultationManager.getByViewId(orderViewId);
            // Notice to the expert, resolved the same way as the other expert methods.
            String userId = userCenterRemote.getUserIdByDoctorId(consultationEntity.getExpertId()).getUserId();

            BaseAliSmsReqVO baseAliSmsReqVO = new BaseAliSmsReqVO();
            baseAliSmsReqVO.setSmsAppCode(SMSAPPCODE);
            baseAliSmsReqVO.setTemplateCode(AliSmsTemplate.getExpertConsultationReportNews);
            baseAliSmsReqVO.setUserId(userId);
            baseAliSmsReqVO.setUserType(DOCTOR);
            baseAliSmsReqVO.setAppSdkType("ali");
            Map<String,String> map = new HashMap<>();
            // This template uses camel-case keys, patientName and doctorName, which differ from
            // the lowercase keys used by most other templates here. Keys must match the template
            // exactly.
            map.put("patientName",consultationEntity.getPatientName());
            map.put("doctorName",consultationEntity.getDoctorName());
            baseAliSmsReqVO.setParams(map);
            iAliSmsApiClient.sendAliBusinessSms(baseAliSmsReqVO);
        } catch (Exception e){
            log.info(e.getMessage());
            throw new PushInfoException(e.getMessage());
        }
    }

    /**
     * 申请已提交 ---》用户
     */
    public void applySubmittedToUser(String orderViewId)
    {
        try{
            ConsultationEntity consultationEntity = consultationManager.getByViewId(orderViewId);
            // The patient's user account is looked up by patient id together with the applying
            // doctor's hospital id, so the lookup is scoped to that hospital.
            UserInfoRespVO userInfoRespVO = userCenterRemote.getUserIdByPatientId(consultationEntity.getPatientId(),consultationEntity.getDoctorHospitalId());
            // A null result means no user account was found. The method then returns without
            // sending and without an exception, unlike the unguarded doctor and expert lookups.
            if(userInfoRespVO != null)
            {
                BaseAliSmsReqVO baseAliSmsReqVO = new BaseAliSmsReqVO();
                baseAliSmsReqVO.setSmsAppCode(SMSAPPCODE);
                baseAliSmsReqVO.setTemplateCode(AliSmsTemplate.applySubmittedMsgToUser);
                baseAliSmsReqVO.setUserId(userInfoRespVO.getUserId());
                // Patient-side recipients are sent with the USER type.
                baseAliSmsReqVO.setUserType(USER);
                baseAliSmsReqVO.setAppSdkType("ali");
                Map<String,String> map = new HashMap<>();
                // Camel-case key doctorName; it must match this template's placeholder.
                map.put("doctorName",consultationEntity.getDoctorName());
                baseAliSmsReqVO.setParams(map);
                iAliSmsApiClient.sendAliBusinessSms(baseAliSmsReqVO);
            }
        } catch (Exception e){
            log.info(e.getMessage());
            throw new PushInfoException(e.getMessage());
        }
    }

    /**
     * 医生已提交申请会诊 ---》用户
     */
    public void doctorHaveSubmitApply(String orderViewId)
    {
        try{
            ConsultationEntity consultationEntity = consultationManager.getByViewId(orderViewId);
            // Same hospital-scoped patient lookup and null guard as applySubmittedToUser.
            UserInfoRespVO userInfoRespVO = userCenterRemote.getUserIdByPatientId(consultationEntity.getPatientId(),consultationEntity.getDoctorHospitalId());
            if(userInfoRespVO != null)
            {
                BaseAliSmsReqVO baseAliSmsReqVO = new BaseAliSmsReqVO();
                baseAliSmsReqVO.setSmsAppCode(SMSAPPCODE);
                baseAliSmsReqVO.setTemplateCode(AliSmsTemplate.doctorHaveSubmitApply);
                baseAliSmsReqVO.setUserId(userInfoRespVO.getUserId());
                baseAliSmsReqVO.setUserType(USER);
                baseAliSmsReqVO.setAppSdkType("ali");
                Map<String,String> map = new HashMap<>();
                map.put("doctorName",consultationEntity.getDoctorName());
                map.put("expertName",consultationEntity.getExpertName());
                // hospitalName is the applying doctor's hospital name (getDoctorHosName), not the
                // expert's.
                map.put("hospitalName",consultationEntity.getDoctorHosName());
                baseAliSmsReqVO.setParams(map);
                iAliSmsApiClient.sendAliBusinessSms(baseAliSmsReqVO);
            }
        } catch (Exception e){
            log.info(e.getMessage());
            throw new PushInfoException(e.getMessage());
        }
    }

    /**
     * 专家医生已接受申请 ---》用户
     */
    public void expertHaveAcceptApply(String orderViewId)
    {
        try{
            ConsultationEntity consultationEntity = consultationManager.getByViewId(orderViewId);
            // Same patient lookup; the SMS goes only if a user account is found.
            UserInfoRespVO userInfoRespVO = userCenterRemote.getUserIdByPatientId(consultationEntity.getPatientId(),consultationEntity.getDoctorHospitalId());
            if(userInfoRespVO != null)
            {
                BaseAliSmsReqVO baseAliSmsReqVO = new BaseAliSmsReqVO();
                baseAliSmsReqVO.setSmsAppCode(SMSAPPCODE);
                baseAliSmsReqVO.setTemplateCode(AliSmsTemplate.expertHaveAcceptApply);
                baseAliSmsReqVO.setUserId(userInfoRespVO.getUserId());
                baseAliSmsReqVO.setUserType(USER);
                baseAliSmsReqVO.setAppSdkType("ali");
                // Date and time are joined with one space and sent without parsing, under the key
                // date.
                String time = consultationEntity.getConsultationDate()+" "+consultationEntity.getConsultationTime();
                Map<String,String> map = new HashMap<>();
                map.put("expertName",consultationEntity.getExpertName());
                map.put("date",time);
                baseAliSmsReqVO.setParams(map);
                iAliSmsApiClient.sendAliBusinessSms(baseAliSmsReqVO);
            }
        } catch (Exception e){
            log.info(e.getMessage());
            throw new PushInfoException(e.getMessage());
        }
    }

    /**
     * 提醒用户查看报告 ---》用户
     */
    public void remindUserWatchReport(String orderViewId)
    {
        try{
            ConsultationEntity consultationEntity = consultationManager.getByViewId(orderViewId);
            // Patient lookup scoped by the applying doctor's hospital; no user found means nothing
            // is sent.
            UserInfoRespVO userInfoRespVO = userCenterRemote.getUserIdByPatientId(consultationEntity.getPatientId(),consultationEntity.getDoctorHospitalId());
            if(userInfoRespVO != null)
            {
                BaseAliSmsReqVO baseAliSmsReqVO = new BaseAliSmsReqVO();
                baseAliSmsReqVO.setSmsAppCode(SMSAPPCODE);
                baseAliSmsReqVO.setTemplateCode(AliSmsTemplate.remindUserWatchReport);
                baseAliSmsReqVO.setUserId(userInfoRespVO.getUserId());
                baseAliSmsReqVO.setUserType(USER);
                baseAliSmsReqVO.setAppSdkType("ali");
                Map<String,String> map = new HashMap<>();
                // Lowercase key expertname, unlike the camel-case keys of the neighbouring patient
                // templates.
                map.put("expertname",consultationEntity.getExpertName());
                baseAliSmsReqVO.setParams(map);
                iAliSmsApiClient.sendAliBusinessSms(baseAliSmsReqVO);
            }
        } catch (Exception e){
            log.info(e.getMessage());
            throw new PushInfoException(e.getMessage());
        }
    }

    /**
     * 提醒用户签到 ---》用户
     */
    public void remindUserSignName(String orderViewId)
    {
        try{
            ConsultationEntity consultationEntity = consultationManager.getByViewId(orderViewId);
            // Patient lookup with the same null guard as the other patient methods.
            UserInfoRespVO userInfoRespVO = userCenterRemote.getUserIdByPatientId(consultationEntity.getPatientId(),consultationEntity.getDoctorHospitalId());
            if(userInfoRespVO != null)
            {
                BaseAliSmsReqVO baseAliSmsReqVO = new BaseAliSmsReqVO();
                baseAliSmsReqVO.setSmsAppCode(SMSAPPCODE);
                baseAliSmsReqVO.setTemplateCode(AliSmsTemplate.remindUserSignName);
                baseAliSmsReqVO.setUserId(userInfoRespVO.getUserId());
                baseAliSmsReqVO.setUserType(USER);
                baseAliSmsReqVO.setAppSdkType("ali");
                // The sign-in reminder template takes no variables; an empty map is set.
                Map<String,String> map = new HashMap<>();
                baseAliSmsReqVO.setParams(map);
                iAliSmsApiClient.sendAliBusinessSms(baseAliSmsReqVO);
            }
        } catch (Exception e){
            log.info(e.getMessage());
            throw new PushInfoException(e.getMessage());
        }
    }

    /**
     * 会诊申请已取消推送 ---》用户
     */
    public void cancelConsultationApply(String orderViewId,String reason)
    {
        try{
            ConsultationEntity consultationEntity = consultationManager.getByViewId(orderViewId);
            // Only the patient is notified here; cancelConsultationToDoctor sends the doctor-side
            // notice.
            UserInfoRespVO userInfoRespVO = userCenterRemote.getUserIdByPatientId(consultationEntity.getPatientId(),consultationEntity.getDoctorHospitalId());
            if(userInfoRespVO != null)
            {
                BaseAliSmsReqVO baseAliSmsReqVO = new BaseAliSmsReqVO();
                baseAliSmsReqVO.setSmsAppCode(SMSAPPCODE);
                baseAliSmsReqVO.setTemplateCode(AliSmsTemplate.cancelConsultationApply);
                baseAliSmsReqVO.setUserId(userInfoRespVO.getUserId());
                baseAliSmsReqVO.setUserType(USER);
                baseAliSmsReqVO.setAppSdkType("ali");
                Map<String,String> map = new HashMap<>();
                // The caller-supplied cancellation reason is passed through unchanged as the only
                // variable.
                map.put("reason",reason);
                baseAliSmsReqVO.setParams(map);
                iAliSmsApiClient.sendAliBusinessSms(baseAliSmsReqVO);
            }
        } catch (Exception e){
            log.info(e.getMessage());
            throw new PushInfoException(e.getMessage());
        }
    }

    /**
     * 会诊申请已取消推送 ---》 医生
     */
    public void cancelConsultationToDoctor(String orderViewId)
    {
        try{
            ConsultationEntity consultationEntity = consultationManager.getByViewId(orderViewId);

            // The doctor lookup result is null-checked only here. A null result skips the send
            // quietly, whereas the other doctor and expert methods throw on getUserId and end in
            // PushInfoException.
            DoctorInfoRespVO doctorInfoRespVO = userCenterRemote.getUserIdByDoctorId(consultationEntity.getDoctorId());
            if(doctorInfoRespVO != null)
            {
                BaseAliSmsReqVO baseAliSmsReqVO = new BaseAliSmsReqVO();
                baseAliSmsReqVO.setSmsAppCode(SMSAPPCODE);
                baseAliSmsReqVO.setTemplateCode(AliSmsTemplate.cancelOrderToDoctor);
                baseAliSmsReqVO.setUserId(doctorInfoRespVO.getUserId());
                baseAliSmsReqVO.setUserType(DOCTOR);
                baseAliSmsReqVO.setAppSdkType("ali");
                // setParams is never called on this request, so it goes out with whatever params
                // the request object holds by default, rather than an explicit empty map.
                iAliSmsApiClient.sendAliBusinessSms(baseAliSmsReqVO);
            }
        } catch (Exception e){
            log.info(e.getMessage());
            throw new PushInfoException(e.getMessage());
        }
    }


}
