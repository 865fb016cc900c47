/*
 * Holds one consultation amount review record through plain getters and setters, with no checks on
 * the values. It records the business view id and type, doctor, source, original and audited
 * money, initiator type and remark. Lombok builds equals, hashCode and toString from the fields
 * declared here.
 */
package com.eltavel.pojo.entity.consultation;

import com.eltavel.pojo.entity.BaseEntity;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Lombok's default callSuper is false, so fields inherited from BaseEntity are ignored here. Two
 * records that differ only in those fields compare equal.
 */
@EqualsAndHashCode
@ToString
public class ConsultationAmountReviewEntity extends BaseEntity implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible edits to this
     * class.
     */
    private static final long serialVersionUID = -11340670248057074L;

    private String bussinessViewId;

    private Integer businessType;

    private Long doctorId;

    private String source;

    /**
     * BigDecimal.equals also compares scale, so an originalMoney of 10.0 and one of 10.00 make two
     * otherwise identical records unequal.
     */
    private BigDecimal originalMoney;

    private BigDecimal auditMoney;

    private Integer initiatorType;

    private String remark;

    public String getBussinessViewId() {
        return bussinessViewId;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public Long getDoctorId() {
        return doctorId;
    }

    public String getSource() {
        return source;
    }

    public BigDecimal getOriginalMoney() {
        return originalMoney;
    }

    public BigDecimal getAuditMoney() {
        return auditMoney;
    }

    public Integer getInitiatorType() {
        return initiatorType;
    }

    public String getRemark() {
        return remark;
    }

    public void setBussinessViewId(String bussinessViewId) {
        this.bussinessViewId = bussinessViewId;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public void setDoctorId(Long doctorId) {
        this.doctorId = doctorId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setOriginalMoney(BigDecimal originalMoney) {
        this.originalMoney = originalMoney;
    }

    public void setAuditMoney(BigDecimal auditMoney) {
        this.auditMoney = auditMoney;
    }

    public void setInitiatorType(Integer initiatorType) {
        this.initiatorType = initiatorType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
