package com.tordevia.tcpsjiaxinglib.base;

/**
 * Result callback a presenter uses to report back to its activity.
 */
public interface ResultCallback2<T> {
    void onResult(String code, String msg);
    void onResult(String code, String msg, String data);
}
