package com.eltavel.service.patient;

import com.eltavel.pojo.entity.patient.PatientCaseInfoEntity;
import com.eltavel.pojo.vo.patient.PatientCaseInfoVO;

import java.util.List;

/**
 * <p>
 * 病例信息表 服务类
    * </p>
 *
 */
public interface PatientCaseInfoService{

    /**
     * 描述：添加病例信息记录
     *
     * @param patientCaseInfoVO 病例信息VO
     * @return com.eltavel.pojo.vo.patient.PatientCaseInfoVO
     */
    PatientCaseInfoVO insertPatientCaseInfo(PatientCaseInfoVO patientCaseInfoVO);

    /**
     * 描述：获取病例信息记录
     *
     * @param id id
     * @return com.eltavel.pojo.entity.patient.PatientCaseInfoEntity
     */
    PatientCaseInfoEntity selectPatientCaseInfoById(Long id);

    /**
     * 描述：根据多个id集合查询数据
     *
     * @param ids ids
     * @return java.util.List<com.eltavel.pojo.entity.patient.PatientCaseInfoEntity>
     */
    List<PatientCaseInfoEntity> findPatientCaseInfoListByIds(List<Long> ids);

    /**
     * 描述：根据id查询数据
     *
     * @param id id
     * @return com.eltavel.pojo.entity.patient.PatientCaseInfoEntity
     */
    PatientCaseInfoEntity findPatientCaseInfoById(Long id);

}
