/*
 * Declares a Feign client for byh-service-chat over UserRongCloudAssociationClient, covering save,
 * update, delete and lookup of user association records. On failure, the nested factory returns a
 * client whose four methods each log the failure message and return an error response with
 * FEIGN_FAIL. A failed save or delete is therefore reported through the response, not an
 * exception.
 */
package com.eltavel.feign;

import com.eltavel.chat.api.client.UserRongCloudAssociationClient;
import com.eltavel.chat.api.pojo.UserRongCloudAssociationEntity;
import com.lordeza.commons.core.response.BaseResponse;
import com.lordeza.commons.core.response.IError;

import feign.hystrix.FallbackFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.stereotype.Component;

@FeignClient(name = "byh-service-chat", fallbackFactory = IRongUserClient.IRongUserClientImpl.class)
public interface IRongUserClient extends UserRongCloudAssociationClient {
    /**
     * Registered as a Spring bean so the fallbackFactory attribute above can resolve it.
     */
    @Component
    class IRongUserClientImpl implements FallbackFactory<IRongUserClient> {
        private static final Logger log = LoggerFactory.getLogger(IRongUserClientImpl.class);

        @Override
        public IRongUserClient create(Throwable throwable) {
            // A missing throwable is logged as an empty cause; the message is captured once for
            // all four methods.
            String msg = throwable == null ? "" : throwable.getLocalizedMessage();
            return new IRongUserClient() {
                public BaseResponse save(UserRongCloudAssociationEntity userRongCloudAssociationEntity) {
                    log.info("失败原因: " + msg);
                    // Returns an error body instead of throwing, so the caller must check the
                    // response to learn the save did not go through.
                    return BaseResponse.error(IError.FEIGN_FAIL);
                }

                public BaseResponse updateById(UserRongCloudAssociationEntity userRongCloudAssociationEntity) {
                    log.info("失败原因: " + msg);
                    return BaseResponse.error(IError.FEIGN_FAIL);
                }

                public BaseResponse deleteById(Long id) {
                    log.info("失败原因: " + msg);
                    return BaseResponse.error(IError.FEIGN_FAIL);
                }

                @Override
                public BaseResponse<UserRongCloudAssociationEntity> getUserRongCloudAssociationListByUserId(Long userId) {
                    log.info("失败原因: " + msg);
                    return BaseResponse.error(IError.FEIGN_FAIL);
                }
            };
        }
    }
}
