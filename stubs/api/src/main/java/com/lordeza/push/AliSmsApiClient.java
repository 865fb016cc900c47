/** Stand-in for the organisation's push centre client library: only the members this service calls. */
package com.lordeza.push;

import com.lordeza.commons.core.response.BaseResponse;
import com.lordeza.push.pojo.vo.alisms.AliSmsSendAuthCodeReqPhoneVO;
import com.lordeza.push.pojo.vo.alisms.AliSmsSendAuthCodeReqVO;
import com.lordeza.push.pojo.vo.alisms.BaseAliSmsReqVO;
import com.lordeza.push.pojo.vo.sms.SmsSendAuthCodeRsp;
import com.lordeza.push.pojo.vo.sms.SmsVerifiAuthCodeReqVO;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Text messages sent through the push centre.
 */
public interface AliSmsApiClient {

    @PostMapping("/ali-sms-api/sendAuthCodeWithUserId")
    BaseResponse<SmsSendAuthCodeRsp> sendAuthCodeWithUserId(@RequestBody AliSmsSendAuthCodeReqVO aliSmsSendAuthCodeReqVO);

    @PostMapping("/ali-sms-api/sendAuthCodeWithPhone")
    BaseResponse<SmsSendAuthCodeRsp> sendAuthCodeWithPhone(@RequestBody AliSmsSendAuthCodeReqPhoneVO aliSmsSendAuthCodeReqPhoneVO);

    @PostMapping("/ali-sms-api/verfiAliAuthCode")
    BaseResponse<?> verfiAliAuthCode(@RequestBody SmsVerifiAuthCodeReqVO smsVerifiAuthCodeReqVO);

    /**
     * Sends the template message templateCode, filled with params, to the user userId.
     */
    @PostMapping("/ali-sms-api/sendAliBusinessSms")
    BaseResponse<?> sendAliBusinessSms(@RequestBody BaseAliSmsReqVO baseAliSmsReqVO);
}
