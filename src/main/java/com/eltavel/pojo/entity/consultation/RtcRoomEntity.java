package com.eltavel.pojo.entity.consultation;

import com.eltavel.pojo.entity.BaseEntity;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 视频房间表，房间号为主键id
 **/
@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
@ToString
public class RtcRoomEntity extends BaseEntity {
    /**
     * 视图ID
     */
    private String viewId;
    /**
     * 订单id
     */
    private Long orderId;
    /**
     * 订单类型
     */
    private Integer orderType;
}
