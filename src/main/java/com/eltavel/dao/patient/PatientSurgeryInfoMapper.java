/*
 * Declares the MyBatis statements for patient surgery records: a read by id, a delete that takes a
 * status, insert, update, and a batch read by id list filtered by status.
 */
package com.eltavel.dao.patient;

import com.eltavel.pojo.entity.patient.PatientSurgeryInfoEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PatientSurgeryInfoMapper {

    PatientSurgeryInfoEntity selectById(Long id);

    Long deleteById(@Param("id") Long id, @Param("status")Integer status);

    /**
     * The Long return is the affected-row count that MyBatis reports, not a generated id.
     */
    Long insertSurgeryInfo(PatientSurgeryInfoEntity patientSurgeryInfoEntity);

    Long updateSurgeryInfo(PatientSurgeryInfoEntity patientSurgeryInfoEntity);

    List<PatientSurgeryInfoEntity> findPatientSurgeryInfoListByIds(@Param("ids") List<Long> ids, @Param("status")Integer status);
}
