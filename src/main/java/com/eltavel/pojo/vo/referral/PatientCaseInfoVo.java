/*
 * Holds one patient case record: department (common and detail) and doctor as id and name pairs, a
 * date kept as text, and free-text clinical fields such as diagnosis, complaint and histories.
 * Lombok's @Data generates the accessors, equals, hashCode and toString, and only the clinical
 * fields carry Swagger property descriptions.
 */
package com.eltavel.pojo.vo.referral;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @描述 患者病例Vo
 */
@Data
@ApiModel(value="PatientCaseInfoVo", description="患者病例")
public class PatientCaseInfoVo {

    private Long id;

    private Long deptCommonId;

    private String deptCommonName;

    private Long deptDetailId;

    private String deptDetailName;

    private Long doctorId;

    private String doctorName;

    private String manualDate;

    @ApiModelProperty(name = "primaryDiagno",value = "初步诊断")
    private String primaryDiagno;

    @ApiModelProperty(name = "mainSuit",value = "主诉")
    private String mainSuit;

    @ApiModelProperty(name = "presentHistory",value = "现病史")
    private String presentHistory;

    @ApiModelProperty(name = "pastHistory",value = "既往史")
    private String pastHistory;

    @ApiModelProperty(name = "familyHistory",value = "家族病史")
    private String familyHistory;

    @ApiModelProperty(name = "medicationHistory",value = "用药史")
    private String medicationHistory;

    /**
     * Images are held here as one string; PatientCaseDraftVo adds a separate normalImagesPath
     * beside it.
     */
    @ApiModelProperty(name = "normalImages",value = "病例图片")
    private String normalImages;
}
