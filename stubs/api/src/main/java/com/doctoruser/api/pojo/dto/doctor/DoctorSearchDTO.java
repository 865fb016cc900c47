/** Stand-in for the organisation's doctor-user service client library: only the members this service calls. */
package com.doctoruser.api.pojo.dto.doctor;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class DoctorSearchDTO {
    /** Text searched for. */
    private String searchParam;

    /** Kind of search. */
    private Integer type;
}
