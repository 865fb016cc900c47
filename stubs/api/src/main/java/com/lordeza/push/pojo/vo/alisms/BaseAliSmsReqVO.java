/** Stand-in for the organisation's push centre client library: only the members this service calls. */
package com.lordeza.push.pojo.vo.alisms;

import java.util.Map;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class BaseAliSmsReqVO {
    private String smsAppCode;

    private String templateCode;

    private String userId;

    private Short userType;

    private String appSdkType;

    /** Values filled into the template. */
    private Map<String, String> params;
}
