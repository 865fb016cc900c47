/** Stand-in for the pay gateway (order.paygateway.address): unified orders for trades of the pay core. */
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
public class PayGatewayController {

    private final StubStore store;

    public PayGatewayController(StubStore store) {
        this.store = store;
    }

    /**
     * Places the unified order of the trade dealSeq; data {codeUrl} is the text of the QR code to pay it.
     * An error for an unknown or closed trade.
     */
    @PostMapping("/paygateway/pay/unifiedorder")
    public BaseResponse<Map<String, String>> unifiedOrder(@RequestBody Map<String, Object> unifiedOrder) {
        Trade trade = store.getTrades().get(String.valueOf(unifiedOrder.get("dealSeq")));
        if (trade == null) {
            return BaseResponse.error("交易不存在");
        }
        if (Trade.CLOSED.equals(trade.getState())) {
            return BaseResponse.error("交易已关闭");
        }
        String codeUrl = "paygateway://" + unifiedOrder.get("dealType") + "/" + trade.getDealSeq()
                + "?amount=" + trade.getCreateRequest().get("actuallyPaid");
        trade.setUnifiedOrder(unifiedOrder);
        trade.setCodeUrl(codeUrl);
        return BaseResponse.success(Collections.singletonMap("codeUrl", codeUrl));
    }
}
