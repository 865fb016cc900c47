/*
 * Holds one hospital's membership in an alliance: the alliance's UUID as text, the member's
 * hospital ID and level, the parent hospital ID and level it sits under, a role and status code,
 * and applicant and auditor IDs with their type codes and an audit time kept as text. Constructors
 * and setters only store values. Nothing checks that the parent fields agree with another member
 * record. equals and hashCode cover the twelve fields declared here, in the same order, and ignore
 * anything inherited from BaseEntity.
 */
package com.eltavel.pojo.entity.consultation;

import com.eltavel.pojo.entity.BaseEntity;

import java.io.Serializable;

public class HospitalHealthAllianceMemberEntity extends BaseEntity implements Serializable {

    /** 医联体UUID*/
    private   String   allianceUuid;
    /** 医联体成员的医院ID*/
    private   Long     hospitalId;
    /** 医院级别*/
    private   Integer   hospitalLevel;
    /** 父医院ID*/
    private   Long     parentHosId;
    /** 父医院级别*/
    private   Integer   parentHosLevel;
    /** 医联体角色*/
    private   Integer   role;
    /** 状态*/
    private   Integer   status;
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

    /**
     * Copies each argument into the field of the same name, in declaration order. Null arguments
     * are stored as given, so getters may return null after this constructor.
     */
    public HospitalHealthAllianceMemberEntity(String allianceUuid, Long hospitalId, Integer hospitalLevel, Long parentHosId, Integer parentHosLevel, Integer role, Integer status, Long applicantId, Integer applicantType, Long auditorId, String auditTime, Integer auditorType) {
        this.allianceUuid = allianceUuid;
        this.hospitalId = hospitalId;
        this.hospitalLevel = hospitalLevel;
        this.parentHosId = parentHosId;
        this.parentHosLevel = parentHosLevel;
        this.role = role;
        this.status = status;
        this.applicantId = applicantId;
        this.applicantType = applicantType;
        this.auditorId = auditorId;
        this.auditTime = auditTime;
        this.auditorType = auditorType;
    }

    /**
     * Sets every field to zero or an empty string, so no getter returns null until a setter is
     * passed null. Two instances built this way are equal and hash alike.
     */
    public HospitalHealthAllianceMemberEntity(){
        this.allianceUuid = "";
        this.hospitalId = 0L;
        this.hospitalLevel = 0;
        this.parentHosId = 0L;
        this.parentHosLevel = 0;
        this.role = 0;
        this.status = 0;
        this.applicantId = 0L;
        this.applicantType = 0;
        this.auditorId = 0L;
        this.auditTime = "";
        this.auditorType = 0;
    }

    /**
     * Prints allianceUuid through status only. The applicant, auditor and audit-time fields are
     * not printed, so records that differ only in those fields print the same even though equals
     * tells them apart.
     */
    @Override
    public String toString() {
        return "HospitalHealthAllianceMemberEntity{" +

                ", allianceUuid='" + allianceUuid + '\'' +
                ", hospitalId=" + hospitalId +
                ", hospitalLevel=" + hospitalLevel +
                ", parentHosId=" + parentHosId +
                ", parentHosLevel=" + parentHosLevel +
                ", role=" + role +
                ", status=" + status +
                '}';
    }

    public String getAllianceUuid() {
        return allianceUuid;
    }

    public Long getHospitalId() {
        return hospitalId;
    }

    public Integer getHospitalLevel() {
        return hospitalLevel;
    }

    public Long getParentHosId() {
        return parentHosId;
    }

    public Integer getParentHosLevel() {
        return parentHosLevel;
    }

    public Integer getRole() {
        return role;
    }

