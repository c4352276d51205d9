/*
 * Drives the settings screen and its related pages end to end under Robolectric, against a
 * BusService server that each test starts with one registered user. Most tests log that user in
 * through Session, open a screen with Screens, tap its views, and then check one of several
 * results: the shown text, the latest toast, the next started intent, a DownloadManager request or
 * values kept in MkvUtils. Dialogs are answered by idling the main looper and clicking a view in
 * ShadowDialog's latest dialog. Wait.until covers work that finishes after the click returns, such
 * as server answers.
 */
package com.cymeto.settingsmodule.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.bean.UserAccount;
import com.cymeto.publicmodule.ui.CommonWebActivity;
import com.cymeto.utilscore.MkvUtils;
import com.therouter.TheRouter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import standin.BusService;
import testing.Pages;
import testing.Screens;
import testing.Session;
import testing.Toasts;
import testing.Wait;

@RunWith(RobolectricTestRunner.class)
public class SettingsFlowTest {
    /**
     * Each test starts a fresh server in setUp, so changes made to it, such as the version fields,
     * do not carry into other tests.
     */
    private BusService server;
    private BusService.User user;

    @Before
    public void setUp() throws Exception {
        server = BusService.start();
        // The phone number here is the one the first test expects to see masked as 138****0001.
        user = server.addUser("13800000001", "secret123");
    }

