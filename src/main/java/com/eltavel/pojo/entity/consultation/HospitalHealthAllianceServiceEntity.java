/*
 * Lombok's @Data generates getters, setters, toString, equals and hashCode over the six fields
 * declared here, and those methods leave out BaseEntity state. @ApiModel and @ApiModelProperty
 * feed Swagger's model documentation. Each instance ties a service ID and its on or off status to
 * a hospital, its parent hospital and an alliance UUID.
 */
package com.eltavel.pojo.entity.consultation;

import com.eltavel.pojo.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 *医联体服务表
 */
@Data
@ApiModel
public class HospitalHealthAllianceServiceEntity extends BaseEntity {
    private   String   viewId;
    @ApiModelProperty("状态 1:开启 -1:未开启")
    private   Integer  status;
    /** 医院id*/
    @ApiModelProperty("医院id")
    private   Long  hospitalId;
    /** 父医院id*/
    @ApiModelProperty("父医院id")
    private   Long  parentHosId;
    /** 服务id*/
    @ApiModelProperty("服务id")
    private   Integer  serviceId;
    /** 医联体uuid*/
    @ApiModelProperty("医联体uuid")
    private   String  allianceUuid;
    public HospitalHealthAllianceServiceEntity(String viewId, Integer status, Long hospitalId, Long parentHosId, Integer serviceId, String allianceUuid) {
        this.viewId = viewId;
        this.status = status;
        this.hospitalId = hospitalId;
        this.parentHosId = parentHosId;
        this.serviceId = serviceId;
        this.allianceUuid = allianceUuid;
    }
    /**
     * Defaults status to 1, which the annotation documents as on; the other fields start as zero
     * or empty.
     */
    public HospitalHealthAllianceServiceEntity(){
        this.viewId = "";
        this.status = 1;
        this.hospitalId = 0L;
        this.parentHosId = 0L;
        this.serviceId = 0;
        this.allianceUuid = "";
    }
}
