/*
 * Describes one service setting of an institution within a health alliance, linking a hospital,
 * its parent hospital and a service id to an on/off status. Lombok supplies the accessors and
 * Swagger annotations document the fields for the API.
 */
package com.eltavel.pojo.entity.healthallian;

import com.eltavel.pojo.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@ApiModel
@AllArgsConstructor
public class HospitalHealthAllianceServiceEntity extends BaseEntity {

    private String viewId;

    /**
     * 状态 1:开启 -1:未开启
     */
    @ApiModelProperty(value = "状态 1:开启 -1:未开启")
    private Integer status;

    /**
     * 医院id
     */
    @ApiModelProperty(value = "医院id")
    private Long hospitalId;

    /**
     * 父医院id
     */
    @ApiModelProperty(value = "父医院id")
    private Long parentHosId;

    /**
     * 服务id
     */
    @ApiModelProperty(value = "服务id")
    private Integer serviceId;

    /**
     * 医联体uuid
     */
    @ApiModelProperty(value = "医联体uuid")
    private String allianceUuid;

    /**
     * Declared alongside Lombok's all-fields constructor, whose parameters follow field
     * declaration order from viewId to allianceUuid.
     */
    public HospitalHealthAllianceServiceEntity() {

        this.viewId = "";

        // New entities start with status 1, which the field comment marks as enabled.
        this.status = 1;

        this.hospitalId = 0L;

        this.parentHosId = 0L;

        this.serviceId = 0;

        this.allianceUuid = "";

    }

}
