package com.eltavel.constants;

public class ReportConstant {

    // 会诊状态 -1 已删除  1 已创建发布-待审核 2 草稿-待发布
    public static Integer STATUS_REPORT_DELETE = -1; //删除
    public static Integer STATUS_REPORT_ONLINE = 1;  //提交发布待审核
    public static Integer STATUS_REPORT_DRAFT = 2; //草稿
}
