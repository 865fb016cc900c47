/*
 * Declares the MyBatis statements for surgery records tied to a referral: full and selective
 * insert, batch save, primary-key read and updates, and listing or removing by referral id with a
 * status value.
 */
package com.eltavel.dao.referral;

import com.eltavel.pojo.entity.referral.SurgeryReferralEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SurgeryReferralMapper {
    int insert(SurgeryReferralEntity record);

    int insertSelective(SurgeryReferralEntity record);

    SurgeryReferralEntity selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(SurgeryReferralEntity record);

    int updateByPrimaryKey(SurgeryReferralEntity record);

    /**
     * Sends the whole list to one mapped statement and returns the affected-row count.
     */
    int batchSaveSurgeryReferral(List<SurgeryReferralEntity> surgeryReferralEntityList);

    /**
     * Status is a primitive int, so callers cannot pass null for it.
     */
    List<SurgeryReferralEntity> getSurgeryInfoList(@Param("referralId") Long referralId, @Param("status")int status);


    /**
     * Returns void, so callers cannot tell how many rows changed.
     */
    void deleteSurgeryByReferralId(@Param("referralId") Long referralId, @Param("status")int status);
}
