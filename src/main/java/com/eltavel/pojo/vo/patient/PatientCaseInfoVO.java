package com.eltavel.pojo.vo.patient;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;

/**
 * <p>
 * 病例信息
 * </p>
 *
 */
@Data
@ApiModel(value = "PatientCaseInfoVO", description = "病例信息vo")
public class PatientCaseInfoVO implements Serializable {

    /**
     * 病例id
     */
    private Long id;

    /**
     * 病例viewid
     */
    private String viewId;

    private Integer status;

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
     * 患者名
     */
    @ApiModelProperty(value = "患者名")
    private String patientName;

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
     * 病例类型 会诊：2
     */
    @ApiModelProperty(value = "病例类型 会诊：2")
    private Integer caseType;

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
    @ApiModelProperty(value = "家族病史")
    private String familyHistory;

    /**
     * 用药史
     */
    @ApiModelProperty(value = "用药史")
    private String medicationHistory;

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
     * 普通照片
     */
    private String normalImages;
}
