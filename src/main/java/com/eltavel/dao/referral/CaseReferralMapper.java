/*
 * Declares the MyBatis statements for case records tied to a referral: full and selective insert,
 * batch save, primary-key read and updates, and listing or removing by referral id with a status
 * value.
 */
package com.eltavel.dao.referral;

import com.eltavel.pojo.entity.referral.CaseReferralEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CaseReferralMapper {
    int insert(CaseReferralEntity record);

    int insertSelective(CaseReferralEntity record);

    CaseReferralEntity selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(CaseReferralEntity record);

    int updateByPrimaryKey(CaseReferralEntity record);

    /**
     * Sends the whole list to one mapped statement and returns the affected-row count.
     */
    int batchSaveCaseReferral(List<CaseReferralEntity> caseReferralEntities);

    List<CaseReferralEntity> getCaseReferralList(@Param("referralId") Long referralId, @Param("status")int status);

    /**
     * Returns void, so callers cannot tell how many rows changed.
     */
    void deleteCaseReferralByReferral(@Param("referralId") Long referralId, @Param("status")int status);
}
