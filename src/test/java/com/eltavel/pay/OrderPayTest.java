/*
 * Exercises the order pay endpoints. paymentParameters creates a trade at the pay core stub and a
 * consultation_pay_info row. payNotify takes the gateway's paid notification, marks the order and
 * the pay row paid, closes the trade, opens the chat group and sends SMS. Each test starts from
 * one unpaid order at status 10, price 88.00, doctor 7 and expert 8 of organ 100. Tests fetch the
 * payment parameters before notifying, since the notification refers to the dealSeq they answer,
 * and read results from the tables and from what the stubs received via sent(...).
 */
package com.eltavel.pay;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.JobTestBase;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

import java.util.HashMap;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * Payment parameters and the pay notification (/api/order/pay) against the pay core stand-in.
 */
class OrderPayTest extends JobTestBase {

    /**
     * The order's view_id; notifications carry it as bizDealSeq and the pay row stores it as a
     * number.
     */
    private static final String VIEW_ID = "2024000001";

    @BeforeEach
    void unpaidOrderOfAByhHospital() {
        jdbc.update("INSERT INTO consultation (view_id, status, type, price, patient_id, patient_name, patient_sex,"
                + " patient_age, doctor_id, doctor_name, doctor_hospital_id, expert_id, expert_name, expert_hospital_id)"
                + " VALUES (?, 10, 6, 88.00, 5, '张三', 1, 30, 7, '李医生', 100, 8, '王专家', 100)", VIEW_ID);
        // Organ 100, the hospital of both the doctor and the expert, is the only organ stubbed.
        stub("organs", record("id", 100, "appCode", "BYH"));
    }

    @Test
    void paymentParametersCreatesATradeAtThePayCoreAndStoresThePayRow() throws Exception {
        JSONObject answer = getJson("/api/order/pay/paymentParameters", "orderId", orderId());

        assertEquals("1", answer.getString("code"));
        // The trade the pay stub recorded; the answered dealSeq must be its own, and its create
        // request carries the order's view_id.
        JSONObject trade = sent("trades").getJSONObject(0);
        JSONObject data = answer.getJSONObject("data");
        assertEquals(trade.getString("dealSeq"), data.getString("dealSeq"));
        assertEquals("M-BYH-0001", data.getString("merchantSeq"));
        assertEquals("B-BYH-0001", data.getString("bizSysSeq"));
        assertEquals(VIEW_ID, trade.getJSONObject("createRequest").getString("bizDealSeq"));
        assertEquals("M-BYH-0001", trade.getJSONObject("createRequest").getString("merchantSeq"));

        Map<String, Object> pay = jdbc.queryForMap("SELECT * FROM consultation_pay_info");
        assertEquals(data.getString("dealSeq"), pay.get("trade_no"));
        assertEquals(1, pay.get("status"));
        assertEquals(Long.valueOf(VIEW_ID), pay.get("order_view_id"));
        // Compared as text so that the scale of 88.00 is checked too.
        assertEquals("88.00", pay.get("pay_price").toString());
        assertEquals("B-BYH-0001", pay.get("bizsys_seq"));
        // Creating the payment parameters leaves the order unpaid at status 10.
        assertEquals(10, jdbc.queryForObject("SELECT status FROM consultation", Integer.class));
    }

    @Test
    void paidNotificationPaysTheOrderClosesTheTradeAndCreatesTheGroup() throws Exception {
        stub("doctors", record("id", 7, "name", "李医生", "doctorType", 1, "organId", 100));
        stub("doctors", record("id", 8, "name", "王专家", "doctorType", 1, "organId", 100));
        stub("users", record("doctorId", "7", "userId", "u7"));
        stub("users", record("doctorId", "8", "userId", "u8"));
        stub("chat-users", record("userId", 7, "rongCloudId", "r7"));
        stub("chat-users", record("userId", 8, "rongCloudId", "r8"));
        String dealSeq = getJson("/api/order/pay/paymentParameters", "orderId", orderId())
                .getJSONObject("data").getString("dealSeq");

        assertEquals("success", notify(paid(dealSeq)));

        // After payment the order is at 20 with pay_time set, and the pay row is at 2 with the
        // bank trade number and payment time taken from the notification.
        Map<String, Object> order = jdbc.queryForMap("SELECT status, pay_time, group_id FROM consultation");
        assertEquals(20, order.get("status"));
        assertNotNull(order.get("pay_time"));
        Map<String, Object> pay = jdbc.queryForMap("SELECT * FROM consultation_pay_info");
        assertEquals(2, pay.get("status"));
        assertEquals("4200001234", pay.get("bank_trade_no"));
        assertEquals("20240102 10:30:00", pay.get("payment_time"));
        JSONObject trade = sent("trades").getJSONObject(0);
        assertEquals("CLOSED", trade.getString("state"));
        assertEquals("M-BYH-0001", trade.getJSONObject("closeRequest").getString("merchantSeq"));
        JSONArray groups = sent("groups");
        assertEquals(1, groups.size());
        assertEquals(groups.getJSONObject(0).getString("groupId"), order.get("group_id"));
        assertEquals(2, sent("sms").size());

        // the gateway repeats the notification: the order is paid already
        assertEquals("fail", notify(paid(dealSeq)));
        // The repeat creates no second group and no further SMS.
        assertEquals(1, sent("groups").size());
        assertEquals(2, sent("sms").size());
    }

