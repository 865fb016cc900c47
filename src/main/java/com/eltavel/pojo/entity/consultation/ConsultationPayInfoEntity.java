/*
 * Holds one payment-and-refund record for a consultation order as a mutable bean extending
 * BaseEntity. It carries the order and view ids, the merchant, subsystem, business and bank serial
 * numbers, the total and paid amounts, the refund number and status, the operator id, and the
 * payment and refund times kept as strings. Callers fill it through the setters. equals and
 * hashCode compare and hash the fifteen fields declared here and leave the inherited id and status
 * out, while toString prints those two as well.
 */
package com.eltavel.pojo.entity.consultation;

import com.eltavel.pojo.entity.BaseEntity;

import java.math.BigDecimal;

public class ConsultationPayInfoEntity extends BaseEntity {

	/**交易成功*/
	public static final int STATUS_TRADE_SUCCESS = 2;
	/**交易关闭*/
	public static final int STATUS_TRADE_CLOSE = -1;

	/**
	 * Numeric ids and codes start at 0 and serial strings at the empty string rather than null, so
	 * a freshly built entity has non-null values in every field except merchantSeq and bizsysSeq.
	 */
	private Long viewId=0l; // 视图id
	private Long orderViewId=0l; // 订单id
	private Integer orderType=0; // 订单类型
	private String merchantSeq; // 商户交易唯一标识
	private String bizsysSeq; // 业务子系统交易唯一标识
	private String tradeNo=""; // 业务流水号
	private Integer tradeType=0; // 业务类型
	/**
	 * Both amounts start as BigDecimal zero with scale 0. Because BigDecimal.equals compares
	 * scale, setting one of them to 0.00 later makes two otherwise identical records unequal.
	 */
	private BigDecimal totalPrice=new BigDecimal(0); // 交易金额
	private BigDecimal payPrice=new BigDecimal(0); // 支付金额
	private String outRefundNo=""; // 退款流水号
	private Long operationUserId=0l; // 操作人
	private Integer outRefundStatus=0; // 退款状态
	private String bankTradeNo=""; // 银行流水号
	/**
	 * Payment and refund times are plain strings with no parsing or format check here, so equality
	 * on them is purely textual.
	 */
	private String paymentTime=""; // 付款时间
	private String refundTime=""; // 退款时间

	public Long getViewId() {
		return viewId;
	}

	public Long getOrderViewId() {
		return orderViewId;
	}

	public Integer getOrderType() {
		return orderType;
	}

	public String getMerchantSeq() {
		return merchantSeq;
	}

	public String getBizsysSeq() {
		return bizsysSeq;
	}

	public String getTradeNo() {
		return tradeNo;
	}

	public Integer getTradeType() {
		return tradeType;
	}

	public BigDecimal getTotalPrice() {
		return totalPrice;
	}

	public BigDecimal getPayPrice() {
		return payPrice;
	}

	public String getOutRefundNo() {
		return outRefundNo;
	}

	public Long getOperationUserId() {
		return operationUserId;
	}

	public Integer getOutRefundStatus() {
		return outRefundStatus;
	}

	public String getBankTradeNo() {
		return bankTradeNo;
	}

	public String getPaymentTime() {
		return paymentTime;
	}

	public String getRefundTime() {
		return refundTime;
	}

	/**
	 * Setters store the argument as given, with no null or range check. Passing null replaces the
	 * non-null defaults and then takes the null branch in equals and hashCode.
	 */
	public void setViewId(final Long viewId) {
		this.viewId = viewId;
	}

	public void setOrderViewId(final Long orderViewId) {
		this.orderViewId = orderViewId;
	}

	public void setOrderType(final Integer orderType) {
		this.orderType = orderType;
	}

	public void setMerchantSeq(final String merchantSeq) {
		this.merchantSeq = merchantSeq;
	}

	public void setBizsysSeq(final String bizsysSeq) {
		this.bizsysSeq = bizsysSeq;
	}

	public void setTradeNo(final String tradeNo) {
		this.tradeNo = tradeNo;
	}

	public void setTradeType(final Integer tradeType) {
		this.tradeType = tradeType;
	}

	public void setTotalPrice(final BigDecimal totalPrice) {
		this.totalPrice = totalPrice;
	}

	public void setPayPrice(final BigDecimal payPrice) {
		this.payPrice = payPrice;
	}

	public void setOutRefundNo(final String outRefundNo) {
		this.outRefundNo = outRefundNo;
	}

	public void setOperationUserId(final Long operationUserId) {
		this.operationUserId = operationUserId;
	}

	public void setOutRefundStatus(final Integer outRefundStatus) {
		this.outRefundStatus = outRefundStatus;
	}

