/*
 * Calls the remote consultation-report endpoints over HTTP against orders inserted straight into
 * the database. It then checks the stored consultation_report row, the order's video_url, and the
 * SMS and queue messages each call leaves. Every test seeds the same doctor 7, expert 8 and
 * patient 5 and builds orders with order(). Video orders also get a room and a stubbed recording
 * keyed to that room and a user account. Saving, drafting and reviewing run as steps on one order,
 * so later steps rely on the rows earlier steps wrote.
 */
package com.eltavel.report;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Consultation reports: saved by the expert or the hospital admin, drafted, reviewed, uploaded as pictures and
 * queried by order, patient and doctor.
 */
class ConsultationReportJobTest extends ReportTestBase {

    /**
     * Every order and message in these tests names these parties, so their stubs must exist before
     * any call; the doctor maps to user u7 and the expert to u8, which is how the SMS checks tell
     * the two apart.
     */
    @BeforeEach
    void parties() {
        seedParties();
    }

    @Test
    void expertSavesThenUpdatesTheReportOfAVideoOrderWhoseRecordingVodFinds() throws Exception {
        // Status 40 is a state in which a report is accepted; the status 30 order at the start of
        // the refusal test is turned away.
        long orderId = order("1001", VIDEO, 40);
        // Account "8" is the expert's id, so this is the expert's own recording in the order's
        // room; the save copies its URL into consultation.video_url.
        recording(room(orderId), "8", "http://vod/expert.mp4");
        // Taken before the save, so the two messages that save publishes for u7 are among those
        // counted at the end.
        String queue = pushQueue();

        JSONObject saved = postParams(REMOTE + "/saveUpdate_consultationReport", "orderViewId", "1001", "orderType", VIDEO,
                "treatPlan", "多休息", "signature", "sig");
        // Code "1" is success; the whole response is given as the failure message so a refusal
        // shows its text.
        assertEquals("1", saved.getString("code"), saved.toJSONString());
        assertEquals("http://vod/expert.mp4",
                jdbc.queryForObject("SELECT video_url FROM consultation WHERE id = ?", String.class, orderId));
        assertEquals("多休息", report("1001").get("treat_plan"));
        // Status 1 is a final report, unlike the status 2 a draft keeps in the draft test.
        assertEquals(1, report("1001").get("status"));
        // The notice goes to u7, the applying doctor's user, not to the expert who wrote the
        // report.
        JSONObject sms = sent("sms").getJSONObject(0);
        assertEquals("SMS_152289922", sms.getString("templateCode"));
        assertEquals("u7", sms.getString("userId"));
        assertEquals(2, received(queue).stream().filter(p -> p.contains("1001") && p.contains("u7")).count());

        JSONObject updated = postParams(REMOTE + "/saveUpdate_consultationReport", "orderViewId", "1001",
                "orderType", VIDEO, "treatPlan", "复查", "signature", "sig2");
        assertEquals("会诊报告修改成功", updated.getString("msg"));
        // Still one row: the second save on the same order updates the existing report instead of
        // inserting another, and the message changes from the created text to the modified text.
        assertEquals(1, reports("1001"));
        assertEquals("复查", report("1001").get("treat_plan"));
    }

    @Test
    void hospitalAdminSavesAPhotoReport() throws Exception {
        // Type 1 is not a video order, so the hospital admin's save needs no room or recording.
        order("1002", 1, 40);

        JSONObject saved = postParams(REMOTE + "/hospital/saveUpdate_consultationReport", "orderViewId", "1002",
                "orderType", 1, "photoReport", "http://oss/r1.png");
        // This path takes only a picture URL as the report body; no treat plan is sent.
        assertEquals("会诊报告新建成功", saved.getString("msg"));
        assertEquals("http://oss/r1.png", report("1002").get("photo_report"));
        assertEquals("u7", sent("sms").getJSONObject(0).getString("userId"));
    }

