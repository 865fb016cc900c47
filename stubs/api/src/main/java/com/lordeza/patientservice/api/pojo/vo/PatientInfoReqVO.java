/** Stand-in for the organisation's patient service client library: only the members this service calls. */
package com.lordeza.patientservice.api.pojo.vo;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class PatientInfoReqVO {
    private String patientId;

    private String appCode;

    private String channelCode;
}
