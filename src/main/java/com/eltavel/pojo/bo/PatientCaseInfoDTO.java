/*
 * Carries one patient case record between layers: references to the patient, hospital, department
 * and doctor, plus free-text clinical history, findings and image fields. Lombok's @Data generates
 * the accessors, and toString also prints the fields inherited from BaseEntity. The Swagger
 * annotations only describe the fields in the generated API documentation and add no validation,
 * so any field may be null.
 */
package com.eltavel.pojo.bo;

import com.eltavel.pojo.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.ToString;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>
 * 患者病例信息dto
 * </p>
 *
 */
@Data
@ToString(callSuper = true)
@ApiModel(value = "PatientCaseInfoDTO", description = "患者病例信息dto")
public class PatientCaseInfoDTO extends BaseEntity implements Serializable {

    //转诊
    public static final Integer REFERRAL_TYPE = 1;
    //会诊
    public static final Integer CONSULTATION_TYPE = 2;
    /**
     * Third case-type code after referral (1) and consultation (2); the three values are distinct,
     * so caseType can hold exactly one of them.
     */
    public static final Integer PUCT_TYPE = 3;

    /**
     * Left out of the generated toString, so printing this object shows the other declared fields
     * but never the id.
     */
    @ToString.Exclude
    private Long id;
    @ApiModelProperty("患者id")
    private Long patientId;
    @ApiModelProperty("患者名")
    private String patientName;

    private String viewId;
    @ApiModelProperty("用户id")
    private Long userId;
    @ApiModelProperty("患者viewid")
    private String patientViewId;
    @ApiModelProperty("病例名称")
    private String caseName;
    @ApiModelProperty("关键词")
    private String keywords;
    private Integer isResouce;
    private Integer status;
    @ApiModelProperty("医院id")
    private Long hospitalId;

    @ApiModelProperty("医院名")
    private String hospitalName;

    private Date createTime;

    private Date updateTime;
    private String diseaseDes;

    private String mainSuit;

    private String pastHistory;
    @ApiModelProperty("家族病史")
    private String familyHistory;

    private String presentHistory;

    private String examined;

    private String assistantResult;

    private String initalDiagnosis;

    private String treatAdvice;

    private String normalImages;

    private String checkReportImages;

    private String radioGraphFilmImages;

    private String askProblem;
    @ApiModelProperty("初步诊断")
    private String primaryDiagno;
    @ApiModelProperty("会诊目的")
    private String consultAim;
    @ApiModelProperty("用药史")
    private String medicationHistory;
    /**
     * Expected to match one of the type constants above. Both sides are boxed Integers, so compare
     * them with equals; == only happens to work because small Integer values are cached.
     */
    @ApiModelProperty("病例类型 双向转诊：1")
    private Integer caseType;
    @ApiModelProperty("一级科室id")
    private Long deptCommonId;
    @ApiModelProperty("一级科室名")
    private String deptCommonName;
    @ApiModelProperty("二级科室id")
    private Long deptDetailId;
    @ApiModelProperty("二级科室名")
    private String deptDetailName;
    @ApiModelProperty("医生id")
    private Long doctorId;

    /**
     * 医生名
     */
    @ApiModelProperty("医生名")
    private String doctorName;

    /**
     * Kept as text, unlike createTime and updateTime, so whatever format the caller enters is
     * passed through unparsed.
     */
    @ApiModelProperty("手工录入时间")
    private String manualDate;

    /**
     * 过敏史
     */
    @ApiModelProperty("过敏史")
    private String allergy;

    /**
     * 诊断位置
     */
    @ApiModelProperty("诊断位置")
    private String diagnosisLocation;

    /**
     * 尺寸（mm）
     */
    @ApiModelProperty("尺寸（mm）")
    private Long symptomsSize;

    /**
     * 病变颜色
     */
    @ApiModelProperty("病变颜色")
    private String changesColor;

    /**
     * 可触知性
     */
    @ApiModelProperty("可触知性")
    private String palpability;
    /**
     * 恶性概率
     */
    @ApiModelProperty("恶性概率")
    private String probability;


    @ApiModelProperty("患者地址")
    private String patientsAddress;

    /**
     * 皮损位置
     */
    @ApiModelProperty("皮损位置")
    private String vitiligoPatches;
}
