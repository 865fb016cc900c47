/*
 * Static business id, application id and secret pair for the video service.
 */
package com.eltavel.constants;

public class HxgyVideoConstant {
    public static final int VIDEO_BIZID = 26052;
    public static final String VIDEO_APP_ID = "YOUR_VIDEO_APP_ID";

    public static final String secretId = "YOUR_SECRET_ID";
    public static final String secretKey = "YOUR_SECRET_KEY";
}
