/*
 * Exercises the two admin order lists end to end: each test inserts consultation rows with the
 * inherited order helper, supplies organ, doctor and patient records through stub, and reads back
 * the JSON data object. The admin list is driven by query parameters alone. The management list
 * also needs a userId header, whose Redis key authOrgans_ plus the user holds the granted hospital
 * ids as a JSON array. The tests write that key themselves and delete it after each test, so every
 * test starts without a grant.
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

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

/**
 * GET /Admin/queryAllConsultation, every order as a data row with the total, and GET
 * /management/order/data, the same for the hospitals Redis grants the user.
 */
class AdminOrderListTest extends OrderListTestBase {

    /**
     * This differs from the user in the hospital-manage test, so the two classes never write the
     * same grant key.
     */
    private static final String USER = "900071";

    @Autowired
    private JedisCluster jedisCluster;

    /**
     * Case 1 fills main_suit, consult_aim and normal_images, while case 2 fills only main_suit;
     * the first test relies on that difference for isPatientCase 1 versus 0.
     */
    @BeforeEach
    void doctorsAndPatient() {
        stub("organs", "{\"id\": 100, \"appCode\": \"byh\"}");
        stub("doctors", "{\"id\": 7, \"contactMobile\": \"13700000007\"}");
        stub("doctors", "{\"id\": 8, \"contactMobile\": \"13800000008\"}");
        stub("patients", "{\"patientId\": \"5\", \"credNo\": \"510100199001011234\"}");
        jdbc.update("INSERT INTO patient_case_info (id, main_suit, consult_aim, normal_images) VALUES (1, 'cough', 'advice', 'img')");
        jdbc.update("INSERT INTO patient_case_info (id, main_suit) VALUES (2, 'cough')");
    }

    @AfterEach
    void dropGrant() {
        jedisCluster.del("authOrgans_" + USER);
    }

    private JSONObject admin(Object... params) throws Exception {
        return getJson("/api/v1/remote/Admin/queryAllConsultation", params).getJSONObject("data");
    }

