/*
 * Declares the MyBatis statements for patient case records. Records are inserted and selectively
 * updated from a view object, and consultation data is saved through insertConsultaCase. Reads
 * cover id, status and id lists, plus a search by patient view id, department, case type and input
 * time range. A delete keyed by patient id also takes a status.
 */
package com.eltavel.dao.patient;

import com.eltavel.pojo.entity.patient.PatientCaseInfoEntity;
import com.eltavel.pojo.vo.patient.PatientCaseInfoVO;
import com.eltavel.pojo.vo.patient.PatientConsulVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PatientCaseInfoMapper {
    /**
     * Binds patientId, not a record id, together with a status value. Returns the affected-row
     * count.
     */
    public Integer deleteById(@Param("patientId") Long patientId, @Param("status")Integer status);

    int insert(PatientCaseInfoVO vo);

    PatientCaseInfoEntity selectById(@Param("id") Long id);

    int updateByIdSelective(PatientCaseInfoVO vo);

    List<PatientCaseInfoEntity> selectByStatus(@Param("status")Integer status);

    /**
     * 需要保存的表 患者主诉表 患者过往史表 患者既往史表
     * @return
     */
    Integer insertConsultaCase(PatientConsulVO problemVo);

    /**
     * Lists the case ids that updateHospitalIdById takes one at a time.
     */
    List<Long> selectAllPatientCaseInfoId();

    void updateHospitalIdById(@Param("hospitalId") Long hospitalId, @Param("id")Long id);

    /**
     * The id list is bound as ids, and status is a separate filter.
     */
    List<PatientCaseInfoEntity> findPatientCaseInfoListByIds(@Param("ids")List<Long> caseInfoIds,@Param("status") Integer status);


    /**
     * The times are passed as strings, so their format must match what the SQL compares against.
     * Status is a primitive int, so callers cannot pass null for it.
     */
    List<PatientCaseInfoEntity> findPatientCaseListByPatientIdAndDeptIdAndCaseTypeAndInputTime
            (@Param("patientViewId") String patientViewId, @Param("deptId")Long deptId,
             @Param("caseType")Integer caseType, @Param("startTime")String startTime,
             @Param("endTime")String endTime, @Param("status")int status);
}
