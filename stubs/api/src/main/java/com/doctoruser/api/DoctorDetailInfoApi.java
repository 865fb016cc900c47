/** Stand-in for the organisation's doctor-user service client library: only the members this service calls. */
package com.doctoruser.api;

import com.doctoruser.api.pojo.vo.DoctorAuditVO;
import com.lordeza.commons.core.response.BaseResponse;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Doctor account details.
 */
public interface DoctorDetailInfoApi {

    /**
     * The doctor's pending second audit, or null data when there is none.
     */
    @GetMapping("/doctor-detail-info-api/getSecondAudit")
    BaseResponse<DoctorAuditVO> getSecondAudit(@RequestParam("doctorId") String doctorId);
}
