/*
 * Checks that the application context starts and that findOrderStatus answers both for an unknown
 * viewId and for an inserted consultation row.
 */
package com.eltavel;

import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * The service starts against this machine's services and answers findOrderStatus.
 */
class ServiceStartTest extends JobTestBase {

    @Test
    void findOrderStatusAnswersTheStatusOfTheOrderOrThatItDoesNotExist() throws Exception {
        // With emptied tables, viewId 1 matches no order, so the reply has code 0 and message
        // 订单不存在.
        JSONObject missing = getJson("/api/v1/remote/findOrderStatus", "viewId", 1);
        assertEquals("0", missing.getString("code"));
        assertEquals("订单不存在", missing.getString("msg"));

        // Only view_id and status are set, so the schema must allow the other consultation columns
        // to be empty. The endpoint then returns status 30 as data with code 1.
        jdbc.update("INSERT INTO consultation (view_id, status) VALUES ('1', 30)");
        JSONObject found = getJson("/api/v1/remote/findOrderStatus", "viewId", 1);
        assertEquals("1", found.getString("code"));
        assertEquals(30, found.getIntValue("data"));
    }
}
