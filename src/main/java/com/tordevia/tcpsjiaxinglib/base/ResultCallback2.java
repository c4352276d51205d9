package com.tordevia.tcpsjiaxinglib.base;

/**
 * Result callback a presenter uses to report back to its activity.
 */
public interface ResultCallback2<T> {
    void onResult(String code, String msg);
    void onResult(String code, String msg, String data);

    /** Success: the answer's data and the operation code (the presenters' name for onResult). */
    default void onSuccess(String data, String code) {
        onResult(data, code);
    }

    /** Failure: the return code, its message and the operation code. */
    default void onFailure(String code, String msg, String action) {
        onResult(code, msg, action);
    }
}
