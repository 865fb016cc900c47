/** Stand-in for the organisation's doctor-user service client library: only the members this service calls. */
package com.doctoruser.api.pojo.vo;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A doctor's pending second audit; the service only checks whether one exists.
 */
@Data
@NoArgsConstructor
public class DoctorAuditVO {
}
