/*
 * Wraps the Feign clients for the doctor and organization services. Each detail lookup turns an id
 * into a request DTO and returns the reply's data as is. The service-price query logs the reply
 * code and message, and replaces null data with an empty list.
 */
package com.eltavel.manage.consultation;

import com.doctoruser.api.pojo.dto.BaseDTO;
import com.doctoruser.api.pojo.dto.doctor.QueryPiontServiceDTO;
import com.doctoruser.api.pojo.vo.basedata.doctor.DoctorEntityInfoVO;
import com.doctoruser.api.pojo.vo.basedata.doctor.PointDoctorServiceInfoVO;
import com.doctoruser.api.pojo.vo.basedata.organization.QueryOrganDetailVO;
import com.eltavel.feign.IDoctorApiClient;
import com.eltavel.feign.IOrganizationApiClient;
import com.lordeza.commons.core.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 医生、医院基础数据远程查询
 */
@Component
public class RemoteManage {

    private static final Logger log = LoggerFactory.getLogger(RemoteManage.class);

    @Autowired
    private IDoctorApiClient doctorApiClient;

    @Autowired
    private IOrganizationApiClient organizationApiClient;

    /**
     * 根据医生id查询医生详情
     *
     * @param doctorId 医生id
     */
    public DoctorEntityInfoVO getDoctorDetailById(Long doctorId) {
        BaseDTO baseDTO = new BaseDTO();
        // The request DTO holds an int id, so the Long is narrowed with intValue(); e.g.
        // 2147483648 would become -2147483648.
        baseDTO.setId(doctorId.intValue());
        BaseResponse<DoctorEntityInfoVO> response = doctorApiClient.endQueryDoctorDetailInfo(baseDTO);
        // The reply code is not checked, so the caller gets whatever data the reply holds, null
        // included.
        return response.getData();
    }

    /**
     * 根据医院id查询医院详情
     *
     * @param hospitalId 医院id
     */
    public QueryOrganDetailVO getHospitalDetailById(Long hospitalId) {
        BaseDTO baseDTO = new BaseDTO();
        baseDTO.setId(hospitalId.intValue());
        BaseResponse<QueryOrganDetailVO> response = organizationApiClient.queryOrganDetail(baseDTO);
        return response.getData();
    }

    /**
     * 查询医生开通的服务信息(价格)
     *
     * @param queryPiontServiceDTOS 医生id和服务编码
     * @return 与请求一一对应的服务信息，查询不到数据时为空列表
     */
    public List<PointDoctorServiceInfoVO> queryDoctorServiceInfo(List<QueryPiontServiceDTO> queryPiontServiceDTOS) {
        // All doctor-id and service-code pairs go out in one call, so the reply's list lines up
        // with the request list.
        BaseResponse<List<PointDoctorServiceInfoVO>> response = doctorApiClient.queryPointDoctorServiceInfo(queryPiontServiceDTOS);
        log.info("查询医生服务信息，返回编码:" + response.getCode() + "，返回信息:" + response.getMsg());
        // Null data becomes a new empty list, so callers can iterate the result without a null
        // check.
        if (response.getData() == null) {
            return new ArrayList<>();
        }
        return response.getData();
    }
}
