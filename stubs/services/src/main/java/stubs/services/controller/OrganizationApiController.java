/** Stand-in for the doctor base-data service (CLOUD-DOCTOR-BASEDATA): hospitals. */
package stubs.services.controller;

import com.doctoruser.api.OrganizationApi;
import com.doctoruser.api.pojo.dto.BaseDTO;
import com.doctoruser.api.pojo.vo.basedata.doctor.DoctorEntityInfoVO;
import com.doctoruser.api.pojo.vo.basedata.organization.ListOrganVO;
import com.doctoruser.api.pojo.vo.basedata.organization.QueryOrganDetailVO;
import com.lordeza.commons.core.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import org.springframework.web.bind.annotation.RestController;
import stubs.services.StubStore;
import stubs.services.model.OrganRecord;

@RestController
public class OrganizationApiController implements OrganizationApi {

    private final StubStore store;

    public OrganizationApiController(StubStore store) {
        this.store = store;
    }

    /**
     * The hospital's app code, or null data for an unknown hospital.
     */
    @Override
    public BaseResponse<String> queryAppCodeByHospitalId(BaseDTO dto) {
        OrganRecord organ = organ(dto);
        return BaseResponse.success(organ == null ? null : organ.getAppCode());
    }

    /**
     * Ids of the doctors whose hospital is one of organIds.
     */
    @Override
    public BaseResponse<List<Integer>> listDoctorInOrgan(List<Integer> organIds) {
        List<Integer> result = new ArrayList<>();
        for (DoctorEntityInfoVO doctor : store.getDoctors().values()) {
            if (doctor.getOrganId() != null && organIds.contains(doctor.getOrganId())) {
                result.add(doctor.getId());
            }
        }
        return BaseResponse.success(result);
    }

    /**
     * The hospitals whose node organ code is dto.code.
     */
    @Override
    public BaseResponse<List<ListOrganVO>> managerQueryAllOrganList(BaseDTO dto) {
        List<ListOrganVO> result = new ArrayList<>();
        for (OrganRecord organ : store.getOrgans().values()) {
            if (organ.getNodeOrganCode() != null && organ.getNodeOrganCode().equals(dto.getCode())) {
                ListOrganVO vo = new ListOrganVO();
                vo.setHospitalId(organ.getId());
                result.add(vo);
            }
        }
        return BaseResponse.success(result);
    }

    /**
     * The code of the hospital's node organ, or null data for an unknown hospital.
     */
    @Override
    public BaseResponse<String> queryNodeOrganCode(BaseDTO dto) {
        OrganRecord organ = organ(dto);
        return BaseResponse.success(organ == null ? null : organ.getNodeOrganCode());
    }

    /**
     * The hospital's details, or null data for an unknown hospital.
     */
    @Override
    public BaseResponse<QueryOrganDetailVO> queryOrganDetail(BaseDTO dto) {
        OrganRecord organ = organ(dto);
        if (organ == null) {
            return BaseResponse.success(null);
        }
        QueryOrganDetailVO vo = new QueryOrganDetailVO();
        vo.setOrganName(organ.getOrganName());
        return BaseResponse.success(vo);
    }

    private OrganRecord organ(BaseDTO dto) {
        return dto.getId() == null ? null : store.getOrgans().get(dto.getId());
    }
}
