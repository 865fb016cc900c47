/*
 * Checked exception with an optional message, so callers must declare or catch it.
 */
package com.eltavel.exception;

public class LoginException extends Exception {
    public LoginException() {

    }

    public LoginException(String message){
        super(message);
    }
}