    @Test
    void aReportIsRefusedBeforeTheEndOrWithoutAVideoRecordingAndTheDoctorsRecordingServesWhenTheExpertHasNone()
            throws Exception {
        // Status 30 means the consultation has not ended, so the save is refused with the
        // end-first message.
        order("1003", 1, 30);
        JSONObject running = postParams(REMOTE + "/saveUpdate_consultationReport", "orderViewId", "1003", "orderType", 1);
        assertEquals("请结束会诊后再填写会诊报告", running.getString("msg"));
        // The same status 30 order with orderType 0 gets the type error instead of the status one,
        // which shows the order type is checked before the status.
        JSONObject noType = postParams(REMOTE + "/saveUpdate_consultationReport", "orderViewId", "1003", "orderType", 0);
        assertEquals("订单类型错误!", noType.getString("msg"));
        JSONObject missing = postParams(REMOTE + "/saveUpdate_consultationReport", "orderViewId", "9", "orderType", 1);
        assertEquals("订单不存在!", missing.getString("msg"));

        long videoId = order("1004", VIDEO, 40);
        long roomId = room(videoId);
        // The expert's recording sits under the next room id, so the stream id built from this
        // order's room finds nothing and the video order is refused.
        recording(roomId + 1, "8", "http://vod/other-room.mp4");
        JSONObject noVideo = postParams(REMOTE + "/saveUpdate_consultationReport", "orderViewId", "1004",
                "orderType", VIDEO, "treatPlan", "x");
        assertEquals("视频会诊订单录制视频不能为空", noVideo.getString("msg"));
        // Neither refusal leaves a report row or sends an SMS.
        assertEquals(0, reports("1004") + reports("1003"));
        assertTrue(sent("sms").isEmpty());

        // Now the doctor (account 7) has a recording in the right room; with none from the expert,
        // that one is used.
        recording(roomId, "7", "http://vod/doctor.mp4");
        // The multi-picture upload takes no orderType, yet it still copies the doctor's recording
        // into video_url and stores the comma-joined URLs exactly as sent.
        JSONObject withDoctorVideo = postParams(REMOTE + "/upLoadReportMore", "orderViewId", "1004",
                "photoReport", "http://oss/a.png,http://oss/b.png");
        assertEquals("上传成功", withDoctorVideo.getString("msg"));
        assertEquals("http://vod/doctor.mp4",
                jdbc.queryForObject("SELECT video_url FROM consultation WHERE id = ?", String.class, videoId));
        assertEquals("http://oss/a.png,http://oss/b.png", report("1004").get("photo_report"));
        assertEquals(1, report("1004").get("status"));
    }

    @Test
    void aDraftIsSavedAndUpdatedUntilTheReportIsFinal() throws Exception {
        order("1005", 1, 40);

        // The first draft inserts the row and the second updates it; both leave status 2.
        assertEquals("会诊报告草稿添加成功", postParams(REMOTE + "/consultationReportDraft", "orderViewId", "1005",
                "orderType", 1, "treatPlan", "草稿一").getString("msg"));
        assertEquals("会诊报告草稿修改成功", postParams(REMOTE + "/consultationReportDraft", "orderViewId", "1005",
                "orderType", 1, "treatPlan", "草稿二").getString("msg"));
        assertEquals(2, report("1005").get("status"));
        assertEquals("草稿二", report("1005").get("treat_plan"));

        // The final save lands on the draft's row, so there is one row with status 1 and the final
        // plan.
        postParams(REMOTE + "/saveUpdate_consultationReport", "orderViewId", "1005", "orderType", 1, "treatPlan", "定稿");
        assertEquals(1, reports("1005"));
        assertEquals(1, report("1005").get("status"));
        assertEquals("定稿", report("1005").get("treat_plan"));
        // Once the report is final, a draft is refused and the stored plan stays as it was.
        assertEquals("该订单的会诊报告存在", postParams(REMOTE + "/consultationReportDraft", "orderViewId", "1005",
                "orderType", 1, "treatPlan", "草稿三").getString("msg"));
        assertEquals("定稿", report("1005").get("treat_plan"));
    }

