/** Stand-in for the pay core (order.paycore.address): creates and closes trades; never marks a trade paid. */
package stubs.services.controller;

import com.lordeza.commons.core.response.BaseResponse;

import java.util.Collections;
import java.util.Map;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;
import stubs.services.StubStore;
import stubs.services.model.Trade;

@RestController
public class PayCoreController {

    private final StubStore store;

    public PayCoreController(StubStore store) {
        this.store = store;
    }

    /**
     * Keeps a new unpaid trade with the request it was created from; data {dealSeq} is its trade number.
     */
    @PostMapping("/paycore/trade/create")
    public BaseResponse<Map<String, String>> create(@RequestBody Map<String, Object> tradeCreateReq) {
        Trade trade = new Trade();
        trade.setDealSeq(String.format("T%012d", store.nextNumber()));
        trade.setState(Trade.UNPAID);
        trade.setCreateRequest(tradeCreateReq);
        store.getTrades().put(trade.getDealSeq(), trade);
        return BaseResponse.success(Collections.singletonMap("dealSeq", trade.getDealSeq()));
    }

    /**
     * Closes the trade dealSeq; an error for an unknown trade.
     */
    @PostMapping("/paycore/trade/close")
    public BaseResponse<Void> close(@RequestBody Map<String, Object> closeReq) {
        Trade trade = store.getTrades().get(String.valueOf(closeReq.get("dealSeq")));
        if (trade == null) {
            return BaseResponse.error("交易不存在");
        }
        trade.setCloseRequest(closeReq);
        trade.setState(Trade.CLOSED);
        return BaseResponse.success(null);
    }
}
