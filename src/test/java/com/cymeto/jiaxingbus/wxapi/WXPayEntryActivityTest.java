/*
 * Checks that the payment entry screen turns each WeChat pay response into a WxPayResultEvent on
 * the default EventBus and then finishes. Each of the codes 0, -1, -2 and -3 gets a new activity.
 * The events must come back in order with their descriptions, and -3 gets the same description as
 * -1.
 */
package com.cymeto.jiaxingbus.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cymeto.publicmodule.event.WxPayResultEvent;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    public static class Results {
        final List<String> heard = new ArrayList<>();

        @Subscribe
        public void onResult(WxPayResultEvent event) {
            heard.add(event.errCode + " " + event.desc);
        }
    }

    @Test
    public void weChatsAnswerIsPostedAsAnEvent() {
        Results results = new Results();
        EventBus.getDefault().register(results);
        try {
            for (int code : new int[]{0, -1, -2, -3}) { // -3: WeChat could not send it
                WXPayEntryActivity activity = Robolectric.setupActivity(WXPayEntryActivity.class);
                PayResp answer = new PayResp();
                answer.errCode = code;
                activity.onResp(answer);
                assertTrue(activity.isFinishing());
            }
        } finally {
            // Unregistered in finally, so a failed assertion cannot leave this subscriber on the
            // shared bus. Posting delivers on the posting thread by default, so heard is already
            // complete.
            EventBus.getDefault().unregister(results);
        }
        assertEquals(List.of("0 支付成功", "-1 支付错误", "-2 取消支付", "-3 支付错误"), results.heard);
    }
}