	public void setBankTradeNo(final String bankTradeNo) {
		this.bankTradeNo = bankTradeNo;
	}

	public void setPaymentTime(final String paymentTime) {
		this.paymentTime = paymentTime;
	}

	public void setRefundTime(final String refundTime) {
		this.refundTime = refundTime;
	}

	@Override
	public boolean equals(final Object o) {
		// The same reference returns true before any field is read.
		if (o == this) {
            return true;
        }
		// instanceof also rejects null, so equals(null) returns false.
		if (!(o instanceof ConsultationPayInfoEntity)) {
            return false;
        }
		final ConsultationPayInfoEntity other = (ConsultationPayInfoEntity) o;
		// Asking the other object's canEqual lets a subclass that overrides canEqual refuse
		// equality with a plain instance, so a.equals(b) and b.equals(a) stay in agreement.
		if (!other.canEqual(this)) {
            return false;
        }
		final Object this$viewId = this.getViewId();
		final Object other$viewId = other.getViewId();
		// Each field follows the same null-aware rule: two nulls match, a null against a value
		// fails, and otherwise the field's own equals decides. The first mismatch returns false.
		if (this$viewId == null ? other$viewId != null : !this$viewId.equals(other$viewId)) {
            return false;
        }
		final Object this$orderViewId = this.getOrderViewId();
		final Object other$orderViewId = other.getOrderViewId();
		if (this$orderViewId == null ? other$orderViewId != null : !this$orderViewId.equals(other$orderViewId)) {
            return false;
        }
		final Object this$orderType = this.getOrderType();
		final Object other$orderType = other.getOrderType();
		if (this$orderType == null ? other$orderType != null : !this$orderType.equals(other$orderType)) {
            return false;
        }
		final Object this$merchantSeq = this.getMerchantSeq();
		final Object other$merchantSeq = other.getMerchantSeq();
		if (this$merchantSeq == null ? other$merchantSeq != null : !this$merchantSeq.equals(other$merchantSeq)) {
            return false;
        }
		final Object this$bizsysSeq = this.getBizsysSeq();
		final Object other$bizsysSeq = other.getBizsysSeq();
		if (this$bizsysSeq == null ? other$bizsysSeq != null : !this$bizsysSeq.equals(other$bizsysSeq)) {
            return false;
        }
		final Object this$tradeNo = this.getTradeNo();
		final Object other$tradeNo = other.getTradeNo();
		if (this$tradeNo == null ? other$tradeNo != null : !this$tradeNo.equals(other$tradeNo)) {
            return false;
        }
		final Object this$tradeType = this.getTradeType();
		final Object other$tradeType = other.getTradeType();
		if (this$tradeType == null ? other$tradeType != null : !this$tradeType.equals(other$tradeType)) {
            return false;
        }
		final Object this$totalPrice = this.getTotalPrice();
		final Object other$totalPrice = other.getTotalPrice();
		// BigDecimal equality includes scale, so a totalPrice of 10 against 10.00 makes the
		// records unequal even though the amounts match numerically.
		if (this$totalPrice == null ? other$totalPrice != null : !this$totalPrice.equals(other$totalPrice)) {
            return false;
        }
		final Object this$payPrice = this.getPayPrice();
		final Object other$payPrice = other.getPayPrice();
		if (this$payPrice == null ? other$payPrice != null : !this$payPrice.equals(other$payPrice)) {
            return false;
        }
		final Object this$outRefundNo = this.getOutRefundNo();
		final Object other$outRefundNo = other.getOutRefundNo();
		if (this$outRefundNo == null ? other$outRefundNo != null : !this$outRefundNo.equals(other$outRefundNo)) {
            return false;
        }
		final Object this$operationUserId = this.getOperationUserId();
		final Object other$operationUserId = other.getOperationUserId();
		if (this$operationUserId == null ? other$operationUserId != null : !this$operationUserId.equals(other$operationUserId)) {
            return false;
        }
		final Object this$outRefundStatus = this.getOutRefundStatus();
		final Object other$outRefundStatus = other.getOutRefundStatus();
		if (this$outRefundStatus == null ? other$outRefundStatus != null : !this$outRefundStatus.equals(other$outRefundStatus)) {
            return false;
        }
		final Object this$bankTradeNo = this.getBankTradeNo();
		final Object other$bankTradeNo = other.getBankTradeNo();
		if (this$bankTradeNo == null ? other$bankTradeNo != null : !this$bankTradeNo.equals(other$bankTradeNo)) {
            return false;
        }
		final Object this$paymentTime = this.getPaymentTime();
		final Object other$paymentTime = other.getPaymentTime();
		if (this$paymentTime == null ? other$paymentTime != null : !this$paymentTime.equals(other$paymentTime)) {
            return false;
        }
		final Object this$refundTime = this.getRefundTime();
		final Object other$refundTime = other.getRefundTime();
		if (this$refundTime == null ? other$refundTime != null : !this$refundTime.equals(other$refundTime)) {
            return false;
        }
		// Reached only when all fifteen fields matched. The inherited id and status are never
		// compared, so two rows with different ids but the same payment data count as equal.
		return true;
	}

