/*
 * Holds one hospital's health-alliance application: the hospital and its profile data, who
 * applied, who audited and when, the flow status, plus a room number and a channel code. An object
 * comes either from a constructor that fills thirteen fields at once or from a no-argument
 * constructor that sets neutral defaults, and setters adjust it afterwards. Equality and hashing
 * cover all sixteen fields declared here, while the text form prints twelve of them and leaves out
 * viewId, type, allianceType and appCode.
 */
package com.eltavel.pojo.entity.healthallian;

import com.eltavel.pojo.entity.BaseEntity;

import java.io.Serializable;

/**
 * Declared Serializable; every field declared here is a String, Long or Integer, all of which are
 * serializable JDK types.
 */
public class HospitalHealthAllianceEntity extends BaseEntity implements Serializable {

    /**
     * 房间号
     */
    private String viewId;


    /**
     * 医院id
     */
    private Long hospitalId;

    /**
     * 医院名称
     */
    private String yltName;

    /**
     * 申请流程状态 0:申请 1同意 2拒绝 3暂停  4 结束
     */
    private Integer status;

    /**
     * 分配状态： 1.初始申请 2. 同意调解
     */
    private Integer type;

    /**
     * 联系类型
     */
    private Integer allianceType;

    /**
     * 申请人id
     */
    private Long applicantId;

    /**
     * 申请人类型
     */
    private Integer applicantType;

    /**
     * 审核人id
     */
    private Long auditorId;

    /**
     * 审核时间
     */
    private String auditTime;

    /**
     * 审核用户类型
     */
    private Integer auditorType;

    /**
     * 医院封面地址，完整地址
     */
    private String iconUrl;

    /**
     * 医院简介
     */
    private String profile;

    /**
     * 重点专科
     */
    private String speciality;

    /**
     * 医院等级 0-一级 1-二级 2-三级
     */
    private Integer hospitalLevel;

    /**
     * 渠道码
     */
    private String appCode;

    /**
     * Argument order differs from field order: allianceType comes first, so callers must follow
     * this signature. viewId, type and appCode are not parameters and stay null, and no argument
     * is checked, so any of them may be null.
     */
    public HospitalHealthAllianceEntity(Integer allianceType, Long hospitalId, String yltName, Integer status, Long applicantId, Integer applicantType, Long auditorId, String auditTime, Integer auditorType, String iconUrl, String profile, String speciality, Integer hospitalLevel) {
        this.hospitalId = hospitalId;
        this.yltName = yltName;
        this.status = status;
        this.applicantId = applicantId;
        this.applicantType = applicantType;
        this.auditorId = auditorId;
        this.auditTime = auditTime;
        this.auditorType = auditorType;
        this.iconUrl = iconUrl;
        this.profile = profile;
        this.speciality = speciality;
        this.hospitalLevel = hospitalLevel;
        this.allianceType = allianceType;
    }

    /**
     * Sets each field it touches to 0, 0L or an empty string instead of null, so a fresh object
     * can be unboxed or concatenated without null checks on those fields; viewId, type and appCode
     * are not assigned and remain null.
     */
    public HospitalHealthAllianceEntity() {
        this.hospitalId = 0L;
        this.yltName = "";
        // The default status is 0, the first code of the documented 0 to 4 flow.
        this.status = 0;
        this.applicantId = 0L;
        this.applicantType = 0;
        this.auditTime = "";
        this.auditorId = 0L;
        this.auditorType = 0;
        this.iconUrl = "";
        this.profile = "";
        this.speciality = "";
        // The default hospitalLevel is 0, which the documented scale reads as the lowest level
        // rather than as unknown.
        this.hospitalLevel = 0;
        this.allianceType = 0;
    }

    /**
     * Prints fields in declaration order, wrapping yltName, iconUrl, profile and speciality in
     * single quotes but not auditTime. Two objects that differ only in viewId, type, allianceType
     * or appCode print alike even though equals tells them apart.
     */
    @Override
    public String toString() {
        return "HospitalHealthAllianceEntity{" +
                "hospitalId=" + hospitalId +
                ", yltName='" + yltName + '\'' +
                ", status=" + status +
                ", applicantId=" + applicantId +
                ", applicantType=" + applicantType +
                ", auditorId=" + auditorId +
                ", auditTime=" + auditTime +
                ", auditorType=" + auditorType +
                ", iconUrl='" + iconUrl + '\'' +
                ", profile='" + profile + '\'' +
                ", speciality='" + speciality + '\'' +
                ", hospitalLevel=" + hospitalLevel +
                '}';
    }

