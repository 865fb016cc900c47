/*
 * Carries one consultation order as a row of an app order list, holding patient, expert and doctor
 * details, times kept as strings, order ids, status, type and channel. Lombok's @Data generates
 * getters, setters, equals, hashCode and toString for every field.
 */
package com.eltavel.pojo.vo.consultation;

import lombok.Data;

@Data
public class AppOrderListVo {
    /**患者姓名*/
    private String  patientName;
    /**
     * 患者性别
     */
    private Integer patientSex;

    /**
     * 患者年龄
     */
    private Integer patientAge;
    /**
     * 订单状态
     */
    private Integer orderStatus;


    /**
     * 专家所属机构名称
     */
    private String expertHosName;

    /**
     * 专家所属科室名称
     */
    private String expertDeptName;
    /**
     * Expert's own name, shown beside the expert's hospital and department names above.
     */
    private String expertName;
    /**
     * 医生姓名
     */
    private String doctorName;

    /**
     * 医生所属科室名称
     */
    private String doctorDeptName;
    /**
     * 医生所属医院名称
     */
    private String doctorHosName;

    /**预约时间*/
    private String startTime;
    /**
     * End of the booked slot that begins at startTime, kept as a string like startTime.
     */
    private String endTime;

    /**
     * 实际会诊时间
     */
    private String consultationTime;

    /**
     * 主诉
     */
    private String mainSuit;

    /**创建时间*/
    private String createTime;

    /**
     * 修改时间
     */
    private String updateTime;

    /**
     * 完结时间
     */
    private String closeTime;

    /**
     * 会诊流水号
     */
    private Integer procedure;

    /**
     * 订单展示id
     */
    private String orderViewId;

    /**
     * 订单id
     */
    private Long orderId;

    /**
     * 订单类型
     */
    private Integer orderType;

    /**
     * 是否有会诊报告
     */
    private Integer isHaveReport;

    /** 分组Id*/
    private String groupId;

    /**
     * 申请渠道
     */
    private Integer applicationChannal;

}
