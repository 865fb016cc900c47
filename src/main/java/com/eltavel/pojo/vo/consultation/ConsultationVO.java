/*
 * Collects what a consultation application needs: the accompanying doctor, the chosen expert and
 * hospital, the department and who started it, the patient's identity and case history, and
 * attached files.
 */
package com.eltavel.pojo.vo.consultation;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 会诊申请入参，与ConsultationEntity同名的属性类型一致
 */
@Data
@ApiModel("会诊申请入参")
public class ConsultationVO {

    @ApiModelProperty(value = "陪诊医生id")
    private Long doctorId;

    @ApiModelProperty(value = "接诊专家id")
    private Long expertId;

    @ApiModelProperty(value = "接诊专家医院id")
    private Long expertHospitalId;

    /**
     * Read together with deptType below, which says whether this id names a hospital department
     * (1) or a standard one (2).
     */
    @ApiModelProperty(value = "科室id")
    private Long deptId;

    @ApiModelProperty(value = "科室类型(1-医院科室，2-标准科室)")
    private Integer deptType;

    @ApiModelProperty(value = "申请渠道(40-远程医联体，50-快速分配)")
    private Integer applicationChannels;

    @ApiModelProperty(value = "发起人类型(1-医生发起，2-患者发起)")
    private Integer initiatorType;

    @ApiModelProperty(value = "患者id")
    private Long patientId;

    @ApiModelProperty(value = "患者姓名")
    private String patientName;

    @ApiModelProperty(value = "患者性别")
    private Integer sex;

    /**
     * Despite its name, this holds a birth date as a yyyy-MM-dd string, not an age in years.
     */
    @ApiModelProperty(value = "出生日期(yyyy-MM-dd)")
    private String age;

    @ApiModelProperty(value = "身份证号")
    private String idcard;

    @ApiModelProperty(value = "手机号")
    private String mobileNumber;

    @ApiModelProperty(value = "主诉")
    private String mainSuit;

    @ApiModelProperty(value = "现病史")
    private String presentHistory;

    @ApiModelProperty(value = "既往史")
    private String pastHistory;

    @ApiModelProperty(value = "家族病史")
    private String familyHistory;

    @ApiModelProperty(value = "用药史")
    private String medicationHistory;

    @ApiModelProperty(value = "初步诊断")
    private String primaryDiagno;

    @ApiModelProperty(value = "会诊目的")
    private String consultAim;

    /**
     * Images are sent as stored-file ids only; NormalImagesDto is the shape that pairs such an id
     * with its url.
     */
    @ApiModelProperty(value = "病例图片文件id")
    private List<Long> ossFileIds;

    @ApiModelProperty(value = "dcm文件路径")
    private String dcmFileUrl;

    @ApiModelProperty(value = "dcm压缩文件路径")
    private String dcmPackUrl;
}
