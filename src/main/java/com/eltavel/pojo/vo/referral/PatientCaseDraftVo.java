/*
 * Extends the patient case record with one extra string, normalImagesPath, read and written
 * through plain accessors, and marks the type Serializable.
 */
package com.eltavel.pojo.vo.referral;

import java.io.Serializable;

public class PatientCaseDraftVo extends PatientCaseInfoVo implements Serializable {

    private String normalImagesPath;

    public String getNormalImagesPath() {
        return normalImagesPath;
    }

    public void setNormalImagesPath(String normalImagesPath) {
        this.normalImagesPath = normalImagesPath;
    }
}
