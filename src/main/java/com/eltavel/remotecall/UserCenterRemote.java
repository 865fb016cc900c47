/*
 * Contract for user-center lookups: the user behind a doctor id or a patient id, and a user's
 * patient list for an app code.
 */
package com.eltavel.remotecall;

import com.lordeza.uc.api.pojo.vo.DoctorInfoRespVO;
import com.lordeza.uc.api.pojo.vo.QueryPatientInfoListRespVO;
import com.lordeza.uc.api.pojo.vo.UserInfoRespVO;

import java.util.List;

public interface UserCenterRemote {

    DoctorInfoRespVO getUserIdByDoctorId(Long doctorId);

    UserInfoRespVO getUserIdByPatientId(Long patientId, Long hospitalId);

    List<QueryPatientInfoListRespVO> getUserPatientInfoList(String appCode,Long userId);

}
