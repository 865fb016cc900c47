package com.eltavel.pojo.entity.consultation;

import com.eltavel.pojo.entity.BaseEntity;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.math.BigDecimal;

/**
 * 医生账单表
 **/
@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
@ToString
public class DoctorBillInfoEntity extends BaseEntity {
    /**
     * 账单uuid
     */
    private String uuid;
    /**
     * 医生id
     */
    private Long doctorId;
    /**
     * 资金来源
     */
    private String source;
    /**
     * 账单类型(1-收入，2-支出，3-提成)
     */
    private Integer type;
    /**
     * 发起人--1患者  2医生  0其他
     */
    private Integer sponsor;
    /**
     * 账单金额
     */
    private BigDecimal originalMoney;
    /**
     * 平台补贴金额
     */
    private BigDecimal subsidyMoney;
    /**
     * 税费
     */
    private BigDecimal taxationMoney;
    /**
     * 审核金额
     */
    private BigDecimal auditMoney;
    /**
     * 实际到账金额
     */
    private BigDecimal actualMoney;
    /**
     * 原余额
     */
    private BigDecimal preAccount;
    /**
     * 当前余额
     */
    private BigDecimal curAccount;
    /**
     * 备注
     */
    private String remark;
    /**
     * 业务关联UUID
     */
    private String businessId;
    /**
     * 账单业务类型
     */
    private Integer businessType;
}
