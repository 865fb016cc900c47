/** Stand-in for the doctor service under remote.call.address: hospital and standard departments. */
package stubs.services.controller;

import com.lordeza.commons.core.response.BaseResponse;
import com.lordeza.doctor.pojo.vo.doctor.StandDeptIdVO;
import com.lordeza.doctor.pojo.vo.doctor.StandDeptInfoVO;
import com.lordeza.doctor.pojo.vo.organization.DepartmentVO;
import com.lordeza.doctor.pojo.vo.organization.QueryDeptParamVO;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;
import stubs.services.StubStore;
import stubs.services.model.DeptRecord;
import stubs.services.model.StandDeptRecord;

@RestController
public class DoctorServiceController {

    private final StubStore store;

    public DoctorServiceController(StubStore store) {
        this.store = store;
    }

    /**
     * data {deptName, firstDeptName} of the hospital department, or null data for an unknown one.
     */
    @PostMapping("/{appCode}/ehospital-doctor/deptinfo")
    public BaseResponse<DepartmentVO> deptInfo(@PathVariable("appCode") String appCode, @RequestBody QueryDeptParamVO req) {
        AppCodes.check(store, appCode);
        DeptRecord dept = req.getDeptId() == null ? null : store.getDepts().get(req.getDeptId());
        if (dept == null) {
            return BaseResponse.success(null);
        }
        DepartmentVO vo = new DepartmentVO();
        vo.setDeptName(dept.getDeptName());
        vo.setFirstDeptName(dept.getFirstDeptName());
        return BaseResponse.success(vo);
    }

    /**
     * data {displayName} of the standard department, or null data for an unknown one.
     */
    @PostMapping("/{appCode}/ehospital-doctor/queryStandDeptInfoById")
    public BaseResponse<StandDeptInfoVO> queryStandDeptInfoById(@PathVariable("appCode") String appCode, @RequestBody StandDeptIdVO req) {
        AppCodes.check(store, appCode);
        StandDeptRecord dept = req.getStandDeptId() == null ? null : store.getStandDepts().get(req.getStandDeptId());
        if (dept == null) {
            return BaseResponse.success(null);
        }
        StandDeptInfoVO vo = new StandDeptInfoVO();
        vo.setDisplayName(dept.getDisplayName());
        return BaseResponse.success(vo);
    }
}
