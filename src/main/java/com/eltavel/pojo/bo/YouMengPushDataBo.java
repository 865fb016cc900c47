package com.eltavel.pojo.bo;

import lombok.Data;

import java.util.Map;

/**
 * APP推送消息体，以JSON发往推送中心
 */
@Data
public class YouMengPushDataBo {
    /**
     * 推送用户id
     */
    private String userId;

    /**
     * 用户类型
     */
    private Integer userType;

    /**
     * 业务编码
     */
    private String busiCode;

    /**
     * 业务样式
     */
    private String busiStyle;

    /**
     * 标题
     */
    private String title;

    /**
     * 副标题
     */
    private String subTitle;

    /**
     * 消息内容
     */
    private String body;

    /**
     * 描述
     */
    private String description;

    /**
     * 点击动作
     */
    private String playAction;

    /**
     * 扩展参数
     */
    private Map<String, String> extra;

    /**
     * 自定义内容
     */
    private String custom;
}
