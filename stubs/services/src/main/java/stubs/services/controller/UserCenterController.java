/** Stand-in for the user centre under remote.call.address: the user accounts of doctors and patients. */
package stubs.services.controller;

import com.lordeza.commons.core.response.BaseResponse;
import com.lordeza.uc.api.pojo.vo.DoctorIdReqVO;
import com.lordeza.uc.api.pojo.vo.PatientIdReqVO;

import java.util.Collections;
import java.util.Map;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;
import stubs.services.StubStore;
import stubs.services.model.UserRecord;

@RestController
public class UserCenterController {

    private final StubStore store;

    public UserCenterController(StubStore store) {
        this.store = store;
    }

    /**
     * data {userId} of the doctor's account, or null data when the doctor has none.
     */
    @PostMapping("/{appCode}/usercenter/user/querydoctorbydoctorid")
    public BaseResponse<Map<String, String>> queryDoctorByDoctorId(@PathVariable("appCode") String appCode, @RequestBody DoctorIdReqVO req) {
        AppCodes.check(store, appCode);
        return BaseResponse.success(user(req.getDoctorId() == null ? null : store.getDoctorUsers().get(req.getDoctorId())));
    }

    /**
     * data {userId} of the patient's account, or null data when the patient has none.
     */
    @PostMapping("/{appCode}/usercenter/user/querypatientbypatientid")
    public BaseResponse<Map<String, String>> queryPatientByPatientId(@PathVariable("appCode") String appCode, @RequestBody PatientIdReqVO req) {
        AppCodes.check(store, appCode);
        return BaseResponse.success(user(req.getPatientId() == null ? null : store.getPatientUsers().get(req.getPatientId())));
    }

    private static Map<String, String> user(UserRecord record) {
        return record == null ? null : Collections.singletonMap("userId", record.getUserId());
    }
}
