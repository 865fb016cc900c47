package com.eltavel.service.patient;

import com.eltavel.pojo.entity.patient.PatientSurgeryInfoEntity;

import java.util.List;

/**
 * <p>
 * 手术记录表 服务类
    * </p>
 *
 */
public interface PatientSurgeryInfoService {

    /**
     * 描述：根据id集合批量查询
     *
     * @param ids ids
     * @return java.util.List<com.eltavel.pojo.entity.patient.PatientSurgeryInfoEntity>
     */
    List<PatientSurgeryInfoEntity> findPatientSurgeryInfoListByIds(List<Long> ids);
}
