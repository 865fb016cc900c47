/*
 * Carries one doctor bill entry to be recorded: its amount, type, status, business link and who
 * started it, with Lombok accessors and a hand-written toString.
 */
package com.eltavel.pojo.vo.consultation;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

@Data
@ApiModel("医生账单入参封装")
public class DoctorBillVo {

    @ApiModelProperty(value = "医生id")
    private Long doctorId;

    //来源
    @ApiModelProperty(value = "资金来源(中文描述)")
    private String source;

    @ApiModelProperty(value = "账单类型(1-收入，2-支出，3-提成)")
    private Integer type;

    @ApiModelProperty(value = "账单金额/实际到账金额")
    private BigDecimal originalMoney;

    @ApiModelProperty(value = "备注")
    private String remark;

    @ApiModelProperty(value = "产生记录的业务关联UUID  或提现申请记录UUID")
    private String businessId;

    /**
     * Primitive int, so an unset value is 0 rather than null, unlike the other numeric fields.
     */
    @ApiModelProperty(value = "账单业务类型(有对应枚举类)")
    private int businessType;

    /**
     * 平台补贴金额
     */
    @ApiModelProperty(value = "平台补贴金额，平台暂时没有补贴（收入时）")
    private BigDecimal subsidyMoney;

    /*
     * 账单状态
     */
    @ApiModelProperty(value = "账单状态(1 已入账，-1待处理--线下超管入账）")
    private Integer billStatus;

    @ApiModelProperty(value = "发起人--1患者  2医生  0其他")
    private Integer sponsor;

    @Override
    public String toString() {
        // Prints every field in declared order; String fields get single quotes, and a null field
        // prints as null.
        return "DoctorBillVo{doctorId=" + doctorId + ", source='" + source + '\'' + ", type=" + type
                + ", originalMoney=" + originalMoney + ", remark='" + remark + '\'' + ", businessId='" + businessId
                + '\'' + ", businessType=" + businessType + ", subsidyMoney=" + subsidyMoney + ", billStatus="
                + billStatus + ", sponsor=" + sponsor + '}';
    }
}
