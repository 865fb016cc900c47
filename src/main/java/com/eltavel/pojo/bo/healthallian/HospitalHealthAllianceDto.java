/*
 * Carries the fields of a hospital's health alliance entry between layers: hospital, alliance
 * name, applicant, profile text, level, and parent hospital with its level. Swagger annotations
 * document each field for the API. Lombok generates accessors, equals, hashCode and toString,
 * along with a no-argument constructor beside the explicit all-field one. An instance initializer
 * gives every field a non-null default, so an object from the no-argument constructor starts with
 * zero ids and levels, empty strings and status 1.
 */
package com.eltavel.pojo.bo.healthallian;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.NoArgsConstructor;

@ApiModel("HospitalHealthAllianceDto")
@Data
@NoArgsConstructor
public class HospitalHealthAllianceDto {

    @ApiModelProperty(name = "hospitalId", value = "医院id", required = true, dataType = "Integer")
    private Long hospitalId;

    @ApiModelProperty(name = "viewId", value = "医院id", hidden = true,dataType = "String")
    private String viewId;

    @ApiModelProperty(name = "yltName", value = "医联体名称", required = true, dataType = "String")
    private String yltName;

    @ApiModelProperty(name = "applicantId", value = "申请者id", required = true, dataType = "Integer")
    private Long applicantId;

    @ApiModelProperty(name = "applicantType", value = "申请者类型", required = true, dataType = "Integer")
    private Integer applicantType;

    /**
     * hidden = true keeps status out of the generated Swagger docs even though it is marked
     * required, so clients normally leave it unset and the initializer's 1 stays.
     */
    @ApiModelProperty(name = "status", value = "状态", required = true, dataType = "Integer", hidden = true)
    private Integer status;

    @ApiModelProperty(name = "iconUrl", value = "医院logo地址",  dataType = "String")
    private String iconUrl;

    @ApiModelProperty(name = "profile", value = "简介", dataType = "String")
    private String profile;

    @ApiModelProperty(name = "speciality", value = "擅长", dataType = "String")
    private String speciality;

    @ApiModelProperty(name = "hospitalLevel", value = "医院等级", required = true, dataType = "Integer")
    private Integer hospitalLevel;

    @ApiModelProperty(name = "parentHosId", value = "父医院id", dataType = "Integer")
    private Long parentHosId;

    @ApiModelProperty(name = "parentHosLevel", value = "父医院等级", dataType = "Integer")
    private Integer parentHosLevel;

    /**
     * Java runs the initializer block before this body, so each argument replaces its default,
     * nulls included: passing null for status leaves status null, not 1.
     */
    public HospitalHealthAllianceDto(Long hospitalId, String viewId, String yltName, Long applicantId, Integer applicantType, Integer status, String iconUrl, String profile, String speciality, Integer hospitalLevel, Long parentHosId, Integer parentHosLevel) {
        this.hospitalId = hospitalId;
        this.viewId = viewId;
        this.yltName = yltName;
        this.applicantId = applicantId;
        this.applicantType = applicantType;
        this.status = status;
        this.iconUrl = iconUrl;
        this.profile = profile;
        this.speciality = speciality;
        this.hospitalLevel = hospitalLevel;
        this.parentHosId = parentHosId;
        this.parentHosLevel = parentHosLevel;
    }

    {
        // Runs for both constructors before their bodies. With the no-argument constructor these
        // values remain, e.g. parentHosId 0L and status 1, so getters return no null until a
        // setter or the full constructor stores one.
        this.hospitalId = 0L;
        this.viewId = "";
        this.yltName = "";
        this.applicantId = 0L;
        this.applicantType = 0;
        this.status = 1;
        this.iconUrl = "";
        this.profile = "";
        this.speciality = "";
        this.hospitalLevel = 0;
        this.parentHosId = 0L;
        this.parentHosLevel = 0;
    }
}
