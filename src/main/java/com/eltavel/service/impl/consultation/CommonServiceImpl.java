/*
 * Builds a chat group for a consultation order and records the returned group id on that order.
 * Both methods follow the same steps. They turn the patient and case record into a JSON summary
 * and look up the expert and the requesting doctor in the doctor directory and the chat account
 * link service. They then assemble a member list, send the group request, and save the group id
 * through ConsultationService. creatRongCloudGroup starts from an order id and loads the order
 * itself, while creatRongCloudGroupTwo takes an order the caller has already loaded. Outcomes are
 * reported through a string map keyed by msg and, on the id-based path, groupId.
 */
package com.eltavel.service.impl.consultation;

import com.alibaba.fastjson.JSONObject;
import com.eltavel.chat.api.pojo.UserRongCloudAssociationEntity;
import com.eltavel.chat.api.vo.RongCloudOrderGroupVo;
import com.eltavel.chat.api.vo.RongCloudUserIdVo;
import com.eltavel.enums.ReturnCodeEnum;
import com.eltavel.feign.IRongCloudGroupInfoClient;
import com.eltavel.feign.IRongUserClient;
import com.eltavel.manage.consultation.RemoteManage;
import com.eltavel.pojo.entity.consultation.ConsultationEntity;
import com.eltavel.pojo.entity.patient.PatientCaseInfoEntity;
import com.eltavel.pojo.vo.patient.PatientCaseInfoVO;
import com.eltavel.remotecall.PatientInfoRemote;
import com.eltavel.service.cosultation.CommonService;
import com.eltavel.service.cosultation.ConsultationService;
import com.eltavel.service.patient.PatientCaseInfoService;
import com.eltavel.util.StringUtil;
import com.doctoruser.api.pojo.vo.basedata.doctor.DoctorEntityInfoVO;
import com.lordeza.commons.core.response.BaseResponse;
import com.lordeza.patientservice.api.pojo.vo.PatientInfoRespVO;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CommonServiceImpl implements CommonService {

    private static final Logger log = LoggerFactory.getLogger(CommonServiceImpl.class);

    @Autowired
    private ConsultationService consultationService;
    @Autowired
    private RemoteManage remoteManage;
    @Autowired
    private IRongUserClient iRongUserClient;
    @Autowired
    private PatientInfoRemote patientInfoRemote;
    @Autowired
    private PatientCaseInfoService patientCaseInfoService;
    @Autowired
    private IRongCloudGroupInfoClient iRongCloudGroupInfoClient;

    /**
     * The map shows the outcome: msg alone when the order is missing or saving the id fails,
     * groupId plus msg set to success when creation and saving both succeed, and an empty map when
     * the group call fails or returns a non-success code. Callers should inspect msg, not only
     * groupId.
     */
    @Override
    public Map<String,String> creatRongCloudGroup(Long orderId){
        log.info("=================创建群组=================");
        HashMap<String, String> map = new HashMap<>();
        ConsultationEntity consultationEntity = consultationService.queryConsultationEntityById(orderId);
        if(consultationEntity == null){
            log.error("订单不存在==========");
            map.put("msg","订单不存在");
            return map;
        }
        RongCloudOrderGroupVo rongCloudOrderGroupVo = new RongCloudOrderGroupVo();
        // The order type and the type name below are fixed, so every group built here is tagged
        // the same way. The name is reused in both the group title and the invite text.
        rongCloudOrderGroupVo.setOrderType(4);
        rongCloudOrderGroupVo.setOrderUuid(consultationEntity.getViewId());
        String orderTypeName = "远程门诊";
        List<RongCloudUserIdVo> list = new ArrayList<>();
        // The patient is looked up by patient id together with the doctor's hospital id, and the
        // case by the order's case id. Both must be found for a patient summary to be attached.
        PatientInfoRespVO patientInfoRespVO = patientInfoRemote.getPatientInfoById(consultationEntity.getPatientId(), consultationEntity.getDoctorHospitalId());
        PatientCaseInfoEntity patientCaseInfoEntity = patientCaseInfoService.selectPatientCaseInfoById(consultationEntity.getCaseId());
        // If either lookup returns null, the diag message is never set, and group creation still
        // goes ahead without patient details.
        if(patientInfoRespVO != null && patientCaseInfoEntity!= null){
            //封装群组患者信息
            JSONObject jsonObject = new JSONObject();
            String pDiaName = patientInfoRespVO.getName() == null?"":patientInfoRespVO.getName();
            jsonObject.put("pDiaName",pDiaName);
            // A missing gender becomes 0 and a missing name an empty string, so the JSON always
            // carries both keys.
            Integer pDiaSex = patientInfoRespVO.getGender() == null?0:patientInfoRespVO.getGender().intValue();
            jsonObject.put("pDiaSex",pDiaSex);
            String patientBir = patientInfoRespVO.getBirthdate();
            //获取年龄
            Long age = 0l;
            log.info("取到的患者出生年月日是:"+patientBir);
            // Age stays 0 when no birthdate is given. Otherwise the text must match yyyy-MM-dd, or
            // parsing throws and the whole method stops before any group request. ChronoUnit.YEARS
            // counts only completed years, so a patient one day short of a 40th birthday gets 39.
            if(StringUtil.isNotEmpty(patientBir)){
                LocalDate birthday = LocalDate.from(DateTimeFormatter.ofPattern("yyyy-MM-dd").parse(patientInfoRespVO.getBirthdate()));
                LocalDate today = LocalDate.now();
                age = ChronoUnit.YEARS.between(birthday,today);
            }
            jsonObject.put("pDiaAge",age);
            jsonObject.put("pDiaTime",consultationEntity.getCreateTime());
            // The chief complaint falls back to the placeholder only when it is null, whereas the
            // diagnosis also falls back when empty, so an empty complaint string is sent as it is.
            String pDiaTimeChieCom = patientCaseInfoEntity.getMainSuit() == null?"暂无":patientCaseInfoEntity.getMainSuit();
            jsonObject.put("pDiaTimeChieCom",pDiaTimeChieCom);
            String pDiaDesc = StringUtil.isEmpty(patientCaseInfoEntity.getPrimaryDiagno())?"暂无":patientCaseInfoEntity.getPrimaryDiagno();
            jsonObject.put("pDiaDesc",pDiaDesc);
            log.info("群组患者JSON======================"+jsonObject.toJSONString());
            rongCloudOrderGroupVo.setDiagMessage(jsonObject.toJSONString());
        }
        // The expert entry is added to the member list even when no chat account link or no doctor
        // record is found for the expert. In that case it goes in with no fields set.
        RongCloudUserIdVo expertRongCloudUserIdVo = new RongCloudUserIdVo();
        // The expert id is used for both the profile lookup and the chat account lookup. The
        // profile result is also reused later for the group title.
        DoctorEntityInfoVO expertDetailInfoEntity = remoteManage.getDoctorDetailById(consultationEntity.getExpertId());
        log.info("expertDetailInfoEntity:"+expertDetailInfoEntity);
        UserRongCloudAssociationEntity expertRongCloudAssociationEntity = iRongUserClient.getUserRongCloudAssociationListByUserId(consultationEntity.getExpertId()).getData();
        log.info("expertRongCloudAssociationEntity:"+expertRongCloudAssociationEntity);
        if(expertRongCloudAssociationEntity != null && expertDetailInfoEntity != null){
            expertRongCloudUserIdVo.setUserType(expertDetailInfoEntity.getDoctorType());
            expertRongCloudUserIdVo.setRongCloudId(expertRongCloudAssociationEntity.getRongCloudId());
            expertRongCloudUserIdVo.setUserId(expertDetailInfoEntity.getId().toString());
            expertRongCloudUserIdVo.setHeadImageUrl(expertDetailInfoEntity.getHeadPortrait());
            expertRongCloudUserIdVo.setUserName(expertDetailInfoEntity.getName());
        }
        list.add(expertRongCloudUserIdVo);

        // Everything that identifies the group owner depends on the doctor profile. When that
        // profile is missing, the login user, group name and invite message stay unset and the
        // doctor entry is added with no fields, as with the expert.
        RongCloudUserIdVo doctorRongCloudUserIdVo = new RongCloudUserIdVo();
        DoctorEntityInfoVO doctorDetailInfoEntity = remoteManage.getDoctorDetailById(consultationEntity.getDoctorId());
        log.info("doctorDetailInfoEntity:"+doctorDetailInfoEntity);
        if(doctorDetailInfoEntity != null){
            rongCloudOrderGroupVo.setLoginUserId(doctorDetailInfoEntity.getId().toString());
            rongCloudOrderGroupVo.setLoginUserType(doctorDetailInfoEntity.getDoctorType());
            // Unlike the expert, the doctor's entry is filled even without a chat account link.
            // Only the two chat ids then become null.
            UserRongCloudAssociationEntity doctorRongCloudAssociationEntity = iRongUserClient.getUserRongCloudAssociationListByUserId(consultationEntity.getDoctorId()).getData();
            log.info("doctorRongCloudAssociationEntity:"+doctorRongCloudAssociationEntity);
            rongCloudOrderGroupVo.setRongLoginUserId(doctorRongCloudAssociationEntity == null ? null : doctorRongCloudAssociationEntity.getRongCloudId());
            // The title joins the doctor name, the expert name (or the order's stored expert name
            // when no expert profile was found), the type name and a suffix. The fixed parts take
            // 7 characters, so two 4-character names give exactly 15 and pass unchanged. Two
            // 5-character names give 17, which is cut to 15, dropping the last two characters.
            String name = (doctorDetailInfoEntity.getName() + "和" + (expertDetailInfoEntity == null ? consultationEntity.getExpertName() : expertDetailInfoEntity.getName()) + "的" + orderTypeName + "室");
            if(name.length()>15){
                name = name.substring(0,15);
            }
            rongCloudOrderGroupVo.setName(name);
            rongCloudOrderGroupVo.setInviteMessage(doctorDetailInfoEntity.getName()+"医生邀请您参与本次"+orderTypeName+"您是否同意?");
            doctorRongCloudUserIdVo.setUserId(doctorDetailInfoEntity.getId().toString());
            doctorRongCloudUserIdVo.setHeadImageUrl(doctorDetailInfoEntity.getHeadPortrait());
            doctorRongCloudUserIdVo.setUserType(doctorDetailInfoEntity.getDoctorType());
            doctorRongCloudUserIdVo.setRongCloudId(doctorRongCloudAssociationEntity == null ? null : doctorRongCloudAssociationEntity.getRongCloudId());
            doctorRongCloudUserIdVo.setUserName(doctorDetailInfoEntity.getName());
        }
        list.add(doctorRongCloudUserIdVo);
        // The list always holds exactly two entries, expert first and then doctor, whatever the
        // lookups returned.
        rongCloudOrderGroupVo.setRongCloudUserIdVoList(list);
        log.info("创建时传入的值是:"+rongCloudOrderGroupVo.toString());
        BaseResponse baseResponse = iRongCloudGroupInfoClient.createOrderGroup(rongCloudOrderGroupVo);
        // Success means the response code equals the SUCCEED value. The data field is then cast to
        // String and used as the group id.
        if(baseResponse != null && baseResponse.getCode().equals(ReturnCodeEnum.SUCCEED.getValue())){
            String groupId = (String)baseResponse.getData();
            // A positive count means the order row took the group id. Zero produces a msg naming
            // the order id and no groupId key.
            int i = consultationService.saveConsultationGroupIdByOrderId(orderId, groupId);
            if(i > 0){
                log.info("保存groupId成功=========");
                map.put("groupId",groupId);
                map.put("msg","success");
                return map;
            }else{
                log.error("保存groupId失败=========订单id:"+orderId);
                map.put("msg","订单服务错误:保存groupId失败,订单id"+orderId);
                return map;
            }
        }else{
            // On failure the remote message goes only to the log. The returned map stays empty,
            // which is how callers can tell this case from the others.
            log.error("融云服务错误,订单id:"+orderId+"错误信息:"+(baseResponse == null ? null : baseResponse.getMsg()));
            return map;
        }
    }



    /**
     * Runs the same steps as creatRongCloudGroup on an order the caller has already loaded, using
     * the order's own id for saving and logging. On success the map holds msg set to success but
     * no groupId.
     */
    public Map<String,String> creatRongCloudGroupTwo(ConsultationEntity consultationEntity, PatientCaseInfoVO patientCaseInfoVO){
        log.info("=================创建群组=================");
        HashMap<String, String> map = new HashMap<>();
        // A null order is the only input check. It returns the same not-found message as the
        // id-based method.
        if(consultationEntity == null){
            log.error("订单不存在==========");
            map.put("msg","订单不存在");
            return map;
        }
        RongCloudOrderGroupVo rongCloudOrderGroupVo = new RongCloudOrderGroupVo();
        rongCloudOrderGroupVo.setOrderType(4);
        rongCloudOrderGroupVo.setOrderUuid(consultationEntity.getViewId());
        String orderTypeName = "远程门诊";
        List<RongCloudUserIdVo> list = new ArrayList<>();
        PatientInfoRespVO patientInfoRespVO = patientInfoRemote.getPatientInfoById(consultationEntity.getPatientId(), consultationEntity.getDoctorHospitalId());
        PatientCaseInfoEntity patientCaseInfoEntity = patientCaseInfoService.selectPatientCaseInfoById(consultationEntity.getCaseId());
        if(patientInfoRespVO != null && patientCaseInfoEntity!= null){
            //封装群组患者信息
            JSONObject jsonObject = new JSONObject();
            String pDiaName = patientInfoRespVO.getName() == null?"":patientInfoRespVO.getName();
            jsonObject.put("pDiaName",pDiaName);
            Integer pDiaSex = patientInfoRespVO.getGender() == null?0:patientInfoRespVO.getGender().intValue();
            jsonObject.put("pDiaSex",pDiaSex);
            String patientBir = patientInfoRespVO.getBirthdate();
            //获取年龄
            Long age = 0l;
            log.info("取到的患者出生年月日是:"+patientBir);
            if(StringUtil.isNotEmpty(patientBir)){
                LocalDate birthday = LocalDate.from(DateTimeFormatter.ofPattern("yyyy-MM-dd").parse(patientInfoRespVO.getBirthdate()));
                LocalDate today = LocalDate.now();
                age = ChronoUnit.YEARS.between(birthday,today);
            }
            jsonObject.put("pDiaAge",age);
            jsonObject.put("pDiaTime",consultationEntity.getCreateTime());
            String pDiaTimeChieCom = patientCaseInfoEntity.getMainSuit() == null?"暂无":patientCaseInfoEntity.getMainSuit();
            jsonObject.put("pDiaTimeChieCom",pDiaTimeChieCom);
            String pDiaDesc = StringUtil.isEmpty(patientCaseInfoEntity.getPrimaryDiagno())?"暂无":patientCaseInfoEntity.getPrimaryDiagno();
            jsonObject.put("pDiaDesc",pDiaDesc);
            log.info("群组患者JSON======================"+jsonObject.toJSONString());
            rongCloudOrderGroupVo.setDiagMessage(jsonObject.toJSONString());
        }

        // These lookups are not logged here. As in the id-based method, the expert entry is filled
        // only when both lookups return a result.
        RongCloudUserIdVo expertRongCloudUserIdVo = new RongCloudUserIdVo();
        DoctorEntityInfoVO expertDetailInfoEntity = remoteManage.getDoctorDetailById(consultationEntity.getExpertId());
        UserRongCloudAssociationEntity expertRongCloudAssociationEntity = iRongUserClient.getUserRongCloudAssociationListByUserId(consultationEntity.getExpertId()).getData();
        if(expertRongCloudAssociationEntity != null && expertDetailInfoEntity != null){
            expertRongCloudUserIdVo.setUserType(expertDetailInfoEntity.getDoctorType());
            expertRongCloudUserIdVo.setRongCloudId(expertRongCloudAssociationEntity.getRongCloudId());
            expertRongCloudUserIdVo.setUserId(expertDetailInfoEntity.getId().toString());
            expertRongCloudUserIdVo.setHeadImageUrl(expertDetailInfoEntity.getHeadPortrait());
            expertRongCloudUserIdVo.setUserName(expertDetailInfoEntity.getName());
        }
        list.add(expertRongCloudUserIdVo);

        RongCloudUserIdVo doctorRongCloudUserIdVo = new RongCloudUserIdVo();
        DoctorEntityInfoVO doctorDetailInfoEntity = remoteManage.getDoctorDetailById(consultationEntity.getDoctorId());
        if(doctorDetailInfoEntity != null){
            rongCloudOrderGroupVo.setLoginUserId(doctorDetailInfoEntity.getId().toString());
            rongCloudOrderGroupVo.setLoginUserType(doctorDetailInfoEntity.getDoctorType());
            UserRongCloudAssociationEntity doctorRongCloudAssociationEntity = iRongUserClient.getUserRongCloudAssociationListByUserId(consultationEntity.getDoctorId()).getData();
            rongCloudOrderGroupVo.setRongLoginUserId(doctorRongCloudAssociationEntity == null ? null : doctorRongCloudAssociationEntity.getRongCloudId());
            String name = (doctorDetailInfoEntity.getName() + "和" + (expertDetailInfoEntity == null ? consultationEntity.getExpertName() : expertDetailInfoEntity.getName()) + "的" + orderTypeName + "室");
            if(name.length()>15){
                name = name.substring(0,15);
            }
            rongCloudOrderGroupVo.setName(name);
            rongCloudOrderGroupVo.setInviteMessage(doctorDetailInfoEntity.getName()+"医生邀请您参与本次"+orderTypeName+"您是否同意?");
            doctorRongCloudUserIdVo.setUserId(doctorDetailInfoEntity.getId().toString());
            doctorRongCloudUserIdVo.setHeadImageUrl(doctorDetailInfoEntity.getHeadPortrait());
            doctorRongCloudUserIdVo.setUserType(doctorDetailInfoEntity.getDoctorType());
            doctorRongCloudUserIdVo.setRongCloudId(doctorRongCloudAssociationEntity == null ? null : doctorRongCloudAssociationEntity.getRongCloudId());
            doctorRongCloudUserIdVo.setUserName(doctorDetailInfoEntity.getName());
        }
        list.add(doctorRongCloudUserIdVo);
        rongCloudOrderGroupVo.setRongCloudUserIdVoList(list);
        BaseResponse baseResponse = iRongCloudGroupInfoClient.createOrderGroup(rongCloudOrderGroupVo);
        if(baseResponse != null && baseResponse.getCode().equals(ReturnCodeEnum.SUCCEED.getValue())){
            String groupId = (String)baseResponse.getData();
            // The group id is stored against consultationEntity.getId(), so the passed entity must
            // carry its database id and not just its view id.
            int i = consultationService.saveConsultationGroupIdByOrderId(consultationEntity.getId(), groupId);
            if(i > 0){
                log.info("保存groupId成功=========");
                map.put("msg","success");
                return map;
            }else{
                log.error("保存groupId失败=========订单id:"+consultationEntity.getId());
                map.put("msg","订单服务错误:保存groupId失败,订单id"+consultationEntity.getId());
                return map;
            }
        }else{
            log.error("融云服务错误,订单id:"+consultationEntity.getId()+"错误信息:"+(baseResponse == null ? null : baseResponse.getMsg()));
            return map;
        }
    }
}
