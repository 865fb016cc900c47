/*
 * Holds one hospital's summary for a health-alliance API response. Swagger annotations document
 * each property, and Lombok @Data generates the accessors, equals, hashCode and toString.
 */
package com.eltavel.pojo.vo.healthalliance;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel
@Data
public class HospitalHealthAllianceVo {

    @ApiModelProperty("医院id")
    private Long hospitalId;

    @ApiModelProperty("医院Name")
    private String hospitalName;

    @ApiModelProperty("医院logo")
    private String hospitalLogo;

    @ApiModelProperty("重点科室")
    private String hotDepartmentName;

    @ApiModelProperty("科室数量")
    private Integer departmentNum;

    @ApiModelProperty("专家数量")
    private Integer doctorNum;

    @ApiModelProperty("区分节点与云上的医院")
    private String hosType;

    @ApiModelProperty("医院类类型code")
    private String organCategory;

    @ApiModelProperty("医院类类型")
    private String categoryName;

    /**
     * Sets the six identity and count fields. hosType, organCategory and categoryName stay null
     * here and get values only through the generated setters.
     */
    public HospitalHealthAllianceVo(Long hospitalId, String hospitalName, String hospitalLogo, String hotDepartmentName, Integer departmentNum, Integer doctorNum, String hosTypeName) {
        this.hospitalId = hospitalId;
        this.hospitalName = hospitalName;
        this.hospitalLogo = hospitalLogo;
        this.hotDepartmentName = hotDepartmentName;
        this.departmentNum = departmentNum;
        this.doctorNum = doctorNum;
    }

    /**
     * Defaults the same six fields to 0 or empty strings, so they never serialize as null; the
     * three type fields still start null.
     */
    public HospitalHealthAllianceVo() {
        this.hospitalId = 0L;
        this.hospitalName = "";
        this.hospitalLogo = "";
        this.hotDepartmentName = "";
        this.departmentNum = 0;
        this.doctorNum = 0;
    }
}
