/*
 * Carries a playback notice for one consultation video, with its start and end times and its URL,
 * through Lombok-generated accessors.
 */
package com.eltavel.pojo.bo.video;

import lombok.Data;

/**
 * Both times are primitive longs, so an unset time reads as 0.
 */
@Data
public class VideoNotify {
    /**
     * 会诊ID
     */
    private String treatmentId;


    /**
     * 视频号
     */
    private String busiCode;

    /**
     * 音视频播放的开始时间（从1970年1月1日0点开始计时,单位：毫秒）
     */
    private long startTime;

    /**
     * 音视频播放的结束时间,（从1970年1月1日0点开始计时,单位：毫秒）
     */
    private long endTime;


    /**
     * 音视频播放的url地址
     */
    private String videoUrl;
}
