package com.eltavel.pojo.vo.consultation;

import lombok.Data;

import java.math.BigDecimal;

/**
 * 医生账单信息
 */
@Data
public class DoctorBillHxgyVo {
    private String objectId;

    // 机构代码
    private String organCode;

    // 服务代码
    private String servCode;

    // 订单id
    private String orderId;

    // 订单金额
    private BigDecimal orderMoney;

    // 账单金额
    private BigDecimal billMoney;

    // 账单类型
    private Integer billType;

    // 账单状态
    private Integer billStatus;

    // 创建人
    private String creator;

    // 流水号
    private String transactionId;

    // 科室名称
    private String deptName;

    // 医生姓名
    private String doctorName;

    // 医院名称
    private String hospitalName;
}
