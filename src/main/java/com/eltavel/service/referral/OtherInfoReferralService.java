/*
 * Contract for saving, in one batch, the extra information records attached to a referral.
 */
package com.eltavel.service.referral;

import com.eltavel.pojo.entity.referral.OtherInfoReferralEntity;

import java.util.List;

public interface OtherInfoReferralService {

    /**
     * 描述 : 保存其他关联信息表
     * @param otherInfoList
     **/
    void batchSaveOtherInfo(List<OtherInfoReferralEntity> otherInfoList);
}
