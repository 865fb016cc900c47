/*
 * Queries a remote user center over HTTP for the user tied to a doctor or to a patient, and for a
 * user's patient list. The doctor and patient lookups resolve an app code from a hospital id
 * through the Feign hospital client. They put that code in the URL and the body along with a fixed
 * channel code, then POST with RestTemplate. The patient-list lookup takes the app code from its
 * caller and posts raw JSON through HttpUtils. Responses become VOs in three ways: through
 * MapUtil, through a fastjson round trip, and by parsing the envelope's data field as an array.
 */
package com.eltavel.remotecall.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.config.RemoteCallAddressConfig;
import com.eltavel.enums.ReturnCodeEnum;
import com.eltavel.feign.IhospitalApiClient;
import com.eltavel.manage.consultation.RemoteManage;
import com.eltavel.remotecall.UserCenterRemote;
import com.eltavel.util.HttpUtils;
import com.eltavel.util.MapUtil;
import com.doctoruser.api.pojo.dto.BaseDTO;
import com.lordeza.commons.core.response.BaseResponse;
import com.lordeza.uc.api.pojo.vo.DoctorIdReqVO;
import com.lordeza.uc.api.pojo.vo.DoctorInfoRespVO;
import com.lordeza.uc.api.pojo.vo.PatientIdReqVO;
import com.lordeza.uc.api.pojo.vo.QueryPatientInfoListReqVO;
import com.lordeza.uc.api.pojo.vo.QueryPatientInfoListRespVO;
import com.lordeza.uc.api.pojo.vo.UserInfoRespVO;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

@Component
public class UserCenterRemoteImpl implements UserCenterRemote {
    private static final Logger log = LoggerFactory.getLogger(UserCenterRemoteImpl.class);
    @Autowired
    private RemoteManage remoteManage;

    @Autowired
    private IhospitalApiClient ihospitalApiClient;

    @Autowired
    private RestTemplate restTemplate;

    @Autowired
    private RemoteCallAddressConfig RemoteCallAddressConfig;

    @Override
    public DoctorInfoRespVO getUserIdByDoctorId(Long doctorId) {
        // The doctor's organ id, read through RemoteManage, serves as the hospital id for the
        // app-code lookup, so the caller needs no hospital id.
        Integer hospitalId = remoteManage.getDoctorDetailById(doctorId).getOrganId();
        BaseDTO baseDTO = new BaseDTO();
        baseDTO.setId(hospitalId);
        String code =  ihospitalApiClient.queryAppCodeByHospitalId(baseDTO).getData();
        String url = RemoteCallAddressConfig.getRemoteCallAddress()+code +
                "/usercenter/user/querydoctorbydoctorid";
        DoctorIdReqVO doctorIdReqVO = new DoctorIdReqVO();
        doctorIdReqVO.setDoctorId(doctorId.toString());
        doctorIdReqVO.setAppCode(code);
        doctorIdReqVO.setChannelCode("PATIENT_IOS");
        BaseResponse<Map<String,String>> baseResponse = restTemplate.postForObject(url, doctorIdReqVO, BaseResponse.class);
        // The whole response is logged before its data is mapped.
        log.info("=====根据医生id是:"+doctorId+"调取其到的相关信息是:"+baseResponse.toString());
        DoctorInfoRespVO doctorInfoRespVO =new DoctorInfoRespVO();
        MapUtil.mapToBean(baseResponse.getData(),doctorInfoRespVO);

        return doctorInfoRespVO;
    }

    @Override
    public UserInfoRespVO getUserIdByPatientId(Long patientId,Long hospitalId) {
        // This stays null unless the user center returns the success code with non-null data, so
        // callers must handle a null result.
        UserInfoRespVO userInfoRespVO = null;
        BaseDTO baseDTO = new BaseDTO();
        baseDTO.setId(hospitalId.intValue());
        String code =  ihospitalApiClient.queryAppCodeByHospitalId(baseDTO).getData();
        String url = RemoteCallAddressConfig.getRemoteCallAddress()+ code +
                "/usercenter/user/querypatientbypatientid";
        PatientIdReqVO patientIdReqVO = new PatientIdReqVO();
        patientIdReqVO.setPatientId(patientId.toString());
        patientIdReqVO.setAppCode(code);
        patientIdReqVO.setChannelCode("PATIENT_IOS");
        BaseResponse<Object> baseResponse = restTemplate.postForObject(url, patientIdReqVO, BaseResponse.class);
        log.info("=====根据患者id："+patientId+"===="+"陪诊医生医院id:"+hospitalId+"调取到的用户信息json格式是:"+baseResponse.toString());
        if(baseResponse.getCode().equals(ReturnCodeEnum.SUCCEED.getValue()) && baseResponse.getData() !=null){
            // The data is re-serialized to a JSON string and parsed as UserInfoRespVO, which lets
            // fastjson turn the generic map into typed fields.
            String dataStr = JSON.toJSONString(baseResponse.getData());
            userInfoRespVO = JSON.parseObject(dataStr, UserInfoRespVO.class);
        }

        return userInfoRespVO;
    }

    @Override
    public List<QueryPatientInfoListRespVO> getUserPatientInfoList(String appCode,Long userId) {

        QueryPatientInfoListReqVO queryPatientInfoListReqVO =new QueryPatientInfoListReqVO();
        queryPatientInfoListReqVO.setUserId(userId.toString());
        queryPatientInfoListReqVO.setAppCode(appCode);
        queryPatientInfoListReqVO.setChannelCode("PATIENT_IOS");
        // The app code comes from the caller here rather than from a hospital lookup.
        String url = RemoteCallAddressConfig.getRemoteCallAddress()+appCode+"/usercenter/user/patientinfolist";
        // A failed POST is rethrown with its cause; an interrupt is kept on the thread.
        String dataStr = "";
        try {
           dataStr = HttpUtils.post(url, JSON.toJSONString(queryPatientInfoListReqVO));
        }catch (IOException e){
            throw new IllegalStateException("用户中心患者列表查询失败", e);
        }catch (ExecutionException e){
            throw new IllegalStateException("用户中心患者列表查询失败", e);
        }catch (InterruptedException e){
            Thread.currentThread().interrupt();
            throw new IllegalStateException("用户中心患者列表查询失败", e);
        }
        log.info("====data:"+dataStr);
       // The reply is parsed as a JSON object, and its data field, read back as a string, is
       // parsed into the list.
       JSONObject jsonObject = JSONObject.parseObject(dataStr);
        return JSONArray.parseArray(jsonObject.getString("data"),QueryPatientInfoListRespVO.class);
    }
}
