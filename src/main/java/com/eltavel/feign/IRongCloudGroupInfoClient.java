/*
 * Declares a Feign client for byh-service-chat with the group operations of
 * RongCloudGroupInfoClient and a nested fallback factory. On a failed call, the factory returns a
 * client whose six methods ignore the throwable, log nothing and return null. A failure therefore
 * reaches the caller as a null response rather than as an error object. Any caller must null-check
 * the result before reading a code or data from it.
 */
package com.eltavel.feign;

import com.eltavel.chat.api.client.RongCloudGroupInfoClient;
import com.eltavel.chat.api.vo.GroupMemberVo;
import com.eltavel.chat.api.vo.RongCloudGroupReqVo;
import com.eltavel.chat.api.vo.RongCloudOrderGroupVo;
import com.lordeza.commons.core.response.BaseResponse;

import feign.hystrix.FallbackFactory;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.stereotype.Component;

@FeignClient(name = "byh-service-chat", fallbackFactory = IRongCloudGroupInfoClient.IRongCloudGroupInfoClientImpl.class)
public interface IRongCloudGroupInfoClient extends RongCloudGroupInfoClient {
    /**
     * Registered as a Spring bean so the fallbackFactory attribute above can resolve it.
     */
    @Component
    class IRongCloudGroupInfoClientImpl implements FallbackFactory<IRongCloudGroupInfoClient> {
        private static final Logger log = LoggerFactory.getLogger(IRongCloudGroupInfoClientImpl.class);

        @Override
        public IRongCloudGroupInfoClient create(Throwable throwable) {
            // A new client is built for each failure, and the throwable is not consulted.
            return new IRongCloudGroupInfoClient() {
                public BaseResponse createRongCloudGroup(RongCloudGroupReqVo rongCloudGroupReqVo) {
                    return null;
                }

                public BaseResponse joinRongCloudGroup(RongCloudGroupReqVo rongCloudGroupReqVo) {
                    return null;
                }

                public BaseResponse quitRongCloudGroup(RongCloudGroupReqVo rongCloudGroupReqVo) {
                    return null;
                }

                public BaseResponse dismissRongCloudGroup(RongCloudGroupReqVo rongCloudGroupReqVo) {
                    return null;
                }

                // Null rather than an empty member list, so iterating the result without a check
                // would throw NullPointerException.
                public BaseResponse<List<GroupMemberVo>> getGroupMember(String rongGroupId) {
                    return null;
                }

                @Override
                public BaseResponse createOrderGroup(RongCloudOrderGroupVo rongCloudOrderGroupVo) {
                    return null;
                }
            };
        }
    }
}
