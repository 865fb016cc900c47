/** Stand-in for the organisation's doctor-user service client library: only the members this service calls. */
package com.doctoruser.api.pojo.vo.basedata.doctor;

import java.math.BigDecimal;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class DoctorEntityInfoVO {
    private Integer id;

    private String name;

    private Integer doctorType;

    /** Hospital id. */
    private Integer organId;

    private Integer hospitalDeptId;

    private String hospitalDeptName;

    private Integer stdFirstDeptId;

    private String stdFirstDeptName;

    private Integer stdSecondDeptId;

    private String stdSecondDeptName;

    private String areaCode;

    private String registerMobile;

    private String contactMobile;

    private String headPortrait;

    private String profession;

    private String professionCode;

    private BigDecimal balance;
}
