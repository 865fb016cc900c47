/*
 * Holds a patient's summary together with the case chief complaint and its attachments, keeping
 * the creation time as preformatted text. The hand-written constructor gives nearly every field an
 * empty default instead of null, and setCreateTime turns a Date into that text.
 */
package com.eltavel.pojo.bo.consultation;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import org.apache.commons.lang3.time.FastDateFormat;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@ApiModel
@AllArgsConstructor
@Data
public class PatientInfoDto {


    /**
     * FastDateFormat is thread-safe, so one static instance is shared by all objects, producing
     * year-month-day followed by 24-hour time with seconds.
     */
    private static final FastDateFormat DEFAULT_FORMAT = FastDateFormat.getInstance("yyyy-MM-dd HH:mm:ss");

    /**
     * 患者id
     */
    @ApiModelProperty(value = "患者id")
    private Long patId;

    /**
     * 患者UUid
     */
    @ApiModelProperty(value = "患者uuid")
    private String patViewId;

    /**
     * Set either as raw text through the generated setter or from a Date through setCreateTime,
     * which applies DEFAULT_FORMAT.
     */
    @ApiModelProperty(value = "创建时间")
    private String patCreateTime;

    /**
     * 患者姓名
     */
    @ApiModelProperty(value = "患者姓名")
    private String patientName;
    /**
     * 患者性别
     */
    @ApiModelProperty(value = "患者性别")
    private Integer patientSex;
    /**
     * 患者年龄
     */
    @ApiModelProperty(value = "患者年龄")
    private Integer patientAge;
    /**
     * 患者手机号
     */
    @ApiModelProperty(value = "患者手机号")
    private String patientTel;
    /**
     * 患者身份证号
     */
    @ApiModelProperty(value = "患者身份证号")
    private String patIdCard;

    /**
     *  病例主诉
     */
    @ApiModelProperty(value = "病例主诉")
    private String patCaseMainSuit;

    /**
     * 病例附件
     */
    @ApiModelProperty(value = "病例附件")
    private List<NormalImagesDto> caseAttachmentList;

    /**
     * 设置时间
     */
    public void  setCreateTime(Date createTime){
        // Goes through the generated setter rather than assigning the field, so any logic added to
        // setPatCreateTime also applies here.
        this.setPatCreateTime(DEFAULT_FORMAT.format(createTime));
    }

    /**
     * Sits beside Lombok's all-args constructor; patId is left null while the other fields get "",
     * 0 or a list, so readers avoid null checks.
     */
    public PatientInfoDto(){
        this.patViewId = "";
        this.patCreateTime = "";
        this.patientName = "";
        this.patientSex = 0;
        this.patientAge = 0;
        this.patientTel = "";
        this.patIdCard = "";
        this.patCaseMainSuit = "";
        // A new ArrayList per instance, so attachments can be appended without sharing a list
        // between objects.
        this.caseAttachmentList = new ArrayList<>();
    }

}
