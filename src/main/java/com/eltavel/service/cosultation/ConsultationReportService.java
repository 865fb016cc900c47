/*
 * Declares reads and writes of consultation reports keyed by a string view id, with separate save
 * and update calls for final reports and drafts, each returning an int.
 */
package com.eltavel.service.cosultation;

import com.eltavel.pojo.entity.consultation.ConsultationReportEntity;

/**
 * 会诊报告接口
 */
public interface ConsultationReportService {

    /**
     * 查询会诊报告
     */
    ConsultationReportEntity queryConsultationReportEntityByViewId(String viewId);

    /**
     * Has the same parameter and return type as the view-id query above; only the numeric suffix
     * tells them apart.
     */
    ConsultationReportEntity queryConsultationReportEntityByViewId1(String viewId);


    /**
     * 保存会诊报告
     */
    int savaConsultationReportEntity1(ConsultationReportEntity consultationReport);

    /**
     * 保存会诊报告草稿
     */
    int savaConsultationReportEntity2(ConsultationReportEntity consultationReport);


    /**
     * 更新会诊报告
     */
    int updateConsultationReportEntity(ConsultationReportEntity consultationReport);


    int updateConsultationReportDraft(ConsultationReportEntity consultationReport);

    int saveConsultationReportDraft(ConsultationReportEntity consultationReport);

    /**
     * Takes a view id, an inspect status and an inspect remark instead of a whole report entity.
     */
    int updateConsultationReportInspect(String viewId, Integer inspectStatus, String inspectRemark);
}
