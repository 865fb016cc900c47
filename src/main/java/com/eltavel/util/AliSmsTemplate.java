/*
 * Holds the template codes used when sending SMS notifications, grouped by comment into
 * consultation, doctor, user, verification code and order notification blocks. Callers read each
 * code directly by field name. The fields are public static but not final, so any code can
 * reassign one at runtime, and every later reader then sees the new value.
 */
package com.eltavel.util;

public class AliSmsTemplate {
    /**
     * 以下为移动端
     */
    /**
     * 会诊模块
     */
    //会诊申请提示
    public static String videoConsultationApplyToExpert = "SMS_152505111";//视频会诊申请
    /**
     * Image-and-text counterpart of the video consultation application code above; callers pick
     * one by consultation type.
     */
    public static String photoConsultationApplyToExpert = "SMS_152289964"; //图文会诊申请消息推送
    //核实会诊内容提醒取消消息
    public static String consultationOutMsgToExpert = "SMS_152289969"; //会诊取消通知推送
    //会诊开始提醒
    public static String consultationStartMsgToExpert = "SMS_152505116"; //会诊预约开始前五分钟提醒消息推送
    /**
     * Paired with the previous field: that one fires before the consultation starts, this one once
     * it has begun.
     */
    public static String consultationStartedMsgToExpert = "SMS_152289971";//参照患者提醒消息推送
    //会诊报告提交管理员审核提醒
    public static String videoConsultationFromAdminMsgToReport = "SMS_152505120"; //视频会诊报道提交
    /**
     * Image-and-text counterpart of the video report submission code above; both belong to the
     * admin review reminder group.
     */
    public static String photoConsultationFromAdminMsgToReport = "SMS_152505121";//图文会诊报告提交
    //提醒限时提交报告
    public static String remindExpertSubmitReportMsg = "SMS_152505125";//提醒专家提交报告
    //专家会诊报告不通过
    public static String expertConsultationReportRefused = "SMS_155370905";//专家会诊报告不通过
    //专家会诊报告结果返回用户
    public static String getExpertConsultationReportNews = "SMS_164155640";
    /**
     * 医生模块
     */
    //新的会诊提醒
    public static String newConsultationToDoctorMsg = "SMS_152213161"; // 接收新的会诊通知的消息推送
    /**
     * Acceptance notices are split by consultation type: this one is for video, the next one for
     * image-and-text.
     */
    public static String videoConsultationAcceptMsg = "SMS_152289907"; //通知医生视频会诊接受消息推送
    public static String photoConsultationAcceptMsg = "SMS_152505054"; //通知医生图文会诊接受消息推送
    //会诊专家更改提醒
    public static String consultationExpertChangedMsg = "SMS_152213163"; //会诊专家更改给医生发提醒
    //会诊开始提醒
    public static String consultationStartMsgToDoctor = "SMS_152505059";//会诊预约开始前五分钟提醒消息推送
    /**
     * Doctor-side version of the expert start reminder pair: the previous field fires before the
     * start, this one when the consultation begins.
     */
    public static String consultationStartedMsgToDoctor = "SMS_152208306";//会诊开始提醒消息推送
    //会诊报告提交管理员审核提醒
    public static String videoConsultationFromAdminMsgToDoctor = "SMS_152505063";//视频会诊报告提交给运营平台
    /**
     * Image-and-text variant of the video report submission notice above.
     */
    public static String photoConsultationFromAdminMsgToDoctor = "SMS_152505067"; //图文会诊报告提交给运营平台
    //会诊诊断结果推送
    public static String reportHaveSubmitMsgToDoctor = "SMS_152289922";//您的会诊诊断已出,快去看看吧
    /**
     * Sign-up notice kept in the doctor block, distinct from registerSuccessToUser in the order
     * block, whose comment describes booking.
     */
    public static String registerSuccessMsgToDoctor = "SMS_154500331";//注册
    /**
     * 用户模块
     */
    //认证通过
    public static String certificationApprovedMsg = "SMS_152505073";//用户认证被批准
    /**
     * Failure outcome of certification, paired with the approval code above.
     */
    public static String authenticationFailedMsg = "SMS_156895842";//用户认证失败
    //收录提醒
    public static String AccountEntryMessage = "SMS_152208307";
    /***
     * 通证服模块
     */
    //注册验证码
    public static String registerValidateCodeMsg = "SMS_112470358";
    //验证码
    public static String otherValidateCodeMsg = "SMS_112465230";
    //注册绑定
    public static String registerBindValidateCodeMsg = "SMS_105685071";
    //登录验证码
    public static String loginValidateCodeMsg = "SMS_101990013";
    //更改设置密码
    public static String changePasswordValidateCodeMsg = "SMS_101990010";
    //更改绑定信息
    public static String changeInfoValidateCodeMsg = "SMS_101990009";
    //出诊表更新提醒消息
    public static String doctorScheduleUpdateMsg = "SMS_152213169";
    /**********
     * 新版云会诊订单通知模版
     *****************/
    public static String transferTreatmentApply = "SMS_159490317";// 转诊申请通知
    /**
     * Sits under the newer order notification banner rather than in the user module block above.
     */
    public static String bindPatientMsg = "SMS_153995512"; //绑定就诊人
    //向用户提交会诊申请成功
    public static String applySubmittedMsgToUser = "SMS_153995160";
    //向专家提交会诊申请成功
    public static String doctorHaveSubmitApply = "SMS_156465082";
    //向用户专家已接单
    public static String expertHaveAcceptApply = "SMS_153990171";
    //提醒用户查看报道
    public static String remindUserWatchReport = "SMS_153995162";
    //提醒用户签名
    public static String remindUserSignName = "SMS_153990172";
    //提醒用户会诊取消
    public static String cancelConsultationApply = "SMS_155275066";
    //通知用户挂号成功
    public static String registerSuccessToUser = "SMS_153995164";

    /**
     * Cancellation counterpart of the booking success notice above; the next field covers bookings
     * cancelled because they were unpaid.
     */
    public static String registerCancelToUser = "SMS_154587063";
    //取消未支付的挂号
    public static String cancelRegisterByUnpaid = "SMS_154587077";

    /**
     * Acceptance counterpart of transferTreatmentApply at the head of this block.
     */
    public static String transferTreatmentAccepted = "SMS_155355980";

    /**
     * Order cancellation notice addressed to the doctor, placed last in the order notification
     * block.
     */
    public static String cancelOrderToDoctor = "SMS_145595379";

}
