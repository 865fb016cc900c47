/*
 * Drives the remote order endpoints against stubbed organ, doctor, user, chat, patient, price and
 * audit services. It then checks the consultation and patient_case_info rows, what the stubs
 * received as sent(...) answers, and the pushes read from a queue. seed stubs two hospitals,
 * doctor 11 at organ 1 and expert 22 at organ 2 with their user and chat ids, and patient 5 before
 * each test. Most tests insert an order with order(channel, status), set fees with prices(expert,
 * doctor), call one endpoint and read the row back with row(id). As the tests use them, status 5
 * or 8 comes before pricing, then 10 priced, 20 waiting for the expert, 30 accepted, 40 finished
 * and 50 cancelled.
 */
package com.eltavel.order;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.JobTestBase;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.util.DigestUtils;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

/**
 * The order lifecycle of RemoteController: apply, assign an expert, sign, consent, accept, start and finish.
 */
class OrderLifecycleTest extends JobTestBase {

    /**
     * Every endpoint path below is appended to this prefix.
     */
    private static final String API = "/api/v1/remote/";
    /**
     * These ids are shared by seed, order(), prices() and the assertions; the user ids u11/u22 and
     * chat ids r11/r22 are derived from them in seed.
     */
    private static final long DOCTOR = 11;
    private static final long EXPERT = 22;

    @BeforeEach
    void seed() {
        stub("organs", map("id", 1, "organName", "First Hospital", "appCode", "BYH"));
        stub("organs", map("id", 2, "organName", "Expert Hospital", "appCode", "BYH"));
        stub("doctors", doctor(DOCTOR, "Dr Li", 1));
        stub("doctors", doctor(EXPERT, "Prof Wang", 2));
        // Each doctor gets a user id 'u' + id, which the SMS and push assertions look for, and a
        // chat id 'r' + id, which the group assertions look for.
        for (long id : new long[]{DOCTOR, EXPERT}) {
            stub("users", map("doctorId", String.valueOf(id), "userId", "u" + id));
            stub("chat-users", map("userId", id, "rongCloudId", "r" + id));
        }
        stub("patients", map("patientId", "5", "name", "Zhang San", "gender", 1, "birthdate", "1980-01-01"));
    }

    @Test
    void applySavesTheCaseAndThePricedOrder() throws Exception {
        // Expert fee 100 plus doctor fee 30 gives the price 130 checked below, which the
        // channel-40 order carries already at status 5.
        prices(100, 30);
        // This stub supplies the expert_dept_name asserted below; the first-level department id 4
        // comes from the expert's doctor stub.
        stub("stand-depts", map("standDeptId", 3, "displayName", "Cardiology"));
        JSONObject answer = postJson(API + "addOrder", application(40));
        assertEquals("1", answer.getString("code"), answer.toJSONString());

        Map<String, Object> order = jdbc.queryForMap("SELECT * FROM consultation");
        Map<String, Object> patientCase = jdbc.queryForMap("SELECT * FROM patient_case_info");
        // The viewId answered to the caller is the order's view_id, and the order links to the new
        // case both by its id and by its view_id.
        assertEquals(answer.getJSONObject("data").getString("viewId"), order.get("view_id"));
        assertEquals(patientCase.get("id"), order.get("case_id"));
        assertEquals(patientCase.get("view_id"), order.get("case_uuid"));
        assertEquals("headache", patientCase.get("main_suit"));
        assertEquals("5", patientCase.get("patient_view_id"));
        assertEquals(5, order.get("status"));
        assertEquals(6, order.get("type"));
        assertEquals(EXPERT, order.get("expert_id"));
        assertEquals("Expert Hospital", order.get("expert_hos_name"));
        assertEquals("First Hospital", order.get("doctor_hos_name"));
        // compareTo rather than equals, because BigDecimal.equals also compares scale and the
        // column may come back as 130.00.
        assertEquals(0, new BigDecimal("130").compareTo((BigDecimal) order.get("price")));
        assertEquals("Cardiology", order.get("expert_dept_name"));
        assertEquals(4L, order.get("expert_first_dept_id"));
        assertEquals("Zhang San", order.get("patient_name"));
        assertEquals("110", order.get("patient_id_card"));
        // Age is the whole years from the birthdate to today, so the expected value is computed
        // the same way rather than fixed.
        assertEquals(Period.between(LocalDate.of(1980, 1, 1), LocalDate.now()).getYears(),
                order.get("patient_age"));
    }

