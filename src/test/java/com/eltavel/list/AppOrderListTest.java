/*
 * Covers the two app order lists, a GET by doctor id with isSponsor and a POST of a JSON body to
 * getOrderList, along with the chat groups those lists create while listing. The local order
 * helper fills in the shared patient, hospital and case, and gives each order its own view id.
 * sent("groups") collects the group calls made so far, so tests can count them and match each
 * groupId against the group_id stored on the consultation row.
 */
package com.eltavel.list;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * The app's lists, GET query_app_consultation_list_by_doctor_id and POST /app/getOrderList, which
 * create the chat group an order past payment is missing.
 */
class AppOrderListTest extends OrderListTestBase {

    /**
     * Patient 5's contactMobile is what the list returns as patientTel.
     */
    @BeforeEach
    void doctorsPatientAndChatAccounts() {
        stub("organs", "{\"id\": 100, \"appCode\": \"byh\"}");
        stub("doctors", "{\"id\": 7, \"name\": \"王医生\"}");
        stub("doctors", "{\"id\": 8, \"name\": \"李专家\"}");
        stub("chat-users", "{\"userId\": 7, \"rongCloudId\": \"r7\"}");
        stub("chat-users", "{\"userId\": 8, \"rongCloudId\": \"r8\"}");
        stub("patients", "{\"patientId\": \"5\", \"name\": \"张三\", \"contactMobile\": \"13800000005\"}");
        jdbc.update("INSERT INTO patient_case_info (id, main_suit) VALUES (1, 'cough')");
    }

    /**
     * Backs unique view ids; JUnit builds a new instance for each test method by default, so
     * numbering restarts at v1.
     */
    private int orders;

    private long order(long doctorId, long expertId, int status, int type, String patientName, String groupId) {
        return order("view_id", "v" + ++orders, "doctor_id", doctorId, "expert_id", expertId, "status", status,
                "type", type, "patient_name", patientName, "group_id", groupId, "patient_id", 5,
                "doctor_hospital_id", 100, "case_id", 1);
    }

    private String groupOf(long orderId) {
        return jdbc.queryForObject("SELECT group_id FROM consultation WHERE id = ?", String.class, orderId);
    }

    private JSONArray appList(Object... params) throws Exception {
        return getJson("/api/v1/remote/query_app_consultation_list_by_doctor_id", params).getJSONArray("data");
    }

    /**
     * Page 1 and size 10 are put first, so any later pair overrides them, as the page 2 call does.
     */
    private JSONArray orderList(Object... keysAndValues) throws Exception {
        JSONObject request = new JSONObject();
        request.put("pageIndex", 1);
        request.put("pageSize", 10);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            request.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return postJson("/api/v1/remote/app/getOrderList", request).getJSONArray("data");
    }

    @Test
    void appListPagesTheDoctorsOrdersAndCreatesTheMissingGroup() throws Exception {
        // Only the unpaid order has status 10; it keeps its empty group_id, while waiting, at
        // status 20 with an empty group, gets one.
        long waiting = order(7, 8, 20, 1, "张三", "");
        long unpaid = order(7, 8, 10, 1, "张三", "");
        long finished = order(7, 8, 40, 1, "张三", "g-finished");
        long accepted = order(8, 7, 30, 1, "张三", "g-accepted");

        JSONArray applied = appList("doctorId", 7, "isSponsor", 1);
        assertEquals(asList(finished, unpaid, waiting), ids(applied, "orderId"));
        assertEquals("13800000005", applied.getJSONObject(2).getString("patientTel"));
        assertEquals("cough", applied.getJSONObject(2).getString("patCaseMainSuit"));
        // Exactly one group is sent, for waiting, because finished and accepted already carry ids.
        JSONArray groups = sent("groups");
        assertEquals(1, groups.size());
        assertEquals(groups.getJSONObject(0).getString("groupId"), groupOf(waiting));
        assertEquals("", groupOf(unpaid));

        assertEquals(asList(waiting), ids(appList("doctorId", 7, "isSponsor", 1, "status", 20), "orderId"));
        // Listing again sends no new group, since waiting now has a stored id.
        assertEquals(1, sent("groups").size());
        assertEquals(asList(finished, unpaid), ids(appList("doctorId", 7, "isSponsor", 1, "pageSize", 2), "orderId"));
        assertEquals(asList(accepted), ids(appList("doctorId", 7, "isSponsor", 2), "orderId"));

        // an order that never had a group id gets its group too
        jdbc.update("UPDATE consultation SET group_id = NULL WHERE id = ?", accepted);
        assertEquals(asList(accepted), ids(appList("doctorId", 7, "isSponsor", 2), "orderId"));
        // The second group sent is the one now stored for accepted.
        assertEquals(sent("groups").getJSONObject(1).getString("groupId"), groupOf(accepted));
    }

    @Test
    void orderListPicksAppliedReceivedOrAllOrdersByStatusTypeAndSearch() throws Exception {
        long applied = order(7, 8, 20, 1, "张三", "");
        long received = order(8, 7, 40, 2, "李四", "g-received");
        // Doctor 7 is on neither side of cancelled, which has status 50 and an empty group.
        long cancelled = order(8, 9, 50, 1, "王五", "");
        jdbc.update("INSERT INTO consultation_report (order_view_id, status) "
                + "SELECT view_id, 2 FROM consultation WHERE id = ?", received);
        // Case 99 has no case row, yet received is still listed.
        jdbc.update("UPDATE consultation SET case_id = 99 WHERE id = ?", received);

        JSONArray mine = orderList("doctorId", 7, "produce", asList(1));
        assertEquals(asList(applied), ids(mine, "orderId"));
        assertEquals(1, mine.getJSONObject(0).getIntValue("procedure"));
        // -1 means no report row, while received's report with status 2 shows as 1 below.
        assertEquals(-1, mine.getJSONObject(0).getIntValue("isHaveReport"));
        assertEquals(groupOf(applied), mine.getJSONObject(0).getString("groupId"));
        assertEquals(sent("groups").getJSONObject(0).getString("groupId"), groupOf(applied));

        JSONArray theirs = orderList("doctorId", 7, "produce", asList(2));
        assertEquals(asList(received), ids(theirs, "orderId"));
        assertEquals(2, theirs.getJSONObject(0).getIntValue("procedure"));
        assertEquals(1, theirs.getJSONObject(0).getIntValue("isHaveReport"));

        assertEquals(asList(received, applied), ids(orderList("doctorId", 7, "produce", asList(1, 2)), "orderId"));
        // Without a doctorId every order is returned, and the cancelled order's empty group still
        // gets none, so the count stays 1.
        assertEquals(asList(cancelled, received, applied), ids(orderList(), "orderId"));
        assertEquals(1, sent("groups").size());
        // received is the only order at status 40 or 50 that involves doctor 7.
        assertEquals(asList(received), ids(orderList("doctorId", 7, "orderStatus", asList(40, 50)), "orderId"));
        assertEquals(asList(applied), ids(orderList("doctorId", 7, "orderTypes", asList(1)), "orderId"));
        assertEquals(asList(received), ids(orderList("doctorId", 7, "serarchParam", "李"), "orderId"));
        // Page 2 of size 1 skips past the newer received order.
        assertEquals(asList(applied), ids(orderList("doctorId", 7, "pageIndex", 2, "pageSize", 1), "orderId"));
    }
}
