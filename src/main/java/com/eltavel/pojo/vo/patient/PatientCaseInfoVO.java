/*
 * Holds one patient's case record for reading out: who the patient and owning user are, the
 * hospital, the first- and second-level departments and the doctor, the clinical narrative from
 * complaint to treatment advice, skin-lesion details, and three kinds of images, each kept as a
 * value plus a matching path field. Lombok's @Data writes the getters, setters, equals and
 * hashCode. Because callSuper is false, equals and hashCode compare only the fields declared here,
 * never those of BaseEntity. toString, in contrast, starts from BaseEntity's toString and then
 * lists this class's fields except id. The record is Serializable, and the Swagger annotations
 * describe only the fields that carry them in the API documentation.
 */
package com.eltavel.pojo.vo.patient;

import com.eltavel.pojo.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>
 * 病例信息
 * </p>
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
@ApiModel(value="PatientCaseInfoVO", description="病例信息vo")
public class PatientCaseInfoVO extends BaseEntity implements Serializable {
    /**
     * These are case type codes for caseType; REFERRAL_TYPE's 1 agrees with the caseType note that
     * a two-way referral is 1. Since the three are static, Lombok makes no accessors for them, and
     * Java serialization leaves them out of the stored object.
     */
    public static final Integer REFERRAL_TYPE = 1;
    public static final Integer CONSULTATION_TYPE = 2;
    public static final Integer PUCT_TYPE = 3;

    @ToString.Exclude
    private Long id;

    /**
     * 患者id
     */
    @ApiModelProperty(value = "患者id")
    private Long patientId;

    /**
     * 患者名
     */
    @ApiModelProperty(value = "患者名")
    private String patientName;

    /**
     * viewId is a field of its own, apart from patientViewId below; setting one leaves the other
     * unchanged.
     */
    private String viewId;
    /**
     * 用户id
     */
    @ApiModelProperty(value = "用户id")
    private Long userId;

    /**
     * 患者viewid
     */
    @ApiModelProperty(value = "患者viewid")
    private String patientViewId;

    /**
     * 病例名称
     */
    @ApiModelProperty(value = "病例名称")
    private String caseName;

    /**
     * 关键词
     */
    @ApiModelProperty(value = "关键词")
    private String keywords;

    private Integer isResouce;

    /**
     * As a boxed Integer, status is null until it is set, so comparing it with == against a code
     * or unboxing it needs a null check.
     */
    private Integer status;

    /**
     * 医院id
     */
    @ApiModelProperty(value = "医院id")
    private Long hospitalId;

    /**
     * 医院名
     */
    @ApiModelProperty(value = "医院名")
    private String hospitalName;

    /**
     * The generated getter and setter pass this same mutable Date object in and out, so changing
     * the returned Date also changes the record; updateTime below works the same way.
     */
    private Date createTime;
    private Date updateTime;

    /**
     * 病情描述
     */
    private String diseaseDes;

    /**
     * 主诉
     */
    private String mainSuit;

    /**
     * 既往史
     */
    private String pastHistory;

    /**
     * 家族病史
     */
    @ApiModelProperty(value = "家族病史")
    private String familyHistory;

    /**
     * 现病史
     */
    private String presentHistory;

    /**
     * 检查化验
     */
    private String examined;

    /**
     * 辅助检查结果
     */
    private String assistantResult;

    /**
     * 初步诊断
     */
    private String initalDiagnosis;

    /**
     * 治疗建议
     */
    private String treatAdvice;

    /**
     * 普通照片
     */
    private String normalImages;

    /**
     * 普通照片路径
     */
    private String normalImagesPath;

    /**
     * 检查报告图片
     */
    private String checkReportImages;

    /**
     * 检查报告
     */
    private String checkReportImagesPath;

    /**
     * 放射胶片图片
     */
    private String radioGraphFilmImages;


    /**
     * 放射胶片
     */
    private String radioGraphFilmImagesPath;

    private String askProblem;

    /**
     * 初步诊断
     */
    @ApiModelProperty(value = "初步诊断")
    private String primaryDiagno;

    /**
     * 会诊目的
     */
    @ApiModelProperty(value = "会诊目的")
    private String consultAim;

    /**
     * 用药史
     */
    @ApiModelProperty(value = "用药史")
    private String medicationHistory;

    /**
     * 病例类型 双向转诊：1
     */
    @ApiModelProperty(value = "病例类型 双向转诊：1")
    private Integer caseType;

    /**
     * 一级科室id
     */
    @ApiModelProperty(value = "一级科室id")
    private Long deptCommonId;

    /**
     * 一级科室名
     */
    @ApiModelProperty(value = "一级科室名")
    private String deptCommonName;

    /**
     * 二级科室id
     */
    @ApiModelProperty(value = "二级科室id")
    private Long deptDetailId;

    /**
     * 二级科室名
     */
    @ApiModelProperty(value = "二级科室名")
    private String deptDetailName;

    /**
     * 医生id
     */
    @ApiModelProperty(value = "医生id")
    private Long doctorId;

    /**
     * 医生名
     */
    @ApiModelProperty(value = "医生名")
    private String doctorName;

    /**
     * 手工录入时间
     */
    @ApiModelProperty(value = "手工录入时间")
    private String manualDate;

    /**
     * 过敏史
     */
    @ApiModelProperty(value = "过敏史")
    private String allergy;

    /**
     * 诊断位置
     */
    @ApiModelProperty(value = "诊断位置")
    private String diagnosisLocation;

    /**
     * 尺寸（mm）
     */
    @ApiModelProperty(value = "尺寸（mm）")
    private Long symptomsSize;

    /**
     * 病变颜色
     */
    @ApiModelProperty(value = "病变颜色")
    private String changesColor;

    /**
     * 可触知性
     */
    @ApiModelProperty(value = "可触知性")
    private String palpability;

    /**
     * 恶性概率
     */
    @ApiModelProperty(value = "恶性概率")
    private String probability;

    /**
     * 患者地址
     */
    @ApiModelProperty(value = "患者地址")
    private String patientsAddress;

    /**
     * 皮损位置
     */
    @ApiModelProperty(value = "皮损位置")
    private String vitiligoPatches;


}
