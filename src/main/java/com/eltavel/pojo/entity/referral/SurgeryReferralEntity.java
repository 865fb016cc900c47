/*
 * Links a referral order to one surgery record attachment by their ids, with shared fields
 * inherited from BaseEntity.
 */
package com.eltavel.pojo.entity.referral;

import com.eltavel.pojo.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 转诊手术记录附件
 */
@Data
@ApiModel("转诊手术记录附件")
public class SurgeryReferralEntity extends BaseEntity {

    @ApiModelProperty("转诊订单id")
    private Long referralId;

    @ApiModelProperty("手术记录附件id")
    private Long surgeryId;

    /**
     * hidden = true keeps this note out of the generated Swagger model.
     */
    @ApiModelProperty(value = "备注",hidden = true)
    private String remark;
}
