/*
 * Process-wide static slot for one Callback; assigning replaces the previous one.
 */
package com.tordevia.tcpsjiaxinglib.util;

public final class CallbackHolder {
    public static Callback callback;
}
