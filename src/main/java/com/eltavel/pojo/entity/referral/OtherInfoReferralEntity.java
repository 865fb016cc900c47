/*
 * Attaches a typed extra-info record to a referral order; Lombok equality compares only referralId
 * and type, not BaseEntity's fields.
 */
package com.eltavel.pojo.entity.referral;

import com.eltavel.pojo.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 转诊其他信息
 */
@Data
@ApiModel("转诊其他信息")
public class OtherInfoReferralEntity extends BaseEntity {

    @ApiModelProperty("转诊订单id")
    private Long referralId;

    @ApiModelProperty("类型")
    private Integer type;
}
