package com.eltavel.pojo.entity.consultation;

import com.eltavel.pojo.entity.BaseEntity;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.math.BigDecimal;

/**
 * 会诊订单表
 **/
@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
@ToString
public class ConsultationEntity extends BaseEntity {
    /**
     * 视图ID
     */
    private String viewId;
    /**
     * 用户id
     */
    private Long userId;
    /**
     * 就诊人uuid
     */
    private String subUserUuid;
    /**
     * 病例id
     */
    private Long caseId;
    /**
     * 病例uuid
     */
    private String caseUuid;
    /**
     * 订单类型
     */
    private Integer type;
    /**
     * 申请渠道
     */
    private Integer applicationChannels;
    /**
     * 发起人类型
     */
    private Integer initiatorType;
    /**
     * 科室类型
     */
    private Integer deptType;
    /**
     * 服务编码
     */
    private Integer serviceCode;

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
     * 患者身份证号
     */
    private String patientIdCard;
    /**
     * 患者电话
     */
    private String patientPhone;
    /**
     * 患者签名
     */
    private String patientSignature;
    /**
     * 签署人与患者关系
     */
    private Integer patientSignerRelationship;
    /**
     * 知情同意书url
     */
    private String patientInformedConsentUrl;

    /**
     * 陪诊医生id
     */
    private Long doctorId;
    /**
     * 陪诊医生姓名
     */
    private String doctorName;
    /**
     * 陪诊医生电话
     */
    private String doctorPhone;
    /**
     * 陪诊医生科室id
     */
    private Long doctorDepId;
    /**
     * 陪诊医生科室名称
     */
    private String doctorDepName;
    /**
     * 陪诊医生医院id
     */
    private Long doctorHospitalId;
    /**
     * 陪诊医生医院名称
     */
    private String doctorHosName;
    /**
     * 陪诊医生标准一级科室id
     */
    private Long doctorFirstDeptId;
    /**
     * 陪诊医生标准一级科室名称
     */
    private String doctorFirstDeptName;
    /**
     * 陪诊医生标准二级科室id
     */
    private Long doctorSecondDeptId;
    /**
     * 陪诊医生标准二级科室名称
     */
    private String doctorSecondDeptName;
    /**
     * 陪诊医生地区编码
     */
    private Long doctorDistCode;

    /**
     * 接诊专家id
     */
    private Long expertId;
    /**
     * 接诊专家姓名
     */
    private String expertName;
    /**
     * 接诊专家电话
     */
    private String expertPhone;
    /**
     * 接诊专家类型
     */
    private Integer expertType;
    /**
     * 接诊专家科室id
     */
    private Long expertDepId;
    /**
     * 接诊专家科室名称
     */
    private String expertDeptName;
    /**
     * 接诊专家医院id
     */
    private Long expertHospitalId;
    /**
     * 接诊专家医院名称
     */
    private String expertHosName;
    /**
     * 接诊专家标准一级科室id
     */
    private Long expertFirstDeptId;
    /**
     * 接诊专家标准一级科室名称
     */
    private String expertFirstDeptName;
    /**
     * 接诊专家标准二级科室id
     */
    private Long expertSecondDeptId;
    /**
     * 接诊专家标准二级科室名称
     */
    private String expertSecondDeptName;
    /**
     * 接诊专家地区编码
     */
    private Long expertDistCode;

    /**
     * 订单价格
     */
    private BigDecimal price;
    /**
     * 陪诊费
     */
    private BigDecimal accompanyFee;
    /**
     * 接诊费
     */
    private BigDecimal amissionFee;
    /**
     * 服务费
     */
    private BigDecimal serviceFee;
    /**
     * 支付状态
     */
    private Integer payState;
    /**
     * 支付方式
     */
    private Integer payType;
    /**
     * 支付时间
     */
    private String payTime;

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
    private String acceptTime;
    /**
     * 开始时间
     */
    private String beginTime;
    /**
     * 完成时间
     */
    private String finishTime;
    /**
     * 关闭时间
     */
    private String closedTime;

    /**
     * 录制视频地址
     */
    private String videoUrl;
    /**
     * 视频时长
     */
    private String videoTime;
    /**
     * 融云群组id
     */
    private String groupId;
    /**
     * dcm文件路径
     */
    private String dcmFileUrl;
    /**
     * dcm压缩文件路径
     */
    private String dcmPackUrl;
    /**
     * 会诊意见uuid
     */
    private String consultationOpinionUuid;
}
