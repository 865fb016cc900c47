/** Stand-in for the organisation's doctor-user service client library: only the members this service calls. */
package com.doctoruser.api.pojo.dto;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Common request body: one id or one code.
 */
@Data
@NoArgsConstructor
public class BaseDTO {
    /** Id of the doctor or hospital asked about. */
    private Integer id;

    /** Organ code. */
    private String code;
}
