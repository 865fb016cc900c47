package com.eltavel.pojo.vo.consultation;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 质控订单数据
 */
@Data
public class DataManagerVo {

    /**
     * 订单id
     */
    private Long id;

    /**
     * 订单展示id
     */
    private String orderViewId;

    /**
     * 订单类型
     */
    private Integer type;

    /**
     * 订单状态
     */
    private Integer status;

    /**
     * 发起人类型
     */
    private Integer initiatorType;

    /**
     * 支付方式
     */
    private Integer payType;

    /**
     * 结算状态
     */
    private Integer payState;

    /**
     * 订单总金额
     */
    private BigDecimal price;

    /**
     * 医生陪诊费
     */
    private BigDecimal accompanyFee;

    /**
     * 专家接诊费
     */
    private BigDecimal amissionFee;

    /**
     * 服务费
     */
    private BigDecimal serviceFee;

    /**
     * 患者id
     */
    private Long patientId;

    /**
     * 患者姓名
     */
    private String patientName;

    /**
     * 患者性别
     */
    private Integer patientSex;

    /**
     * 患者年龄
     */
    private Integer patientAge;

    /**
     * 患者电话
     */
    private String mobileNumber;

    /**
     * 会诊发起人微信昵称
     */
    private String appWechat;

    /**
     * 微信登录手机
     */
    private String appWechatPhone;

    /**
     * 医生id
     */
    private Long doctorId;

    /**
     * 医生姓名
     */
    private String doctorName;

    /**
     * 医生科室id
     */
    private Long doctorDepId;

    /**
     * 医生科室名称
     */
    private String doctorDetpName;

    /**
     * 医生医院id
     */
    private Long doctorHospitalId;

    /**
     * 医生医院名称
     */
    private String doctorHosName;

    /**
     * 医生电话
     */
    private String docMobileNumber;

    /**
     * 专家id
     */
    private Long expertId;

    /**
     * 专家姓名
     */
    private String expertName;

    /**
     * 专家科室id
     */
    private Long expertDepId;

    /**
     * 专家科室名称
     */
    private String expertDeptName;

    /**
     * 专家医院id
     */
    private Long expertHospitalId;

    /**
     * 专家医院名称
     */
    private String expertHosName;

    /**
     * 专家手机号
     */
    private String expertMobileNumber;

    /**
     * 预约日期
     */
    private String consultationDate;

    /**
     * 预约时间
     */
    private String consultationTime;

    /**
     * 接诊时间
     */
    private String receiveTime;

    /**
     * 会诊开始时间
     */
    private String beginTime;

    /**
     * 会诊完成时间
     */
    private String endTime;

    /**
     * 会诊报告提交时间
     */
    private String reportSubTime;

    /**
     * 视频时长
     */
    private String videoTime;

    /**
     * 病例uuid
     */
    private String caseUuid;

    /**
     * 患者知情同意书
     */
    private String picUrl;

    /**
     * 知情同意书url
     */
    private String patientInformedConsentUrl;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 修改时间
     */
    private Date updateTime;

    /**
     * 病例是否完整
     */
    private Integer isPatientCase;

    /**
     * 是否有会诊报告
     */
    private Integer isReport;

    /**
     * 订单是否合格
     */
    private Integer isQualifie;

    /**
     * 不合格原因
     */
    private List<String> unqualifieReason;
}
