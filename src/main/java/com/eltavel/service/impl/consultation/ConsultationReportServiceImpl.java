/*
 * Passes each consultation report operation straight to ConsultationReportMapper. The operations
 * are two lookups by order view id, two save variants, a full update, draft save and update, and
 * an inspection update with a status and reason. No method adds logic, so what happens with
 * missing or duplicate rows is decided by the mapper's statements.
 */
package com.eltavel.service.impl.consultation;

import com.eltavel.dao.consultation.ConsultationReportMapper;
import com.eltavel.pojo.entity.consultation.ConsultationReportEntity;
import com.eltavel.service.cosultation.ConsultationReportService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ConsultationReportServiceImpl implements ConsultationReportService {

    @Autowired
    private ConsultationReportMapper consultationReportMapper;


    @Override
    public ConsultationReportEntity queryConsultationReportEntityByViewId(String orderViewId) {
        return consultationReportMapper.queryConsultationReportEntityByViewId(orderViewId);
    }

    /**
     * This lookup and the one above take the same view id but call separate mapper statements, and
     * their differences lie entirely in those statements.
     */
    @Override
    public ConsultationReportEntity queryConsultationReportEntityByViewId1(String orderViewId) {
        return consultationReportMapper.queryConsultationReportEntityByViewId1(orderViewId);
    }

    @Override
    public int savaConsultationReportEntity1(ConsultationReportEntity consultationReportEntity) {
        return consultationReportMapper.savaConsultationReportEntity1(consultationReportEntity);
    }

    @Override
    public int savaConsultationReportEntity2(ConsultationReportEntity consultationReportEntity) {
        return consultationReportMapper.savaConsultationReportEntity2(consultationReportEntity);
    }

    @Override
    public int updateConsultationReportEntity(ConsultationReportEntity consultationReportEntity) {
        return consultationReportMapper.updateConsultationReportEntity(consultationReportEntity);
    }

    /**
     * Draft saving and updating use their own mapper statements, separate from the full report
     * save and update.
     */
    @Override
    public int updateConsultationReportDraft(ConsultationReportEntity consultationReport) {
        return consultationReportMapper.updateConsultationReportDraft(consultationReport);
    }

    @Override
    public int saveConsultationReportDraft(ConsultationReportEntity consultationReport) {
        return consultationReportMapper.saveConsultationReportDraft(consultationReport);
    }

    /**
     * Updates by order view id rather than row id, passing the status and reason as given. The int
     * result is the mapper's affected-row count.
     */
    @Override
    public int updateConsultationReportInspect(String orderViewId, Integer status ,String reason) {
        return consultationReportMapper.updateConsultationReportInspect(orderViewId,status,reason);
    }


}
