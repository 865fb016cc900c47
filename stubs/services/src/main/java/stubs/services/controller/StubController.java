/** Stand-in control endpoints: fill the records the stand-ins answer from, read back what they were sent, reset. */
package stubs.services.controller;

import com.doctoruser.api.pojo.vo.OssFileVO;
import com.doctoruser.api.pojo.vo.basedata.doctor.DoctorEntityInfoVO;
import com.lordeza.push.pojo.vo.alisms.BaseAliSmsReqVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;
import stubs.services.StubStore;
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
 * Each POST keeps one record (a later one with the same key replaces it) and answers it back.
 */
@RestController
@RequestMapping("/stub")
public class StubController {

    private final StubStore store;

    public StubController(StubStore store) {
        this.store = store;
    }

    @PostMapping("/doctors")
    public DoctorEntityInfoVO addDoctor(@RequestBody DoctorEntityInfoVO doctor) {
        require(doctor.getId());
        store.getDoctors().put(doctor.getId(), doctor);
        return doctor;
    }

    @PostMapping("/organs")
    public OrganRecord addOrgan(@RequestBody OrganRecord organ) {
        require(organ.getId());
        store.getOrgans().put(organ.getId(), organ);
        return organ;
    }

    @PostMapping("/prices")
    public PriceRecord addPrice(@RequestBody PriceRecord price) {
        require(price.getDoctorId());
        require(price.getServiceCode());
        store.getPrices().put(StubStore.priceKey(price.getDoctorId(), price.getServiceCode()), price);
        return price;
    }

    /**
     * Body {"doctorId": "7"}: that doctor now has a pending second audit.
     */
    @PostMapping("/audits")
    public Map<String, String> addAudit(@RequestBody Map<String, String> audit) {
        require(audit.get("doctorId"));
        store.getAudits().put(audit.get("doctorId"), Boolean.TRUE);
        return audit;
    }

    @PostMapping("/patients")
    public PatientRecord addPatient(@RequestBody PatientRecord patient) {
        require(patient.getPatientId());
        store.getPatients().put(patient.getPatientId(), patient);
        return patient;
    }

    /**
     * Body {"doctorId": "7", "userId": "..."} or {"patientId": "5", "userId": "..."}.
     */
    @PostMapping("/users")
    public UserRecord addUser(@RequestBody UserRecord user) {
        // When both doctorId and patientId are set, the record is stored only as the doctor's
        // account.
        if (user.getDoctorId() != null) {
            store.getDoctorUsers().put(user.getDoctorId(), user);
        } else if (user.getPatientId() != null) {
            store.getPatientUsers().put(user.getPatientId(), user);
        } else {
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "doctorId or patientId is required");
        }
        return user;
    }

    @PostMapping("/chat-users")
    public ChatUserRecord addChatUser(@RequestBody ChatUserRecord chatUser) {
        require(chatUser.getUserId());
        store.getChatUsers().put(chatUser.getUserId(), chatUser);
        return chatUser;
    }

    @PostMapping("/depts")
    public DeptRecord addDept(@RequestBody DeptRecord dept) {
        require(dept.getDeptId());
        store.getDepts().put(dept.getDeptId(), dept);
        return dept;
    }

    @PostMapping("/stand-depts")
    public StandDeptRecord addStandDept(@RequestBody StandDeptRecord dept) {
        require(dept.getStandDeptId());
        store.getStandDepts().put(dept.getStandDeptId(), dept);
        return dept;
    }

    @PostMapping("/oss")
    public OssFileVO addOssFile(@RequestBody OssFileVO file) {
        require(file.getId());
        store.getOssFiles().put(file.getId(), file);
        return file;
    }

    /**
     * Adds a recorded video; a stream may have several.
     */
    @PostMapping("/media")
    public MediaRecord addMedia(@RequestBody MediaRecord media) {
        require(media.getStreamId());
        // Appends rather than replacing by key, so posting the same streamId twice leaves two
        // videos.
        store.getMedia().add(media);
        return media;
    }

    @GetMapping("/sms")
    public List<BaseAliSmsReqVO> sms() {
        return store.getSms();
    }

    @GetMapping("/bills")
    public List<Map<String, Object>> bills() {
        return store.getBills();
    }

    @GetMapping("/groups")
    public List<ChatGroup> groups() {
        return store.getGroups();
    }

    @GetMapping("/trades")
    public List<Trade> trades() {
        // Trades are kept by dealSeq in a map, so its values are copied into a new list for the
        // response.
        return new ArrayList<>(store.getTrades().values());
    }

    @PostMapping("/reset")
    public void reset() {
        store.reset();
    }

    /**
     * Rejects a missing key with 400 Bad Request before the record is stored.
     */
    private static void require(Object key) {
        if (key == null) {
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "the record's id is required");
        }
    }
}