    @Test
    void applyIsRefusedWhileTheDoctorOrTheAllianceExpertIsUnderAudit() throws Exception {
        // With the expert under audit, the channel-40 application is refused with the expert
        // message.
        stub("audits", map("doctorId", String.valueOf(EXPERT)));
        assertEquals("此接诊专家正在审核中，不能下单!", postJson(API + "addOrder", application(40)).getString("msg"));
        // only the alliance channel checks the expert
        stub("stand-depts", map("standDeptId", 3, "displayName", "Cardiology"));
        // Channel 50 gets through, and its order is saved unpriced: price zero and no
        // service_code, though the department name is still filled.
        assertEquals("1", postJson(API + "addOrder", application(50)).getString("code"));
        Map<String, Object> order = jdbc.queryForMap("SELECT * FROM consultation");
        assertEquals(0, BigDecimal.ZERO.compareTo((BigDecimal) order.get("price")));
        assertEquals("Cardiology", order.get("expert_dept_name"));
        assertNull(order.get("service_code"));
        // Auditing the doctor refuses even channel 50, so the doctor check covers both channels.
        stub("audits", map("doctorId", String.valueOf(DOCTOR)));
        assertEquals("此陪诊医生正在审核中，不能下单!", postJson(API + "addOrder", application(50)).getString("msg"));
        // One order and one case, both from the single accepted call, so neither refusal wrote
        // anything, not even a case.
        assertEquals(1, count("consultation"));
        assertEquals(1, count("patient_case_info"));
    }

    @Test
    void assigningAnExpertPricesEachOrderAndOpensTheChatOfAFreeOne() throws Exception {
        // Both orders start on channel 50 at status 8, and their expert is cleared below so that
        // distribution assigns one.
        long priced = order(50, 8);
        long free = order(50, 8);
        // The free order moves to doctor 33, who has no price stub, so with the expert's fee set
        // to 0 below it costs nothing.
        jdbc.update("UPDATE consultation SET doctor_id = 33, expert_id = NULL, expert_name = NULL WHERE id = ?", free);
        jdbc.update("UPDATE consultation SET expert_id = NULL, expert_name = NULL WHERE id = ?", priced);
        prices(0, 30);
        stub("doctors", doctor(33, "Dr Zhao", 1));
        stub("chat-users", map("userId", 33, "rongCloudId", "r33"));

        // Both ids go in one comma-separated orderIds value; each order is handled on its own, so
        // the two rows end differently.
        JSONObject answer = postParams(API + "hospitalManage_order_distribution", distribution(priced + ", " + free, EXPERT));
        assertEquals("1", answer.getString("code"), answer.toJSONString());
        Map<String, Object> pricedRow = row(priced);
        // Priced order: expert fee 0 plus doctor 11's fee 30 gives price 30, so it stops at status
        // 10 and gets an empty group_id rather than a chat group.
        assertEquals(10, pricedRow.get("status"));
        assertEquals(EXPERT, pricedRow.get("expert_id"));
        assertEquals("Prof Wang", pricedRow.get("expert_name"));
        // The phone is the expert's registerMobile, '138000000' + 22 from doctor().
        assertEquals("13800000022", pricedRow.get("expert_phone"));
        assertEquals(1, pricedRow.get("service_code"));
        assertEquals(0, new BigDecimal("30").compareTo((BigDecimal) pricedRow.get("price")));
        assertEquals(2, pricedRow.get("pay_type"));
        assertEquals("", pricedRow.get("group_id"));
        // the expert asks nothing and doctor 33 has no fee set: the order waits for the expert at once, with its chat group
        Map<String, Object> freeRow = row(free);
        assertEquals(20, freeRow.get("status"));
        // Only the free order opened a group, so exactly one was sent; its member is the expert's
        // chat id and its login user is doctor 33's.
        JSONArray groups = sent("groups");
        assertEquals(1, groups.size());
        assertEquals(freeRow.get("group_id"), groups.getJSONObject(0).getString("groupId"));
        JSONObject group = groups.getJSONObject(0).getJSONObject("group");
        assertEquals(freeRow.get("view_id"), group.getString("orderUuid"));
        assertEquals("r22", group.getJSONArray("rongCloudUserIdVoList").getJSONObject(0).getString("rongCloudId"));
        assertEquals("r33", group.getString("rongLoginUserId"));
    }

