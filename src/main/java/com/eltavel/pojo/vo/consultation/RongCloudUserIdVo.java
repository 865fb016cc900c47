/*
 * Identifies one RongCloud chat member by user id, user type, RongCloud id and avatar URL, with
 * empty-string and type-0 defaults.
 */
package com.eltavel.pojo.vo.consultation;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class RongCloudUserIdVo {

    /**
     * 用户ID
     */
    private String userId = "";
    /**
     * 用户类型0患者 1个人用户  2坐席 3呼叫中心
     */
    private Integer userType = 0;

    /**
     * 融云ID
     */
    private String rongCloudIds = "";
    /**
     * 头像url
     */
    private String headImageUrl = "";

}