    @Test
    void paidNotificationCreatesTheGroupWhenTheDoctorHasNoChatAccountAndTheExpertNoRecord() throws Exception {
        stub("doctors", record("id", 7, "name", "李医生", "doctorType", 1, "organId", 100));
        stub("chat-users", record("userId", 8, "rongCloudId", "r8"));
        String dealSeq = getJson("/api/order/pay/paymentParameters", "orderId", orderId())
                .getJSONObject("data").getString("dealSeq");

        assertEquals("success", notify(paid(dealSeq)));

        JSONObject group = sent("groups").getJSONObject(0);
        assertEquals(group.getString("groupId"), jdbc.queryForObject("SELECT group_id FROM consultation", String.class));
        assertEquals("李医生和王专家的远程门诊室", group.getJSONObject("group").getString("name"));
    }

    @Test
    void refusesUnknownAndPaidOrdersAndNotificationsThatAreNotPaidOrOfNoOrder() throws Exception {
        // orderId() + 1 names no order.
        JSONObject unknown = getJson("/api/order/pay/paymentParameters", "orderId", orderId() + 1);
        assertEquals("0", unknown.getString("code"));
        assertEquals("订单号参数错误", unknown.getString("msg"));

        // Each of these changes one field of a paid notification: a refund type, a non-zero
        // resultType, or a bizDealSeq of no order; each answers 'fail' and the order stays at 10.
        Map<String, Object> refund = paid("T1");
        refund.put("notifyType", "refund");
        assertEquals("fail", notify(refund));
        Map<String, Object> failed = paid("T1");
        failed.put("resultType", "1");
        assertEquals("fail", notify(failed));
        Map<String, Object> noOrder = paid("T1");
        noOrder.put("bizDealSeq", "999");
        assertEquals("fail", notify(noOrder));
        assertEquals(10, jdbc.queryForObject("SELECT status FROM consultation", Integer.class));

        // Status 20 and status 50 are both refused payment parameters, and no call in this test
        // created a trade or a pay row.
        jdbc.update("UPDATE consultation SET status = 20");
        JSONObject paidOrder = getJson("/api/order/pay/paymentParameters", "orderId", orderId());
        assertEquals("0", paidOrder.getString("code"));
        assertEquals("已支付过或已取消的不能支付", paidOrder.getString("msg"));
        jdbc.update("UPDATE consultation SET status = 50");
        assertEquals("已支付过或已取消的不能支付",
                getJson("/api/order/pay/paymentParameters", "orderId", orderId()).getString("msg"));
        assertEquals(0, sent("trades").size());
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM consultation_pay_info", Integer.class));
    }

    /**
     * queryForObject needs exactly one row, which the setup's single insert provides.
     */
    private long orderId() {
        return jdbc.queryForObject("SELECT id FROM consultation", Long.class);
    }

    /** A paid notification of the trade, as the pay gateway sends it. */
    private Map<String, Object> paid(String dealSeq) {
        // totalAmount matches the order price, and the merchant and business-system sequences
        // match what paymentParameters answers.
        return record("dealSeq", dealSeq, "bizSysSeq", "B-BYH-0001", "bizDealSeq", VIEW_ID, "notifyType", "paid",
                "resultType", "0", "totalAmount", 88.00, "bankTradeNo", "4200001234", "paymentSeq", "P1",
                "merchantId", "M-BYH-0001", "paymentTime", "20240102 10:30:00");
    }

    private String notify(Map<String, Object> notification) throws Exception {
        // The body is read as raw text, since the endpoint answers a plain 'success' or 'fail'.
        return mvc.perform(post("/api/order/pay/payNotify").contentType(MediaType.APPLICATION_JSON)
                .content(JSONObject.toJSONString(notification))).andReturn().getResponse().getContentAsString();
    }

    /**
     * Builds a HashMap from alternating keys and values; an odd count throws
     * ArrayIndexOutOfBoundsException on the last key.
     */
    private static Map<String, Object> record(Object... pairs) {
        Map<String, Object> record = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            record.put(String.valueOf(pairs[i]), pairs[i + 1]);
        }
        return record;
    }
}