    @Test
    void assigningIsRefusedForTheOrdersOwnDoctorAnUnpricedOrAnAuditedExpert() throws Exception {
        // The order's doctor is 11, so naming 11 as the expert is the first refusal.
        long id = order(50, 8);
        prices(100, 30);
        assertEquals("订单陪诊医生和接诊专家不能为同一位医生!",
                postParams(API + "hospitalManage_order_distribution", distribution(String.valueOf(id), DOCTOR)).getString("msg"));
        // Doctor 44 exists at organ 2, but prices() stubbed fees only for 11 and 22, so this
        // expert is refused.
        stub("doctors", doctor(44, "Prof Sun", 2));
        assertEquals("此专家所在的医院不在医联体内且未开通名院专家服务!",
                postParams(API + "hospitalManage_order_distribution", distribution(String.valueOf(id), 44)).getString("msg"));
        // Expert 22 is priced, so only the audit stub stops this third attempt.
        stub("audits", map("doctorId", String.valueOf(EXPERT)));
        assertEquals("此接诊专家正在审核中，不能下单!",
                postParams(API + "hospitalManage_order_distribution", distribution(String.valueOf(id), EXPERT)).getString("msg"));
        // All three refusals leave the row as order() wrote it: status 8 and expert 22.
        assertEquals(8, row(id).get("status"));
        assertEquals(EXPERT, row(id).get("expert_id"));
    }

    @Test
    void signingStoresTheSignatureAndOpensTheChatOfAFreeOrder() throws Exception {
        // Channel 40 at status 5 with both fees 0: signing makes the order free, so it goes
        // straight to status 20 and opens its group.
        long id = order(40, 5);
        prices(0, 0);
        JSONObject answer = postParams(API + "update_patient_signature_relationship", "orderId", id,
                "patientSignature", "sig.png", "patientSignerRelationship", 302);
        assertEquals("签名成功", answer.getString("msg"), answer.toJSONString());
        Map<String, Object> row = row(id);
        assertEquals("sig.png", row.get("patient_signature"));
        assertEquals(302, row.get("patient_signer_relationship"));
        assertEquals(20, row.get("status"));
        assertEquals(2, row.get("pay_type"));
        // The group id stored on the order is the one the group stub received.
        assertEquals(sent("groups").getJSONObject(0).getString("groupId"), row.get("group_id"));
    }

    @Test
    void signingMovesTheOrderByChannelStatusAndPrice() throws Exception {
        prices(100, 30);
        // Fees 100 and 30 give this channel-40 order a price of 130 when it is signed, with status
        // 10 and pay_state 1.
        long alliance = order(40, 5);
        assertEquals("签署成功", postParams(API + "update_patient_signature_relationship", "orderId", alliance,
                "patientSignature", "a.png", "patientSignerRelationship", 303).getString("msg"));
        Map<String, Object> row = row(alliance);
        assertEquals(10, row.get("status"));
        assertEquals(0, new BigDecimal("130").compareTo((BigDecimal) row.get("price")));
        assertEquals(1, row.get("pay_state"));
        // a quick-distribution order waits for an expert first; the plain signature names no relationship
        long distributed = order(50, 5);
        // This endpoint takes no relationship parameter, yet the row holds 305 for it afterwards.
        assertEquals("上传成功", postParams(API + "update_patient_signature", "orderId", distributed,
                "patientSignature", "b.png").getString("msg"));
        row = row(distributed);
        assertEquals(8, row.get("status"));
        assertEquals("b.png", row.get("patient_signature"));
        assertEquals(305, row.get("patient_signer_relationship"));
        assertNull(row.get("price"));
        // a cancelled order keeps its status and price
        long cancelled = order(40, 50);
        postParams(API + "update_patient_signature", "orderId", cancelled, "patientSignature", "c.png");
        assertEquals(50, row(cancelled).get("status"));
        assertNull(row(cancelled).get("price"));
        // No signing here was free, so no group was opened.
        assertEquals(0, sent("groups").size());
    }

    @Test
    void uploadingTheConsentStoresItAndPricesTheOrder() throws Exception {
        // Uploading the consent of a status-5 order with fees 100 and 30 moves it to status 10, as
        // signing does.
        long id = order(40, 5);
        prices(100, 30);
        JSONObject answer = postParams(API + "upload_patientInformedConsentUrl", "orderId", id, "patientInformedConsentUrl", "consent.pdf");
        assertEquals("患者知情同意书上传成功", answer.getString("msg"), answer.toJSONString());
        Map<String, Object> row = row(id);
        assertEquals("consent.pdf", row.get("patient_informed_consent_url"));
        assertEquals(10, row.get("status"));
        // Order 999 does not exist, so the same call answers the failure message.
        assertEquals("患者知情同意书上传失败", postParams(API + "upload_patientInformedConsentUrl", "orderId", 999,
                "patientInformedConsentUrl", "consent.pdf").getString("msg"));
    }

