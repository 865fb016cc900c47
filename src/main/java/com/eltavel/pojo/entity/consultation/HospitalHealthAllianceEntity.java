/*
 * Holds one alliance record as a mutable bean: a hospital ID, the alliance name, status, type and
 * alliance-type codes, applicant and auditor IDs with their type codes, an audit time kept as
 * text, and display fields for icon, profile, speciality and hospital level. Both constructors and
 * every setter only store values, with no checks. equals and hashCode are value-based over the
 * fourteen fields declared here, taken in the same order, and ignore anything inherited from
 * BaseEntity. Two instances with equal field values are interchangeable in maps and sets only
 * until one of them is mutated.
 */
package com.eltavel.pojo.entity.consultation;

import com.eltavel.pojo.entity.BaseEntity;

import java.io.Serializable;

public class HospitalHealthAllianceEntity extends BaseEntity implements Serializable {

    /** 医院ID*/
    private   Long     hospitalId;
    /** 医联体名称*/
    private   String   yltName;
    /** 医联体状态*/
    private   Integer   status;
    /** 医联体类型*/
    private   Integer   type;
    /**加盟医联体性质 */
    private   Integer allianceType;
    /** 申请人ID*/
    private   Long     applicantId;
    /** 申请人类型*/
    private   Integer   applicantType;
    /** 审核人ID*/
    private   Long     auditorId;
    /** 审核时间*/
    private   String   auditTime;
    /** 审核人类型*/
    private   Integer   auditorType;
    /** 图标*/
    private   String   iconUrl;
    /** 简介*/
    private   String   profile;
    /** 特色*/
    private   String   speciality;
    /** 医院级别*/
    private   Integer   hospitalLevel;

    /**
     * Copies each argument into its field and stores nulls as given. allianceType is the first
     * parameter although it is the fifth field declared, so positional callers must keep this
     * order. type is not a parameter, so it stays null after this constructor until setType is
     * called.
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
     * Gives every field except type a zero or empty value, so every getter but getType returns
     * non-null right after construction. type stays null here as well. Two instances built this
     * way compare equal and share a hash code.
     */
    public HospitalHealthAllianceEntity(){
        this.hospitalId = 0L;
        this.yltName = "";
        this.status = 0;
        this.applicantId = 0L;
        this.applicantType = 0;
        this.auditTime ="";
        this.auditorId = 0L;
        this.auditorType = 0;
        this.iconUrl="";
        this.profile = "";
        this.speciality = "";
        this.hospitalLevel = 0;
        this.allianceType = 0;
    }

    /**
     * Builds a brace-wrapped list in which yltName, iconUrl, profile and speciality are quoted and
     * auditTime is printed bare. type and allianceType are not printed, so two objects that equals
     * tells apart can produce the same text.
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

    public Long getHospitalId() {
        return hospitalId;
    }

    public String getYltName() {
        return yltName;
    }

    /**
     * Reads this class's private status field instead of any supertype state; setStatus writes the
     * same field, and equals and hashCode see that value.
     */
    @Override
    public Integer getStatus() {
        return status;
    }

