/*
 * Account type strings for app users, hospital web, doctor web and app, and super manager web
 * accounts.
 */
package com.eltavel.constants;

public class AccountTypeConstant {
    public static final String APP_USER = "app_user";
    public static final String WEB_HOSPITAL = "web_hospital";
    public static final String WEB_DOCTOR = "web_doctor";
    public static final String APP_DOCTOR = "app_doctor";
    public static final String WEB_SUPER_MANAGER = "web_super_manager";
}