    @Test
    void theExpertAccepts() throws Exception {
        // An order at status 20 moves to 30 on acceptance and gets accept_time stamped.
        long id = order(40, 20);
        JSONObject answer = postParams(API + "order_expert_accept", "orderId", id);
        assertEquals("接诊成功", answer.getString("msg"), answer.toJSONString());
        Map<String, Object> row = row(id);
        assertEquals(30, row.get("status"));
        assertNotNull(row.get("accept_time"));
        // An unknown order id answers the failure message.
        assertEquals("接诊失败", postParams(API + "order_expert_accept", "orderId", 999).getString("msg"));
    }

    @Test
    void startingSetsTheBeginTimeOnceAndTellsBothSidesTheFirstTime() throws Exception {
        long id = order(40, 30);
        // The queue is made before the first call; pushes are read from it after each call.
        String queue = pushQueue();
        JSONObject first = postParams(API + "startConsultation", "orderId", id);
        assertEquals("1", first.getString("code"), first.toJSONString());
        String startTime = first.getJSONObject("data").getString("startTime");
        // The begin time answered is the one stored on the order.
        assertEquals(startTime, row(id).get("begin_time"));
        JSONArray sms = sent("sms");
        // One SMS goes to the expert's user u22, naming the doctor Dr Li.
        assertEquals(1, sms.size());
        assertEquals("u22", sms.getJSONObject(0).getString("userId"));
        assertEquals("Dr Li", sms.getJSONObject(0).getJSONObject("params").getString("doctorname"));
        // Each side is pushed twice about this order: doctor's user u11, then expert's u22.
        assertEquals(Arrays.asList("u11", "u11", "u22", "u22"), userIds(received(queue), row(id).get("view_id")));

        // Presetting begin_time makes the next start a repeat: it answers the stored time, sends
        // no further SMS and pushes nothing.
        jdbc.update("UPDATE consultation SET begin_time = '2024-01-01 08:00:00' WHERE id = ?", id);
        JSONObject again = postParams(API + "startConsultation", "orderId", id);
        assertEquals("2024-01-01 08:00:00", again.getJSONObject("data").getString("startTime"));
        assertEquals(1, sent("sms").size());
        assertEquals(0, userIds(received(queue), row(id).get("view_id")).size());
        // An unknown order answers code 0.
        assertEquals("0", postParams(API + "startConsultation", "orderId", 999).getString("code"));
    }

    @Test
    void finishingTakesTheRecordedVideoBooksBothFeesAndAsksForTheReport() throws Exception {
        long id = order(40, 30);
        // The recording is found through an rtc_room of order type 6 for this order.
        jdbc.update("INSERT INTO rtc_room (order_id, order_type) VALUES (?, 6)", id);
        Long room = jdbc.queryForObject("SELECT id FROM rtc_room", Long.class);
        // The stream id is the MD5 hex of room id, expert id and 'main' joined by underscores,
        // behind a fixed prefix; the media stub is keyed by it, so finishing must derive the same
        // id to get the video.
        String stream = "26052_" + DigestUtils.md5DigestAsHex((room + "_" + EXPERT + "_main").getBytes(StandardCharsets.UTF_8));
        stub("media", map("streamId", stream, "mediaUrl", "http://vod/expert.mp4"));
        String queue = pushQueue();

        JSONObject answer = postParams(API + "finishConsultaion", "orderId", id, "userId", EXPERT);
        assertEquals("1", answer.getString("code"), answer.toJSONString());
        Map<String, Object> row = row(id);
        // Finishing moves status 30 to 40 and stores the video URL and the finish time.
        assertEquals(40, row.get("status"));
        assertEquals("http://vod/expert.mp4", row.get("video_url"));
        assertNotNull(row.get("finish_time"));
        JSONArray bills = sent("bills");
        // Two bills: the doctor's with business type 1 for the accompany_fee 30, and the expert's
        // with type 2 for the amission_fee 100 that order() wrote.
        assertEquals(2, bills.size());
        assertBill(bills.getJSONObject(0), DOCTOR, 1, "30", row.get("view_id"));
        assertBill(bills.getJSONObject(1), EXPERT, 2, "100", row.get("view_id"));
        // The SMS after finishing goes to the expert's user u22.
        assertEquals("SMS_164155640", sent("sms").getJSONObject(0).getString("templateCode"));
        assertEquals("u22", sent("sms").getJSONObject(0).getString("userId"));
        assertEquals(Arrays.asList("u22", "u22"), userIds(received(queue), row.get("view_id")));
    }

