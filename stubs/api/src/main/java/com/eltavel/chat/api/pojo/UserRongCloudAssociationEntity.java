/** Stand-in for the organisation's chat service client library: only the members this service calls. */
package com.eltavel.chat.api.pojo;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class UserRongCloudAssociationEntity {
    private String rongCloudId;
}