    /**
     * Returns null until setType has been called, because neither constructor assigns type.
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
     * Each setter stores its argument as given, including null, with no range or format checks.
     * Every field feeds hashCode, so changing one while the instance is a key in a hash-based
     * collection leaves it filed under its old hash.
     */
    public void setHospitalId(final Long hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setYltName(final String yltName) {
        this.yltName = yltName;
    }

    @Override
    public void setStatus(final Integer status) {
        this.status = status;
    }

    public void setType(final Integer type) {
        this.type = type;
    }

    public void setAllianceType(final Integer allianceType) {
        this.allianceType = allianceType;
    }

    public void setApplicantId(final Long applicantId) {
        this.applicantId = applicantId;
    }

    public void setApplicantType(final Integer applicantType) {
        this.applicantType = applicantType;
    }

    public void setAuditorId(final Long auditorId) {
        this.auditorId = auditorId;
    }

    /**
     * auditTime is free text; nothing here parses it or checks its format.
     */
    public void setAuditTime(final String auditTime) {
        this.auditTime = auditTime;
    }

    public void setAuditorType(final Integer auditorType) {
        this.auditorType = auditorType;
    }

    public void setIconUrl(final String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setProfile(final String profile) {
        this.profile = profile;
    }

    public void setSpeciality(final String speciality) {
        this.speciality = speciality;
    }

    public void setHospitalLevel(final Integer hospitalLevel) {
        this.hospitalLevel = hospitalLevel;
    }

    /**
     * Returns true only when the argument is a HospitalHealthAllianceEntity that accepts this
     * object through canEqual and all fourteen fields match. Fields are compared in declaration
     * order, and the first mismatch returns false. Values are read through the getters, so a
     * subclass that overrides a getter changes what is compared.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof HospitalHealthAllianceEntity)) return false;
        final HospitalHealthAllianceEntity other = (HospitalHealthAllianceEntity) o;
        // Asking the other object's canEqual keeps equals symmetric when a subclass overrides
        // canEqual to reject plain instances of this class.
        if (!other.canEqual(this)) return false;
        final java.lang.Object this$hospitalId = this.getHospitalId();
        final java.lang.Object other$hospitalId = other.getHospitalId();
        // Null-safe test repeated for every field: null on this side matches only null on the
        // other side, and otherwise the value's own equals decides. For example, two distinct Long
        // objects holding 5 still match.
        if (this$hospitalId == null ? other$hospitalId != null : !this$hospitalId.equals(other$hospitalId))
            return false;
        final java.lang.Object this$yltName = this.getYltName();
        final java.lang.Object other$yltName = other.getYltName();
        if (this$yltName == null ? other$yltName != null : !this$yltName.equals(other$yltName)) return false;
        final java.lang.Object this$status = this.getStatus();
        final java.lang.Object other$status = other.getStatus();
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
        final java.lang.Object this$type = this.getType();
        final java.lang.Object other$type = other.getType();
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
        final java.lang.Object this$allianceType = this.getAllianceType();
        final java.lang.Object other$allianceType = other.getAllianceType();
        if (this$allianceType == null ? other$allianceType != null : !this$allianceType.equals(other$allianceType))
            return false;
        final java.lang.Object this$applicantId = this.getApplicantId();
        final java.lang.Object other$applicantId = other.getApplicantId();
        if (this$applicantId == null ? other$applicantId != null : !this$applicantId.equals(other$applicantId))
            return false;
        final java.lang.Object this$applicantType = this.getApplicantType();
        final java.lang.Object other$applicantType = other.getApplicantType();
        if (this$applicantType == null ? other$applicantType != null : !this$applicantType.equals(other$applicantType))
            return false;
        final java.lang.Object this$auditorId = this.getAuditorId();
        final java.lang.Object other$auditorId = other.getAuditorId();
        if (this$auditorId == null ? other$auditorId != null : !this$auditorId.equals(other$auditorId)) return false;
        final java.lang.Object this$auditTime = this.getAuditTime();
        final java.lang.Object other$auditTime = other.getAuditTime();
        if (this$auditTime == null ? other$auditTime != null : !this$auditTime.equals(other$auditTime)) return false;
        final java.lang.Object this$auditorType = this.getAuditorType();
        final java.lang.Object other$auditorType = other.getAuditorType();
        if (this$auditorType == null ? other$auditorType != null : !this$auditorType.equals(other$auditorType))
            return false;
        final java.lang.Object this$iconUrl = this.getIconUrl();
        final java.lang.Object other$iconUrl = other.getIconUrl();
        if (this$iconUrl == null ? other$iconUrl != null : !this$iconUrl.equals(other$iconUrl)) return false;
        final java.lang.Object this$profile = this.getProfile();
        final java.lang.Object other$profile = other.getProfile();
        if (this$profile == null ? other$profile != null : !this$profile.equals(other$profile)) return false;
        final java.lang.Object this$speciality = this.getSpeciality();
        final java.lang.Object other$speciality = other.getSpeciality();
        if (this$speciality == null ? other$speciality != null : !this$speciality.equals(other$speciality))
            return false;
        final java.lang.Object this$hospitalLevel = this.getHospitalLevel();
        final java.lang.Object other$hospitalLevel = other.getHospitalLevel();
        if (this$hospitalLevel == null ? other$hospitalLevel != null : !this$hospitalLevel.equals(other$hospitalLevel))
            return false;
        // Reached only when all fourteen fields matched.
        return true;
    }

    /**
     * A subclass that adds fields can override this to accept only its own type, so that a plain
     * instance never equals one of its subclass instances.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof HospitalHealthAllianceEntity;
    }

    /**
     * Combines the same fourteen fields as equals, in the same order, so objects that are equal
     * get equal hash codes. Each step multiplies the running value by 59 and adds the field's
     * hash, or 43 when the field is null. Worked example: a null hospitalId gives 1*59+43 = 102,
     * and a null yltName then gives 102*59+43 = 6061. Int arithmetic wraps silently on overflow.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final java.lang.Object $hospitalId = this.getHospitalId();
        // Because the running value is multiplied at every step, swapping two of these lines
        // changes hash values, though it does not change equality.
        result = result * PRIME + ($hospitalId == null ? 43 : $hospitalId.hashCode());
        final java.lang.Object $yltName = this.getYltName();
        result = result * PRIME + ($yltName == null ? 43 : $yltName.hashCode());
        final java.lang.Object $status = this.getStatus();
        result = result * PRIME + ($status == null ? 43 : $status.hashCode());
        final java.lang.Object $type = this.getType();
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        final java.lang.Object $allianceType = this.getAllianceType();
        result = result * PRIME + ($allianceType == null ? 43 : $allianceType.hashCode());
        final java.lang.Object $applicantId = this.getApplicantId();
        result = result * PRIME + ($applicantId == null ? 43 : $applicantId.hashCode());
        final java.lang.Object $applicantType = this.getApplicantType();
        result = result * PRIME + ($applicantType == null ? 43 : $applicantType.hashCode());
        final java.lang.Object $auditorId = this.getAuditorId();
        result = result * PRIME + ($auditorId == null ? 43 : $auditorId.hashCode());
        final java.lang.Object $auditTime = this.getAuditTime();
        result = result * PRIME + ($auditTime == null ? 43 : $auditTime.hashCode());
        final java.lang.Object $auditorType = this.getAuditorType();
        result = result * PRIME + ($auditorType == null ? 43 : $auditorType.hashCode());
        final java.lang.Object $iconUrl = this.getIconUrl();
        result = result * PRIME + ($iconUrl == null ? 43 : $iconUrl.hashCode());
        final java.lang.Object $profile = this.getProfile();
        result = result * PRIME + ($profile == null ? 43 : $profile.hashCode());
        final java.lang.Object $speciality = this.getSpeciality();
        result = result * PRIME + ($speciality == null ? 43 : $speciality.hashCode());
        final java.lang.Object $hospitalLevel = this.getHospitalLevel();
        result = result * PRIME + ($hospitalLevel == null ? 43 : $hospitalLevel.hashCode());
        return result;
    }
}
