/** Stand-in for the doctor bill service under remote.call.address: books doctor bills. */
package stubs.services.controller;

import com.lordeza.commons.core.response.BaseResponse;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;
import stubs.services.StubStore;

@RestController
public class DoctorBillController {

    private final StubStore store;

    public DoctorBillController(StubStore store) {
        this.store = store;
    }

    /**
     * Keeps the bill as sent, under a new bill number (uuid); data is the bill.
     */
    @PostMapping("/cloud/consultation/api/v1/doctorbillinfo/addone")
    public BaseResponse<Map<String, Object>> addOne(@RequestBody Map<String, Object> billVo) {
        Map<String, Object> bill = new LinkedHashMap<>();
        bill.put("uuid", "B" + store.nextNumber());
        bill.putAll(billVo);
        store.getBills().add(bill);
        return BaseResponse.success(bill);
    }
}
