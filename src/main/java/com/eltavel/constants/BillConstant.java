/*
 * Integer bill codes: status 1 means posted and -1 means pending, and type 1, 2 or 3 means income,
 * expenditure or commission.
 */
package com.eltavel.constants;

public class BillConstant {

    /**
     *  入账
     */
    public static int STATUS_ACCOUNTENTRY = 1;

    /**
     *   待处理
     */
    public static int  STATUS_WAITTING_DEAL_ACCOUNTENTRY  = -1;
    /**
     * 收入
     */
    public static int TYPE_ACCOUNT_INCOME = 1;

    /**
     * 支出
     */
    public static int TYPE_ACCOUNT_EXPENDITURE = 2;

    /**
     * 佣金
     */
    public static int TYPE_ACCOUNT_COMMISSION = 3;



}
