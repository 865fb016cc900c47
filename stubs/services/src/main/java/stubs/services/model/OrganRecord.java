/** Stand-in for the hospital (organ) base data kept by the doctor base-data service. */
package stubs.services.model;

import lombok.Data;

/**
 * A hospital: its app code, and the code of the node organ it belongs to.
 */
@Data
public class OrganRecord {
    private Integer id;

    private String organName;

    private String appCode;

    private String nodeOrganCode;
}
