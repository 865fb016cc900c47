/** Stand-in for the user centre's link between a doctor or a patient and its user account. */
package stubs.services.model;

import lombok.Data;

/**
 * The user account of one doctor (doctorId set) or one patient (patientId set).
 */
@Data
public class UserRecord {
    private String doctorId;

    private String patientId;

    private String userId;
}