    /**
     * Reads this class's private status field, which is the same value equals and hashCode use.
     */
    @Override
    public Integer getStatus() {
        return status;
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

    /**
     * Each setter changes exactly one field, with no checks. For example, setParentHosId leaves
     * parentHosLevel as it was, and setHospitalId leaves hospitalLevel as it was. Every field
     * feeds hashCode, so mutating an instance that is held in a hash-based collection strands it
     * under its old hash.
     */
    public void setAllianceUuid(final String allianceUuid) {
        this.allianceUuid = allianceUuid;
    }

    public void setHospitalId(final Long hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setHospitalLevel(final Integer hospitalLevel) {
        this.hospitalLevel = hospitalLevel;
    }

    public void setParentHosId(final Long parentHosId) {
        this.parentHosId = parentHosId;
    }

    public void setParentHosLevel(final Integer parentHosLevel) {
        this.parentHosLevel = parentHosLevel;
    }

    public void setRole(final Integer role) {
        this.role = role;
    }

    @Override
    public void setStatus(final Integer status) {
        this.status = status;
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
     * auditTime is stored as plain text and is neither parsed nor validated.
     */
    public void setAuditTime(final String auditTime) {
        this.auditTime = auditTime;
    }

    public void setAuditorType(final Integer auditorType) {
        this.auditorType = auditorType;
    }

    /**
     * Returns true only for another HospitalHealthAllianceMemberEntity that accepts this object
     * through canEqual and matches on all twelve fields, compared in declaration order through the
     * getters. The first mismatch returns false.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof HospitalHealthAllianceMemberEntity)) return false;
        final HospitalHealthAllianceMemberEntity other = (HospitalHealthAllianceMemberEntity) o;
        // Checking canEqual on the other side keeps equals symmetric when a subclass narrows
        // canEqual.
        if (!other.canEqual(this)) return false;
        final java.lang.Object this$allianceUuid = this.getAllianceUuid();
        final java.lang.Object other$allianceUuid = other.getAllianceUuid();
        // Null-safe per-field test, used for every field below: null matches only null, and
        // otherwise the value's equals decides. Because of this, members whose allianceUuid values
        // are both null count as the same alliance.
        if (this$allianceUuid == null ? other$allianceUuid != null : !this$allianceUuid.equals(other$allianceUuid))
            return false;
        final java.lang.Object this$hospitalId = this.getHospitalId();
        final java.lang.Object other$hospitalId = other.getHospitalId();
        if (this$hospitalId == null ? other$hospitalId != null : !this$hospitalId.equals(other$hospitalId))
            return false;
        final java.lang.Object this$hospitalLevel = this.getHospitalLevel();
        final java.lang.Object other$hospitalLevel = other.getHospitalLevel();
        if (this$hospitalLevel == null ? other$hospitalLevel != null : !this$hospitalLevel.equals(other$hospitalLevel))
            return false;
        final java.lang.Object this$parentHosId = this.getParentHosId();
        final java.lang.Object other$parentHosId = other.getParentHosId();
        if (this$parentHosId == null ? other$parentHosId != null : !this$parentHosId.equals(other$parentHosId))
            return false;
        final java.lang.Object this$parentHosLevel = this.getParentHosLevel();
        final java.lang.Object other$parentHosLevel = other.getParentHosLevel();
        if (this$parentHosLevel == null ? other$parentHosLevel != null : !this$parentHosLevel.equals(other$parentHosLevel))
            return false;
        final java.lang.Object this$role = this.getRole();
        final java.lang.Object other$role = other.getRole();
        if (this$role == null ? other$role != null : !this$role.equals(other$role)) return false;
        final java.lang.Object this$status = this.getStatus();
        final java.lang.Object other$status = other.getStatus();
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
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
        // Reached only when all twelve fields matched.
        return true;
    }

    /**
     * Subclasses adding fields can override this so that plain instances are not equal to theirs.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof HospitalHealthAllianceMemberEntity;
    }

    /**
     * Folds the twelve fields in the same order as equals, so equal objects hash alike. Each step
     * computes result*59 plus the field's hash, with 43 standing in for null, and int overflow
     * wraps. Worked example: a null allianceUuid gives 1*59+43 = 102, and a null hospitalId then
     * gives 102*59+43 = 6061.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final java.lang.Object $allianceUuid = this.getAllianceUuid();
        result = result * PRIME + ($allianceUuid == null ? 43 : $allianceUuid.hashCode());
        final java.lang.Object $hospitalId = this.getHospitalId();
        result = result * PRIME + ($hospitalId == null ? 43 : $hospitalId.hashCode());
        final java.lang.Object $hospitalLevel = this.getHospitalLevel();
        result = result * PRIME + ($hospitalLevel == null ? 43 : $hospitalLevel.hashCode());
        final java.lang.Object $parentHosId = this.getParentHosId();
        result = result * PRIME + ($parentHosId == null ? 43 : $parentHosId.hashCode());
        final java.lang.Object $parentHosLevel = this.getParentHosLevel();
        result = result * PRIME + ($parentHosLevel == null ? 43 : $parentHosLevel.hashCode());
        final java.lang.Object $role = this.getRole();
        result = result * PRIME + ($role == null ? 43 : $role.hashCode());
        final java.lang.Object $status = this.getStatus();
        result = result * PRIME + ($status == null ? 43 : $status.hashCode());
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
        return result;
    }
}
