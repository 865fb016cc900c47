/*
 * Declares inserting an audio and video room record and looking one up by numeric id, by string
 * view id, or by order id together with order type.
 */
package com.eltavel.service.cosultation;

import com.eltavel.pojo.entity.consultation.RtcRoomEntity;

import org.apache.ibatis.annotations.Param;

/**
 * 音视频房间号(RtcRoom)表服务接口
 *
 */
public interface RtcRoomService {

    /**
     * 新增数据
     *
     * @param RtcRoom 实例对象
     */
    int insertRtcRoom(RtcRoomEntity RtcRoom);

    RtcRoomEntity selectByOrderIdAndOrderType(@Param("orderId") Long orderId, @Param("orderType") int orderType);

    RtcRoomEntity selectById(Long id);

    RtcRoomEntity selectByViewId(String viewId);
}
