package testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.cymeto.publicmodule.weight.ProgressWebview;
import com.github.lzyzsd.jsbridge.X5BridgeWebView;

/** An H5 page as its web view holds it: the URL it loaded, and calls from the page through the bridge. */
public final class Pages {
    private Pages() {
    }

    public static WebView view(ProgressWebview web) {
        // The cast fails unless the bridge's view is a WebView, which Robolectric's WebView shadow
        // needs.
        return (WebView) web.getWeb().getView();
    }

    public static String url(ProgressWebview web) {
        // Null until the view has loaded a URL.
        return shadowOf(view(web)).getLastLoadedUrl();
    }

    /** The page calls the app's handler, as its script would; the main thread then runs it. */
    public static void call(ProgressWebview web, String handler, String data) {
        ((X5BridgeWebView.PageSide) shadowOf(view(web)).getJavascriptInterface("WebViewJavascriptBridge"))
                .send(handler, data, "cb");
        // The handler runs on the main looper, and idling runs it before the caller checks its
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
