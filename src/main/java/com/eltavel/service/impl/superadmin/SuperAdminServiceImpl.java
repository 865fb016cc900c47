/*
 * Ends a super admin session by deleting its entries from the Redis cluster. Keys are a fixed
 * prefix with the viewId appended, so the entries are found only if they were written under the
 * same prefix plus viewId.
 */
package com.eltavel.service.impl.superadmin;

import com.eltavel.dao.superadmin.SuperAdminMapper;
import com.eltavel.service.superadmin.SuperAdminService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import redis.clients.jedis.JedisCluster;

@Service
public class SuperAdminServiceImpl implements SuperAdminService {
    private static final Logger log = LoggerFactory.getLogger(SuperAdminServiceImpl.class);
    @Autowired
    private SuperAdminMapper adminUserMapper;
    @Autowired
    private JedisCluster jedisCluster;

    /**
     * Key prefixes: each Redis key is the prefix followed directly by the viewId, with no
     * separator.
     */
    public static final String LOGIN_TOKEN_SECRET = "super_admin";
    public static final String SUPER_ADMIN_LOGIN_TIME = "super_admin_login_time";
    public static final String SUPER_ADMIN_LOGIN = "super_admin_login";

    /**
     * 过期时间4个小时
     */
    public static final int WEB_LOGIN_EXPIRED_TIME = 4 * 60 * 60;

    @Override
    public void logout(String viewId) {
        // Deletes the login-time key first and the token key second, as two separate cluster
        // calls.
        jedisCluster.del(SUPER_ADMIN_LOGIN_TIME + viewId);
        jedisCluster.del(LOGIN_TOKEN_SECRET + viewId);
    }
}
