/** Stand-in for the organisation's doctor-user service client library: only the members this service calls. */
package com.doctoruser.api;

import com.doctoruser.api.pojo.dto.BaseDTO;
import com.doctoruser.api.pojo.vo.basedata.organization.ListOrganVO;
import com.doctoruser.api.pojo.vo.basedata.organization.QueryOrganDetailVO;
import com.lordeza.commons.core.response.BaseResponse;

import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Hospital (organ) base data.
 */
public interface OrganizationApi {

    /**
     * App code of the hospital whose id is dto.id.
     */
    @PostMapping("/organization-api/queryAppCodeByHospitalId")
    BaseResponse<String> queryAppCodeByHospitalId(@RequestBody BaseDTO dto);

    /**
     * Ids of the doctors working in the given hospitals.
     */
    @PostMapping("/organization-api/listDoctorInOrgan")
    BaseResponse<List<Integer>> listDoctorInOrgan(@RequestBody List<Integer> organIds);

    /**
     * Hospitals under the organ whose code is dto.code.
     */
    @PostMapping("/organization-api/managerQueryAllOrganList")
    BaseResponse<List<ListOrganVO>> managerQueryAllOrganList(@RequestBody BaseDTO dto);

    /**
     * Code of the node organ of the hospital whose id is dto.id.
     */
    @PostMapping("/organization-api/queryNodeOrganCode")
    BaseResponse<String> queryNodeOrganCode(@RequestBody BaseDTO dto);

    /**
     * Details of the hospital whose id is dto.id.
     */
    @PostMapping("/organization-api/queryOrganDetail")
    BaseResponse<QueryOrganDetailVO> queryOrganDetail(@RequestBody BaseDTO dto);
}
