package com.eltavel.pojo.bo.consultation;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * 会诊报告，含订单基础信息（患者，医生，专家）
 */
@ApiModel
@Data
public class ConsultationReportDto {

    /**
     * 订单id
     */
    @ApiModelProperty(value = "订单id")
    private Long orderId;

    /**
     * 订单展示id
     */
    @ApiModelProperty(value = "订单展示id")
    private String orderViewId;

    /**
     * 订单类型
     */
    @ApiModelProperty(value = "订单类型")
    private Integer orderType;

    /**
     * 会诊开始时间
     */
    @ApiModelProperty(value = "会诊开始时间")
    private String orderBeginTime;

    /**
     * 会诊完成时间
     */
    @ApiModelProperty(value = "会诊完成时间")
    private String orderFinishTime;

    /**
     * 预约日期
     */
    @ApiModelProperty(value = "预约日期")
    private String consultationDate;

    /**
     * 预约时间
     */
    @ApiModelProperty(value = "预约时间")
    private String consultationTime;

    /**
     * 会诊时间（开始 至 完成）
     */
    @ApiModelProperty(value = "会诊时间")
    private String date;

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
     * 患者身份证号
     */
    @ApiModelProperty(value = "患者身份证号")
    private String patIdCard;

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

    /**
     * 是否已写会诊报告 1是 0否
     */
    @ApiModelProperty(value = "是否已写会诊报告 1是 0否")
    private Integer isWrite;

    /**
     * 建议治疗方案
     */
    @ApiModelProperty(value = "建议治疗方案")
    private String treatPlan;

    /**
     * 医生签字
     */
    @ApiModelProperty(value = "医生签字")
    private String signature;

    /**
     * 影像报告
     */
    @ApiModelProperty(value = "影像报告")
    private String photoReport;

    /**
     * 会诊报告状态
     */
    @ApiModelProperty(value = "会诊报告状态")
    private Integer reportStatus;

    /**
     * 会诊报告创建时间
     */
    @ApiModelProperty(value = "会诊报告创建时间")
    private Date reportCreateTime;

    /**
     * 会诊报告修改时间
     */
    @ApiModelProperty(value = "会诊报告修改时间")
    private Date reportUpdateTime;
}
