/*
 * Fetches other-information records for a list of ids by delegating to the mapper.
 */
package com.eltavel.service.impl.patient;

import com.eltavel.dao.patient.PatientOtherInfoMapper;
import com.eltavel.pojo.entity.patient.PatientOtherInfoEntity;
import com.eltavel.service.patient.PatientOtherInfoService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 其他信息表 服务实现类
    * </p>
 *
 */
@Service
public class PatientOtherInfoServiceImpl implements PatientOtherInfoService {
    private static final Logger log = LoggerFactory.getLogger(PatientOtherInfoServiceImpl.class);

    @Autowired
    private PatientOtherInfoMapper patientOtherInfoMapper;

    @Override
    public List<PatientOtherInfoEntity> findPatientOtherInfoListByIds(List<Long> ids) {
        // Adds the fixed value 1 as the mapper's second argument. The list is returned as is,
        // unlike the case service, which rewrites image fields.
        return patientOtherInfoMapper.findPatientOtherInfoListByIds(ids, 1);
    }
}
