/*
 * Push-center message types, each pairing a string value that names the message type with a
 * display title for the notice. The same constant names carry the same string values in
 * HxgyPushCodeIntegerEnum, which pairs each value with a numeric code instead of a title. A type
 * can therefore be carried across by name, for example
 * HxgyPushCodeIntegerEnum.valueOf(NEW_ORDER.name()). getValue and getDisplay fulfil IBaseStrEnum.
 */
package com.eltavel.enums;

/**
 * 推送中心消息类型
 */
public enum HxgyPushCenterEnum implements IBaseStrEnum {

    /** 1新订单申请 */
    NEW_ORDER("mz_new_order","订单申请通知"),

    /** 2取消订单 */
    CANCEL_ORDER("mz_cancel_order","订单取消通知"),

    /** 3关闭订单 */
    CLOSE_ORDER("mz_close_order", "订单关闭通知"),

    /** 4同意接诊 */
    AGREE_ORDER("mz_agree_order","专家接诊通知"),

    /** 5支付成功 */
    PAY_SUCCESS("mz_pay_success","支付成功通知"),

    /** 6修改病历 */
    CHANGE_CASE("mz_change_case", "修改病历通知"),

    /** 7修改时间 */
    CHANGE_ORDER("mz_change_order","修改订单时间通知"),

    /** 8订单即将开始通知 */
    BEFORE_ORDER_BEGIN("mz_before_order_begin", "订单即将开始"),

    /** 9 视频门诊已分配 */
    VIDEO_ORDER_DISTRIBUTED("mz_order_video_distributed", "视频门诊已分配通知"),

    /** 9 图文门诊已分配 */
    PHOTO_ORDER_DISTRIBUTED("mz_order_tuwen_distributed", "图文门诊已分配通知"),

    /** 10 视频门诊提醒 */
    VIDEO_ORDER_REMIND("mz_video_order_remind", "视频门诊提醒通知"),

    /** 11 视频门诊开始 */
    VIDEO_START_REMIND("mz_start_remind", "视频门诊开始通知"),

    /** 12 同意群组 */
    AGREE_GROUP_REQUEST("mz_agree_group_request", "同意群组通知"),

    /** 13 提交门诊报告 */
    SAVE_CONSULTATION_OPINION("mz_save_consultation_opinion", "提交门诊报告通知"),

    /** 14 更换专家 */
    CHANGE_SPECIALIST("mz_change_specialist", "门诊分配通知"),

    /** 22 新申请专用推送 */
    PATIENT_ADD_ORDER("new_apply_order", "新申请通知"),

    /** 23 门诊报告审核不通过 */
    REPORT_CHECK_FAILED("mz_report_check_fail", "门诊报告通知"),

    /** 24 提醒填写门诊报告 */
    REMIND_EXPERTS_REPORT("mz_remind_rxperts_report", "提醒专家填写门诊报告通知"),
    ;

    /**
     * The fields are declared below the constructor, which Java allows because instance fields are
     * assigned here whatever their textual order.
     */
    HxgyPushCenterEnum(String value, String display){
        this.value = value;
        this.display = display;
    }

    /**
     * value is the message-type key shared with HxgyPushCodeIntegerEnum; display is the title
     * text.
     */
    private String value;
    private String display;


    @Override
    public String getValue() {
        return this.value;
    }

    @Override
    public String getDisplay() {
        return this.display;
    }
}
