/*
 * Describes a RongCloud chat group: its id, type and name, the logged-in user, and member entries.
 */
package com.eltavel.pojo.vo.consultation;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * No-arg construction keeps the non-null defaults below; the all-args constructor overwrites them,
 * nulls included.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class RongCloudGroupReqVo {
    /**
     * 融云群ID
     */
    private String groupId = "";
    /**
     * 0会诊单 1问诊单(默认1)
     */
    private Integer groupType = 1;
    /**
     * 群名称
     */
    private String name = "";
    /**
     * 登录人融云ID
     */
    private String loginUserId = "";
    /**
     * 0患者 1个人用户(默认0)
     */
    private Integer loginUserType = 0;
    /**
     * 融云用户
     */
    private List<RongCloudUserIdVo> rongCloudUserIdVoList = new ArrayList<>();
}
