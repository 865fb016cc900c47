/*
 * Groups one hospital's id, name, level, type, alliance type and appCode with a list of member
 * entries, documented for Swagger. Unlike its sibling DTOs it has no initializer block, so every
 * unset field, memberList included, is null. Lombok's @Data supplies accessors and the implicit
 * no-argument constructor.
 */
package com.eltavel.pojo.bo.healthallian;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@ApiModel("SuperHospitalHealthAllianceDto")
@Data
public class SuperHospitalHealthAllianceDto {

    @ApiModelProperty(name = "hospitalId", value = "医院id", required = true, dataType = "long")
    private Long hospitalId;

    @ApiModelProperty(name = "hospitalName", value = "医院Name", required = true, dataType = "String")
    private String hospitalName;

    @ApiModelProperty(name = "hospitalLevel", value = "医院等级", required = true, dataType = "Integer")
    private Integer hospitalLevel;

    @ApiModelProperty(name = "type", value = "医院类型", required = true, dataType = "Integer")
    private Integer type;

    @ApiModelProperty(name = "allianceType", value = "医联体类型", required = true, dataType = "Integer")
    private Integer allianceType;

    @ApiModelProperty(name = "appCode", value = "appCode", required = true, dataType = "String")
    private String appCode;

    /**
     * Lombok's equals and hashCode include this list, so two objects compare equal only if their
     * member lists do element by element.
     */
    @ApiModelProperty(name = "memberList", value = "成员集合", dataType = "list")
    private List<SuperHospitaMemberlDto> memberList;

}
