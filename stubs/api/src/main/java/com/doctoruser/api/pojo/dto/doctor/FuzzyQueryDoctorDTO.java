/** Stand-in for the organisation's doctor-user service client library: only the members this service calls. */
package com.doctoruser.api.pojo.dto.doctor;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class FuzzyQueryDoctorDTO {
    private Integer doctorId;

    /** Name or phone number searched for. */
    private String searchParam;
}
