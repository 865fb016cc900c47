/*
 * Calls the order-detail endpoints for orders inserted straight into the database and checks what
 * a detail call adds along the way. An unpaid order gets a trade from the stubbed pay gateway and
 * a consultation_pay_info row. A started video order gets one rtc_room row that later calls reuse.
 * The detail by view id, the detail by order id and the second-edition form all join the order
 * with its case, case images from the file stub, the report and the parties seeded before each
 * test. Case images are looked up from the comma-separated ids on the case row, and ids the file
 * stub lacks are dropped.
 */
package com.eltavel.report;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

/**
 * Order details: the pay QR code of an unpaid order, the video room of a started video order, the case and
 * the report.
 */
class OrderDetailJobTest extends ReportTestBase {

    /**
     * The organs stub gives hospital 1 the app code BYH, which the pay row's merchant and business
     * sequences carry.
     */
    @BeforeEach
    void parties() {
        seedParties();
    }

    /**
     * Stubs two stored files, 31 and 32, and a case whose normal_images lists both; it returns the
     * new case's id so a test can attach it to an order.
     */
    private long caseWithImages() {
        stub("oss", map("id", 31, "url", "http://oss/31.png"));
        stub("oss", map("id", 32, "url", "http://oss/32.png"));
        jdbc.update("INSERT INTO patient_case_info (main_suit, primary_diagno, normal_images) VALUES ('头痛', '偏头痛', '31,32')");
        // Each test inserts at most one case, so the highest id is the case just inserted.
        return jdbc.queryForObject("SELECT MAX(id) FROM patient_case_info", Long.class);
    }

    @Test
    void theDetailOfAnUnpaidOrderCreatesATradeAndItsPayQrCode() throws Exception {
        // Status 10 is the unpaid state, so the detail call creates a trade instead of only
        // reading.
        order("2001", 1, 10);

        JSONObject detail = postParams(REMOTE + "/query_orderDetail", "orderViewId", "2001").getJSONObject("data");
        JSONObject trade = sent("trades").getJSONObject(0);
        assertEquals("UNPAID", trade.getString("state"));
        assertEquals("2001", trade.getJSONObject("createRequest").getString("bizDealSeq"));
        assertEquals(trade.getString("codeUrl"), detail.getString("payQrcode"));
        // The trade's deal sequence is followed by the order's price of 100.00, printed as 100.0.
        assertEquals("paygateway://NATIVE/" + trade.getString("dealSeq") + "?amount=100.0", detail.getString("payQrcode"));
        Map<String, Object> pay = jdbc.queryForMap("SELECT * FROM consultation_pay_info");
        assertEquals(trade.getString("dealSeq"), pay.get("trade_no"));
        // order_view_id is stored as a number, so the view id string comes back as 2001L.
        assertEquals(2001L, pay.get("order_view_id"));
        // Both sequences are built on BYH, the app code of hospital 1.
        assertEquals("M-BYH-0001", pay.get("merchant_seq"));
        assertEquals("B-BYH-0001", pay.get("bizsys_seq"));
        // Creating the trade leaves the order status at 10.
        assertEquals(10, jdbc.queryForObject("SELECT status FROM consultation", Integer.class));
        // A type 1 order has no room.
        assertNull(detail.getString("roomId"));
        // docTel is the doctor's registerMobile from the stub.
        assertEquals("13900000007", detail.getString("docTel"));
        assertEquals(0, detail.getIntValue("isReport"));
    }

    @Test
    void theDetailOfAStartedVideoOrderFindsOrCreatesItsRoom() throws Exception {
        // A video order at status 30 is given a room.
        long orderId = order("2002", VIDEO, 30);

        String roomId = postParams(REMOTE + "/query_orderDetail", "orderViewId", "2002").getJSONObject("data").getString("roomId");
        Map<String, Object> room = jdbc.queryForMap("SELECT * FROM rtc_room");
        assertEquals(String.valueOf(room.get("id")), roomId);
        assertEquals(orderId, room.get("order_id"));
        assertEquals(VIDEO, room.get("order_type"));
        // The second call finds the stored room and returns its id, so no second row is made.
        assertEquals(roomId, postParams(REMOTE + "/query_orderDetail", "orderViewId", "2002").getJSONObject("data").getString("roomId"));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM rtc_room", Integer.class));

        order("2003", VIDEO, 50);
        order("2004", 1, 30);
        // A video order at status 50 gets no room, nor does a non-video order at status 30, so the
        // count stays at 1.
        assertNull(postParams(REMOTE + "/query_orderDetail", "orderViewId", "2003").getJSONObject("data").getString("roomId"));
        assertNull(postParams(REMOTE + "/query_orderDetail", "orderViewId", "2004").getJSONObject("data").getString("roomId"));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM rtc_room", Integer.class));
        assertEquals("订单不存在", postParams(REMOTE + "/query_orderDetail", "orderViewId", "9").getString("msg"));
    }

