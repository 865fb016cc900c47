package com.eltavel.pojo.bo.consultation;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 订单详情：订单，患者，医生，专家，会诊报告和病例信息
 */
@ApiModel
@Data
public class OrderDetailDto {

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
     * 付款方式
     */
    @ApiModelProperty(value = "付款方式")
    private Integer orderPayType;

    /**
     * 订单价格
     */
    @ApiModelProperty(value = "订单价格")
    private BigDecimal orderPrice;

    /**
     * 订单创建时间
     */
    @ApiModelProperty(value = "订单创建时间")
    private Date orderCreateTime;

    /**
     * 订单修改时间
     */
    @ApiModelProperty(value = "订单修改时间")
    private Date orderUpdateTime;

    /**
     * 接诊时间
     */
    @ApiModelProperty(value = "接诊时间")
    private String orderAcceptTime;

    /**
     * 接单到期时间
     */
    @ApiModelProperty(value = "接单到期时间")
    private String orderAcceptExpireTime;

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
     * 订单关闭时间
     */
    @ApiModelProperty(value = "订单关闭时间")
    private String orderClosedTime;

    /**
     * 支付时间
     */
    @ApiModelProperty(value = "支付时间")
    private String payTime;

    /**
     * 支付二维码
     */
    @ApiModelProperty(value = "支付二维码")
    private String payQrcode;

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
     * 融云群组id
     */
    @ApiModelProperty(value = "融云群组id")
    private String groupId;

    /**
     * 视频房间号
     */
    @ApiModelProperty(value = "视频房间号")
    private String roomId;

    /**
     * 录制视频地址
     */
    @ApiModelProperty(value = "录制视频地址")
    private String videoUrl;

    /**
     * dicom文件路径
     */
    @ApiModelProperty(value = "dicom文件路径")
    private String dcmFileUrl;

    /**
     * dicom压缩文件路径
     */
    @ApiModelProperty(value = "dicom压缩文件路径")
    private String dcmPackUrl;

    /**
     * 患者知情同意书
     */
    @ApiModelProperty(value = "患者知情同意书")
    private String patientInformedConsentUrl;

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
     * 医生科室id
     */
    @ApiModelProperty(value = "医生科室id")
    private Long docDepId;

    /**
     * 医生科室名称
     */
    @ApiModelProperty(value = "医生科室名称")
    private String docDepName;

    /**
     * 医生医院id
     */
    @ApiModelProperty(value = "医生医院id")
    private Long docHospId;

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
     * 医生头像
     */
    @ApiModelProperty(value = "医生头像")
    private String doctorHeadUrl;

    /**
     * 医生职称
     */
    @ApiModelProperty(value = "医生职称")
    private String docProfession;

    /**
     * 医生职称编码
     */
    @ApiModelProperty(value = "医生职称编码")
    private String docProfessionCode;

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
    private String expertDepName;

    /**
     * 专家医院id
     */
    @ApiModelProperty(value = "专家医院id")
    private Long expertHospId;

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

    /**
     * 专家头像
     */
    @ApiModelProperty(value = "专家头像")
    private String expertHeadUrl;

    /**
     * 专家职称
     */
    @ApiModelProperty(value = "专家职称")
    private String expertProfession;

    /**
     * 专家职称编码
     */
    @ApiModelProperty(value = "专家职称编码")
    private String expertProfessionCode;

    /**
     * 是否有会诊报告 1是 0否
     */
    @ApiModelProperty(value = "是否有会诊报告 1是 0否")
    private Integer isReport;

    /**
     * 会诊报告状态
     */
    @ApiModelProperty(value = "会诊报告状态")
    private Integer reportStatus;

    /**
     * 诊断报告
     */
    @ApiModelProperty(value = "诊断报告")
    private String diagnosis;

    /**
     * 建议治疗方案
     */
    @ApiModelProperty(value = "建议治疗方案")
    private String treatPlan;

    /**
     * 率先关注事项
     */
    @ApiModelProperty(value = "率先关注事项")
    private String attentions;

    /**
     * 医生签字
     */
    @ApiModelProperty(value = "医生签字")
    private String signature;

    /**
     * 影像报告
     */
    @ApiModelProperty(value = "影像报告")
    private String photoReportUrl;

    /**
     * 病例主诉
     */
    @ApiModelProperty(value = "病例主诉")
    private String patCaseMainSuit;

    /**
     * 现病史
     */
    @ApiModelProperty(value = "现病史")
    private String presentHistory;

    /**
     * 既往史
     */
    @ApiModelProperty(value = "既往史")
    private String pastHistory;

    /**
     * 家族病史
     */
    @ApiModelProperty(value = "家族病史")
    private String patCaseFamilyHistory;

    /**
     * 用药史
     */
    @ApiModelProperty(value = "用药史")
    private String patCaseMedicationHistory;

    /**
     * 初步诊断
     */
    @ApiModelProperty(value = "初步诊断")
    private String patPrimaryDiagno;

    /**
     * 会诊目的
     */
    @ApiModelProperty(value = "会诊目的")
    private String patCaseConsultAim;

    /**
     * 病例附件
     */
    @ApiModelProperty(value = "病例附件")
    private List<NormalImagesDto> caseAttachmentList;
}
