/*
 * Holds one row of the health-alliance membership table: which institution joined which alliance,
 * its level, its parent institution and that parent's level, plus role, status, and who applied
 * and audited from which client type. Lombok's @Data supplies accessors, equals and hashCode. The
 * two constructors either fill every business field or preset them to zero and empty-string
 * defaults.
 */
package com.eltavel.pojo.entity.healthallian;

import com.eltavel.pojo.entity.BaseEntity;
import lombok.Data;

import java.io.Serializable;

/**
 * 医联体成员表(hospital_health_alliance_member)实体类
 */
@Data
public class HospitalHealthAllianceMemberEntity extends BaseEntity implements Serializable {

    /**
     *主键
     */
    public String viewId;

    /**
     * 医联体uuid
     */
    private String allianceUuid;

    /**
     * 机构id
     */
    private Long hospitalId;
    /**
     * 机构级别
     */
    private Integer hospitalLevel;

    /**
     * 上级机构id
     */
    private Long parentHosId;

    /**
     * 上级机构级别
     */
    private Integer parentHosLevel;

    /**
     * 角色
     */
    private Integer role;

    /**
     * 状态
     */
    private Integer status;

    /**
     * 申请人ID
     */
    private Long applicantId;
    /**
     * 申请人客户端类型
     */
    private Integer applicantType;
    /**
     * 审核人ID
     */
    private Long auditorId;
    /**
     * 审核时间
     */
    private String auditTime;
    /**
     * 审核人客户端类型
     */
    private Integer auditorType;

    /**
     * app名字
     */
    private String appCode;

    /**
     * Sets every field except viewId and appCode, which stay null. Callers must keep the argument
     * order exactly, because neighbouring parameters share the types Long or Integer and a swap
     * would still compile.
     */
    public HospitalHealthAllianceMemberEntity(String allianceUuid, Long hospitalId, Integer hospitalLevel,
            Long parentHosId, Integer parentHosLevel, Integer role, Integer status, Long applicantId,
            Integer applicantType, Long auditorId, String auditTime, Integer auditorType) {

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
     * Fills numeric fields with 0 and strings with "" so a fresh entity has no null business
     * fields. viewId and appCode are still left null.
     */
    public HospitalHealthAllianceMemberEntity() {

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
     * Because this is written by hand, Lombok generates no toString. It prints only the alliance,
     * institution, parent, role and status, and leaves out viewId, appCode and the applicant and
     * auditor fields.
     */
    @Override
    public String toString() {
        return "HospitalHealthAllianceMemberEntity{, allianceUuid='" + allianceUuid + '\''
                + ", hospitalId=" + hospitalId
                + ", hospitalLevel=" + hospitalLevel
                + ", parentHosId=" + parentHosId
                + ", parentHosLevel=" + parentHosLevel
                + ", role=" + role
                + ", status=" + status
                + '}';
    }

}