	/**
	 * Returns true for this class or any subclass. A subclass that adds fields can override it so
	 * that mixed comparisons fail from both sides.
	 */
	protected boolean canEqual(final Object other) {
        return other instanceof ConsultationPayInfoEntity;
    }

	@Override
	public int hashCode() {
		// Folds the fields in the same order as equals with multiplier 59, using 43 for null, so
		// equal objects hash equally. For a fresh entity, result goes from 1 to 1*59+0=59 after
		// viewId (Long 0 hashes to 0) and to 59*59+0=3481 after orderViewId. Later steps wrap
		// silently on int overflow.
		final int PRIME = 59;
		int result = 1;
		final Object $viewId = this.getViewId();
		result = result * PRIME + ($viewId == null ? 43 : $viewId.hashCode());
		final Object $orderViewId = this.getOrderViewId();
		result = result * PRIME + ($orderViewId == null ? 43 : $orderViewId.hashCode());
		final Object $orderType = this.getOrderType();
		result = result * PRIME + ($orderType == null ? 43 : $orderType.hashCode());
		final Object $merchantSeq = this.getMerchantSeq();
		result = result * PRIME + ($merchantSeq == null ? 43 : $merchantSeq.hashCode());
		final Object $bizsysSeq = this.getBizsysSeq();
		result = result * PRIME + ($bizsysSeq == null ? 43 : $bizsysSeq.hashCode());
		final Object $tradeNo = this.getTradeNo();
		result = result * PRIME + ($tradeNo == null ? 43 : $tradeNo.hashCode());
		final Object $tradeType = this.getTradeType();
		result = result * PRIME + ($tradeType == null ? 43 : $tradeType.hashCode());
		final Object $totalPrice = this.getTotalPrice();
		// BigDecimal hashCode also depends on scale, which keeps it consistent with equals: 1 and
		// 1.0 hash differently.
		result = result * PRIME + ($totalPrice == null ? 43 : $totalPrice.hashCode());
		final Object $payPrice = this.getPayPrice();
		result = result * PRIME + ($payPrice == null ? 43 : $payPrice.hashCode());
		final Object $outRefundNo = this.getOutRefundNo();
		result = result * PRIME + ($outRefundNo == null ? 43 : $outRefundNo.hashCode());
		final Object $operationUserId = this.getOperationUserId();
		result = result * PRIME + ($operationUserId == null ? 43 : $operationUserId.hashCode());
		final Object $outRefundStatus = this.getOutRefundStatus();
		result = result * PRIME + ($outRefundStatus == null ? 43 : $outRefundStatus.hashCode());
		final Object $bankTradeNo = this.getBankTradeNo();
		result = result * PRIME + ($bankTradeNo == null ? 43 : $bankTradeNo.hashCode());
		final Object $paymentTime = this.getPaymentTime();
		result = result * PRIME + ($paymentTime == null ? 43 : $paymentTime.hashCode());
		final Object $refundTime = this.getRefundTime();
		result = result * PRIME + ($refundTime == null ? 43 : $refundTime.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// Strings are wrapped in single quotes and numbers printed bare. The inherited id and
		// status are read directly and appended last, so the text shows them although equality
		// ignores them.
		return "ConsultationPayInfoEntity{" +
				"viewId=" + viewId +
				", orderViewId=" + orderViewId +
				", orderType=" + orderType +
				", merchantSeq='" + merchantSeq + '\'' +
				", bizsysSeq='" + bizsysSeq + '\'' +
				", tradeNo='" + tradeNo + '\'' +
				", tradeType=" + tradeType +
				", totalPrice=" + totalPrice +
				", payPrice=" + payPrice +
				", outRefundNo='" + outRefundNo + '\'' +
				", operationUserId=" + operationUserId +
				", outRefundStatus=" + outRefundStatus +
				", bankTradeNo='" + bankTradeNo + '\'' +
				", paymentTime='" + paymentTime + '\'' +
				", refundTime='" + refundTime + '\'' +
				", id=" + id +
				", status=" + status +
				'}';
	}
}
