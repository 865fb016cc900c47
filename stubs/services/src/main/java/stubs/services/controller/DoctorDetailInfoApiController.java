/** Stand-in for the doctor-user service (doctoruser-service): a doctor's pending second audit. */
package stubs.services.controller;

import com.doctoruser.api.DoctorDetailInfoApi;
import com.doctoruser.api.pojo.vo.DoctorAuditVO;
import com.lordeza.commons.core.response.BaseResponse;

import org.springframework.web.bind.annotation.RestController;
import stubs.services.StubStore;

@RestController
public class DoctorDetailInfoApiController implements DoctorDetailInfoApi {

    private final StubStore store;

    public DoctorDetailInfoApiController(StubStore store) {
        this.store = store;
    }

    /**
     * The pending second audit of the doctor, or null data when none is pending.
     */
    @Override
    public BaseResponse<DoctorAuditVO> getSecondAudit(String doctorId) {
        return BaseResponse.success(store.getAudits().containsKey(doctorId) ? new DoctorAuditVO() : null);
    }
}
