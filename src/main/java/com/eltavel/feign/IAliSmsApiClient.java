/*
 * Declares a Feign client for the hxgy-pushcenter service that inherits its SMS request methods
 * from AliSmsApiClient and names a nested fallback factory. When a remote call fails, the factory
 * builds a replacement client around the failure's message. Each of its four methods logs that
 * message at info level and returns an error response carrying FEIGN_FAIL. On failure, callers
 * therefore receive a response object that they must inspect, not an exception to catch.
 */
package com.eltavel.feign;

import com.lordeza.commons.core.response.BaseResponse;
import com.lordeza.commons.core.response.IError;
import com.lordeza.push.AliSmsApiClient;
import com.lordeza.push.pojo.vo.alisms.AliSmsSendAuthCodeReqPhoneVO;
import com.lordeza.push.pojo.vo.alisms.AliSmsSendAuthCodeReqVO;
import com.lordeza.push.pojo.vo.alisms.BaseAliSmsReqVO;
import com.lordeza.push.pojo.vo.sms.SmsSendAuthCodeRsp;
import com.lordeza.push.pojo.vo.sms.SmsVerifiAuthCodeReqVO;

import feign.hystrix.FallbackFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.stereotype.Component;

/**
 * Failed calls are routed to the nested factory, which supplies the implementation used in place
 * of the remote service.
 */
@FeignClient(name = "hxgy-pushcenter", fallbackFactory = IAliSmsApiClient.PatientServiceFeignClientFallBack.class)
public interface IAliSmsApiClient extends AliSmsApiClient {

    /**
     * Registered as a Spring bean so the fallbackFactory attribute above can resolve it.
     */
    @Component
    class PatientServiceFeignClientFallBack implements FallbackFactory<IAliSmsApiClient> {
        private static final Logger log = LoggerFactory.getLogger(PatientServiceFeignClientFallBack.class);

        @Override
        public IAliSmsApiClient create(Throwable throwable) {
            // A null throwable becomes an empty string; a throwable whose message is null still
            // yields null here.
            String msg = throwable == null ? "" : throwable.getLocalizedMessage();
            // The anonymous client captures msg, so every method reports the same failure cause.
            return new IAliSmsApiClient() {
                public BaseResponse<SmsSendAuthCodeRsp> sendAuthCodeWithUserId(AliSmsSendAuthCodeReqVO aliSmsSendAuthCodeReqVO) {
                    log.info("失败原因: " + msg);
                    // Returns an error body instead of throwing, so the caller's code path
                    // continues and must test the response.
                    return BaseResponse.error(IError.FEIGN_FAIL);
                }

                public BaseResponse<SmsSendAuthCodeRsp> sendAuthCodeWithPhone(AliSmsSendAuthCodeReqPhoneVO aliSmsSendAuthCodeReqPhoneVO) {
                    log.info("失败原因: " + msg);
                    return BaseResponse.error(IError.FEIGN_FAIL);
                }

                public BaseResponse<?> verfiAliAuthCode(SmsVerifiAuthCodeReqVO smsVerifiAuthCodeReqVO) {
                    log.info("失败原因: " + msg);
                    return BaseResponse.error(IError.FEIGN_FAIL);
                }

                @Override
                public BaseResponse<?> sendAliBusinessSms(BaseAliSmsReqVO baseAliSmsReqVO) {
                    log.info("失败原因: " + msg);
                    return BaseResponse.error(IError.FEIGN_FAIL);
                }
            };
        }
    }
}
