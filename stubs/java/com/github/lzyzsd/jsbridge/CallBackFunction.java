// Stand-in for the X5 variant of JsBridge (com.github.lzyzsd.jsbridge), which no registry here serves.
package com.github.lzyzsd.jsbridge;

/** The answer to a bridge call, from the page or to it. */
public interface CallBackFunction {
    void onCallBack(String data);
}
