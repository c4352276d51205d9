/*
 * Single no-argument notification hook; CallbackHolder keeps one shared instance.
 */
package com.tordevia.tcpsjiaxinglib.util;

public interface  Callback{
    void onDone();
}
