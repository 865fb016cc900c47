/** Stand-in for the organisation's doctor service client library: only the members this service calls. */
package com.lordeza.doctor.pojo.vo.organization;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class DepartmentVO {
    private String deptName;

    private String firstDeptName;
}
