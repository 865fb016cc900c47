/*
 * Links patient cases to referrals and reads a referral's cases back. Saving hands the whole list
 * to the mapper in one call. Reading first loads the link rows, then resolves their case ids
 * through PatientCaseInfoService, so the returned cases carry image URLs rather than stored
 * values.
 */
package com.eltavel.service.impl.referral;

import com.eltavel.dao.referral.CaseReferralMapper;
import com.eltavel.pojo.entity.patient.PatientCaseInfoEntity;
import com.eltavel.pojo.entity.referral.CaseReferralEntity;
import com.eltavel.service.patient.PatientCaseInfoService;
import com.eltavel.service.referral.CaseReferralService;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CaseReferralServiceImpl implements CaseReferralService {

    @Autowired
    private CaseReferralMapper caseReferralMapper;

    @Autowired
    private PatientCaseInfoService patientCaseInfoService;

    /**
     * Rolls back the batch insert when a RuntimeException escapes.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void batchSaveCaseReferral(List<CaseReferralEntity> caseList) {
        caseReferralMapper.batchSaveCaseReferral(caseList);
    }

    @Override
    public List<PatientCaseInfoEntity> getCaseReferralList(Long referralId) {
        // Link rows are selected with the fixed value 1 passed alongside the referral id.
        List<CaseReferralEntity> caseList = caseReferralMapper.getCaseReferralList(referralId, 1);
        //收集出病例id
        List<Long> caseIds = caseList.stream().map(CaseReferralEntity::getCaseId).collect(Collectors.toList());
        List<PatientCaseInfoEntity> patientCaseInfoDTOS = new ArrayList<>();
        // An empty id list returns an empty list without calling the case service.
        if (caseIds.size() == 0) {
            return patientCaseInfoDTOS;
        }
        patientCaseInfoDTOS = patientCaseInfoService.findPatientCaseInfoListByIds(caseIds);
        return patientCaseInfoDTOS;
    }
}
