/*
 * Describes one health alliance for a detail view: its lead hospital, counts, status, a total and
 * a list of member entries. Lombok @Data supplies the accessors. The hand-written setHosType turns
 * a numeric type code into the display label kept in hosTypeName; the code itself is not stored.
 */
package com.eltavel.pojo.vo.healthalliance;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

@ApiModel
@Data
public class SuperHospitalHealthAllianceDetailVo {

    @ApiModelProperty("id")
    private Long id;

    @ApiModelProperty("医院id")
    private Long hospitalId;

    @ApiModelProperty("医院viewId")
    private String viewId;

    @ApiModelProperty("医院Name")
    private String hospitalName;

    @ApiModelProperty("医院等级")
    private Integer hospitalLevel;

    @ApiModelProperty("医生数量")
    private Integer doctorNum;

    @ApiModelProperty("医院的类型")
    private String hosTypeName;

    @ApiModelProperty("成员数量")
    private Integer hosNum;

    @ApiModelProperty("状态")
    private Integer status;

    @ApiModelProperty("总条数")
    private Integer total;

    @ApiModelProperty("总条数")
    private List<com.eltavel.pojo.vo.healthalliance.SuperHospitalHealthAllianceVo> superHospitalHealthAllianceVoList;

    /**
     * Codes 1 to 4 map to fixed labels, and any other code leaves hosTypeName unchanged. For
     * example, setHosType(3) stores 区域医共体. A null argument throws NullPointerException when it is
     * unboxed for the first comparison.
     */
    public void setHosType(Integer hosType) {
        if (hosType==1){
            this.setHosTypeName("医疗集团");
        }else if (hosType==2){
            this.setHosTypeName("专科联盟");
        }else if (hosType==3){
            this.setHosTypeName("区域医共体");
        }else if (hosType==4){
            this.setHosTypeName("远程医疗协作网");
        }
    }

    /**
     * Assigns every field directly and keeps the caller's list reference.
     */
    public SuperHospitalHealthAllianceDetailVo(Long id, Long hospitalId, String viewId, String hospitalName, Integer hospitalLevel, Integer doctorNum, String hosTypeName, Integer hosNum, Integer status, Integer total,List<com.eltavel.pojo.vo.healthalliance.SuperHospitalHealthAllianceVo>  superHospitalHealthAllianceVoList) {
        this.id=id;
        this.hospitalId=hospitalId;
        this.viewId=viewId;
        this.hospitalName=hospitalName;
        this.hospitalLevel=hospitalLevel;
        this.doctorNum=doctorNum;
        this.hosTypeName=hosTypeName;
        this.hosNum=hosNum;
        this.status=status;
        this.total=total;
        this.superHospitalHealthAllianceVoList=superHospitalHealthAllianceVoList;
    }

    /**
     * Starts each field at zero, an empty string or a new ArrayList, so callers can add members
     * without a null check.
     */
    public SuperHospitalHealthAllianceDetailVo() {
        this.hospitalId = 0L;
        this.id=0L;
        this.viewId="";
        this.hospitalName="";
        this.hosTypeName="";
        this.hosNum=0;
        this.status=0;
        this.total=0;
        this.hospitalLevel=0;
        this.doctorNum=0;
        this.superHospitalHealthAllianceVoList=new ArrayList<>();
    }
}
