/*
 * Describes a video session with its creator, members, recording flag, IM service type and
 * consultation ID. Because saveType is a primitive boolean, Lombok names its getter isSaveType,
 * and an unset value reads as false.
 */
package com.eltavel.pojo.bo.video;

import lombok.Data;

import java.util.List;

@Data
public class ImSession {
    /**
     * 视频号
     */
    private String busiCode;

    /**
     * 创建人，发起视频的医生，示例：1001
     */
    private String createUser;

    /**
     * 视频参与者列表
     */
    private List<Member> memberList;

    /**
     * 云存储，是否保存录制文件
     */
    private boolean saveType;

    /**
     * im服务类型
     */
    private String sdkType;

    /**
     * 会诊ID
     */
    private String treatmentId;
}
