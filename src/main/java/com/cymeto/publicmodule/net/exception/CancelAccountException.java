package com.cymeto.publicmodule.net.exception;

/**
 * The account is under cancellation; logging in must first withdraw the cancellation.
 */
public class CancelAccountException extends Exception {
    /**
     * Thrown for code 3 with the server's message or a default.
     */
    public CancelAccountException(String message) {
        super(message);
    }
}