    /**
     * Null unless setViewId has been called, since neither constructor assigns it.
     */
    public String getViewId() {
        return viewId;
    }

    public Long getHospitalId() {
        return hospitalId;
    }

    public String getYltName() {
        return yltName;
    }

    /**
     * Overrides the BaseEntity accessor, so a caller holding a BaseEntity reference reads the
     * status field declared in this class, the one the constructors set and equals compares.
     */
    @Override
    public Integer getStatus() {
        return status;
    }

    /**
     * Null unless setType has been called, because neither constructor assigns type.
     */
    public Integer getType() {
        return type;
    }

    public Integer getAllianceType() {
        return allianceType;
    }

    public Long getApplicantId() {
        return applicantId;
    }

    public Integer getApplicantType() {
        return applicantType;
    }

    public Long getAuditorId() {
        return auditorId;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public Integer getAuditorType() {
        return auditorType;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getProfile() {
        return profile;
    }

    public String getSpeciality() {
        return speciality;
    }

    public Integer getHospitalLevel() {
        return hospitalLevel;
    }

    /**
     * Null unless setAppCode has been called, because neither constructor assigns appCode.
     */
    public String getAppCode() {
        return appCode;
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }

    public void setHospitalId(Long hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setYltName(String yltName) {
        this.yltName = yltName;
    }

    /**
     * Writes only the status field declared here; nothing checks that the value is one of the
     * documented codes, and null is accepted.
     */
    @Override
    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setAllianceType(Integer allianceType) {
        this.allianceType = allianceType;
    }

    public void setApplicantId(Long applicantId) {
        this.applicantId = applicantId;
    }

    public void setApplicantType(Integer applicantType) {
        this.applicantType = applicantType;
    }

    public void setAuditorId(Long auditorId) {
        this.auditorId = auditorId;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public void setAuditorType(Integer auditorType) {
        this.auditorType = auditorType;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
    }

    public void setHospitalLevel(Integer hospitalLevel) {
        this.hospitalLevel = hospitalLevel;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    /**
     * Compares all sixteen fields in declaration order and returns false at the first mismatch. A
     * null matches only null, and Long and Integer values compare by value through equals, so a
     * hospitalId of 0L differs from a null one. BaseEntity state is never compared.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof HospitalHealthAllianceEntity)) return false;
        final HospitalHealthAllianceEntity other = (HospitalHealthAllianceEntity) o;
        // Asking the other object's canEqual keeps the comparison symmetric when a subclass
        // narrows canEqual to reject plain instances.
        if (!other.canEqual(this)) return false;
        final Object this$viewId = this.getViewId();
        final Object other$viewId = other.getViewId();
        if (this$viewId == null ? other$viewId != null : !this$viewId.equals(other$viewId)) return false;
        final Object this$hospitalId = this.getHospitalId();
        final Object other$hospitalId = other.getHospitalId();
        if (this$hospitalId == null ? other$hospitalId != null : !this$hospitalId.equals(other$hospitalId))
            return false;
        final Object this$yltName = this.getYltName();
        final Object other$yltName = other.getYltName();
        if (this$yltName == null ? other$yltName != null : !this$yltName.equals(other$yltName)) return false;
        final Object this$status = this.getStatus();
        final Object other$status = other.getStatus();
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
        final Object this$type = this.getType();
        final Object other$type = other.getType();
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
        final Object this$allianceType = this.getAllianceType();
        final Object other$allianceType = other.getAllianceType();
        if (this$allianceType == null ? other$allianceType != null : !this$allianceType.equals(other$allianceType))
            return false;
        final Object this$applicantId = this.getApplicantId();
        final Object other$applicantId = other.getApplicantId();
        if (this$applicantId == null ? other$applicantId != null : !this$applicantId.equals(other$applicantId))
            return false;
        final Object this$applicantType = this.getApplicantType();
        final Object other$applicantType = other.getApplicantType();
        if (this$applicantType == null ? other$applicantType != null : !this$applicantType.equals(other$applicantType))
            return false;
        final Object this$auditorId = this.getAuditorId();
        final Object other$auditorId = other.getAuditorId();
        if (this$auditorId == null ? other$auditorId != null : !this$auditorId.equals(other$auditorId)) return false;
        final Object this$auditTime = this.getAuditTime();
        final Object other$auditTime = other.getAuditTime();
        if (this$auditTime == null ? other$auditTime != null : !this$auditTime.equals(other$auditTime)) return false;
        final Object this$auditorType = this.getAuditorType();
        final Object other$auditorType = other.getAuditorType();
        if (this$auditorType == null ? other$auditorType != null : !this$auditorType.equals(other$auditorType))
            return false;
        final Object this$iconUrl = this.getIconUrl();
        final Object other$iconUrl = other.getIconUrl();
        if (this$iconUrl == null ? other$iconUrl != null : !this$iconUrl.equals(other$iconUrl)) return false;
        final Object this$profile = this.getProfile();
        final Object other$profile = other.getProfile();
        if (this$profile == null ? other$profile != null : !this$profile.equals(other$profile)) return false;
        final Object this$speciality = this.getSpeciality();
        final Object other$speciality = other.getSpeciality();
        if (this$speciality == null ? other$speciality != null : !this$speciality.equals(other$speciality))
            return false;
        final Object this$hospitalLevel = this.getHospitalLevel();
        final Object other$hospitalLevel = other.getHospitalLevel();
        if (this$hospitalLevel == null ? other$hospitalLevel != null : !this$hospitalLevel.equals(other$hospitalLevel))
            return false;
        final Object this$appCode = this.getAppCode();
        final Object other$appCode = other.getAppCode();
        if (this$appCode == null ? other$appCode != null : !this$appCode.equals(other$appCode)) return false;
        return true;
    }

    /**
     * A subclass that adds fields should override this, so that an instance of this exact type
     * cannot be equal to it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof HospitalHealthAllianceEntity;
    }

    /**
     * Combines the same sixteen fields as equals in the same order, so equal objects hash alike.
     * Each step multiplies the running value by 59 and adds the field's hash, or 43 for null; int
     * overflow wraps silently and is harmless for hashing.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $viewId = this.getViewId();
        // On an object from the no-argument constructor viewId is null, so this step yields
        // 1*59+43 = 102.
        result = result * PRIME + ($viewId == null ? 43 : $viewId.hashCode());
        final Object $hospitalId = this.getHospitalId();
        // On that same object hospitalId is 0L, whose hash is 0, so the value becomes 102*59+0 =
        // 6018.
        result = result * PRIME + ($hospitalId == null ? 43 : $hospitalId.hashCode());
        final Object $yltName = this.getYltName();
        // An empty yltName hashes to 0, so the value becomes 6018*59 = 355062 on that object.
        result = result * PRIME + ($yltName == null ? 43 : $yltName.hashCode());
        final Object $status = this.getStatus();
        result = result * PRIME + ($status == null ? 43 : $status.hashCode());
        final Object $type = this.getType();
        // type is still null on that object, so 43 is added here rather than 0; setting type to 0
        // therefore changes the hash.
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        final Object $allianceType = this.getAllianceType();
        result = result * PRIME + ($allianceType == null ? 43 : $allianceType.hashCode());
        final Object $applicantId = this.getApplicantId();
        result = result * PRIME + ($applicantId == null ? 43 : $applicantId.hashCode());
        final Object $applicantType = this.getApplicantType();
        result = result * PRIME + ($applicantType == null ? 43 : $applicantType.hashCode());
        final Object $auditorId = this.getAuditorId();
        result = result * PRIME + ($auditorId == null ? 43 : $auditorId.hashCode());
        final Object $auditTime = this.getAuditTime();
        result = result * PRIME + ($auditTime == null ? 43 : $auditTime.hashCode());
        final Object $auditorType = this.getAuditorType();
        result = result * PRIME + ($auditorType == null ? 43 : $auditorType.hashCode());
        final Object $iconUrl = this.getIconUrl();
        result = result * PRIME + ($iconUrl == null ? 43 : $iconUrl.hashCode());
        final Object $profile = this.getProfile();
        result = result * PRIME + ($profile == null ? 43 : $profile.hashCode());
        final Object $speciality = this.getSpeciality();
        result = result * PRIME + ($speciality == null ? 43 : $speciality.hashCode());
        final Object $hospitalLevel = this.getHospitalLevel();
        result = result * PRIME + ($hospitalLevel == null ? 43 : $hospitalLevel.hashCode());
        final Object $appCode = this.getAppCode();
        // appCode is the last field mixed in, matching its place as the last comparison in equals.
        result = result * PRIME + ($appCode == null ? 43 : $appCode.hashCode());
        return result;
    }


}
