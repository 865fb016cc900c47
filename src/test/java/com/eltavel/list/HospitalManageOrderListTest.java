/*
 * Checks the hospital-manage list, which sends node code N1 on every request and reads the user's
 * granted hospitals from the Redis key authOrgans_ plus the user. Organs 100 and 101 belong to N1
 * and organ 200 to N2. applied starts at 100, received ends at 101, and other involves only 300
 * and 400. With grant "-1" the node's hospitals select the orders, while a listed id selects
 * orders at that hospital even outside the node.
 */
package com.eltavel.list;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.PageHelper;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import redis.clients.jedis.JedisCluster;

import java.time.Duration;
import java.time.LocalDateTime;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * POST /query_hospitalManage_order_byHospitalId: the orders applied or accepted by the hospitals
 * of a node, or those Redis grants the user.
 */
class HospitalManageOrderListTest extends OrderListTestBase {

    private static final String USER = "900072";

    @Autowired
    private JedisCluster jedisCluster;

    /**
     * These are set before each test, so every test reads the ids of its own rows.
     */
    private long applied;
    private long received;
    private long other;

    @BeforeEach
    void nodeHospitalsAndOrders() {
        stub("organs", "{\"id\": 100, \"nodeOrganCode\": \"N1\"}");
        stub("organs", "{\"id\": 101, \"nodeOrganCode\": \"N1\"}");
        stub("organs", "{\"id\": 200, \"nodeOrganCode\": \"N2\"}");
        stub("doctors", "{\"id\": 7, \"registerMobile\": \"13700000007\"}");
        stub("doctors", "{\"id\": 8, \"registerMobile\": \"13800000008\"}");
        applied = order("create_time", "2023-05-01 20:00:00", "status", 20, "doctor_id", 7, "expert_id", 8,
                "doctor_hospital_id", 100, "expert_hospital_id", 200, "expert_dept_name", "外科");
        received = order("create_time", "2023-05-02 10:00:00", "status", 30, "doctor_id", 7, "expert_id", 8,
                "doctor_hospital_id", 200, "expert_hospital_id", 101, "expert_dept_name", "内科");
        other = order("status", 20, "doctor_id", 7, "doctor_hospital_id", 300, "expert_hospital_id", 400);
    }

    @AfterEach
    void dropGrant() {
        jedisCluster.del("authOrgans_" + USER);
    }

    /**
     * Returns the whole response so tests can read msg as well as data; an odd params count throws
     * ArrayIndexOutOfBoundsException.
     */
    private JSONObject orders(Object... params) throws Exception {
        MockHttpServletRequestBuilder request = post("/api/v1/remote/query_hospitalManage_order_byHospitalId")
                .header("userId", USER).param("code", "N1");
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i].toString(), params[i + 1].toString());
        }
        return call(request);
    }

    private JSONArray rows(Object... params) throws Exception {
        return orders(params).getJSONArray("data");
    }

    @Test
    void listsTheOrdersOfTheNodesHospitalsPagedWithTheirCount() throws Exception {
        jedisCluster.set("authOrgans_" + USER, "[\"-1\"]");

        // other is left out under "-1" because neither 300 nor 400 is in N1.
        JSONArray all = rows();
        assertEquals(asList(received, applied), ids(all, "orderId"));
        // isApply 2 marks the order a node hospital received, and 1 the order a node hospital
        // applied from.
        assertEquals(2, all.getJSONObject(0).getIntValue("isApply"));
        assertEquals(1, all.getJSONObject(1).getIntValue("isApply"));
        assertEquals(2, all.getJSONObject(1).getIntValue("orderNum"));
        // The phone numbers come from the registerMobile of the stubbed doctors.
        assertEquals("13700000007", all.getJSONObject(1).getString("docTel"));
        assertEquals("13800000008", all.getJSONObject(1).getString("expertTel"));

        JSONArray second = rows("pageIndex", 2, "pageSize", 1);
        assertEquals(asList(applied), ids(second, "orderId"));
        // orderNum stays 2 on page 2 because it counts the whole selection.
        assertEquals(2, second.getJSONObject(0).getIntValue("orderNum"));
    }

    @Test
    void picksAppliedAcceptedOrAllAndFiltersByGrantStatusDepartmentAndDay() throws Exception {
        // Without a grant the node message comes back with no data, and no PageHelper page is left
        // on the thread.
        JSONObject ungranted = orders();
        assertEquals("此节点无订单", ungranted.getString("msg"));
        assertNull(ungranted.get("data"));
        assertNull(PageHelper.getLocalPage());

        jedisCluster.set("authOrgans_" + USER, "[\"-1\"]");
        assertEquals(asList(applied), ids(rows("isSponsor", 1), "orderId"));
        assertEquals(asList(received), ids(rows("isSponsor", 2), "orderId"));
        assertEquals(asList(received), ids(rows("status", 30), "orderId"));
        // depName matches part of expert_dept_name.
        assertEquals(asList(applied), ids(rows("depName", "外"), "orderId"));
        assertEquals(asList(applied), ids(rows("beginTime", "2023-05-01", "endTime", "2023-05-01"), "orderId"));

        jedisCluster.set("authOrgans_" + USER, "[\"400\"]");
        // Grant 400 returns other although 400 is outside N1; isSponsor 1 finds nothing because
        // 400 is other's expert hospital.
        assertEquals(asList(other), ids(rows(), "orderId"));
        assertEquals(asList(), ids(rows("isSponsor", 1), "orderId"));
    }

    @Test
    void listsASignedOrderWithNoExpertHospitalAtTheTimeItWasMade() throws Exception {
        // Removes the rows from setup, so the signed order is the only one left.
        jdbc.update("DELETE FROM consultation");
        long signed = order("status", 8, "doctor_id", 7, "doctor_hospital_id", 100);
        jedisCluster.set("authOrgans_" + USER, "[\"-1\"]");

        JSONArray all = rows("isSponsor", 1);
        assertEquals(asList(signed), ids(all, "orderId"));
        assertNull(all.getJSONObject(0).get("isApply"));
        // The date and time are separated by a space, and replacing it with T makes the string ISO
        // input for LocalDateTime.parse; the order was given no create_time, and abs() accepts a
        // clock difference in either direction.
        LocalDateTime created = LocalDateTime.parse(all.getJSONObject(0).getString("orderCreateTimeStr").replace(' ', 'T'));
        assertTrue(Duration.between(created, LocalDateTime.now()).abs().toMinutes() < 5, created.toString());
    }
}
