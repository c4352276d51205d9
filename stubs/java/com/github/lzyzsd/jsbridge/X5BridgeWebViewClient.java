// Stand-in for the X5 variant of JsBridge (com.github.lzyzsd.jsbridge), which no registry here serves.
package com.github.lzyzsd.jsbridge;

import com.tencent.smtt.sdk.WebViewClient;

/**
 * The bridge's page client. This bridge reaches the page through a JavaScript interface, so there
 * is no script to inject when a page finishes; subclasses still call through.
 */
public class X5BridgeWebViewClient extends WebViewClient {
    public X5BridgeWebViewClient(X5BridgeWebView webView) {
    }
}
