package com.eltavel.dao.consultation;

import com.eltavel.pojo.entity.consultation.ConsultationReportEntity;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * MyBatis mapper for consultation reports. Reports are saved through
 * savaConsultationReportEntity1 or 2, depending on whether the view id is the main or the
 * secondary one. Drafts have their own save and update methods.
 */
@Mapper
public interface ConsultationReportMapper {

    /**
     * 通过会诊订单的viewId查询
     *
     * @param orderViewId
     * @return com.eltavel.pojo.entity.consultation.ConsultationReportEntity
     */
    ConsultationReportEntity queryConsultationReportEntityByViewId(String orderViewId);

    /**
     * Takes an order view id like the method above, and returns null when no row is found.
     */
    ConsultationReportEntity queryConsultationReportEntityByViewId1(String orderViewId);

    /**
     * 保存报告 视图id为主
     *
     * @param consultationReportEntity
     * @return int
     */
    int savaConsultationReportEntity1(ConsultationReportEntity consultationReportEntity);

    /**
     * 保存报告 视图id为副
     *
     * @param consultationReportEntity
     * @return int
     */
    int savaConsultationReportEntity2(ConsultationReportEntity consultationReportEntity);

    /**
     * 更新报告内容
     *
     * @param consultationReportEntity
     * @return int
     */
    int updateConsultationReportEntity(ConsultationReportEntity consultationReportEntity);

    /**
     * 更新报告草稿
     *
     * @param consultationReportEntity
     * @return int
     */
    int updateConsultationReportDraft(ConsultationReportEntity consultationReportEntity);

    /**
     * 保存报告草稿
     *
     * @param consultationReportEntity
     * @return int
     */
    int saveConsultationReportDraft(ConsultationReportEntity consultationReportEntity);

    /**
     * 更新审核状态
     *
     * @param orderViewId
     * @param status
     * @param reason
     * @return int
     */
    int updateConsultationReportInspect(@Param("orderViewId") String orderViewId,
                                        @Param("status") Integer status,
                                        @Param("reason") String reason);
}
