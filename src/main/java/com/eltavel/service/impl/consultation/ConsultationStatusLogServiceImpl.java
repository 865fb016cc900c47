/*
 * Saves consultation status log entries by handing each entity straight to
 * ConsultationStatusLogMapper and returning its int result.
 */
package com.eltavel.service.impl.consultation;

import com.eltavel.dao.consultation.ConsultationStatusLogMapper;
import com.eltavel.pojo.entity.consultation.ConsultationStatusLogEntity;
import com.eltavel.service.cosultation.ConsultationStatusLogService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @ClassName ConsultationStatusLogServiceImpl
 */
@Service
public class ConsultationStatusLogServiceImpl implements ConsultationStatusLogService {

    @Autowired
    private ConsultationStatusLogMapper consultationStatusLogMapper;

    @Override
    public int saveConsultationStatusLogEntity(ConsultationStatusLogEntity ConsultationStatusLogEntity) {
        // No transaction is declared here, so the save joins the caller's transaction if one is
        // active, and otherwise runs on its own.
        return consultationStatusLogMapper.saveConsultationStatusLogEntity(ConsultationStatusLogEntity);
    }
}
