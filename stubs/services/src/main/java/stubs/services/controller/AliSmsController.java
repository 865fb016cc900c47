/** Stand-in for the push centre (hxgy-pushcenter): text messages. */
package stubs.services.controller;

import com.lordeza.commons.core.response.BaseResponse;
import com.lordeza.push.AliSmsApiClient;
import com.lordeza.push.pojo.vo.alisms.AliSmsSendAuthCodeReqPhoneVO;
import com.lordeza.push.pojo.vo.alisms.AliSmsSendAuthCodeReqVO;
import com.lordeza.push.pojo.vo.alisms.BaseAliSmsReqVO;
import com.lordeza.push.pojo.vo.sms.SmsSendAuthCodeRsp;
import com.lordeza.push.pojo.vo.sms.SmsVerifiAuthCodeReqVO;

import org.springframework.web.bind.annotation.RestController;
import stubs.services.StubStore;

@RestController
public class AliSmsController implements AliSmsApiClient {

    private final StubStore store;

    public AliSmsController(StubStore store) {
        this.store = store;
    }

    @Override
    public BaseResponse<SmsSendAuthCodeRsp> sendAuthCodeWithUserId(AliSmsSendAuthCodeReqVO aliSmsSendAuthCodeReqVO) {
        throw NotServed.error();
    }

    @Override
    public BaseResponse<SmsSendAuthCodeRsp> sendAuthCodeWithPhone(AliSmsSendAuthCodeReqPhoneVO aliSmsSendAuthCodeReqPhoneVO) {
        throw NotServed.error();
    }

    @Override
    public BaseResponse<?> verfiAliAuthCode(SmsVerifiAuthCodeReqVO smsVerifiAuthCodeReqVO) {
        throw NotServed.error();
    }

    /**
     * Keeps the message (template, user and parameters) as sent.
     */
    @Override
    public BaseResponse<?> sendAliBusinessSms(BaseAliSmsReqVO baseAliSmsReqVO) {
        // No text is sent, unlike the push centre: the request only goes onto the store's sms
        // list, and success returns null data.
        store.getSms().add(baseAliSmsReqVO);
        return BaseResponse.success(null);
    }
}
