/** Stand-in for the organisation's user centre client library: only the members this service calls. */
package com.lordeza.uc.api.pojo.vo;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class UserInfoRespVO {
    private String userId;
}
