/*
 * Contract for saving a patient record and for reading one patient's details by id within a given
 * hospital.
 */
package com.eltavel.remotecall;

import com.lordeza.patientservice.api.pojo.vo.BasePatientRespVO;
import com.lordeza.patientservice.api.pojo.vo.PatientInfoRespVO;
import com.lordeza.patientservice.api.pojo.vo.SavePatientInfoReqVo;

public interface PatientInfoRemote {

    BasePatientRespVO savePatientInfo(SavePatientInfoReqVo savePatientInfoReqVo);

    PatientInfoRespVO getPatientInfoById(Long id, Long hopitalId);
}
