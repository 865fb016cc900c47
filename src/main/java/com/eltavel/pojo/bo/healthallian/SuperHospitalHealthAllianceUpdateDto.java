/*
 * Holds a hospital id, an alliance uuid and a member list as a Swagger-documented request model;
 * Lombok @Data generates the accessors, equals, hashCode and toString.
 */
package com.eltavel.pojo.bo.healthallian;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@ApiModel(value = "SuperHospitalHealthAllianceUpdateDto")
@Data
public class SuperHospitalHealthAllianceUpdateDto {
    @ApiModelProperty(name = "hospitalId", value = "医院id", required = true, dataType = "long")
    private Long hospitalId;

    @ApiModelProperty(name = "allianceUuid", value = "医联体uuid", required = true, dataType = "String")
    private String allianceUuid;

    /**
     * Documented as optional, unlike the two ids above, which are marked required.
     */
    @ApiModelProperty(name = "memberList", value = "成员集合", dataType = "list")
    private List<SuperHospitaMemberlDto> memberList;

}
