/*
 * Links a hospital, its parent hospital, a service id and an alliance uuid, documented for
 * Swagger. It follows the same pattern as the hospital alliance DTO: Lombok accessors, a
 * no-argument and an all-field constructor, and an initializer block that gives every field a
 * non-null default.
 */
package com.eltavel.pojo.bo.healthallian;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.NoArgsConstructor;

@ApiModel("HospitalHealthAllianceServiceDto")
@Data
@NoArgsConstructor
public class HospitalHealthAllianceServiceDto {

    @ApiModelProperty(name = "hospitalId", value = "医院id", required = true, dataType = "Long")
    private Long hospitalId;

    @ApiModelProperty(name = "viewId", value = "医院id", hidden = true, dataType = "String")
    private String viewId;

    @ApiModelProperty(name = "status", value = "状态", required = true, dataType = "Integer", hidden = true)
    private Integer status;

    @ApiModelProperty(name = "parentHosId", value = "父医院id", dataType = "Integer")
    private Long parentHosId;

    @ApiModelProperty(name = "serviceId", value = "服务id", dataType = "Long")
    private Integer serviceId;

    @ApiModelProperty(name = "allianceUuid", value = "医联体id", dataType = "String")
    private String allianceUuid;


    /**
     * This body runs after the initializer, so every argument, including a null one, overwrites
     * that field's default.
     */
    public HospitalHealthAllianceServiceDto(Long hospitalId, String viewId, Integer status, Long parentHosId, Integer serviceId, String allianceUuid) {
        this.hospitalId = hospitalId;
        this.viewId = viewId;
        this.status = status;
        this.parentHosId = parentHosId;
        this.serviceId = serviceId;
        this.allianceUuid = allianceUuid;
    }

    {
        // After no-argument construction the object holds zero ids, empty viewId and allianceUuid,
        // and status 1.
        this.hospitalId = 0L;
        this.viewId = "";
        this.status = 1;
        this.parentHosId = 0L;
        this.serviceId = 0;
        this.allianceUuid = "";
    }
}