    @Test
    void aReviewRefusesTheReportWithItsReasonAndTellsTheExpert() throws Exception {
        order("1006", 1, 40);
        // A review needs an existing report; order 1006 has none yet.
        assertEquals("该订单的会诊报告不存在", postParams(REMOTE + "/consultationReportInspect", "orderViewId", "1006",
                "status", 2, "reason", "无报告").getString("msg"));

        postParams(REMOTE + "/saveUpdate_consultationReport", "orderViewId", "1006", "orderType", 1, "treatPlan", "意见");
        // Taken after the save, so only messages from the review onward can reach it.
        String queue = pushQueue();
        // Status 1 without a reason is refused, so the reason is required even for this status.
        assertEquals("参数错误:reason", postParams(REMOTE + "/consultationReportInspect", "orderViewId", "1006",
                "status", 1).getString("msg"));
        JSONObject refused = postParams(REMOTE + "/consultationReportInspect", "orderViewId", "1006", "status", 2,
                "reason", "不完整");
        assertEquals("会诊报告审核成功", refused.getString("msg"));
        Map<String, Object> row = report("1006");
        // The refusal sets status 2 and keeps its reason on the row.
        assertEquals(2, row.get("status"));
        assertEquals("不完整", row.get("reason"));
        JSONArray sms = sent("sms");
        // The review's SMS is the last one, since the save before it sent its own to u7.
        JSONObject notice = sms.getJSONObject(sms.size() - 1);
        assertEquals("SMS_155370905", notice.getString("templateCode"));
        // The refusal goes to u8, the expert who wrote the report, with the reason as a template
        // parameter.
        assertEquals("u8", notice.getString("userId"));
        assertEquals("不完整", notice.getJSONObject("params").getString("reason"));
        assertEquals(2, received(queue).stream().filter(p -> p.contains("u8") && p.contains("不完整")).count());
    }

    @Test
    void reportsAreFoundByOrderPatientAndDoctor() throws Exception {
        order("1007", 1, 40);
        order("1008", 1, 40);
        order("1009", 1, 40);
        // Moving order 1009 to expert 9 takes it out of expert 8's list, while it stays in doctor
        // 7's and patient 5's.
        jdbc.update("UPDATE consultation SET expert_id = 9 WHERE view_id = '1009'");
        postParams(REMOTE + "/saveUpdate_consultationReport", "orderViewId", "1007", "orderType", 1, "treatPlan", "甲");
        postParams(REMOTE + "/saveUpdate_consultationReport", "orderViewId", "1009", "orderType", 1, "treatPlan", "丙");

        JSONObject byOrder = getJson(REMOTE + "/query_consultationReport_byOrder", "orderViewId", "1007").getJSONObject("data");
        // isWrite 1 marks an order that has a report.
        assertEquals(1, byOrder.getIntValue("isWrite"));
        assertEquals("甲", byOrder.getString("treatPlan"));
        // The phone comes from the patient stub, not from the order row.
        assertEquals("13800000005", byOrder.getString("patientTel"));
        // The date joins the order's begin and finish times with 至.
        assertEquals("2026-12-01 09:00:00 至 2026-12-01 10:00:00", byOrder.getString("date"));
        JSONObject unwritten = getJson(REMOTE + "/query_consultationReport_byOrder", "orderViewId", "1008").getJSONObject("data");
        // For an order without a report, isWrite is absent in this query rather than 0.
        assertEquals(null, unwritten.getInteger("isWrite"));

        JSONArray byPatient = getJson(REMOTE + "/query_consultationReport_byPatientId", "patientId", 5,
                "pageIndex", 1, "pageSize", 2).getJSONArray("data");
        assertEquals(1, byPatient.size());
        assertEquals("1009", byPatient.getJSONObject(0).getString("orderViewId"));

        JSONArray byExpert = getJson(REMOTE + "/query_consultationReport_byDoctorId", "doctorId", 8, "type", 2,
                "pageIndex", 1, "pageSize", 10).getJSONArray("data");
        // Expert 8 lists both of its orders, written or not, with 1008 ahead of 1007.
        assertEquals(2, byExpert.size());
        assertEquals("1008", byExpert.getJSONObject(0).getString("orderViewId"));
        // Unlike the single-order query, an unwritten order here carries isWrite 0.
        assertEquals(0, byExpert.getJSONObject(0).getIntValue("isWrite"));
        assertEquals("甲", byExpert.getJSONObject(1).getString("treatPlan"));
        // patIdCard is the patient's credNo from the stub.
        assertEquals("ID5", byExpert.getJSONObject(1).getString("patIdCard"));
        assertEquals("王患者", byExpert.getJSONObject(1).getString("patientName"));
        // Doctor 7 applied for all three orders; with two per page, the second page holds only one
        // of them, 1007.
        JSONArray secondPage = getJson(REMOTE + "/query_consultationReport_byDoctorId", "doctorId", 7, "type", 1,
                "pageIndex", 2, "pageSize", 2).getJSONArray("data");
        assertEquals(1, secondPage.size());
        assertEquals("1007", secondPage.getJSONObject(0).getString("orderViewId"));
    }
}
