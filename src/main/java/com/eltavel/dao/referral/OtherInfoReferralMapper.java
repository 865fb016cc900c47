/*
 * Declares the MyBatis statements for other-info records tied to a referral: full and selective
 * insert, batch save, and primary-key read and updates. Rows are also listed or removed by
 * referral id, a nullable type, and a status value.
 */
package com.eltavel.dao.referral;

import com.eltavel.pojo.entity.referral.OtherInfoReferralEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OtherInfoReferralMapper {

    int insert(OtherInfoReferralEntity record);

    int insertSelective(OtherInfoReferralEntity record);

    OtherInfoReferralEntity selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(OtherInfoReferralEntity record);

    int updateByPrimaryKey(OtherInfoReferralEntity record);

    int batchSaveOtherInfoReferral(List<OtherInfoReferralEntity> otherInfoReferralEntityList);

    /**
     * type is an Integer and may be null, while status is a primitive int and cannot be.
     */
    List<OtherInfoReferralEntity> getOtherInfoList(@Param("referralId") Long referralId,@Param("type") Integer type, @Param("status") int status);

    /**
     * Takes the same referralId, type and status arguments as getOtherInfoList. Returns void, so
     * no row count reaches the caller.
     */
    void deleteOtherInfoByReferral(@Param("referralId") Long referralId,@Param("type") Integer type, @Param("status") int status);
}
