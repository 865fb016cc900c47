package com.eltavel.pojo.bo.consultation;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 订单列表项：订单，患者，医生，专家信息
 */
@ApiModel
@Data
public class HosManageOrderDto {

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
     * 订单状态
     */
    @ApiModelProperty(value = "订单状态")
    private Integer orderStatus;

    /**
     * 订单类型
     */
    @ApiModelProperty(value = "订单类型")
    private Integer orderType;

    /**
     * 申请渠道
     */
    @ApiModelProperty(value = "申请渠道")
    private Integer orderApplicationChannels;

    /**
     * 订单价格
     */
    @ApiModelProperty(value = "订单价格")
    private BigDecimal orderPrice;

    /**
     * 订单总数
     */
    @ApiModelProperty(value = "订单总数")
    private Integer orderNum;

    /**
     * 订单创建时间
     */
    @ApiModelProperty(value = "订单创建时间")
    private String orderCreateTime;

    /**
     * 订单创建时间（yyyy-MM-dd HH:mm:ss）
     */
    @ApiModelProperty(value = "订单创建时间（yyyy-MM-dd HH:mm:ss）")
    private String orderCreateTimeStr;

    /**
     * 订单修改时间
     */
    @ApiModelProperty(value = "订单修改时间")
    private Date orderUpdateTime;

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
     * 接诊时间
     */
    @ApiModelProperty(value = "接诊时间")
    private String acceptTime;

    /**
     * 会诊开始时间
     */
    @ApiModelProperty(value = "会诊开始时间")
    private String beginTime;

    /**
     * 会诊完成时间
     */
    @ApiModelProperty(value = "会诊完成时间")
    private String finishTime;

    /**
     * 订单关闭时间
     */
    @ApiModelProperty(value = "订单关闭时间")
    private String closeTime;

    /**
     * 融云群组id
     */
    @ApiModelProperty(value = "融云群组id")
    private String groupId;

    /**
     * 1申请 2接诊
     */
    @ApiModelProperty(value = "1申请 2接诊")
    private Integer isApply;

    /**
     * 是否有会诊报告
     */
    @ApiModelProperty(value = "是否有会诊报告")
    private Integer isReport;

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
     * 病例主诉
     */
    @ApiModelProperty(value = "病例主诉")
    private String patCaseMainSuit;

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
     * 医生医院id
     */
    @ApiModelProperty(value = "医生医院id")
    private Long doctorHospitalId;

    /**
     * 医生医院名称
     */
    @ApiModelProperty(value = "医生医院名称")
    private String docHosName;

    /**
     * 医生电话
     */
    @ApiModelProperty(value = "医生电话")
    private String docTel;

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
     * 专家医院id
     */
    @ApiModelProperty(value = "专家医院id")
    private Long expertHospitalId;

    /**
     * 专家医院名称
     */
    @ApiModelProperty(value = "专家医院名称")
    private String expertHosName;

    /**
     * 专家电话
     */
    @ApiModelProperty(value = "专家电话")
    private String expertTel;
}
