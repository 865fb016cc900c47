/*
 * Pairs a referral order id with a case id; Lombok equality compares only these two ids, ignoring
 * BaseEntity's fields.
 */
package com.eltavel.pojo.entity.referral;

import com.eltavel.pojo.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 转诊病例
 */
@Data
@ApiModel("转诊病例")
public class CaseReferralEntity extends BaseEntity {

    @ApiModelProperty("转诊订单id")
    private Long referralId;

    @ApiModelProperty("病例id")
    private Long caseId;
}
