package com.eltavel.pojo.entity.patient;

import com.eltavel.pojo.entity.BaseEntity;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 病例信息表
 **/
@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
@ToString
public class PatientCaseInfoEntity extends BaseEntity {
    /**
     * 主诉
     */
    private String mainSuit;
    /**
     * 既往史
     */
    private String pastHistory;
    /**
     * 现病史
     */
    private String presentHistory;
    /**
     * 家族病史
     */
    private String familyHistory;
    /**
     * 用药史
     */
    private String medicationHistory;
    /**
     * 初步诊断
     */
    private String primaryDiagno;
    /**
     * 会诊目的
     */
    private String consultAim;
    /**
     * 治疗建议
     */
    private String treatAdvice;
    /**
     * 普通照片
     */
    private String normalImages;
    /**
     * 检查报告图片
     */
    private String checkReportImages;
    /**
     * 放射胶片图片
     */
    private String radioGraphFilmImages;
}
