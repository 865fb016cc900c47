/*
 * Declares the MyBatis statements for patient other-info records: a read by id, a delete that
 * takes a status, insert, update by id, and a batch read by id list filtered by status.
 */
package com.eltavel.dao.patient;

import com.eltavel.pojo.entity.patient.PatientOtherInfoEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PatientOtherInfoMapper {

    PatientOtherInfoEntity selectById(Long id);

    Long deleteById(@Param("id") Long id, @Param("status")Integer status);

    /**
     * The Long return is the affected-row count that MyBatis reports, not a generated id.
     */
    Long insertOtherInfo(PatientOtherInfoEntity patientOtherInfoEntity);

    Long updateById(PatientOtherInfoEntity patientOtherInfoEntity);

    List<PatientOtherInfoEntity> findPatientOtherInfoListByIds(@Param("ids")List<Long> ids,@Param("status") Integer status);
}
