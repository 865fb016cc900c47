/*
 * Declares a Feign client for byh-service-chat over RongCloudUserClient, which provides the Rong
 * Cloud user id and token lookups. Its fallback factory returns a client whose two methods log the
 * failure message and return an error response with FEIGN_FAIL instead of a string.
 */
package com.eltavel.feign;

import com.eltavel.chat.api.client.RongCloudUserClient;
import com.lordeza.commons.core.response.BaseResponse;
import com.lordeza.commons.core.response.IError;

import feign.hystrix.FallbackFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.stereotype.Component;

@FeignClient(name = "byh-service-chat", fallbackFactory = IchatApiClient.IchatApiClientImpl.class)
public interface IchatApiClient  extends RongCloudUserClient {
    @Component
    class IchatApiClientImpl implements FallbackFactory<IchatApiClient> {
        private static final Logger log = LoggerFactory.getLogger(IchatApiClientImpl.class);

        @Override
        public IchatApiClient create(Throwable throwable) {
            // A null throwable is logged as an empty cause.
            String msg = throwable == null ? "" : throwable.getLocalizedMessage();
            return new IchatApiClient() {
                public BaseResponse<String> getRongUserId(Integer userId, Integer type) {
                    log.info("失败原因: " + msg);
                    return BaseResponse.error(IError.FEIGN_FAIL);
                }

                // On failure, no token string is produced; callers must check the response before
                // using its data.
                public BaseResponse<String> getToken(String rongUserId, String accountNo, String headImg) {
                    log.info("失败原因: " + msg);
                    return BaseResponse.error(IError.FEIGN_FAIL);
                }
            };
        }
    }
}
