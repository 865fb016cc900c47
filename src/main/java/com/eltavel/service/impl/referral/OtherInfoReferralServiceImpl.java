/*
 * Saves a batch of other-information referral rows by passing the whole list to the mapper in one
 * call, with no transaction annotation, unlike the case referral batch save.
 */
package com.eltavel.service.impl.referral;

import com.eltavel.dao.referral.OtherInfoReferralMapper;
import com.eltavel.pojo.entity.referral.OtherInfoReferralEntity;
import com.eltavel.service.patient.PatientOtherInfoService;
import com.eltavel.service.referral.OtherInfoReferralService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OtherInfoReferralServiceImpl   implements OtherInfoReferralService {

    @Autowired
    private OtherInfoReferralMapper otherInfoReferralMapper;

    @Autowired
    private PatientOtherInfoService patientOtherInfoService;

    @Override
    public void batchSaveOtherInfo(List<OtherInfoReferralEntity> infoList) {
        // The list goes to the mapper as received, with no checks made here.
        otherInfoReferralMapper.batchSaveOtherInfoReferral(infoList);

    }
}
