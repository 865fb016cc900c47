/** Stand-in for the organisation's chat service client library: only the members this service calls. */
package com.eltavel.chat.api.client;

import com.eltavel.chat.api.vo.GroupMemberVo;
import com.eltavel.chat.api.vo.RongCloudGroupReqVo;
import com.eltavel.chat.api.vo.RongCloudOrderGroupVo;
import com.lordeza.commons.core.response.BaseResponse;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Chat groups.
 */
public interface RongCloudGroupInfoClient {

    @PostMapping("/rong-cloud-group/createRongCloudGroup")
    BaseResponse createRongCloudGroup(@RequestBody RongCloudGroupReqVo rongCloudGroupReqVo);

    @PostMapping("/rong-cloud-group/joinRongCloudGroup")
    BaseResponse joinRongCloudGroup(@RequestBody RongCloudGroupReqVo rongCloudGroupReqVo);

    @PostMapping("/rong-cloud-group/quitRongCloudGroup")
    BaseResponse quitRongCloudGroup(@RequestBody RongCloudGroupReqVo rongCloudGroupReqVo);

    @PostMapping("/rong-cloud-group/dismissRongCloudGroup")
    BaseResponse dismissRongCloudGroup(@RequestBody RongCloudGroupReqVo rongCloudGroupReqVo);

    @GetMapping("/rong-cloud-group/getGroupMember")
    BaseResponse<List<GroupMemberVo>> getGroupMember(@RequestParam("rongGroupId") String rongGroupId);

    /**
     * Creates the chat group of an order; data is the new group's id.
     */
    @PostMapping("/rong-cloud-group/createOrderGroup")
    BaseResponse createOrderGroup(@RequestBody RongCloudOrderGroupVo rongCloudOrderGroupVo);
}
