/*
 * Holds one referral as a data bean: the patient, the sending hospital, department and doctor, the
 * receiving side with its date, and a state, reason, diagnosis and purpose. Lombok generates
 * accessors and constructors, and the class adds no logic of its own.
 */
package com.eltavel.pojo.entity.referral;

import com.eltavel.pojo.entity.BaseEntity;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.Date;

/**
 * The generated equals and hashCode cover only the fields declared here, not those inherited from
 * BaseEntity. The all-args constructor takes these fields in declaration order, so adding or
 * reordering a field changes its parameter list.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ReferralEntity extends BaseEntity implements Serializable {
    private Integer type;

    private Long patientId;

    private String patientName;

    private Integer patientAge;

    private Integer patientGender;

    private String patientCardNo;

    private String patientPhone;

    private Long hospitalId;

    private String hospitalName;

    private Long deptCommonId;

    private Long deptDetailId;

    private String deptCommonName;

    private String deptDetailName;

    private Long doctorId;

    private String doctorName;

    private Long receiveHospitalId;

    private String receiveHospitalName;

    private Long receiveDeptCommonId;

    private Long receiveDeptDetailId;

    private String receiveDeptCommonName;

    private String receiveDeptDetailName;

    private Long receiveDoctorId;

    private String receiveDoctorName;

    private Date receiveDate;

    private Integer state;

    private String viewId;

    private String reason;

    private String primaryDiagno;

    private String referralPurpose;

    /**
     * Because it is static, it is left out of the generated constructor and accessors.
     */
    private static final long serialVersionUID = 1L;

    private Date createTime;

    private Date updateTime;

    private String appCode;

}
