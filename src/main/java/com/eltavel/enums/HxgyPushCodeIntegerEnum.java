/*
 * Push message types mapped to integer push codes: each constant keeps the message-type string
 * also used by HxgyPushCenterEnum and adds a numeric code between 100101 and 100808, both read
 * through IBaseIntegerEnum. No lookup method is provided, so finding a code means matching the
 * constant name or scanning values(); for example NEW_ORDER gives mz_new_order and 100101.
 */
package com.eltavel.enums;

/**
 * * Describe:推送编码
 */
public enum HxgyPushCodeIntegerEnum implements IBaseIntegerEnum {

    /** 1新订单申请 */
    NEW_ORDER("mz_new_order",100101),

    /** 2取消订单 */
    CANCEL_ORDER("mz_cancel_order",100103),

    /** 3关闭订单 */
    CLOSE_ORDER("mz_close_order", 100104),

    /** 4同意接诊 */
    AGREE_ORDER("mz_agree_order",100105),

    /** 5支付成功 */
    PAY_SUCCESS("mz_pay_success",100107),

    /** 6修改病历 */
    CHANGE_CASE("mz_change_case", 100201),

    /** 7修改时间 */
    CHANGE_ORDER("mz_change_order",100202),

    /** 8订单即将开始通知 */
    BEFORE_ORDER_BEGIN("mz_before_order_begin", 100206),

    /** 9 视频门诊已分配 */
    VIDEO_ORDER_DISTRIBUTED("mz_order_video_distributed", 100125),

    /** 9 图文门诊已分配 */
    PHOTO_ORDER_DISTRIBUTED("mz_order_tuwen_distributed", 100115),

    /** 10 视频门诊提醒 */
    VIDEO_ORDER_REMIND("mz_video_order_remind", 100405),

    /** 11 视频门诊开始 */
    VIDEO_START_REMIND("mz_start_remind", 100406),

    /** 12 同意群组 */
    AGREE_GROUP_REQUEST("mz_agree_group_request", 100305),

    /** 13 提交门诊报告 */
    SAVE_CONSULTATION_OPINION("mz_save_consultation_opinion", 100212),

    /** 14 门诊分配 */
    CHANGE_SPECIALIST("mz_change_specialist", 100203),

    /** 22 新申请专用推送 */
    PATIENT_ADD_ORDER("new_apply_order", 100300),

    /** 23 门诊报告审核不通过 */
    REPORT_CHECK_FAILED("mz_report_check_fail", 100800),

    /** 24 提醒填写门诊报告 */
    REMIND_EXPERTS_REPORT("mz_remind_rxperts_report", 100808);

    /**
     * The values are distinct across constants, and so are the codes, so either one identifies a
     * single constant.
     */
    HxgyPushCodeIntegerEnum(String value, Integer code){
        this.value = value;
        this.code = code;
    }

    private String value;
    private Integer code;


    @Override
    public String getValue() {
        return this.value;
    }

    @Override
    public Integer getCode() {
        return this.code;
    }
}