    @Test
    void theDetailByIdCarriesTheCaseTheReportAndTheAcceptDeadline() throws Exception {
        long orderId = order("2005", 1, 40);
        // The deadline is one day after accept_time: accepted at 22:15 on one day, the order
        // expires at 22:15 the next.
        jdbc.update("UPDATE consultation SET case_id = ?, accept_time = '2026-12-01 22:15:00' WHERE id = ?", caseWithImages(), orderId);
        postParams(REMOTE + "/saveUpdate_consultationReport", "orderViewId", "2005", "orderType", 1, "treatPlan", "意见");

        JSONObject detail = postParams(REMOTE + "/query_orderDetail_orderId", "orderId", orderId).getJSONObject("data");
        assertEquals("2026-12-02 22:15:00", detail.getString("orderAcceptExpireTime"));
        assertEquals(1, detail.getIntValue("isReport"));
        assertEquals("意见", detail.getString("treatPlan"));
        assertEquals("头痛", detail.getString("patCaseMainSuit"));
        assertEquals("13800000005", detail.getString("patientTel"));
        JSONArray images = detail.getJSONArray("caseAttachmentList");
        // The images follow the case's id order, 31 then 32, so index 1 is file 32.
        assertEquals("http://oss/32.png", images.getJSONObject(1).getString("url"));
        assertEquals("订单不存在", postParams(REMOTE + "/query_orderDetail_orderId", "orderId", 999).getString("msg"));
    }

    @Test
    void theDetailLeavesOutCaseImagesTheFileServiceDoesNotHave() throws Exception {
        long caseId = caseWithImages();
        // Id 99 is not stubbed, so the list comes back empty rather than failing.
        jdbc.update("UPDATE patient_case_info SET normal_images = '99' WHERE id = ?", caseId);
        jdbc.update("UPDATE consultation SET case_id = ? WHERE id = ?", caseId, order("2007", 1, 40));
        assertEquals(0, postParams(REMOTE + "/query_orderDetail", "orderViewId", "2007")
                .getJSONObject("data").getJSONArray("caseAttachmentList").size());

        // With one known and one unknown id, only file 31 is kept.
        jdbc.update("UPDATE patient_case_info SET normal_images = '31,99' WHERE id = ?", caseId);
        JSONArray images = postParams(REMOTE + "/query_orderDetail", "orderViewId", "2007")
                .getJSONObject("data").getJSONArray("caseAttachmentList");
        assertEquals(1, images.size());
        assertEquals("http://oss/31.png", images.getJSONObject(0).getString("url"));
    }

    @Test
    void theSecondEditionDetailCarriesTheOrderReportPatientCaseAndDoctors() throws Exception {
        long orderId = order("2006", 1, 40);
        jdbc.update("UPDATE consultation SET case_id = ? WHERE id = ?", caseWithImages(), orderId);
        postParams(REMOTE + "/saveUpdate_consultationReport", "orderViewId", "2006", "orderType", 1, "treatPlan", "意见");

        // This form nests the order, report, patient, case and both doctors as separate objects
        // instead of flat fields.
        JSONObject detail = postParams(REMOTE + "/query_orderDetailEditionTwoDto", "orderViewId", "2006").getJSONObject("data");
        assertEquals("2006", detail.getJSONObject("consultationEntity").getString("viewId"));
        assertEquals("意见", detail.getJSONObject("consultationReportEntity").getString("treatPlan"));
        assertEquals("13800000005", detail.getJSONObject("patientInfoDTO").getString("contactMobile"));
        assertEquals("偏头痛", detail.getJSONObject("patientCaseInfoDTO").getString("primaryDiagno"));
        // Both case images resolve, as in the flat detail.
        assertEquals(2, detail.getJSONArray("caseAttachmentList").size());
        assertEquals("张医生", detail.getJSONObject("doctorDetailInfoEntity").getString("name"));
        assertEquals("李专家", detail.getJSONObject("expertRegisterInfoEntity").getString("name"));
    }
}
