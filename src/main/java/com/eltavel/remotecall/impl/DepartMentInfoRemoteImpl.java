/*
 * Fetches department data from a remote doctor service over HTTP. Each method first asks the Feign
 * hospital client for the hospital's app code. It then builds a URL from the configured remote
 * base address, that code and an endpoint path, and POSTs a small id request with RestTemplate.
 * The map-shaped data in the response is copied onto a fresh VO with MapUtil. The two
 * hospital-department methods call the same endpoint; the second also logs the resulting names.
 */
package com.eltavel.remotecall.impl;

import com.eltavel.config.RemoteCallAddressConfig;
import com.eltavel.feign.IhospitalApiClient;
import com.eltavel.remotecall.DepartMentInfoRemote;
import com.eltavel.util.MapUtil;
import com.doctoruser.api.pojo.dto.BaseDTO;
import com.lordeza.commons.core.response.BaseResponse;
import com.lordeza.doctor.pojo.vo.doctor.StandDeptIdVO;
import com.lordeza.doctor.pojo.vo.doctor.StandDeptInfoVO;
import com.lordeza.doctor.pojo.vo.organization.DepartmentVO;
import com.lordeza.doctor.pojo.vo.organization.QueryDeptParamVO;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

@Component
public class DepartMentInfoRemoteImpl implements DepartMentInfoRemote
{
    private static final Logger log = LoggerFactory.getLogger(DepartMentInfoRemoteImpl.class);
    @Autowired
    private RestTemplate restTemplate;
    @Autowired
    private IhospitalApiClient ihospitalApiClient;
    @Autowired
    private RemoteCallAddressConfig RemoteCallAddressConfig;

    @Override
    public DepartmentVO getHosDeptDetailId(Long id, Long hospitalId) {

       BaseDTO baseDTO = new BaseDTO();
       // The hospital id is narrowed to int because the DTO carries an int id.
       baseDTO.setId(hospitalId.intValue());
        String code =  ihospitalApiClient.queryAppCodeByHospitalId(baseDTO).getData();
        // The app code is appended straight after the base address with no separator added here,
        // then the endpoint path follows.
        String url = RemoteCallAddressConfig.getRemoteCallAddress() + code +"/ehospital-doctor/deptinfo";
        QueryDeptParamVO queryDeptParamVO = new QueryDeptParamVO();
        queryDeptParamVO.setDeptId(id.intValue());
        // The raw BaseResponse.class makes the data arrive as a generic map rather than a
        // DepartmentVO, so it is copied field by field below.
        BaseResponse<Map<String,String>> baseResponse = restTemplate.postForObject(url, queryDeptParamVO, BaseResponse.class);
        DepartmentVO departmentVO = new DepartmentVO();
        MapUtil.mapToBean(baseResponse.getData(),departmentVO);
        return departmentVO;
    }

    @Override
    public DepartmentVO getHosDeptDetailId2(Long id, Long hospitalId) {
        BaseDTO baseDTO = new BaseDTO();
        baseDTO.setId(hospitalId.intValue());
        String code =  ihospitalApiClient.queryAppCodeByHospitalId(baseDTO).getData();
        String url = RemoteCallAddressConfig.getRemoteCallAddress() + code +"/ehospital-doctor/deptinfo";
        QueryDeptParamVO queryDeptParamVO = new QueryDeptParamVO();
        queryDeptParamVO.setDeptId(id.intValue());
        BaseResponse<Map<String,String>> baseResponse = restTemplate.postForObject(url, queryDeptParamVO, BaseResponse.class);
        DepartmentVO departmentVO = new DepartmentVO();
        MapUtil.mapToBean(baseResponse.getData(),departmentVO);
        // This does the same call as getHosDeptDetailId; only this log of the department and
        // first-level department names differs.
        log.info("===name:"+departmentVO.getDeptName()+"===="+departmentVO.getFirstDeptName());

        return departmentVO;
    }
    
    @Override
    public StandDeptInfoVO getStandDeptDetailId(Long id, Long hospitalId) {
        BaseDTO baseDTO = new BaseDTO();
        baseDTO.setId(hospitalId.intValue());
        String code =  ihospitalApiClient.queryAppCodeByHospitalId(baseDTO).getData();
        // Standard departments use their own endpoint and send a StandDeptIdVO body instead of
        // QueryDeptParamVO.
        String url = RemoteCallAddressConfig.getRemoteCallAddress() + code +"/ehospital-doctor/queryStandDeptInfoById";
        StandDeptIdVO standDeptIdVO = new StandDeptIdVO();
        standDeptIdVO.setStandDeptId(id.intValue());
        BaseResponse<Map<String,String>> baseResponse = restTemplate.postForObject(url, standDeptIdVO, BaseResponse.class);
        StandDeptInfoVO standDeptInfoVO = new StandDeptInfoVO();
        MapUtil.mapToBean(baseResponse.getData(),standDeptInfoVO );
        return standDeptInfoVO;
    }


}
