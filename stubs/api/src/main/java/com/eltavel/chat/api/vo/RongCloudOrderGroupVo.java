/** Stand-in for the organisation's chat service client library: only the members this service calls. */
package com.eltavel.chat.api.vo;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class RongCloudOrderGroupVo {
    private Integer orderType;

    private String orderUuid;

    private String diagMessage;

    private String loginUserId;

    private Integer loginUserType;

    private String rongLoginUserId;

    private String name;

    private String inviteMessage;

    private List<RongCloudUserIdVo> rongCloudUserIdVoList;
}
