package com.eltavel.pojo.bo.consultation;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 会诊申请列表项：订单，患者，医生，专家信息
 */
@ApiModel
@Data
public class ConsulationEntityDto {

    /**
     * 订单id
     */
    @ApiModelProperty(value = "订单id")
    private Long orderId;

    /**
     * 订单展示id
     */
    @ApiModelProperty(value = "订单展示id")
    private String viewId;

    /**
     * 订单状态
     */
    @ApiModelProperty(value = "订单状态")
    private Integer status;

    /**
     * 订单类型
     */
    @ApiModelProperty(value = "订单类型")
    private Integer type;

    /**
     * 订单价格
     */
    @ApiModelProperty(value = "订单价格")
    private BigDecimal price;

    /**
     * 下单时间
     */
    @ApiModelProperty(value = "下单时间")
    private String orderTime;

    /**
     * 会诊完成时间
     */
    @ApiModelProperty(value = "会诊完成时间")
    private String finishTime;

    /**
     * 视频时长
     */
    @ApiModelProperty(value = "视频时长")
    private String videoTime;

    /**
     * 订单总数
     */
    @ApiModelProperty(value = "订单总数")
    private Integer total;

    /**
     * 是否有会诊报告
     */
    @ApiModelProperty(value = "是否有会诊报告")
    private Integer isReport;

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
     * 医生id
     */
    @ApiModelProperty(value = "医生id")
    private Long doctorId;

    /**
     * 医生姓名
     */
    @ApiModelProperty(value = "医生姓名")
    private String doctorName;

    /**
     * 医生科室id
     */
    @ApiModelProperty(value = "医生科室id")
    private Long doctorDepId;

    /**
     * 医生科室名称
     */
    @ApiModelProperty(value = "医生科室名称")
    private String doctorDetpName;

    /**
     * 医生医院id
     */
    @ApiModelProperty(value = "医生医院id")
    private Long doctorHospitalId;

    /**
     * 医生医院名称
     */
    @ApiModelProperty(value = "医生医院名称")
    private String doctorHosName;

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
     * 专家科室id
     */
    @ApiModelProperty(value = "专家科室id")
    private Long expertDepId;

    /**
     * 专家科室名称
     */
    @ApiModelProperty(value = "专家科室名称")
    private String expertDeptName;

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
}
