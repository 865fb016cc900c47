package com.eltavel.service.patient;

import com.eltavel.pojo.entity.patient.PatientOtherInfoEntity;

import java.util.List;

/**
 * <p>
 * 其他信息表 服务类
    * </p>
 *
 */
public interface PatientOtherInfoService   {

    /**
     * 描述：根据id集合批量查询
     *
     * @param ids ids
     * @return java.util.List<com.eltavel.pojo.entity.patient.PatientOtherInfoEntity>
     */
    List<PatientOtherInfoEntity> findPatientOtherInfoListByIds(List<Long> ids);
}
