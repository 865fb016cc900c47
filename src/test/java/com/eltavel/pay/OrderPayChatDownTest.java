/*
 * Checks that a paid notification still completes while the chat service is unreachable, as the
 * property pointing its server list at port 1 on loopback makes it. The order is inserted at
 * status 10 with price 88.00, and organ, doctor and user stubs are set up with no chat accounts.
 * paymentParameters is fetched for its dealSeq before payNotify is posted.
 */
package com.eltavel.pay;

import com.alibaba.fastjson.JSONObject;
import com.eltavel.JobTestBase;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.context.TestPropertySource;

import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * The pay notification while the chat service is down (nothing listens where it is looked for).
 */
@TestPropertySource(properties = "byh-service-chat.ribbon.listOfServers=127.0.0.1:1")
class OrderPayChatDownTest extends JobTestBase {

    @Test
    void paidNotificationPaysTheOrderAndTellsThePatientWithoutAGroup() throws Exception {
        jdbc.update("INSERT INTO consultation (view_id, status, type, price, patient_id, patient_name, patient_sex,"
                + " patient_age, doctor_id, doctor_name, doctor_hospital_id, expert_id, expert_name, expert_hospital_id)"
                + " VALUES ('2024000002', 10, 6, 88.00, 5, '张三', 1, 30, 7, '李医生', 100, 8, '王专家', 100)");
        stub("organs", JSONObject.parseObject("{\"id\": 100, \"appCode\": \"BYH\"}"));
        stub("doctors", JSONObject.parseObject("{\"id\": 7, \"name\": \"李医生\", \"organId\": 100}"));
        stub("doctors", JSONObject.parseObject("{\"id\": 8, \"name\": \"王专家\", \"organId\": 100}"));
        stub("users", JSONObject.parseObject("{\"doctorId\": \"7\", \"userId\": \"u7\"}"));
        stub("users", JSONObject.parseObject("{\"doctorId\": \"8\", \"userId\": \"u8\"}"));
        long orderId = jdbc.queryForObject("SELECT id FROM consultation", Long.class);
        // The notification must carry this dealSeq, and its bizDealSeq must equal the order's
        // view_id.
        String dealSeq = getJson("/api/order/pay/paymentParameters", "orderId", orderId)
                .getJSONObject("data").getString("dealSeq");

        String answer = mvc.perform(post("/api/order/pay/payNotify").contentType(MediaType.APPLICATION_JSON)
                .content("{\"dealSeq\": \"" + dealSeq + "\", \"bizDealSeq\": \"2024000002\", \"notifyType\": \"paid\","
                        + " \"resultType\": \"0\", \"paymentTime\": \"20240102 10:30:00\"}"))
                .andReturn().getResponse().getContentAsString();

        // The plain body 'success' comes back; the order still moves to 20, group_id stays empty
        // as no group was made, and both SMS are still sent.
        assertEquals("success", answer);
        Map<String, Object> order = jdbc.queryForMap("SELECT status, group_id FROM consultation");
        assertEquals(20, order.get("status"));
        assertEquals("", order.get("group_id"));
        assertEquals(2, sent("sms").size());
    }
}
