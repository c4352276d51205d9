/*
 * Opens CommonWebActivity from an Intent carrying a URL, an optional title and an optional share
 * model. It then inspects the WebView behind the X5 wrapper through Robolectric's WebView shadow.
 * The tests cover loading, title bar visibility, the share button, back navigation through web
 * history and page handlers that finish the screen. Each test builds its own activity with open.
 */
package com.cymeto.publicmodule.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.wxshare.WxShareModel;
import com.github.lzyzsd.jsbridge.X5BridgeWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CommonWebActivityTest {
    private static final String URL = "https://127.0.0.1:7009/#/user_xy";

    /**
     * Null title or share values are put into the Intent as they are. setup() runs create, start
     * and resume, so the page load has already been issued when this returns.
     */
    private CommonWebActivity open(String title, WxShareModel share) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebActivity.class);
        intent.putExtra(CommonWebActivity.WEB_URL, URL);
        intent.putExtra(CommonWebActivity.WEB_TITLE, title);
        intent.putExtra(CommonWebActivity.WEB_SHARE, share);
        return Robolectric.buildActivity(CommonWebActivity.class, intent).setup().get();
    }

    /**
     * Unwraps the binding's X5 view down to the underlying WebView, whose shadow records loaded
     * URLs, back calls and JavaScript interfaces.
     */
    private static WebView page(CommonWebActivity activity) {
        return (WebView) activity.getBinding().x5webview.getWeb().getView();
    }

    @Test
    public void loadsTheUrlUnderItsTitle() {
        CommonWebActivity activity = open("用户协议", null);
        assertEquals(URL, shadowOf(page(activity)).getLastLoadedUrl());
        assertEquals("用户协议", activity.getBinding().titleNv.getTitleText());
        // Without a share model the right-hand share image stays gone.
        assertEquals(View.GONE, activity.getBinding().titleNv.getRightImgview().getVisibility());

        // A null title hides the whole title bar, not just its text.
        assertEquals(View.GONE, open(null, null).getBinding().titleNv.getVisibility());
    }

    @Test
    public void backWalksTheWebHistoryThenCloses() {
        CommonWebActivity activity = open("用户协议", null);
        // While the shadow reports back history, back press calls goBack once and leaves the
        // activity open.
        shadowOf(page(activity)).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(page(activity)).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // Once there is no history left, the same back press finishes the activity.
        shadowOf(page(activity)).setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareButtonOffersWeChatFriendOrMoments() {
        WxShareModel share = new WxShareModel();
        share.webUrl = URL;
        share.title = "用户协议";
        CommonWebActivity activity = open("用户协议", share);
        View shareButton = activity.getBinding().titleNv.getRightImgview();
        assertEquals(View.VISIBLE, shareButton.getVisibility());

        // The click opens a dialog that contains both share targets, looked up by their ids.
        shareButton.performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.lps_b_wechat));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.lps_b_wxcircle));
    }

    @Test
    public void pageHandlersCloseIt() {
        // Handler names come from string resources, as the page would send them. Each handler gets
        // a new activity, because the previous one is already finishing.
        for (int handler : new int[]{R.string.native_back, R.string.goBackHomeVC}) {
            CommonWebActivity activity = open("用户协议", null);
            X5BridgeWebView.PageSide bridge = (X5BridgeWebView.PageSide)
                    shadowOf(page(activity)).getJavascriptInterface("WebViewJavascriptBridge");
            bridge.send(activity.getString(handler), "", null);
            // The handler's effect is posted to the main looper, so the looper is idled before
            // finishing is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(activity.isFinishing());
        }
    }
}
