/** Stand-in for the doctor base-data service (CLOUD-DOCTOR-BASEDATA): doctor details, search and service prices. */
package stubs.services.controller;

import com.doctoruser.api.DoctorApi;
import com.doctoruser.api.pojo.dto.BaseDTO;
import com.doctoruser.api.pojo.dto.doctor.DoctorSearchDTO;
import com.doctoruser.api.pojo.dto.doctor.FuzzyQueryDoctorDTO;
import com.doctoruser.api.pojo.dto.doctor.QueryPiontServiceDTO;
import com.doctoruser.api.pojo.vo.basedata.doctor.DoctorEntityInfoVO;
import com.doctoruser.api.pojo.vo.basedata.doctor.ListDoctorVO;
import com.doctoruser.api.pojo.vo.basedata.doctor.PointDoctorServiceInfoVO;
import com.lordeza.commons.core.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RestController;
import stubs.services.StubStore;
import stubs.services.model.PriceRecord;

@RestController
public class DoctorApiController implements DoctorApi {

    private final StubStore store;

    public DoctorApiController(StubStore store) {
        this.store = store;
    }

    /**
     * The doctor, or null data when there is no doctor with that id.
     */
    @Override
    public BaseResponse<DoctorEntityInfoVO> endQueryDoctorDetailInfo(BaseDTO dto) {
        return BaseResponse.success(dto.getId() == null ? null : store.getDoctors().get(dto.getId()));
    }

    /**
     * Doctors whose name or phone number contains the search text (all doctors for an empty text);
     * a doctorId other than 0 narrows the answer to that doctor.
     */
    @Override
    public BaseResponse<List<ListDoctorVO>> queryDoctorListByNameOrTelphone(FuzzyQueryDoctorDTO dto) {
        List<ListDoctorVO> result = new ArrayList<>();
        for (DoctorEntityInfoVO doctor : store.getDoctors().values()) {
            boolean idMatches = dto.getDoctorId() == null || dto.getDoctorId() == 0 || dto.getDoctorId().equals(doctor.getId());
            if (idMatches && matches(doctor, dto.getSearchParam())) {
                ListDoctorVO vo = new ListDoctorVO();
                vo.setDoctorId(doctor.getId());
                result.add(vo);
            }
        }
        return BaseResponse.success(result);
    }

    /**
     * Ids of the doctors whose name or phone number contains the search text.
     */
    @Override
    public BaseResponse<List<Integer>> endQueryDoctorInfo(DoctorSearchDTO dto) {
        List<Integer> result = new ArrayList<>();
        for (DoctorEntityInfoVO doctor : store.getDoctors().values()) {
            if (matches(doctor, dto.getSearchParam())) {
                result.add(doctor.getId());
            }
        }
        return BaseResponse.success(result);
    }

    /**
     * One entry per request, in order: the price of the service, or null where the doctor does not offer it.
     */
    @Override
    public BaseResponse<List<PointDoctorServiceInfoVO>> queryPointDoctorServiceInfo(List<QueryPiontServiceDTO> dtos) {
        List<PointDoctorServiceInfoVO> result = new ArrayList<>();
        for (QueryPiontServiceDTO dto : dtos) {
            PriceRecord price = store.getPrices().get(StubStore.priceKey(dto.getDoctorId(), dto.getServiceCode()));
            PointDoctorServiceInfoVO vo = null;
            if (price != null) {
                vo = new PointDoctorServiceInfoVO();
                vo.setPrice(price.getPrice());
            }
            result.add(vo);
        }
        return BaseResponse.success(result);
    }

    private static boolean matches(DoctorEntityInfoVO doctor, String text) {
        if (!StringUtils.hasText(text)) {
            return true;
        }
        return contains(doctor.getName(), text) || contains(doctor.getRegisterMobile(), text) || contains(doctor.getContactMobile(), text);
    }

    private static boolean contains(String value, String text) {
        return value != null && value.contains(text);
    }
}
