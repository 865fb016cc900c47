package com.eltavel.report;

import com.eltavel.JobTestBase;
import org.springframework.util.DigestUtils;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Orders of doctor 7 (applying) and expert 8 (receiving) of hospital 1 (app code BYH), patient 5, as the
 * report and order detail jobs find them.
 */
abstract class ReportTestBase extends JobTestBase {

    protected static final String REMOTE = "/api/v1/remote";

    protected static final int VIDEO = 6;

    protected void seedParties() {
        stub("organs", map("id", 1, "organName", "一院", "appCode", "BYH"));
        stub("doctors", map("id", 7, "name", "张医生", "organId", 1, "registerMobile", "13900000007"));
        stub("doctors", map("id", 8, "name", "李专家", "organId", 1, "registerMobile", "13900000008"));
        stub("users", map("doctorId", "7", "userId", "u7"));
        stub("users", map("doctorId", "8", "userId", "u8"));
        stub("patients", map("patientId", "5", "name", "王患者", "contactMobile", "13800000005", "credNo", "ID5"));
    }

    /** A new order of the parties above; returns its id. */
    protected long order(String viewId, int type, int status) {
        jdbc.update("INSERT INTO consultation (view_id, type, status, patient_id, patient_name, doctor_id, doctor_name,"
                + " doctor_hospital_id, expert_id, expert_name, expert_hospital_id, price, begin_time, finish_time)"
                + " VALUES (?, ?, ?, 5, '王患者', 7, '张医生', 1, 8, '李专家', 1, 100.00, '2026-12-01 09:00:00',"
                + " '2026-12-01 10:00:00')", viewId, type, status);
        return jdbc.queryForObject("SELECT id FROM consultation WHERE view_id = ?", Long.class, viewId);
    }

    /** A video room of the order; returns the room id. */
    protected long room(long orderId) {
        jdbc.update("INSERT INTO rtc_room (order_id, order_type) VALUES (?, ?)", orderId, VIDEO);
        return jdbc.queryForObject("SELECT id FROM rtc_room WHERE order_id = ?", Long.class, orderId);
    }

    /** A recording at VOD of the stream that the user sent into the room. */
    protected void recording(long roomId, String sdkAccount, String mediaUrl) {
        String streamKey = roomId + "_" + sdkAccount + "_main";
        String streamId = "26052_" + DigestUtils.md5DigestAsHex(streamKey.getBytes(StandardCharsets.UTF_8));
        stub("media", map("streamId", streamId, "mediaUrl", mediaUrl));
    }

    protected Map<String, Object> report(String orderViewId) {
        return jdbc.queryForMap("SELECT * FROM consultation_report WHERE order_view_id = ?", orderViewId);
    }

    protected int reports(String orderViewId) {
        return jdbc.queryForObject("SELECT COUNT(*) FROM consultation_report WHERE order_view_id = ?", Integer.class,
                orderViewId);
    }

    protected static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(String.valueOf(pairs[i]), pairs[i + 1]);
        }
        return map;
    }
}
