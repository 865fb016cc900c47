/*
 * Holds one count, stored as text, for one expert second-level department, identified by id and
 * name.
 */
package com.eltavel.pojo.vo.consultation;

import lombok.Data;

@Data
public class AdminCountExpDepVo {
    private String countNumber;
    private Long expertSecondDeptId;
    private String expertSecondDeptName;

    @Override
    public String toString() {
        // Because toString is written here, Lombok's @Data does not generate one, and the labels
        // count, expertDepId and expertDeptName differ from the field names.
        return "AdminCountExpDepVo{" +
                "count='" + countNumber + '\'' +
                ", expertDepId=" + expertSecondDeptId +
                ", expertDeptName='" + expertSecondDeptName + '\'' +
                '}';
    }
}
