/*
 * Contract for fetching hospital department details and standard department details by id within a
 * given hospital.
 */
package com.eltavel.remotecall;

import com.lordeza.doctor.pojo.vo.doctor.StandDeptInfoVO;
import com.lordeza.doctor.pojo.vo.organization.DepartmentVO;

public interface DepartMentInfoRemote {

    DepartmentVO getHosDeptDetailId(Long id, Long hospitalId);

    DepartmentVO getHosDeptDetailId2(Long id, Long hospitalId);

    StandDeptInfoVO getStandDeptDetailId(Long id, Long hospitalId);
}
