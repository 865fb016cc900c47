/*
 * Names of the JWT claims, the HS512 signing algorithm name and the prefix put before a token in a
 * header.
 */
package com.eltavel.constants;

public class JwtConstant {
    // jwt 主体：用户 UUID
    public static final String UUID = "uuid";
    // jwt 主体：用户账号（手机）
    public static final String UNIQUE_NAME = "unique_name";
    /**
     * Ends in a space, as JWT_PREFIX does, so stripping the prefix leaves just the token.
     */
    public static final String TOKEN_PREFIX = "Bearer ";
    //医院ID
    public static final String HOSPITAL_ID = "hospital_id";
    public static final String JWT_TYPE = "jwt";
    //jwt 加密方式
    public static final String JWT_ENCRYPTION_WAY = "HS512";
    //web端JWT前缀
    public static final String JWT_PREFIX = "Bearer ";
    //账号类型
    public static final String ACCOUNT_TYPE_KEY = "account_type";
}
