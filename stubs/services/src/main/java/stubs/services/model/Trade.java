/** Stand-in for a trade kept by the pay core. */
package stubs.services.model;

import java.util.Map;

import lombok.Data;

/**
 * A trade: the request that created it, the unified order and close requests it got, and its state.
 */
@Data
public class Trade {
    public static final String UNPAID = "UNPAID";
    public static final String CLOSED = "CLOSED";

    private String dealSeq;

    private String state;

    private Map<String, Object> createRequest;

    private Map<String, Object> unifiedOrder;

    private String codeUrl;

    private Map<String, Object> closeRequest;
}
