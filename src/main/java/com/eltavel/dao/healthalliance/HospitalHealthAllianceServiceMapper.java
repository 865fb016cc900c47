/*
 * Declares the MyBatis statements for per-hospital alliance service settings, where a row is found
 * by hospital id and service id and carries a status. Callers read one setting or a hospital's
 * list, insert new settings, and change status by hospital and service, by row id, or for a whole
 * hospital.
 */
package com.eltavel.dao.healthalliance;

import com.eltavel.pojo.entity.healthallian.HospitalHealthAllianceServiceEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface HospitalHealthAllianceServiceMapper {

    /**
     * 根据医院ID和服务项目ID确定唯一的一条内容
     * @param serviceId
     * @param hospitalId
     * @return
     */
    public HospitalHealthAllianceServiceEntity getHealthAllianceServiceByHospitalIdAndServiceId(@Param("hospitalId") Long hospitalId, @Param("serviceId") Integer serviceId);

    /**
     * 新建一条
     * @param hospitalHealthAllianceServiceEntity
     */
    public int insertHospitalHealthAllianceService(HospitalHealthAllianceServiceEntity hospitalHealthAllianceServiceEntity);

    public int updateHealthAllianceService(@Param("hospitalId") Long hospitalId, @Param("status") Integer status, @Param("serviceId") Integer serviceId);

    public List<HospitalHealthAllianceServiceEntity> getListHospitalHealthAllianceService(Long hospitalId);

    /**
     * Keyed like getHealthAllianceServiceByHospitalIdAndServiceId but returns a list, so several
     * rows for one hospital and service do not throw here.
     */
    public List<HospitalHealthAllianceServiceEntity> selectHospitalHealthAllianceServiceIsOpen(@Param("hospitalId") Long hospitalId, @Param("serviceId") Integer serviceId);

    int updateStatusById(@Param("status") Integer status, @Param("id") Long id);

    /**
     * Looks rows up by alliance uuid rather than by hospital.
     */
    List<HospitalHealthAllianceServiceEntity> getDeleteMemberService(@Param("allianceUuid") String allianceUuid);

    /**
     * The hospital id is bound under the name hopitalId, and the SQL must use exactly that name.
     */
    int updateStatusByHospitalId(@Param("status") Integer status,@Param("hopitalId") Long hopitalId);
}
