/*
 * Declares the MyBatis statements for alliance records. Alliances are created from a DTO or an
 * entity, audit fields are updated by hospital id, and an alliance is dissolved through a status
 * value. Alliances can be read by hospital, view id, or hospital and alliance uuid, or listed with
 * search, type and status filters. The two filtered list queries each have a count twin that takes
 * the same filters. A caller should pass the same values to both, so a page and its total describe
 * the same rows.
 */
package com.eltavel.dao.healthalliance;

import com.eltavel.pojo.bo.healthallian.HospitalHealthAllianceDto;
import com.eltavel.pojo.entity.healthallian.HospitalHealthAllianceEntity;
import com.eltavel.pojo.entity.healthallian.HospitalHealthAllianceMemberEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface HospitalHealthAllianceMapper {

    /**
     * Takes the DTO, while update takes the entity, so the two mapped statements read different
     * property sets. Returns the MyBatis affected-row count.
     */
    public int insert(HospitalHealthAllianceDto hospitalHealthAllianceDto);

    public int update(HospitalHealthAllianceEntity healthAllianceEntity);

    public HospitalHealthAllianceEntity selectByHosptialId(Long hospitalId);

    /**
     * 根据医院ID修改该数据
     * @param auditorId
     * @param auditorType
     * @param status
     * @param hospitalId
     * @return
     */
    public int updateByHospitalId(@Param("auditorId") Long auditorId, @Param("auditorType") Integer auditorType, @Param("status")
                                  Integer status,
                                  @Param("hospitalId")Long hospitalId);

    /**
     * 获取所有健康联盟信息
     * @return
     */
    public List<HospitalHealthAllianceEntity> getListHospitalHealthAlliance();


    int saveHospitalHealthAllianceEntity(@Param("hospitalId") Long hospitalId,@Param("hospitalName") String hospitalName,
                                         @Param("hospitalLevel")Integer hospitalLevel);

    int insertHospitalHealthAllianceEntity(HospitalHealthAllianceEntity hospitalHealthAllianceEntity);

    /**
     * 查询所有健康联盟
     * @return
     */
    public List<HospitalHealthAllianceEntity> queryHospitalHealthAlliance(@Param("search") String search, @Param("type") Integer type,@Param("status") Integer status);

    /**
     * Give it the same search, type and status as queryHospitalHealthAlliance, so the total
     * matches the listed rows.
     */
    public int getCountHospitalHealthAlliance(@Param("search") String search, @Param("type") Integer type,@Param("status") Integer status);

    /** 指定健康联盟不包含发起人
     * 根据健康联盟ID查询
     * @param viewId
     * @return
     */
    HospitalHealthAllianceEntity getHospitalHealthAllianceByViewId1(String viewId);

    /**
     * 根据健康联盟ID查询
     * @param viewId
     * @return
     */
    HospitalHealthAllianceEntity getHospitalHealthAllianceByViewId(String viewId);

    /**
     * 解散联盟
     * @param allianceUuid
     * @param status
     * @return
     */
    int deleteHealthAlliance(@Param("allianceUuid") String allianceUuid,@Param("status") Integer status);

    /**
     * Takes a list of member entities, bound as healthAllianceMemberEntityList, in addition to the
     * usual search, type and status filters.
     */
    List<HospitalHealthAllianceEntity> queryHospitalHealthAllianceByAlliance(@Param("healthAllianceMemberEntityList") List<HospitalHealthAllianceMemberEntity> healthAllianceMemberEntityList,
                                                                             @Param("search") String search, @Param("type") Integer type,@Param("status") Integer status);


    /**
     * Count twin of queryHospitalHealthAllianceByAlliance. Pass it the same member list and
     * filters.
     */
    int getCountHospitalHealthAlliance1(@Param("healthAllianceMemberEntityList") List<HospitalHealthAllianceMemberEntity> healthAllianceMemberEntityList,
                                        @Param("search") String search, @Param("type") Integer type,@Param("status") Integer status);

    /**
     * The return type is a single entity, so MyBatis yields null when no row matches and throws
     * TooManyResultsException when more than one does.
     */
    HospitalHealthAllianceEntity queryHospitalHealthAllianceByHosIdAndAllianceUuid(@Param("hospitalId") Long hospitalId,@Param("allianceUuid") String allianceUuid);

    int queryHealthAllianceCount();


}
