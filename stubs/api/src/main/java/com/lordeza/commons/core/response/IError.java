/** Stand-in for the organisation's commons client library: only the members this service calls. */
package com.lordeza.commons.core.response;

/**
 * An error a response can carry: a code and a message.
 */
public interface IError {

    /**
     * A call to another service through Feign failed.
     */
    IError FEIGN_FAIL = new IError() {
        @Override
        public String getErrCode() {
            return "900102";
        }

        @Override
        public String getMsg() {
            return "Feign服务调用异常";
        }
    };

    String getErrCode();

    String getMsg();
}
