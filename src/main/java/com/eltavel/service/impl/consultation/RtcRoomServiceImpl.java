/*
 * Forwards RTC room inserts and lookups straight to RtcRoomMapper with no extra logic. Rooms can
 * be found by order id and order type, by id or by view id, and each call returns whatever the
 * mapper returns.
 */
package com.eltavel.service.impl.consultation;

import com.eltavel.dao.consultation.RtcRoomMapper;
import com.eltavel.pojo.entity.consultation.RtcRoomEntity;
import com.eltavel.service.cosultation.RtcRoomService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RtcRoomServiceImpl implements RtcRoomService {

    @Autowired
    private RtcRoomMapper rtcRoomMapper;

    @Override
    public int insertRtcRoom(RtcRoomEntity rtcRoomEntity) {
            // Returns the mapper's insert result unchanged.
            return rtcRoomMapper.insertRtcRoom(rtcRoomEntity);
    }

    @Override
    public RtcRoomEntity selectByOrderIdAndOrderType(Long orderId, int orderType) {
        return rtcRoomMapper.selectByOrderIdAndOrderType(orderId,orderType);
    }

    @Override
    public RtcRoomEntity selectById(Long id) {
        return rtcRoomMapper.selectById(id);
    }

    @Override
    public RtcRoomEntity selectByViewId(String viewId) {
        return rtcRoomMapper.selectByViewId(viewId);
    }
}
