/*
 * Consultation codes are kept as static Integer fields that are not final, so other code could
 * reassign them. The class also holds the classpath locations of the Word templates for the
 * report, the apply form and the consent form, and the key for user authorisation data.
 */
package com.eltavel.constants;

/**
 * 会诊常量
 */
public class ConsultationConstant {

    // 联盟会诊
    public static Integer REMOTE_TYPE_APPLICATION_HEALLIANCE = 40;

    // 分发会诊
    public static Integer REMOTE_TYPE_APPLICATION_DISTRIBUTION = 50;

    // 联盟
    public static Integer TYPE_ORDER_REMOTE = 6; // 联盟

    // 联盟
    public static Integer TYPE_DEPT_HOSPITAL = 1; // 联盟
    // 相关科室
    public static Integer TYPE_DEPT_STANDARD = 2; // 相关科室

    public static Integer TYPE_INITIATOR_DOCTOR = 1; // 医生发起
    public static Integer TYPE_INITIATOR_PATIENT = 2; // 患者发起

    /*
     *  会诊单模板
     */
    public static final String CONSULATION_TEMPLATE_URL = "/template/importConsultationReportWord.docx";
    public static final String CONSULATIONAPPLY_TEMPLATE_URL = "/template/importConsultationApplyWord.docx";
    public static final String CONAGREE_TEMPLATE_URL = "/template/agreeWord.docx";

    public static Integer HOSPITAL_NEED_PAY = 1; // 需要缴费
    public static Integer HOSPITAL_NO_PAY = 2; //无需缴费

    /*
    查询类型Type
     */
    public static Integer TYPE_APPLY = 1; // 申请的
    public static Integer TYPE_RECEIVE = 2; // 接收的
    /**
     * TYPE_ALL (3) asks a query for both the applied (1) and the received (2) consultations.
     */
    public static Integer TYPE_ALL = 3; // 全部 申请的+接收的

    /**
     * 表FLAG
     */
    public static Integer HAVE_REPORT = 1;//已经添加会诊报告
    /**
     * The report flag uses -1, not 0, when no report exists yet.
     */
    public static Integer NO_REPORT = -1; //尚未添加会诊报告


    /**
     * 用户授权信息key
     */
    public static final String USER_ORGAN_KEY = "authOrgans";


}
