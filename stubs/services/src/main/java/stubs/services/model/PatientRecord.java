/** Stand-in for the patient records kept by the patient service. */
package stubs.services.model;

import lombok.Data;

@Data
public class PatientRecord {
    private String patientId;

    private String name;

    private Integer gender;

    /** yyyy-MM-dd */
    private String birthdate;

    private String contactMobile;

    private String credNo;
}
