/** Stand-in for the organisation's doctor-user service client library: only the members this service calls. */
package com.doctoruser.api;

import com.doctoruser.api.pojo.dto.BaseDTO;
import com.doctoruser.api.pojo.dto.doctor.DoctorSearchDTO;
import com.doctoruser.api.pojo.dto.doctor.FuzzyQueryDoctorDTO;
import com.doctoruser.api.pojo.dto.doctor.QueryPiontServiceDTO;
import com.doctoruser.api.pojo.vo.basedata.doctor.DoctorEntityInfoVO;
import com.doctoruser.api.pojo.vo.basedata.doctor.ListDoctorVO;
import com.doctoruser.api.pojo.vo.basedata.doctor.PointDoctorServiceInfoVO;
import com.lordeza.commons.core.response.BaseResponse;

import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Doctor base data.
 */
public interface DoctorApi {

    /**
     * Details of the doctor whose id is dto.id.
     */
    @PostMapping("/doctor-api/endQueryDoctorDetailInfo")
    BaseResponse<DoctorEntityInfoVO> endQueryDoctorDetailInfo(@RequestBody BaseDTO dto);

    /**
     * Doctors whose name or phone number matches dto.searchParam.
     */
    @PostMapping("/doctor-api/queryDoctorListByNameOrTelphone")
    BaseResponse<List<ListDoctorVO>> queryDoctorListByNameOrTelphone(@RequestBody FuzzyQueryDoctorDTO dto);

    /**
     * Ids of the doctors that match dto.searchParam.
     */
    @PostMapping("/doctor-api/endQueryDoctorInfo")
    BaseResponse<List<Integer>> endQueryDoctorInfo(@RequestBody DoctorSearchDTO dto);

    /**
     * Service info (price) of each doctor and service asked for, one entry per request, in order;
     * null where the doctor does not offer the service.
     */
    @PostMapping("/doctor-api/queryPointDoctorServiceInfo")
    BaseResponse<List<PointDoctorServiceInfoVO>> queryPointDoctorServiceInfo(@RequestBody List<QueryPiontServiceDTO> dtos);
}
