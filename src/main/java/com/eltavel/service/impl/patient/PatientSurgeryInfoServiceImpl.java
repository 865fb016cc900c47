/*
 * Fetches surgery records for a list of ids through the mapper and returns the mapper's list
 * unchanged.
 */
package com.eltavel.service.impl.patient;

import com.eltavel.dao.patient.PatientSurgeryInfoMapper;
import com.eltavel.pojo.entity.patient.PatientSurgeryInfoEntity;
import com.eltavel.service.patient.PatientSurgeryInfoService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 手术记录表 服务实现类
    * </p>
 *
 */
@Service
public class PatientSurgeryInfoServiceImpl implements PatientSurgeryInfoService {
    private static final Logger log = LoggerFactory.getLogger(PatientSurgeryInfoServiceImpl.class);

    @Autowired
    private PatientSurgeryInfoMapper patientSurgeryInfoMapper;

    @Override
    public List<PatientSurgeryInfoEntity> findPatientSurgeryInfoListByIds(List<Long> ids) {
        // The fixed value 1 goes to the mapper as its second argument next to the ids. No per-row
        // processing follows.
        return patientSurgeryInfoMapper.findPatientSurgeryInfoListByIds(ids, 1);
    }
}
