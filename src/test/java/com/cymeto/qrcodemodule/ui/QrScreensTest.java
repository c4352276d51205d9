/*
 * Opens the QR fragment and the H5 activities with a fixed page URL. It checks the URL each one
 * loads and that named bridge handlers close the screen, change the title or show a toast. No
 * server or login is set up here; the logged-in case is made by writing user_account and
 * session_id straight into MkvUtils storage.
 */
package com.cymeto.qrcodemodule.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.weight.ProgressWebview;
import com.cymeto.utilscore.MkvUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Pages;
import testing.Screens;
import testing.Toasts;

/** The QR tab and its seven H5 screens open, load their pages and answer their pages' handlers. */
@RunWith(RobolectricTestRunner.class)
public class QrScreensTest {
    /**
     * Passed as the "url" extra, so each screen's loaded URL can be compared with it exactly.
     */
    private static final String PAGE = "https://127.0.0.1:7009/#/page";

    @Test
    public void theQrPageLoadsOnlyForALoggedInUser() {
        QrCodeFrgment loggedOut = Screens.show(QrCodeFrgment.getInstance());
        // With no stored account, the fragment loads nothing, so the last URL is null.
        assertNull(Pages.url(loggedOut.getBinding().x5webview));

        MkvUtils.getInstance().encode("user_account", "13800000001");
        MkvUtils.getInstance().encode("session_id", "s1");
        QrCodeFrgment qr = Screens.show(QrCodeFrgment.getInstance());
        // userid is 0 here because only the account and session id were stored.
        assertEquals("https://127.0.0.1:7009/#/bus-qrcode?userid=0&session_id=s1&phone=13800000001&ali_authentication=0",
                Pages.url(qr.getBinding().x5webview));
        // The customer service view starts the customer service activity.
        qr.getBinding().customServerView.performClick();
        assertEquals(H5CustomerServiceActivity.class.getName(), Screens.started());
    }

    @Test
    public void eachH5ScreenLoadsItsPageAndClosesOnItsHandler() {
        // Each row pairs a screen with the string id of the handler that should close it, or null
        // where closing is not checked.
        Object[][] screens = {
                {H5AppealRecordActivity.class, null},
                {H5ApplyForRefundActivity.class, R.string.native_closecard},
                {H5CarCodeRechargeActivity.class, R.string.goBackHomeVC},
                {H5CardRefundActivity.class, R.string.native_closecard},
                {H5OrderRecordActivity.class, R.string.goBackHomeVC},
                {H5RealNameActivity.class, null},
        };
        for (Object[] screen : screens) {
            // The array holds plain Objects, so the class needs an unchecked cast.
            @SuppressWarnings("unchecked")
            Activity activity = Screens.open((Class<Activity>) screen[0], new Intent().putExtra("url", PAGE));
            ProgressWebview web = activity.findViewById(R.id.x5webview);
            // The screen class is the assertion message, so a failure names the screen that
            // failed.
            assertEquals(screen[0].toString(), PAGE, Pages.url(web));
            if (screen[1] != null) {
                Pages.call(web, activity.getString((Integer) screen[1]), "");
                assertTrue(screen[0].toString(), activity.isFinishing());
            }
        }
        // The customer service screen ignores PAGE and builds its URL from the chat service's
        // fixed address.
        H5CustomerServiceActivity service = Screens.open(H5CustomerServiceActivity.class);
        assertTrue(Pages.url(service.getBinding().x5webview).startsWith("https://cschat.antcloud.com.cn/index.htm?"));
    }

    @Test
    public void pagesSetTheTitleAndShowTips() {
        H5OrderRecordActivity orders = Screens.open(H5OrderRecordActivity.class, new Intent().putExtra("url", PAGE));
        // changeTitle takes the new title as its raw data string.
        Pages.call(orders.getBinding().x5webview, orders.getString(R.string.changeTitle), "订单详情");
        assertEquals("订单详情", orders.getBinding().titleNv.getTitleText());

        H5ApplyForRefundActivity refund = Screens.open(H5ApplyForRefundActivity.class, new Intent().putExtra("url", PAGE));
        // The tips handler reads the describe field of its JSON and shows it as a toast.
        Pages.call(refund.getBinding().x5webview, refund.getString(R.string.tips), "{\"describe\":\"退款申请已提交\"}");
        assertEquals("退款申请已提交", Toasts.latest());
    }
}
