/*
 * Issues and verifies signed JWT login tokens. createJWT puts the user id, hospital id, uuid and
 * account type into HS512-signed claims and prefixes the result with Bearer. parseJWT strips that
 * prefix and checks the signature, so both calls need the same secret. Any parse failure surfaces
 * as a LoginException.
 */
package com.eltavel.util;

import com.eltavel.exception.LoginException;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.JwtBuilder;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TokenUtils {

    private final static Logger log = LoggerFactory.getLogger(TokenUtils.class);

    public static String createJWT(
            String userViewId,
            Long hospitalId,
            String account_type,
            String uuid,
            String secret,
            long TTLMillis) {

        long nowMillis = System.currentTimeMillis();
        Date now = new Date(nowMillis);

        // The jwt header entry is an extra field; signWith sets the algorithm header itself. jjwt
        // treats the String secret as base64-encoded key bytes, matching setSigningKey in
        // parseJWT.
        JwtBuilder builder = Jwts.builder()
                .setHeaderParam("jwt", "HS512")
                .claim("unique_name", userViewId)
                .claim("hospital_id", hospitalId)
                .claim("uuid", uuid)
                .claim("account_type", account_type)
                .signWith(SignatureAlgorithm.HS512, secret);


        //添加Token过期时间
        if (TTLMillis >= 0) {
            // A negative TTL skips both exp and nbf, so the token never expires, while zero makes
            // it expire at issue time; e.g. 3600000 expires one hour after now.
            long expMillis = nowMillis + TTLMillis;
            Date exp = new Date(expMillis);
            builder.setExpiration(exp).setNotBefore(now);
        }

        //生成JWT
        return "Bearer " + builder.compact();
    }

    /**
     * 解析JWT字符串
     *
     * @param jsonWebToken 加密串
     * @param secret base64编码后的秘钥key
     * @return
     * @throws LoginException
     */
    public static Claims parseJWT(String jsonWebToken, String secret) throws LoginException {
        Claims claims = null;
        try {
            //得到DefaultJwtParser
            claims = Jwts.parser()
                    //设置签名的秘钥
                    .setSigningKey(secret)
                    //设置需要解析的jwt
                    .parseClaimsJws(jsonWebToken.replace("Bearer ", ""))
                    .getBody();
            return claims;
        } catch (Exception e) {
            log.error("无效的token: " + e.getMessage());
            // Expired, malformed, wrongly signed and null tokens all end in this one exception;
            // only the log keeps the cause.
            throw new LoginException("无效的签名");
        }
    }

}
