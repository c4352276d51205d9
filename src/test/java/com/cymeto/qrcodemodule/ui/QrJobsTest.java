/*
 * Runs the QR module's H5 screens against a local BusService with a logged-in user. Each page's
 * bridge handlers are driven through Pages.call as the page would call them, and the test checks
 * stored models, server records, toasts and started screens. setUp logs in through Session.logIn,
 * and that stored session is what the QR URL and server calls use. Network work is asynchronous,
 * so results are awaited with Wait.until. Payment and real-name flows stop where WeChat or Alipay
 * would answer; the test supplies that answer through an EventBus event or a direct presenter
 * call.
 */
package com.cymeto.qrcodemodule.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.XBindingActivity;
import com.cymeto.publicmodule.bean.UserAccount;
import com.cymeto.publicmodule.bean.UserInfo;
import com.cymeto.publicmodule.event.WxPayResultEvent;
import com.cymeto.qrcodemodule.present.H5RealNamePresent;
import com.cymeto.utilscore.MkvUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.time.Duration;

import standin.BusService;
import testing.Pages;
import testing.Screens;
import testing.Session;
import testing.Toasts;
import testing.Wait;

@RunWith(RobolectricTestRunner.class)
public class QrJobsTest {
    /**
     * A new server and user for each test; the tests use the user's first account.
     */
    private BusService server;
    private BusService.User user;

    @Before
    public void setUp() throws Exception {
        server = BusService.start();
        user = server.addUser("13800000001", "secret123");
        Session.logIn(server, user);
    }

    @Test
    public void theRideCodePageAndItsHandlers() {
        // The account starts out refunding, so the refund handler later offers to cancel the
        // refund, and the server returns the account to normal.
        user.accounts.get(0).state = BusService.ACCOUNT_REFUNDING;
        QrCodeFrgment qr = Screens.show(QrCodeFrgment.getInstance());
        // The session id is read from the same storage that Session.logIn wrote to.
        String session = MkvUtils.getInstance().decodeString("session_id");
        // The QR URL carries the user id, session id and phone, with ali_authentication 0 because
        // the user is not yet authenticated.
        assertEquals("https://127.0.0.1:7009/#/bus-qrcode?userid=" + user.id + "&session_id=" + session + "&phone=" + user.phone
                + "&ali_authentication=0", Pages.url(qr.getBinding().x5webview));

        android.webkit.WebView view = Pages.view(qr.getBinding().x5webview);
        // Finishing the page makes the fragment call a page handler. After 500 ms that outgoing
        // bridge call is the last URL loaded, and it names Refreshbalance.
        shadowOf(view).getWebViewClient().onPageFinished(view, Pages.url(qr.getBinding().x5webview));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(Pages.url(qr.getBinding().x5webview).contains("\"handlerName\":\"Refreshbalance\""));

        // The cached account is removed first, so the wait below proves that the open-card handler
        // fetched and stored it again.
        MkvUtils.getInstance().removeKey("model_user_account");
        Pages.call(qr.getBinding().x5webview, qr.getString(R.string.native_opencard), "");
        Wait.until(() -> MkvUtils.getInstance().getModel("model_user_account", UserAccount.class) != null);

        Pages.call(qr.getBinding().x5webview, qr.getString(R.string.native_refund_card), "");
        // The refund handler first asks for confirmation; only the confirm click sends the
        // request.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        Wait.until(() -> ((UserAccount) MkvUtils.getInstance().getModel("model_user_account", UserAccount.class)).state == BusService.ACCOUNT_NORMAL);
        assertEquals("撤销成功", Toasts.latest());

        // goSecondWebVC with a path opens the recharge screen. Its URL is that path plus the first
        // account's number and a money value.
        Pages.call(qr.getBinding().x5webview, qr.getString(R.string.goSecondWebVC), "{\"titleStr\":\"充值\",\"path\":\"/recharge\"}");
        Intent recharge = Screens.next();
        assertEquals(H5CarCodeRechargeActivity.class.getName(), recharge.getComponent().getClassName());
        assertEquals("https://127.0.0.1:7009/#/recharge?account_no=" + user.accounts.get(0).account_no + "&money=0.0",
                recharge.getStringExtra("url"));
        // With urlStr instead of path, the same handler opens the real-name screen, whose URL
        // carries the user id.
        Pages.call(qr.getBinding().x5webview, qr.getString(R.string.goSecondWebVC), "{\"titleStr\":\"实名认证\",\"urlStr\":\"realname\"}");
        Intent realName = Screens.next();
        assertEquals(H5RealNameActivity.class.getName(), realName.getComponent().getClassName());
        assertTrue(realName.getStringExtra("url").startsWith("https://127.0.0.1:7009/#/realname?id=" + user.id));

        // The relogin handler clears the stored account to an empty string at once. The main
        // screen of the app module is started later, so the test polls for it.
        Pages.call(qr.getBinding().x5webview, "native_relogin", "");
        assertEquals("", MkvUtils.getInstance().decodeString("user_account"));
        Wait.until(() -> {
            Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return main != null && "com.cymeto.jiaxingbus.ui.MainActivity".equals(main.getComponent().getClassName());
        });
    }

