/*
 * Calls WxShareUtils.shareWeb for the timeline target where WeChat is not installed. The test
 * checks that the call shows only the not-installed toast and starts no activity.
 */
package com.cymeto.publicmodule.wxshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.Toasts;

@RunWith(RobolectricTestRunner.class)
public class WxShareUtilsTest {

    @Test
    public void withoutWeChatTheShareStopsAtAHint() {
        Application app = RuntimeEnvironment.getApplication();
        WxShareModel model = new WxShareModel();
        model.webUrl = "http://127.0.0.1:7009/#/news-list";
        model.title = "公交资讯";
        WxShareUtils.shareWeb(app, model, WxShareUtils.TIMELINE);
        assertEquals("您还没有安装微信", Toasts.latest());
        // A null next-started activity means the share fired no Intent after the toast.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
