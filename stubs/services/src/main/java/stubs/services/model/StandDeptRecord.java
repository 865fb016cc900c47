/** Stand-in for the standard departments kept by the doctor service. */
package stubs.services.model;

import lombok.Data;

@Data
public class StandDeptRecord {
    private Integer standDeptId;

    private String displayName;
}