    @Test
    public void rechargeByWeChatFinishesWhenWeChatSaysPaid() {
        H5CarCodeRechargeActivity recharge = Screens.open(H5CarCodeRechargeActivity.class, new Intent().putExtra("url", "https://127.0.0.1:7009/#/recharge"));
        // Payway "1" produces an order whose way is "wx"; the price is in yuan and is stored as
        // cents, so 0.29 becomes 29.
        Pages.call(recharge.getBinding().x5webview, "sureOrder", "{\"price\":0.29,\"payway\":\"1\"}");
        Wait.until(() -> ShadowDialog.getLatestDialog() != null // the order is answered: WeChat is asked
                && "充值中...".contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_loadingmsg)).getText()));
        assertEquals(29, server.orders.get(0).fee); // in cents, not truncated
        assertEquals("wx", server.orders.get(0).way);
        EventBus.getDefault().post(new WxPayResultEvent(0, "支付成功")); // WeChat's answer, through WXPayEntryActivity
        // The screen finishes only after the payment-success event has been handled.
        Wait.until(recharge::isFinishing);
        assertEquals("充值成功", Toasts.latest());
    }

    @Test
    public void rechargeByAlipayShowsAlipaysAnswer() {
        H5CarCodeRechargeActivity recharge = Screens.open(H5CarCodeRechargeActivity.class, new Intent().putExtra("url", "https://127.0.0.1:7009/#/recharge"));
        // Payway "2" goes through Alipay; 20 yuan is recorded as 2000 cents.
        Pages.call(recharge.getBinding().x5webview, "sureOrder", "{\"price\":20,\"payway\":\"2\"}");
        Wait.until(() -> "重复请求".equals(Toasts.latest())); // Alipay's answer here: not paid
        assertEquals(2000, server.orders.get(0).fee);
        // A failed Alipay answer leaves the recharge screen open.
        assertTrue(!recharge.isFinishing());
    }

    @Test
    public void realNameAsksAlipayAndStoresTheAuthentication() throws Exception {
        H5RealNameActivity page = Screens.open(H5RealNameActivity.class, new Intent().putExtra("url", "https://127.0.0.1:7009/#/realname"));
        // The real-name handler opens a dialog; its submit button starts the Alipay request, which
        // fails here.
        Pages.call(page.getBinding().x5webview, page.getString(R.string.native_realCertification), "");
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        Wait.until(() -> "实名失败".equals(Toasts.latest())); // Alipay refuses here

        // getP is declared on XBindingActivity and is not public, so reflection is used to reach
        // the page's presenter.
        Method present = XBindingActivity.class.getDeclaredMethod("getP");
        present.setAccessible(true);
        ((H5RealNamePresent) present.invoke(page)).getIdentityCard("A1B2"); // what the page does on Alipay's consent
        // Passing the identity result to the presenter stores the authentication and then finishes
        // the page.
        Wait.until(page::isFinishing);
        // After authentication the stored user info has ali_authentication set to 1.
        assertEquals(1, ((UserInfo) MkvUtils.getInstance().getModel("model_user_info", UserInfo.class)).ali_authentication);
        assertEquals("实名成功", Toasts.latest());
    }

    @Test
    public void theRecordPagesWalkBackThroughTheirHistory() {
        H5OrderRecordActivity orders = Screens.open(H5OrderRecordActivity.class, new Intent().putExtra("url", "https://127.0.0.1:7009/#/orders"));
        // While there is back history, back press steps through it once and keeps the screen open.
        shadowOf(Pages.view(orders.getBinding().x5webview)).setCanGoBack(true);
        orders.onBackPressed();
        assertEquals(1, shadowOf(Pages.view(orders.getBinding().x5webview)).getGoBackInvocations());
        shadowOf(Pages.view(orders.getBinding().x5webview)).setCanGoBack(false);
        // Without history, back press finishes the screen.
        orders.onBackPressed();
        assertTrue(orders.isFinishing());
    }

    @Test
    public void theCustomerServicePageCarriesTheSealedUser() {
        // Opened without a URL extra, the customer service screen builds its own URL; it must
        // carry both the key and cinfo parameters.
        H5CustomerServiceActivity service = Screens.open(H5CustomerServiceActivity.class);
        String url = Pages.url(service.getBinding().x5webview);
        assertTrue(url, url.contains("&key=") && url.contains("&cinfo="));
        // Lets tasks posted during the load run before the test ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }
}