    /**
     * Looks up the latest dialog, so it must follow the click that opens one.
     */
    private static void confirm() {
        // The first idle lets the dialog be shown before its submit view is looked up; the second
        // runs whatever the submit click posts to the main thread, so callers can assert straight
        // after.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsVersionPhoneAndCacheAndClearsTheCache() throws Exception {
        Session.logIn(server, user);
        // Puts a 2048-byte file in the app's cache dir before the screen opens, because the size
        // label is computed when the screen is created.
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "web"))) {
            out.write(new byte[2048]);
        }
        SettingsActivity settings = Screens.open(SettingsActivity.class);
        assertEquals("v3.2.7", settings.getBinding().tvVersion.getText().toString());
        assertEquals("138****0001", settings.getBinding().tvPhone.getText().toString());
        // 2048 bytes / 1024 = 2.00, shown with two decimals and a KB unit.
        assertEquals("2.00KB", settings.getBinding().tvCache.getText().toString());
        // Clearing asks first, so confirm() presses the dialog's submit before the label is
        // checked for 0B.
        settings.getBinding().rlClearCache.performClick();
        confirm();
        assertEquals("0B", settings.getBinding().tvCache.getText().toString());
    }

    @Test
    public void versionCheckSaysLatestOrOffersTheUpdate() {
        SettingsActivity settings = Screens.open(SettingsActivity.class);
        settings.getBinding().rlAbout.performClick();
        // With the server's default version data, the first check only toasts that the app is
        // already up to date.
        Wait.until(() -> "当前已是最新版本".equals(Toasts.latest()));
        // After newsVersion is raised, the same tap shows a dialog with a content view instead of
        // the toast, so the wait checks that dialog is showing.
        server.version.addProperty("newsVersion", 2024012700);
        settings.getBinding().rlAbout.performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.content) != null
                && ShadowDialog.getLatestDialog().isShowing());

        server.version.addProperty("androidVersion", "3.2.9"); // a newer one by the next check
        server.version.addProperty("androidDownLoad", "https://127.0.0.1:" + BusService.VERSION_PORT + "/jxbus-3.2.9.apk");
        settings.getBinding().rlAbout.performClick();
        // Waits for the dialog text to begin with the new version number, which shows this third
        // check saw the changed androidVersion.
        Wait.until(() -> ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString().startsWith("3.2.9"));
        // Accepting the update hands the androidDownLoad URL to the system DownloadManager as its
        // first request, which the shadow records.
        confirm();
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(Uri.parse("https://127.0.0.1:" + BusService.VERSION_PORT + "/jxbus-3.2.9.apk"), shadowOf(shadowOf(downloads).getRequest(0)).getUri());
    }

    @Test
    public void shareWithoutWeChatSaysSo() {
        SettingsActivity settings = Screens.open(SettingsActivity.class);
        settings.getBinding().btShare.performClick();
        // No app owns the share target in the test environment, so tapping its button in the share
        // dialog only gives the toast checked below.
        ShadowDialog.getLatestDialog().findViewById(R.id.lps_b_wechat).performClick();
        assertEquals("您还没有安装微信", Toasts.latest());
    }

    @Test
    public void revokingTheCardRefundRefreshesTheAccount() {
        // The account is put in the refunding state before log-in so the session holds it and the
        // screen offers the revoke button.
        user.accounts.get(0).state = BusService.ACCOUNT_REFUNDING;
        Session.logIn(server, user);
        SettingsActivity settings = Screens.open(SettingsActivity.class);
        settings.getBinding().btRevoke.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        // The revoke succeeds once the account model stored under model_user_account reads back as
        // ACCOUNT_NORMAL, which shows the app refreshed its copy from the server.
        Wait.until(() -> ((UserAccount) MkvUtils.getInstance().getModel("model_user_account", UserAccount.class)).state == BusService.ACCOUNT_NORMAL);
        assertEquals("撤销成功", Toasts.latest());
    }

    @Test
    public void pagesAndRoutesOpenAndLogoutClearsTheUser() {
        Session.logIn(server, user);
        SettingsActivity settings = Screens.open(SettingsActivity.class);
        settings.getBinding().btPrivacy.performClick();
        // Screens.next() returns the next intent the screen started; the web page's title extra
        // tells the privacy and agreement targets apart.
        assertEquals("隐私政策", Screens.next().getStringExtra(CommonWebActivity.WEB_TITLE));
        settings.getBinding().btUserxy.performClick();
        assertEquals("用户协议", Screens.next().getStringExtra(CommonWebActivity.WEB_TITLE));
        settings.getBinding().tvResetPwd.performClick();
        Intent reset = Screens.next();
        // The reset-password page is checked by its class name, and flag 2 is the value it must
        // receive for this entry point.
        assertEquals("com.cymeto.loginmodule.ui.RegistOrForgetPassWordActivity", reset.getComponent().getClassName());
        assertEquals(2, reset.getIntExtra("flag", 0));
        settings.getBinding().btCancelaccount.performClick();
        assertEquals(H5CancelAccountActivity.class.getName(), Screens.next().getComponent().getClassName());

        // Logging out needs the confirmation dialog; afterwards the stored user_account string
        // must be empty and the settings screen finishing.
        settings.getBinding().btLoginout.performClick();
        confirm();
        assertEquals("", MkvUtils.getInstance().decodeString("user_account"));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void theCancellationPageCarriesTheAccountAndAnswersItsHandlers() {
        // A balance of 12.5 checks that the money parameter keeps its decimal as written.
        user.accounts.get(0).banlance = 12.5;
        Session.logIn(server, user);
        H5CancelAccountActivity page = Screens.open(H5CancelAccountActivity.class);
        String session = MkvUtils.getInstance().decodeString("session_id");
        // The page URL is built from the account and session: user id, balance, req_type 05, the
        // first account's number, the stored session_id, qrversion 81 and the phone.
        assertEquals("https://127.0.0.1:7009/#/cancel?id=" + user.id + "&money=12.5&req_type=05&account_no="
                + user.accounts.get(0).account_no + "&session_id=" + session + "&qrversion=81&phone=" + user.phone,
                Pages.url(page.getBinding().x5webview));
        // Calls the page's handler named by the tips string with a JSON body whose describe field
        // becomes the toast.
        Pages.call(page.getBinding().x5webview, page.getString(R.string.tips), "{\"describe\":\"注销申请已提交\"}");
        assertEquals("注销申请已提交", Toasts.latest());
        // The native_tologin handler must both finish the page and clear the stored session_id.
        Pages.call(page.getBinding().x5webview, "native_tologin", "");
        assertTrue(page.isFinishing());
        assertEquals("", MkvUtils.getInstance().decodeString("session_id"));
    }

    @Test
    public void theRefundPageOpensByItsRoute() {
        // Navigates by the route's URL, so the target class is only known from the intent it
        // produces.
        TheRouter.build("http://cymeto.com/module_mine/h5refundactivity").withString("url", "https://127.0.0.1:7009/#/refund").navigation();
        Intent route = Screens.next();
        assertEquals("com.cymeto.minemodule.ui.H5RefundActivity", route.getComponent().getClassName());
        // Opening the refund page with the routed intent must not end it at once.
        assertFalse(Screens.open(com.cymeto.minemodule.ui.H5RefundActivity.class, route).isFinishing());
    }
}
