/*
 * Checks the doctor list endpoint: orders are inserted with the order helper, listed through
 * getJson and compared by orderId, newest first. isSponsor 1 selects orders whose doctor_id is the
 * doctor, and 2 selects those whose expert_id is. The orderNum on each row counts the whole
 * selection, not just the page.
 */
package com.eltavel.list;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

/**
 * GET /query_consultation_list_by_doctor_id: the orders a doctor applied for (isSponsor 1) or
 * accepts as expert, paged, each row carrying the full count.
 */
class DoctorOrderListTest extends OrderListTestBase {

    private static final String URL = "/api/v1/remote/query_consultation_list_by_doctor_id";

    private JSONArray list(Object... params) throws Exception {
        return getJson(URL, params).getJSONArray("data");
    }

    @Test
    void listsTheOrdersTheDoctorAppliedForOrAcceptsPagedWithTheirCount() throws Exception {
        jdbc.update("INSERT INTO patient_case_info (id, main_suit) VALUES (1, 'cough')");
        long applied = order("view_id", "v1", "status", 20, "doctor_id", 7, "expert_id", 8, "case_id", 1);
        long finished = order("view_id", "v2", "status", 40, "doctor_id", 7, "expert_id", 9, "case_id", 1);
        long accepted = order("view_id", "v3", "status", 30, "doctor_id", 9, "expert_id", 7, "case_id", 1);
        order("view_id", "v4", "status", 20, "doctor_id", 6, "expert_id", 8, "case_id", 1);
        jdbc.update("INSERT INTO consultation_report (order_view_id, status) VALUES ('v2', 1)");

        JSONArray first = list("doctorId", 7, "isSponsor", 1, "pageIndex", 1, "pageSize", 1);
        assertEquals(asList(finished), ids(first, "orderId"));
        JSONObject row = first.getJSONObject(0);
        // orderNum is 2 for doctor 7's two applied orders, although the page holds only one row.
        assertEquals(2, row.getIntValue("orderNum"));
        assertEquals(1, row.getIntValue("isReport"));
        assertEquals("cough", row.getString("patCaseMainSuit"));
        assertEquals(asList(applied), ids(list("doctorId", 7, "isSponsor", 1, "pageIndex", 2, "pageSize", 1), "orderId"));
        // applied has no report row, so its isReport key is absent rather than 0.
        assertNull(list("doctorId", 7, "isSponsor", 1).getJSONObject(1).get("isReport"));

        JSONArray asExpert = list("doctorId", 7, "isSponsor", 2);
        assertEquals(asList(accepted), ids(asExpert, "orderId"));
        assertEquals(1, asExpert.getJSONObject(0).getIntValue("orderNum"));

        // Case 99 has no case row, but the order is still listed.
        long noCase = order("view_id", "v5", "status", 20, "doctor_id", 4, "case_id", 99);
        assertEquals(asList(noCase), ids(list("doctorId", 4, "isSponsor", 1), "orderId"));

        // Doctor 5 has no orders, so only the message is set and data is left out.
        JSONObject none = getJson(URL, "doctorId", 5, "isSponsor", 1);
        assertEquals("空空如也", none.getString("msg"));
        assertNull(none.get("data"));
    }

    @Test
    void filtersByWholeDaysTypeStatusAndSearch() throws Exception {
        jdbc.update("INSERT INTO patient_case_info (id, main_suit) VALUES (1, 'cough')");
        long first = order("create_time", "2023-05-01 08:00:00", "type", 1, "status", 20,
                "patient_name", "张三", "view_id", "v1", "doctor_id", 7, "case_id", 1);
        long second = order("create_time", "2023-05-02 22:00:00", "type", 2, "status", 40,
                "patient_name", "李四", "view_id", "v2", "doctor_id", 7, "case_id", 1);
        long third = order("create_time", "2023-05-03 00:00:01", "type", 2, "status", 20,
                "patient_name", "王五", "view_id", "v3", "expert_id", 7, "case_id", 1);

        // second, made at 22:00 on May 2, falls inside a range that begins and ends on that day.
        assertEquals(asList(second), ids(list("doctorId", 7, "isSponsor", 1,
                "beginTime", "2023-05-02", "endTime", "2023-05-02"), "orderId"));
        // endTime alone bounds only the end; third is missing because doctor 7 is its expert.
        assertEquals(asList(second, first), ids(list("doctorId", 7, "isSponsor", 1, "endTime", "2023-05-02"), "orderId"));
        assertEquals(asList(second), ids(list("doctorId", 7, "isSponsor", 1, "type", 2), "orderId"));
        assertEquals(asList(first), ids(list("doctorId", 7, "isSponsor", 1, "status", 20), "orderId"));
        assertEquals(asList(first), ids(list("doctorId", 7, "isSponsor", 1, "search", "张"), "orderId"));
        // search also matches view_id, here v3.
        assertEquals(asList(third), ids(list("doctorId", 7, "isSponsor", 2, "beginTime", "2023-05-03",
                "type", 2, "status", 20, "search", "v3"), "orderId"));
        // third was made one second into May 3, past an endTime of May 2.
        assertEquals(asList(), ids(list("doctorId", 7, "isSponsor", 2, "endTime", "2023-05-02"), "orderId"));
    }
}
