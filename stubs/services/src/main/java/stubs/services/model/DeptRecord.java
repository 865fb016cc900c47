/** Stand-in for the hospital departments kept by the doctor service. */
package stubs.services.model;

import lombok.Data;

@Data
public class DeptRecord {
    private Integer deptId;

    private String deptName;

    private String firstDeptName;
}
