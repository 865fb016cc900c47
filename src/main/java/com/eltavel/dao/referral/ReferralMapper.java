/*
 * Declares the MyBatis statements for referral records. It covers insert and primary-key reads,
 * deletes and updates, a verification update from a verify view object, and a paged search keyed
 * by find type and app code. It also offers a batch read by ids and a summary list for one
 * hospital and patient.
 */
package com.eltavel.dao.referral;

import com.eltavel.pojo.entity.referral.ReferralEntity;
import com.eltavel.pojo.vo.referral.ReferraVerifyVo;
import com.eltavel.pojo.vo.referral.ReferralCurtVo;
import com.eltavel.pojo.vo.referral.ReferralPageParamVo;
import com.github.pagehelper.Page;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ReferralMapper {
    int deleteByPrimaryKey(Long id);

    /**
     * Returns void, so the insert's row count is not reported to the caller.
     */
    void insert(ReferralEntity referralEntity);

    ReferralEntity selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(ReferralEntity record);

    int updateByPrimaryKeyWithBLOBs(ReferralEntity record);

    int updateByPrimaryKey(ReferralEntity record);

    int verifyReferral(ReferraVerifyVo verifyVo);

    /**
     * Returns PageHelper's Page, which carries paging data when PageHelper.startPage was called on
     * the same thread just before this call. The SQL reaches the parameter object's fields through
     * the referralPageParamVo prefix.
     */
    Page<ReferralEntity> pageReferralByHospitalId(@Param("findType") Integer findType, @Param("appCode")String appCode, @Param("referralPageParamVo")ReferralPageParamVo referralPageParamVo);

    /**
     * The id list is bound as ids.
     */
    List<ReferralEntity> getByIds(@Param("ids") List<Long> ids);

    /**
     * Returns the ReferralCurtVo projection, not entities.
     */
    List<ReferralCurtVo> getListByHospitalIdAndPatientId(@Param("hospitalId") Long hospitalId,@Param("patientId") Long
            patientId);
}