    @Test
    void finishingWithoutARecordedVideoChangesNothing() throws Exception {
        long id = order(40, 30);
        // Without an rtc_room or media stub there is no recording, so the call is refused and the
        // order stays at 30 with no bills.
        assertEquals("录制视频不能为空", postParams(API + "finishConsultaion", "orderId", id).getString("msg"));
        assertEquals(30, row(id).get("status"));
        assertEquals(0, sent("bills").size());
        // An unknown order answers the generic failure.
        assertEquals("失败", postParams(API + "finishConsultaion", "orderId", 999).getString("msg"));
    }

    @Test
    void eachEndpointAnswersAMissingParameter() throws Exception {
        // Each entry holds a parameter name, the blank or zero value that breaks it, and the
        // message expected for it.
        String[][] distributionChecks = {{"orderIds", "", "订单ids错误"}, {"orderType", "0", "订单类型错误"},
                {"expertId", "0", "专家id错误"}, {"expertName", "", "分配专家名称为空"}, {"expertDepId", "0", "专家科室id错误"},
                {"expertDepName", "", "专家科室名称错误"}, {"expertHosId", "0", "专家医院id错误"},
                {"expertHosName", "", "专家医院名称错误"}};
        for (String[] check : distributionChecks) {
            // A fresh array for every check, so exactly one parameter is broken per call.
            Object[] params = distribution("1", EXPERT);
            // Keys sit at even indexes with their values right after, so the value after a
            // matching key is replaced.
            for (int i = 0; i < params.length; i += 2) {
                if (params[i].equals(check[0])) {
                    params[i + 1] = check[1];
                }
            }
            assertEquals(check[2], postParams(API + "hospitalManage_order_distribution", params).getString("msg"));
        }
        // Each call below leaves out or zeroes one field while the fields before it are present,
        // to reach that field's message.
        assertEquals("订单id不允许为空", postParams(API + "update_patient_signature_relationship", "patientSignature", "s").getString("msg"));
        assertEquals("签名不允许为空", postParams(API + "update_patient_signature_relationship", "orderId", 1).getString("msg"));
        assertEquals("关系不允许为空", postParams(API + "update_patient_signature_relationship", "orderId", 1,
                "patientSignature", "s", "patientSignerRelationship", 0).getString("msg"));
        assertEquals("订单id不允许为空", postParams(API + "update_patient_signature", "patientSignature", "s").getString("msg"));
        assertEquals("签名不允许为空", postParams(API + "update_patient_signature", "orderId", 1).getString("msg"));
        assertEquals("参数错误:orderId", postParams(API + "upload_patientInformedConsentUrl", "patientInformedConsentUrl", "u").getString("msg"));
        assertEquals("参数错误:patientInformedConsentUrl", postParams(API + "upload_patientInformedConsentUrl", "orderId", 1).getString("msg"));
        assertEquals("订单id不允许为空", postParams(API + "order_expert_accept").getString("msg"));
    }

    /**
     * Amounts are compared by value so scale doesn't matter; businessId must be the order's
     * view_id and billStatus -1.
     */
    private void assertBill(JSONObject bill, long doctorId, int businessType, String money, Object viewId) {
        assertEquals(doctorId, bill.getLongValue("doctorId"));
        assertEquals(businessType, bill.getIntValue("businessType"));
        assertEquals(0, new BigDecimal(money).compareTo(bill.getBigDecimal("originalMoney")));
        assertEquals(viewId, bill.getString("businessId"));
        assertEquals(-1, bill.getIntValue("billStatus"));
    }

    /** The users pushed to about one order (others' runs may push to the same exchange meanwhile). */
    private static List<String> userIds(List<String> pushes, Object viewId) {
        // A push is kept when its raw text contains the view id, and each kept push's userId is
        // read in arrival order.
        List<String> ids = new ArrayList<>();
        for (String push : pushes) {
            if (push.contains(String.valueOf(viewId))) {
                ids.add(JSONObject.parseObject(push).getString("userId"));
            }
        }
        return ids;
    }

