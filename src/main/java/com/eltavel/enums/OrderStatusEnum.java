/*
 * Order states with the same codes and labels as ConsultationOrderStatusEnum, exposed through
 * IBaseEnum; getByValue resolves a stored integer code through a map built once when the class
 * loads.
 */
package com.eltavel.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单状态枚举
 *
 */
public enum OrderStatusEnum implements IBaseEnum {

    /**
     * 待患者签署
     */
    WAIT_PATIENT_SIGN(5, "待患者签署"),
    /**
     * 新申请
     */
    NEW_APPLY(6, "新申请"),
    /**
     * 待分配
     */
    WAIT_DISTRIBUTION(8, "待分配"),
    /**
     * 未支付
     */
    UN_PAY(10, "未支付"),
    /**
     * 待接诊
     */
    WAITING(20, "待接诊"),
    /**
     * 进行中
     */
    RUNNING(30, "进行中"),
    /**
     * 已完成
     */
    FINISH(40, "已完成"),
    /**
     * 已取消
     */
    CANCEL(50, "已取消"),
    /**
     * 超时
     */
    TIME_OUT(51, "超时"),
    /**
     * 删除
     */
    DELETE_STATE(-1, "已删除")
    ;

    private Integer value;
    private String display;
    private static Map<Integer, OrderStatusEnum> valueMap = new HashMap<Integer, OrderStatusEnum>();

    /**
     * Static initializers run in textual order after the constants, so valueMap already exists
     * here; putting this block before the map's declaration would hit a null map.
     */
    static
    {
        for (OrderStatusEnum e : values())
        {
            valueMap.put(e.value, e);
        }
    }

    OrderStatusEnum(int value, String display) {
        this.value = value;
        this.display = display;
    }

    @Override
    public Integer getValue() {
        return value;
    }

    @Override
    public String getDisplay() {
        return display;
    }

    public static OrderStatusEnum getByValue(Integer value)
    {
        OrderStatusEnum result = valueMap.get(value);
        // A null code also lands here, because HashMap.get(null) returns null; for example -1
        // gives DELETE_STATE.
        if (result == null)
        {
            throw new IllegalArgumentException("No element matches " + value);
        }
        return result;
    }
}
