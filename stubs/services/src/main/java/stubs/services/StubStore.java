/** Stand-in for the data behind the outside services the consultation service calls: kept in memory. */
package stubs.services;

import com.doctoruser.api.pojo.vo.OssFileVO;
import com.doctoruser.api.pojo.vo.basedata.doctor.DoctorEntityInfoVO;
import com.lordeza.push.pojo.vo.alisms.BaseAliSmsReqVO;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import lombok.Getter;
import org.springframework.stereotype.Component;
import stubs.services.model.ChatGroup;
import stubs.services.model.ChatUserRecord;
import stubs.services.model.DeptRecord;
import stubs.services.model.MediaRecord;
import stubs.services.model.OrganRecord;
import stubs.services.model.PatientRecord;
import stubs.services.model.PriceRecord;
import stubs.services.model.StandDeptRecord;
import stubs.services.model.Trade;
import stubs.services.model.UserRecord;

/**
 * Records the stand-ins answer from (given through /stub/*) and what the consultation service sends them.
 */
@Getter
@Component
public class StubStore {

    /** Doctors by id. */
    private final Map<Integer, DoctorEntityInfoVO> doctors = new ConcurrentHashMap<>();

    /** Hospitals by id. */
    private final Map<Integer, OrganRecord> organs = new ConcurrentHashMap<>();

    /** Service prices by doctor id and service code, see priceKey. */
    private final Map<String, PriceRecord> prices = new ConcurrentHashMap<>();

    /** Ids of the doctors with a pending second audit. */
    private final Map<String, Boolean> audits = new ConcurrentHashMap<>();

    /** Patients by patient id. */
    private final Map<String, PatientRecord> patients = new ConcurrentHashMap<>();

    /** User accounts of doctors, by doctor id. */
    private final Map<String, UserRecord> doctorUsers = new ConcurrentHashMap<>();

    /** User accounts of patients, by patient id. */
    private final Map<String, UserRecord> patientUsers = new ConcurrentHashMap<>();

    /** Chat accounts by user id. */
    private final Map<Long, ChatUserRecord> chatUsers = new ConcurrentHashMap<>();

    /** Hospital departments by id. */
    private final Map<Integer, DeptRecord> depts = new ConcurrentHashMap<>();

    /** Standard departments by id. */
    private final Map<Integer, StandDeptRecord> standDepts = new ConcurrentHashMap<>();

    /** Stored files by id. */
    private final Map<Long, OssFileVO> ossFiles = new ConcurrentHashMap<>();

    /** Recorded videos, in the order given. */
    private final List<MediaRecord> media = new CopyOnWriteArrayList<>();

    /** Text messages sent, in order. */
    private final List<BaseAliSmsReqVO> sms = new CopyOnWriteArrayList<>();

    /** Doctor bills booked, in order. */
    private final List<Map<String, Object>> bills = new CopyOnWriteArrayList<>();

    /** Chat groups created, in order. */
    private final List<ChatGroup> groups = new CopyOnWriteArrayList<>();

    /** Trades by trade number (numbers are zero-padded, so the map keeps them in creation order). */
    private final Map<String, Trade> trades = new ConcurrentSkipListMap<>();

    /** Source of the numbers the stand-ins hand out (group ids, trade numbers, bill numbers). */
    private final AtomicLong sequence = new AtomicLong();

    public static String priceKey(Integer doctorId, String serviceCode) {
        return doctorId + "_" + serviceCode;
    }

    public long nextNumber() {
        return sequence.incrementAndGet();
    }

    public void reset() {
        doctors.clear();
        organs.clear();
        prices.clear();
        audits.clear();
        patients.clear();
        doctorUsers.clear();
        patientUsers.clear();
        chatUsers.clear();
        depts.clear();
        standDepts.clear();
        ossFiles.clear();
        media.clear();
        sms.clear();
        bills.clear();
        groups.clear();
        trades.clear();
    }
}
