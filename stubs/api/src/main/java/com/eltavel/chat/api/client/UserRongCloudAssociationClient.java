/** Stand-in for the organisation's chat service client library: only the members this service calls. */
package com.eltavel.chat.api.client;

import com.eltavel.chat.api.pojo.UserRongCloudAssociationEntity;
import com.lordeza.commons.core.response.BaseResponse;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Links between the organisation's users and their chat accounts.
 */
public interface UserRongCloudAssociationClient {

    @PostMapping("/user-rong-cloud-association/save")
    BaseResponse save(@RequestBody UserRongCloudAssociationEntity userRongCloudAssociationEntity);

    @PostMapping("/user-rong-cloud-association/updateById")
    BaseResponse updateById(@RequestBody UserRongCloudAssociationEntity userRongCloudAssociationEntity);

    @PostMapping("/user-rong-cloud-association/deleteById")
    BaseResponse deleteById(@RequestParam("id") Long id);

    /**
     * The chat account linked to the user userId (one link, despite the name).
     */
    @GetMapping("/user-rong-cloud-association/getUserRongCloudAssociationListByUserId")
    BaseResponse<UserRongCloudAssociationEntity> getUserRongCloudAssociationListByUserId(@RequestParam("userId") Long userId);
}
