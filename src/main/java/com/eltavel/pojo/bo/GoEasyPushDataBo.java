package com.eltavel.pojo.bo;

import lombok.Data;

/**
 * WEB推送消息体，以JSON发往推送中心
 */
@Data
public class GoEasyPushDataBo {
    /**
     * 推送用户id
     */
    private String userId;

    /**
     * 业务编码
     */
    private String busiCode;

    /**
     * 消息内容
     */
    private String body;
}