    /**
     * Reads params as name, value pairs; an odd count throws ArrayIndexOutOfBoundsException on the
     * last name.
     */
    private JSONObject management(Object... params) throws Exception {
        MockHttpServletRequestBuilder request = get("/api/v1/remote/management/order/data").header("userId", USER);
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i].toString(), params[i + 1].toString());
        }
        return call(request).getJSONObject("data");
    }

    @Test
    void adminListsEveryOrderAsADataRowWithTheTotal() throws Exception {
        long waiting = order("view_id", "v1", "status", 20, "type", 1, "case_id", 1, "doctor_id", 7, "expert_id", 8,
                "patient_id", 5, "doctor_hospital_id", 100);
        long finished = order("view_id", "v2", "status", 40, "type", 1, "case_id", 2, "doctor_id", 7, "expert_id", 8,
                "patient_id", 5, "doctor_hospital_id", 100, "patient_name", "张三", "patient_phone", "13900000005",
                "doctor_name", "王医生", "doctor_dep_name", "内科", "doctor_hos_name", "一院",
                "expert_name", "李专家", "expert_dept_name", "心内科", "expert_hos_name", "二院", "patient_signature", "sig");
        jdbc.update("INSERT INTO consultation_report (order_view_id, status) VALUES ('v2', 1)");

        // Rows come newest first, so with pageSize 1 the first page holds the finished order,
        // inserted second, while total still counts both.
        JSONObject first = admin("pageIndex", 1, "pageSize", 1);
        assertEquals(2, first.getIntValue("total"));
        JSONObject row = first.getJSONArray("data").getJSONObject(0);
        assertEquals(finished, row.getLongValue("id"));
        // isReport 1 comes from the report row for v2, and case 2's missing fields give
        // isPatientCase 0, isQualifie -1 and the single numbered reason.
        assertEquals(1, row.getIntValue("isReport"));
        assertEquals(0, row.getIntValue("isPatientCase"));
        assertEquals(-1, row.getIntValue("isQualifie"));
        assertEquals(asList("1.病例信息缺失(病情描述+病例附件)"), row.getJSONArray("unqualifieReason"));
        // Both numbers come from the stubbed doctor records for ids 7 and 8, not from consultation
        // columns.
        assertEquals("13700000007", row.getString("docMobileNumber"));
        assertEquals("13800000008", row.getString("expertMobileNumber"));

        row = admin("pageIndex", 2, "pageSize", 1).getJSONArray("data").getJSONObject(0);
        assertEquals(waiting, row.getLongValue("id"));
        assertEquals(0, row.getIntValue("isReport"));
        assertEquals(1, row.getIntValue("isPatientCase"));
        assertEquals(1, row.getIntValue("isQualifie"));
    }

    @Test
    void adminFiltersByDayTypeStatusAndSearchAndFlagsARepeatedPatient() throws Exception {
        long first = order("create_time", "2023-05-01 10:00:00", "type", 1, "status", 20, "patient_name", "张三",
                "case_id", 1, "patient_id", 6);
        long second = order("create_time", "2023-05-02 23:00:00", "type", 2, "status", 30, "patient_name", "李四",
                "case_id", 1, "patient_id", 6);
        // The order made at 23:00 on May 2 matches an endTime of that day, so the end bound covers
        // the whole day.
        assertEquals(asList(second), ids(admin("beginTime", "2023-05-02", "endTime", "2023-05-02").getJSONArray("data"), "id"));
        assertEquals(asList(second), ids(admin("type", 2).getJSONArray("data"), "id"));
        assertEquals(asList(first), ids(admin("status", 20).getJSONArray("data"), "id"));
        assertEquals(asList(first), ids(admin("search", "张").getJSONArray("data"), "id"));

        for (int i = 0; i < 3; i++) {
            order("status", 20, "case_id", 1, "patient_id", 5);
        }
        long fourth = order("status", 40, "type", 1, "case_id", 1, "patient_id", 5, "doctor_hospital_id", 100);
        // The three earlier orders for patient 5 make this one a repeat, and it is the only status
        // 40 order here, so it is the first row.
        JSONObject row = admin("status", 40).getJSONArray("data").getJSONObject(0);
        assertEquals(fourth, row.getLongValue("id"));
        JSONArray reasons = row.getJSONArray("unqualifieReason");
        // The expected entry is numbered with the list's size, so the check holds whatever other
        // reasons come before it.
        assertTrue(reasons.contains(reasons.size() + ".数据重复(患者信息于一个月内重复出现)"), reasons.toString());
    }

    @Test
    void managementListsTheOrdersOfTheGrantedHospitals() throws Exception {
        long applied = order("status", 20, "case_id", 1, "doctor_hospital_id", 100, "expert_hospital_id", 200);
        long received = order("status", 20, "case_id", 1, "doctor_hospital_id", 300, "expert_hospital_id", 100);
        long other = order("status", 20, "case_id", 1, "doctor_hospital_id", 300, "expert_hospital_id", 400);

        // Without a grant the data object is empty although orders exist, and no PageHelper page
        // may be left on the thread for the next query to pick up.
        assertEquals(new JSONObject(), management("pageSize", 1));
        assertNull(PageHelper.getLocalPage());

        jedisCluster.set("authOrgans_" + USER, "[\"-1\"]");
        JSONObject all = management();
        assertEquals(3, all.getIntValue("total"));
        assertEquals(asList(other, received, applied), ids(all.getJSONArray("data"), "id"));

        // Orders with hospital 100 on either the doctor or the expert side remain, and 500 matches
        // none; pageSize 1 keeps only the newer received order, while total stays 2.
        jedisCluster.set("authOrgans_" + USER, "[\"100\",\"500\"]");
        JSONObject granted = management("pageSize", 1);
        assertEquals(2, granted.getIntValue("total"));
        assertEquals(asList(received), ids(granted.getJSONArray("data"), "id"));
        assertEquals(asList(received, applied), ids(management().getJSONArray("data"), "id"));
    }
}
