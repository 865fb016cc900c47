/*
 * Records one status transition of a consultation: the consultation and expert ids, the view id,
 * the status before and after, the fee and a payment-type code. It is a mutable bean filled
 * through setters. equals, hashCode and toString cover these seven fields and leave BaseEntity's
 * fields out.
 */
package com.eltavel.pojo.entity.consultation;

import com.eltavel.pojo.entity.BaseEntity;

import java.math.BigDecimal;

public class ConsultationStatusLogEntity extends BaseEntity {

	/**
	 * Primitive ids and codes default to 0 while viewId and price default to null, so an unset
	 * record compares and hashes using zeros and nulls.
	 */
	private long consultationId; // 咨询ID
	private String viewId; // 视图ID
	private int fromStatus; // 原状态
	private int toStatus; // 目前状态
	private long expertId; // 专家ID
	private BigDecimal price; // 会诊费用
	private int payType; // 付款方式

	public long getConsultationId() {
		return consultationId;
	}

	public String getViewId() {
		return viewId;
	}

	public int getFromStatus() {
		return fromStatus;
	}

	public int getToStatus() {
		return toStatus;
	}

	public long getExpertId() {
		return expertId;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public int getPayType() {
		return payType;
	}

	public void setConsultationId(final long consultationId) {
		this.consultationId = consultationId;
	}

	public void setViewId(final String viewId) {
		this.viewId = viewId;
	}

	public void setFromStatus(final int fromStatus) {
		this.fromStatus = fromStatus;
	}

	public void setToStatus(final int toStatus) {
		this.toStatus = toStatus;
	}

	public void setExpertId(final long expertId) {
		this.expertId = expertId;
	}

	public void setPrice(final BigDecimal price) {
		this.price = price;
	}

	public void setPayType(final int payType) {
		this.payType = payType;
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this) {
            return true;
        }
		if (!(o instanceof ConsultationStatusLogEntity)) {
            return false;
        }
		final ConsultationStatusLogEntity other = (ConsultationStatusLogEntity) o;
		if (!other.canEqual(this)) {
            return false;
        }
		// Primitive fields are compared directly with !=; only viewId and price need the
		// null-aware check.
		if (this.getConsultationId() != other.getConsultationId()) {
            return false;
        }
		final Object this$viewId = this.getViewId();
		final Object other$viewId = other.getViewId();
		if (this$viewId == null ? other$viewId != null : !this$viewId.equals(other$viewId)) {
            return false;
        }
		if (this.getFromStatus() != other.getFromStatus()) {
            return false;
        }
		if (this.getToStatus() != other.getToStatus()) {
            return false;
        }
		if (this.getExpertId() != other.getExpertId()) {
            return false;
        }
		final Object this$price = this.getPrice();
		final Object other$price = other.getPrice();
		// price uses BigDecimal.equals, so a fee of 5 and one of 5.00 are different here.
		if (this$price == null ? other$price != null : !this$price.equals(other$price)) {
            return false;
        }
		if (this.getPayType() != other.getPayType()) {
            return false;
        }
		return true;
	}

	protected boolean canEqual(final Object other) {
        return other instanceof ConsultationStatusLogEntity;
    }

	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final long $consultationId = this.getConsultationId();
		// A long is folded to an int by XORing its high and low 32 bits. For consultationId 5 that
		// gives 5, so result becomes 1*59+5=64 before viewId is added.
		result = result * PRIME + (int) ($consultationId >>> 32 ^ $consultationId);
		final Object $viewId = this.getViewId();
		result = result * PRIME + ($viewId == null ? 43 : $viewId.hashCode());
		// An int field is added as its own value, so a fromStatus of 3 contributes exactly 3 after
		// the multiply.
		result = result * PRIME + this.getFromStatus();
		result = result * PRIME + this.getToStatus();
		final long $expertId = this.getExpertId();
		result = result * PRIME + (int) ($expertId >>> 32 ^ $expertId);
		final Object $price = this.getPrice();
		result = result * PRIME + ($price == null ? 43 : $price.hashCode());
		result = result * PRIME + this.getPayType();
		return result;
	}

	@Override
	public String toString() {
		// Built from the getters, so a subclass that overrides a getter changes the text.
		// BaseEntity's fields are not printed.
		return "ConsultationStatusLogEntity(consultationId=" + this.getConsultationId() + ", viewId=" + this.getViewId() + ", fromStatus=" + this.getFromStatus() + ", toStatus=" + this.getToStatus() + ", expertId=" + this.getExpertId() + ", price=" + this.getPrice() + ", payType=" + this.getPayType() + ")";
	}
}
