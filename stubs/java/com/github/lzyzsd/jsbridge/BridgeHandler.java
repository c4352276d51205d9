// Stand-in for the X5 variant of JsBridge (com.github.lzyzsd.jsbridge), which no registry here serves.
package com.github.lzyzsd.jsbridge;

/** Handles a call from the page; function answers it. */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
