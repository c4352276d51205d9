// Stand-in for the X5 variant of JsBridge (com.github.lzyzsd.jsbridge), which no registry here serves.
// The page reaches native handlers through the JavaScript interface "WebViewJavascriptBridge":
// send(handlerName, data, callbackId) calls a registered handler, and its answer comes back as
// WebViewJavascriptBridge._handleMessageFromNative({responseId, responseData}); native calls to the
// page arrive there as {handlerName, data, callbackId}, and the page answers with
// response(callbackId, data).
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.google.gson.JsonObject;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.Map;

public class X5BridgeWebView extends WebView {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private long nextCallbackId;

    public X5BridgeWebView(Context context) {
        super(context);
        init();
    }

    public X5BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addJavascriptInterface(new PageSide(), "WebViewJavascriptBridge");
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /** Calls the page's handler; its answer reaches function. */
    public void callHandler(String handlerName, String data, CallBackFunction function) {
        JsonObject message = new JsonObject();
        message.addProperty("handlerName", handlerName);
        message.addProperty("data", data);
        if (function != null) {
            String id = "native_" + (++nextCallbackId);
            callbacks.put(id, function);
            message.addProperty("callbackId", id);
        }
        // Sent at once here; JsBridge queues calls made before the first page finishes and sends
        // them then.
        toPage(message);
    }

    private void toPage(JsonObject message) {
        loadUrl("javascript:WebViewJavascriptBridge._handleMessageFromNative(" + message + ");");
    }

    /** The object the page calls; its calls arrive on a page thread and run on the main thread. */
    public class PageSide {
        @JavascriptInterface
        public void send(String handlerName, String data, String callbackId) {
            main.post(() -> {
                BridgeHandler handler = handlers.get(handlerName);
                if (handler == null) {
                    return;
                }
                handler.handler(data, responseData -> {
                    if (callbackId != null) {
                        JsonObject message = new JsonObject();
                        message.addProperty("responseId", callbackId);
                        message.addProperty("responseData", responseData);
                        toPage(message);
                    }
                });
            });
        }

        @JavascriptInterface
        public void response(String callbackId, String data) {
            main.post(() -> {
                CallBackFunction function = callbacks.remove(callbackId);
                if (function != null) {
                    function.onCallBack(data);
                }
            });
        }
    }
}
