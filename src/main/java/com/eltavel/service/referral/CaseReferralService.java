/*
 * Contract for linking referral forms to patient cases: saving a batch of link records, and
 * listing the case records linked to a given referral id.
 */
package com.eltavel.service.referral;

import com.eltavel.pojo.entity.patient.PatientCaseInfoEntity;
import com.eltavel.pojo.entity.referral.CaseReferralEntity;

import java.util.List;

public interface CaseReferralService {

    /**
     * 描述 : 保存病例关联转诊表
     *
     * @param caseReferralList
     **/
    void batchSaveCaseReferral(List<CaseReferralEntity> caseReferralList);

    /***
     * 描述 : 根据转诊单id查询关联的病例信息
     *
     * @param rolloutId:
     * @return java.util.List
     **/
    List<PatientCaseInfoEntity> getCaseReferralList(Long rolloutId);

}
