/*
 * Unchecked exception whose message goes to the superclass and is also kept in its own field.
 */
package com.eltavel.exception;

/**
 * 消息推送异常
 */
public class PushInfoException extends RuntimeException {

    private String exceptionMsg;

    public PushInfoException(String exceptionMsg) {
        super(exceptionMsg);
        this.exceptionMsg = exceptionMsg;
    }

}
