/*
 * Carries one consultation report keyed by view id, order-view id and order type: the diagnosis,
 * treatment plan, attentions, signature, image report and the reason for skipping that report.
 * Lombok supplies the getters, setters and toString, and an equals/hashCode that ignore
 * BaseEntity's fields.
 */
package com.eltavel.pojo.entity.consultation;

import com.eltavel.pojo.entity.BaseEntity;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 会诊报告信息表
 **/
@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
@ToString
public class ConsultationReportEntity extends BaseEntity {
    /**
     *视图ID
     */
    private String viewId;
    /**
     * 视图订单ID
     */
    private String orderViewId;

    /**
     * 订单类型
     */
    private Integer orderType;
    /**
     * 诊断报告
     */
    private String diagnosis;
    /**
     * 建议治疗方案
     */
    private String treatPlan;
    /**
     * 率先关注事项
     */
    private String attentions;
    /**
     * 医生签字
     */
    private String signature;
    /**
     * 影像报告
     */
    private String photoReport;
    /**
     * 跳过上传影像报告理由
     */
    private String reason;


    /**
     * Assigns all nine fields exactly as passed, nulls included.
     */
    public ConsultationReportEntity(String viewId, String orderViewId, Integer orderType, String diagnosis, String treatPlan, String attentions, String signature, String photoReport, String reason) {
        this.viewId = viewId;
        this.orderViewId = orderViewId;
        this.orderType = orderType;
        this.diagnosis = diagnosis;
        this.treatPlan = treatPlan;
        this.attentions = attentions;
        this.signature = signature;
        this.photoReport = photoReport;
        this.reason = reason;
    }

    /**
     * Sets seven string fields to the empty string but leaves orderViewId and orderType null.
     */
    public ConsultationReportEntity(){
        this.viewId ="";
       this.diagnosis="";
       this.treatPlan="";
       this.attentions="";
       this.signature="";
       this.photoReport="";
      this.reason="";
    }

}
