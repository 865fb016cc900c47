/*
 * Declares the MyBatis statements for membership rows, each linking a hospital to an alliance uuid
 * with a status. Writes insert a membership and change status by hospital, by alliance uuid and
 * hospital, or by alliance uuid alone. Reads return members by hospital or by alliance uuid, and
 * map between hospital ids and the alliance uuids they belong to. The member lists returned here
 * are of the entity type that the alliance mapper's member-list queries take.
 */
package com.eltavel.dao.healthalliance;

import com.eltavel.pojo.entity.healthallian.HospitalHealthAllianceMemberEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface HospitalHealthAllianceMemberMapper {

    /**
     * 新增医院加入联盟信息
     * @param hospitalHealthAllianceMemberEntity
     * @return
     */
    public int insert(HospitalHealthAllianceMemberEntity hospitalHealthAllianceMemberEntity);

    /**
     * 根据hospitalId修改该数据
     * @param status
     * @param hospitalId
     * @return
     */
    public int updateByHospitalId(@Param("status") Integer status, @Param("hospitalId") Long hospitalId);

    /**
     * 根据医院ID得到当前联盟关系
     * @param hospitalId
     * @return
     */
    public HospitalHealthAllianceMemberEntity getHealthAllianceMemberByHospitalId(Long hospitalId);

    /**
     * 根据联盟ID得到联盟下面的所有医院ID
     * @param healthAllianceId
     * @return
     */
    public String selectHealthAllianceMemberByAllianceUuid(String healthAllianceId);

    /**
     * 根据 uuId 和 hospitalId 和 status 确定唯一的一条数据
     * @param allianceUuid
     * @param hospitalId
     * @param status
     * @return
     */
    HospitalHealthAllianceMemberEntity queryHospitalHealthAllianceMember(@Param("allianceUuid") String allianceUuid,@Param("hospitalId") Long hospitalId,@Param("status") Integer status);

    /**
     * Binds four names, allianceUuid, hospitalId, status and isLast. The isLast value is passed in
     * by the caller and is not computed here.
     */
    int updateHospitalHealthAllianceMemberByAllianceUuidAndHosId(@Param("allianceUuid") String allianceUuid,@Param("hospitalId") Long hospitalId,@Param("status") Integer status,@Param("isLast") Integer isLast);

    /**
     * The Java argument allianceUuid is bound under the name viewId, so the SQL must refer to
     * viewId, as in getHealthAllianceMemberByAllianceUuid1.
     */
    public List<HospitalHealthAllianceMemberEntity> getHealthAllianceMemberByAllianceUuid(@Param("viewId") String allianceUuid, @Param("hosId") Long hosId);

    /**
     * 非主导人Id,的查询一审信息
     * @param viewId
     * @param hosId
     * @return
     */
    List<HospitalHealthAllianceMemberEntity> getHealthAllianceMemberByAllianceUuid1(@Param("viewId") String viewId, @Param("hosId") Long hosId);

    /**
     * 根据hosId 查询该医院加入的所有联盟
     * @param hospitalId 医院ID
     * @return 联盟编号列表
     */
    List<String> getMemberAllianceUuidByHosId(Long hospitalId);

    /**
     * 根据健康联盟Id 查询该联盟下所有的医院ID
     * @param allianceUuids 健康联盟编号(1,3,4),(3,3,3)
     * @return
     */
    List<Integer> getMemberHosIdByAllianceUuid(List<String> allianceUuids);


    /**
     * Returns every matching row as a list. getHealthAllianceMemberByHospitalId returns a single
     * entity, so MyBatis throws there when a hospital has more than one row.
     */
    List<HospitalHealthAllianceMemberEntity> getListHealthAllianceMemberByHospitalId(@Param("hospitalId") Long hospitalId);

    /**
     * Same lookup by hospital, also filtered by appCode.
     */
    List<HospitalHealthAllianceMemberEntity> getListHealthAllianceMemberByHospitalIdAndAppCode(@Param("hospitalId") Long hospitalId ,@Param("appCode") String appCode);

    /**
     * Takes no hospital id, unlike the per-hospital updates above; only the alliance uuid and
     * status are bound. Returns the affected-row count.
     */
    int updateHospitalHealthAllianceMemberIsOnline(@Param("allianceUuid") String allianceUuid, @Param("status") Integer status);

    /**
     * MyBatis returns an empty list, not null, when no row matches.
     */
    List<HospitalHealthAllianceMemberEntity> getByAllianceUuId(@Param("allianceUuid") String allianceUuid);
}
