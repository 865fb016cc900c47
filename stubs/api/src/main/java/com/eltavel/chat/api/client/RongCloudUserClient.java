/** Stand-in for the organisation's chat service client library: only the members this service calls. */
package com.eltavel.chat.api.client;

import com.lordeza.commons.core.response.BaseResponse;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Chat users.
 */
public interface RongCloudUserClient {

    @GetMapping("/rong-cloud-user/getRongUserId")
    BaseResponse<String> getRongUserId(@RequestParam("userId") Integer userId, @RequestParam("type") Integer type);

    @GetMapping("/rong-cloud-user/getToken")
    BaseResponse<String> getToken(@RequestParam("rongUserId") String rongUserId,
                                  @RequestParam("accountNo") String accountNo,
                                  @RequestParam("headImg") String headImg);
}
