package com.eltavel.pojo.bo.consultation;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 订单的基础信息（患者，医生，专家）
 */
@ApiModel
@Data
public class BasePatDocExpertDto {

    /**
     * 患者id
     */
    @ApiModelProperty(value = "患者id")
    private Long patientId;

    /**
     * 患者姓名
     */
    @ApiModelProperty(value = "患者姓名")
    private String patientName;

    /**
     * 患者性别
     */
    @ApiModelProperty(value = "患者性别")
    private Integer patientSex;

    /**
     * 患者年龄
     */
    @ApiModelProperty(value = "患者年龄")
    private Integer patientAge;

    /**
     * 患者手机号
     */
    @ApiModelProperty(value = "患者手机号")
    private String patientTel;

    /**
     * 医生id
     */
    @ApiModelProperty(value = "医生id")
    private Long docId;

    /**
     * 医生姓名
     */
    @ApiModelProperty(value = "医生姓名")
    private String docName;

    /**
     * 医生科室名称
     */
    @ApiModelProperty(value = "医生科室名称")
    private String docDepName;

    /**
     * 医生医院名称
     */
    @ApiModelProperty(value = "医生医院名称")
    private String docHosName;

    /**
     * 专家id
     */
    @ApiModelProperty(value = "专家id")
    private Long expertId;

    /**
     * 专家姓名
     */
    @ApiModelProperty(value = "专家姓名")
    private String expertName;

    /**
     * 专家科室名称
     */
    @ApiModelProperty(value = "专家科室名称")
    private String expertDepName;

    /**
     * 专家医院名称
     */
    @ApiModelProperty(value = "专家医院名称")
    private String expertHosName;
}
