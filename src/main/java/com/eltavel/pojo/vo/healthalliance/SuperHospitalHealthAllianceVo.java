/*
 * Carries one hospital's row in a health-alliance listing: the hospital's identity, the alliance
 * name, a type label, member and doctor counts, a status and a total count, with Lombok generating
 * accessors, equals, hashCode and toString and Swagger annotations describing each field. The
 * alliance type comes in either as ready text through the all-fields constructor or as a numeric
 * code through setAllianceType, which turns it into its label. The no-argument constructor
 * pre-fills most fields, so unset values start as zero or empty rather than null.
 */
package com.eltavel.pojo.vo.healthalliance;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ApiModel
@Setter
@Getter
@EqualsAndHashCode
@ToString
public class SuperHospitalHealthAllianceVo {

    @ApiModelProperty("id")
    private Long id;

    @ApiModelProperty("医院id")
    private Long hospitalId;

    @ApiModelProperty("医院viewId")
    private String viewId;

    @ApiModelProperty("医院Name")
    private String hospitalName;

    @ApiModelProperty("医联体Name")
    private String yltName;

    @ApiModelProperty("医院等级")
    private Integer hospitalLevel;

    @ApiModelProperty("医生数量")
    private Integer doctorNum;

    @ApiModelProperty("医联体的类型")
    private String allianceTypeName;

    @ApiModelProperty("成员数量")
    private Integer hosNum;

    @ApiModelProperty("状态")
    private Integer status;

    @ApiModelProperty("总条数")
    private Integer total;

    @ApiModelProperty("区分节点与云上的医院")
    private String hosType;

    @ApiModelProperty("医院类类型code")
    private String organCategory;

    @ApiModelProperty("医院类类型")
    private String categoryName;

    /**
     * Only the four codes 1201 to 1204 set a label. Any other code leaves allianceTypeName as it
     * was; for example, 1205 keeps the empty string from the no-argument constructor. A null
     * argument throws NullPointerException when it is unboxed for the first comparison.
     */
    public void setAllianceType(Integer allianceType){
        if (allianceType == 1201){
            this.setAllianceTypeName("医疗集团");
        }else if (allianceType == 1202){
            this.setAllianceTypeName("专科联盟");
        }else if (allianceType == 1203){
            this.setAllianceTypeName("区域医共体");
        }else if (allianceType == 1204){
            this.setAllianceTypeName("远程医疗协作网");
        }
    }

    public SuperHospitalHealthAllianceVo(Long id, Long hospitalId, String viewId, String hospitalName, String yltName, Integer hospitalLevel, Integer doctorNum, String allianceTypeName, Integer hosNum, Integer status, Integer total, String hosType){
        this.id = id;
        this.hospitalId = hospitalId;
        this.viewId = viewId;
        this.hospitalName = hospitalName;
        this.yltName = yltName;
        this.hospitalLevel = hospitalLevel;
        this.doctorNum = doctorNum;
        // organCategory and categoryName are left null by this constructor.
        this.allianceTypeName = allianceTypeName;
        this.hosNum = hosNum;
        this.status = status;
        this.total = total;
        this.hosType = hosType;
    }

    /**
     * Every field except organCategory and categoryName starts as 0, 0L or an empty string.
     */
    public SuperHospitalHealthAllianceVo() {
        this.hospitalId = 0L;
        this.id = 0L;
        this.viewId = "";
        this.hospitalName = "";
        this.yltName = "";
        this.allianceTypeName = "";
        this.hosNum = 0;
        this.status = 0;
        this.total = 0;
        this.hospitalLevel = 0;
        this.doctorNum = 0;
        this.hosType = "";
    }
}
