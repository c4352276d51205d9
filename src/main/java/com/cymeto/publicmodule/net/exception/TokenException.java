package com.cymeto.publicmodule.net.exception;

/**
 * The session is no longer valid: the account logged in on another device, or the session expired.
 */
public class TokenException extends Exception {
    /**
     * Thrown for code 2 with the server's message or a default.
     */
    public TokenException(String message) {
        super(message);
    }
}