    /**
     * The channel goes into applicationChannels; the tests use 40 and 50, which are audited
     * differently.
     */
    private Map<String, Object> application(int channel) {
        Map<String, Object> body = new HashMap<>();
        body.put("doctorId", DOCTOR);
        body.put("expertId", EXPERT);
        body.put("expertHospitalId", 2);
        body.put("deptId", 3);
        body.put("deptType", 2);
        body.put("applicationChannels", channel);
        body.put("initiatorType", 1);
        body.put("patientId", 5);
        body.put("patientName", "Zhang San");
        body.put("sex", 1);
        body.put("age", "1980-01-01");
        body.put("idcard", "110");
        body.put("mobileNumber", "13900000005");
        body.put("mainSuit", "headache");
        body.put("consultAim", "second opinion");
        return body;
    }

    /**
     * Flat key, value pairs in a new array each call, so the parameter check can overwrite values
     * in it.
     */
    private Object[] distribution(String orderIds, long expertId) {
        return new Object[]{"orderIds", orderIds, "orderType", 6, "expertId", expertId, "expertType", 1,
                "expertName", "Prof Wang", "expertDepId", 3, "expertDepName", "Cardiology",
                "expertHosId", 2, "expertHosName", "Expert Hospital", "consultationDate", "2024-01-01"};
    }

    /**
     * Stubs the expert's fee under service code 1 and the doctor's under code 2; order prices in
     * these tests are their sum, e.g. 100 and 30 give 130.
     */
    private void prices(int expertPrice, int doctorPrice) {
        stub("prices", map("doctorId", EXPERT, "serviceCode", "1", "price", expertPrice));
        stub("prices", map("doctorId", DOCTOR, "serviceCode", "2", "price", doctorPrice));
    }

    /** An order of the doctor and the expert, of type 6, on the given channel and status. */
    private long order(int channel, int status) {
        // Each order gets its own case, and the order's case_id is the newest case id.
        jdbc.update("INSERT INTO patient_case_info (status, main_suit) VALUES (1, 'headache')");
        Long caseId = jdbc.queryForObject("SELECT MAX(id) FROM patient_case_info", Long.class);
        // view_id comes from System.nanoTime, so orders inserted in one test get distinct view
        // ids; accompany_fee 30 and amission_fee 100 are what the finish test bills.
        jdbc.update("INSERT INTO consultation (view_id, status, type, application_channels, service_code, case_id, patient_id,"
                        + " patient_name, doctor_id, doctor_name, doctor_hospital_id, expert_id, expert_name, expert_hospital_id,"
                        + " accompany_fee, amission_fee, initiator_type) VALUES (?, ?, 6, ?, 1, ?, 5, 'Zhang San', ?, 'Dr Li', 1, ?,"
                        + " 'Prof Wang', 2, 30, 100, 1)",
                String.valueOf(System.nanoTime()), status, channel, caseId, DOCTOR, EXPERT);
        // MAX(id) answers the row just inserted, as the tests insert one order at a time.
        return jdbc.queryForObject("SELECT MAX(id) FROM consultation", Long.class);
    }

    private Map<String, Object> row(long id) {
        return jdbc.queryForMap("SELECT * FROM consultation WHERE id = ?", id);
    }

    private int count(String table) {
        return jdbc.queryForObject("SELECT COUNT(*) FROM " + table, Integer.class);
    }

    /**
     * All doctors share department 3 and standard departments 4 and 5; registerMobile appends the
     * id, e.g. 22 gives 13800000022.
     */
    private static Map<String, Object> doctor(long id, String name, int organId) {
        return map("id", id, "name", name, "doctorType", 1, "organId", organId, "hospitalDeptId", 3,
                "hospitalDeptName", "Cardiology", "stdFirstDeptId", 4, "stdFirstDeptName", "Internal",
                "stdSecondDeptId", 5, "stdSecondDeptName", "Heart", "areaCode", "510100",
                "registerMobile", "138000000" + id);
    }

    /**
     * Builds a HashMap from alternating keys and values, turning keys into strings; an odd count
     * indexes past the end and throws ArrayIndexOutOfBoundsException.
     */
    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(String.valueOf(pairs[i]), pairs[i + 1]);
        }
        return map;
    }
}
