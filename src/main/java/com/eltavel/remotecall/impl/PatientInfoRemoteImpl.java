/*
 * Reads and saves patient records through a remote patient service over HTTP with RestTemplate.
 * The read resolves the hospital's app code through the Feign hospital client and puts it in both
 * the URL and the request body. The deprecated save path uses fixed app and channel codes instead.
 * Response data arrives as a map and is copied onto the response VO with MapUtil.
 */
package com.eltavel.remotecall.impl;

import com.eltavel.config.RemoteCallAddressConfig;
import com.eltavel.enums.ReturnCodeEnum;
import com.eltavel.feign.IhospitalApiClient;
import com.eltavel.remotecall.PatientInfoRemote;
import com.eltavel.util.MapUtil;
import com.doctoruser.api.pojo.dto.BaseDTO;
import com.lordeza.commons.core.response.BaseResponse;
import com.lordeza.patientservice.api.pojo.vo.BasePatientRespVO;
import com.lordeza.patientservice.api.pojo.vo.PatientInfoReqVO;
import com.lordeza.patientservice.api.pojo.vo.PatientInfoRespVO;
import com.lordeza.patientservice.api.pojo.vo.SavePatientInfoReqVo;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

@Component
public class PatientInfoRemoteImpl implements PatientInfoRemote {

    private static final Logger log = LoggerFactory.getLogger(PatientInfoRemoteImpl.class);
    @Autowired
    private RestTemplate restTemplate;

    @Autowired
    private IhospitalApiClient ihospitalApiClient;

    @Autowired
    private RemoteCallAddressConfig RemoteCallAddressConfig;

    @Override
    @Deprecated
    public BasePatientRespVO savePatientInfo(SavePatientInfoReqVo savePatientInfoReqVo) {
        // No app code is inserted into this URL, unlike the lookup below; the service path follows
        // the base address directly.
        String url = RemoteCallAddressConfig.getRemoteCallAddress()+"/patientservice/savepatientinfo";

        // The caller's request object is changed in place, getting fixed app and channel codes
        // before it is sent.
        savePatientInfoReqVo.setAppCode("SRCITYYS");
        savePatientInfoReqVo.setChannelCode("PATIENT_IOS");
        BaseResponse<Map<String,String>> baseResponse = restTemplate.postForObject(url, savePatientInfoReqVo, BaseResponse.class);
        // The raw BaseResponse.class gives data as a map, so it is copied onto the response VO.
        BasePatientRespVO basePatientRespVO = baseResponse.getData() == null ? null : MapUtil.mapToBean(baseResponse.getData(), new BasePatientRespVO());
        // The patient id is printed to standard output only when the response code equals the
        // success value.
        if(baseResponse.getCode().equals(ReturnCodeEnum.SUCCEED.getValue())){
            System.out.println(basePatientRespVO.getPatientId());
        }
        return basePatientRespVO;
    }

    @Override
    public PatientInfoRespVO getPatientInfoById(Long id,Long hopitalId) {
        BaseDTO baseDTO = new BaseDTO();
        baseDTO.setId(hopitalId.intValue());
        String appCode = ihospitalApiClient.queryAppCodeByHospitalId(baseDTO).getData();
        // Here a slash is added between the base address and the app code before the service path.
        String url = RemoteCallAddressConfig.getRemoteCallAddress()+"/"+appCode+"/patientservice/getpatientinfobyid";
        PatientInfoReqVO patientInfoReqVO = new PatientInfoReqVO();
        // The remote request takes the patient id as a string, so the Long is converted with
        // toString.
        patientInfoReqVO.setPatientId(id.toString());
        patientInfoReqVO.setAppCode(appCode);
        patientInfoReqVO.setChannelCode("PATIENT_IOS");
        BaseResponse<Map<String,String>> baseResponse = restTemplate.postForObject(url, patientInfoReqVO, BaseResponse.class);
        PatientInfoRespVO patientInfoRespVO = new PatientInfoRespVO();
        MapUtil.mapToBean(baseResponse.getData(),patientInfoRespVO);
        log.info("根据医院id:"+hopitalId+"查到的患者信息:"+patientInfoRespVO);
        return patientInfoRespVO;
    }
}
