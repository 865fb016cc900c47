package com.eltavel.dao.consultation;

import com.eltavel.pojo.entity.consultation.RtcRoomEntity;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * MyBatis mapper for room records. selectByOrderIdAndOrderType takes orderType as a primitive int,
 * so a null type cannot be passed. It returns a single row, so at most one room may exist per
 * order and type.
 */
@Mapper
public interface RtcRoomMapper {
    /**
     * 新增零时房间id
     *
     * @param rtcRoomEntity
     * @return int
     */
    int insertRtcRoom(RtcRoomEntity rtcRoomEntity);

    /**
     * 通过orderId和orderType查询
     *
     * @param orderId
     * @param orderType
     * @return com.eltavel.pojo.entity.consultation.RtcRoomEntity
     */
    RtcRoomEntity selectByOrderIdAndOrderType(@Param("orderId") Long orderId, @Param("orderType") int orderType);

    /**
     * 修改视频房间id
     *
     * @param rtcRoomEntity
     * @return int
     */
    int updateRtcRoom(RtcRoomEntity rtcRoomEntity);

    /**
     * 通过id查询
     *
     * @param id
     * @return com.eltavel.pojo.entity.consultation.RtcRoomEntity
     */
    RtcRoomEntity selectById(Long id);

    /**
     * 通过viewId查询
     *
     * @param viewId
     * @return com.eltavel.pojo.entity.consultation.RtcRoomEntity
     */
    RtcRoomEntity selectByViewId(String viewId);
}
