/** Stand-in for the patient service under remote.call.address: patient details. */
package stubs.services.controller;

import com.lordeza.commons.core.response.BaseResponse;
import com.lordeza.patientservice.api.pojo.vo.PatientInfoReqVO;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;
import stubs.services.StubStore;
import stubs.services.model.PatientRecord;

@RestController
public class PatientServiceController {

    private final StubStore store;

    public PatientServiceController(StubStore store) {
        this.store = store;
    }

    /**
     * The patient (name, gender, birthdate, contactMobile, credNo), or null data for an unknown patient.
     */
    @PostMapping("/{appCode}/patientservice/getpatientinfobyid")
    public BaseResponse<PatientRecord> getPatientInfoById(@PathVariable("appCode") String appCode, @RequestBody PatientInfoReqVO req) {
        AppCodes.check(store, appCode);
        return BaseResponse.success(req.getPatientId() == null ? null : store.getPatients().get(req.getPatientId()));
    }
}
