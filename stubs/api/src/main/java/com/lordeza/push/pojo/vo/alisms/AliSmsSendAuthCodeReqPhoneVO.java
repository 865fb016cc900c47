/** Stand-in for the organisation's push centre client library: only the members this service calls. */
package com.lordeza.push.pojo.vo.alisms;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class AliSmsSendAuthCodeReqPhoneVO {
}
