/*
 * Drives the login, registration and password-reset screens under Robolectric against a BusService
 * started in setUp, with one user whose phone and password the tests reuse. Each test opens a
 * screen, types into its bound views and presses confirm. Because the requests finish
 * asynchronously, it then uses Wait.until until the screen finishes or a toast or dialog appears.
 * Results are checked in the UI and in what the server user object or the MkvUtils store holds
 * afterwards. The fill helper is the common way into a login.
 */
package com.cymeto.loginmodule.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.cymeto.jiaxingbus.ui.MainActivity;
import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.bean.UserAccount;
import com.cymeto.publicmodule.bean.UserInfo;
import com.cymeto.utilscore.MkvUtils;
import com.therouter.TheRouter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import standin.BusService;
import testing.Screens;
import testing.Toasts;
import testing.Wait;

@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    /**
     * Reassigned in setUp before every test, so a flag such as cancelling that one test sets on
     * its user does not carry into the next.
     */
    private BusService server;
    private BusService.User user;

    @Before
    public void setUp() throws Exception {
        server = BusService.start();
        // This phone and password are what the login tests type; user also supplies the id and
        // account number that the stored values are compared with.
        user = server.addUser("13800000001", "secret123");
    }

    /**
     * Sets both fields, clicks the agreement icon and then confirm. It does not wait, so each
     * caller waits for the outcome it expects.
     */
    private static void fill(LoginActivity login, String phone, String password) {
        login.getBinding().edtPhone.setText(phone);
        login.getBinding().passwordEt.setText(password);
        login.getBinding().selectRuleIcon.performClick();
        login.getBinding().confirmButton.performClick();
    }

    /** The login screen as the main screen's prompt opens it (through TheRouter). */
    private static LoginActivity loginFromPrompt() {
        // Tapping the third bottom tab (index 2) on the main screen raises a dialog whose submit
        // button starts the login screen through the router.
        MainActivity main = Screens.open(MainActivity.class);
        ((PageNavigationView) main.getBinding().pnvBottomTab).getChildAt(2).performClick();
        // Runs pending main-looper work so that the dialog exists before getLatestDialog looks for
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        // A one-element array lets the lambda store the intent, because locals captured by a
        // lambda must be effectively final.
        Intent[] started = new Intent[1];
        // Other activities started along the way are drained and ignored; the wait ends only once
        // an intent for LoginActivity has been seen.
        Wait.until(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        // The login screen is built from the routed intent, so it receives the same extras that
        // the prompt's navigation put there.
        return Screens.open(LoginActivity.class, started[0]);
    }

    @Test
    public void logInFromTheMainScreensPrompt() {
        LoginActivity login = loginFromPrompt();
        // Confirm stays disabled with empty fields and still with only the phone filled, so
        // enabling needs both fields.
        assertFalse(login.getBinding().confirmButton.isEnabled());
        login.getBinding().edtPhone.setText(user.phone);
        assertFalse(login.getBinding().confirmButton.isEnabled());
        fill(login, user.phone, "secret123");
        // A successful login finishes the screen; the keys checked below are what it saved on the
        // way.
        Wait.until(login::isFinishing);
        assertEquals(user.phone, MkvUtils.getInstance().decodeString("user_account"));
        assertFalse(MkvUtils.getInstance().decodeString("session_id").isEmpty());
        // The cached UserInfo and the first UserAccount must match the server's user id and first
        // account number.
        assertEquals(user.id, ((UserInfo) MkvUtils.getInstance().getModel("model_user_info", UserInfo.class)).id);
        assertEquals(user.accounts.get(0).account_no, ((UserAccount) MkvUtils.getInstance().getModel("model_user_account", UserAccount.class)).account_no);
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        LoginActivity login = Screens.open(LoginActivity.class);
        fill(login, user.phone, "wrong-one");
        // The toast carries the server's refusal text, and the screen stays open for another try.
        Wait.until(() -> "用户名或密码错误".equals(Toasts.latest()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void anAccountUnderCancellationIsWithdrawnThenLoggedIn() {
        // Marks the account as being cancelled, so the login reply leads to the confirmation
        // dialog instead of finishing.
        user.cancelling = true;
        LoginActivity login = Screens.open(LoginActivity.class);
        fill(login, user.phone, "secret123");
        // Waits for a dialog that actually has a content view, not just any latest dialog, before
        // its text is read.
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.content) != null);
        assertEquals("您的账号目前正在注销中，您确定要取消注销并登录吗？",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString());
        // Confirming the dialog withdraws the cancellation on the server, which the flag check
        // after the finish proves.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        Wait.until(login::isFinishing);
        assertFalse(user.cancelling);
    }

    @Test
    public void registerWithTheSmsCode() {
        // flag 1 opens the screen in registration mode; the settings route below uses flag 2 for
        // the password reset.
        RegistOrForgetPassWordActivity register = Screens.open(RegistOrForgetPassWordActivity.class, new Intent().putExtra("flag", 1));
        Spanned rule = (Spanned) register.getBinding().readRuleTv.getText();
        int title = rule.toString().indexOf("用户服务协议");
        assertEquals(1, rule.getSpans(title, title + 1, ForegroundColorSpan.class).length); // the link coloured from its first character
        register.getBinding().alEtRegisterPhone.setText("13900000002");
        register.getBinding().alBRegisterCode.performClick();
        // The code button's label turns into a resend countdown once the code request succeeds, so
        // after this wait the server has issued a code.
        Wait.until(() -> register.getBinding().alBRegisterCode.getText().toString().startsWith("重新发送("));
        assertFalse(register.getBinding().alBRegisterCode.isClickable()); // counting down
        // lastCode reads the code the server issued for this phone under the same flag value as
        // the screen, here "1".
        register.getBinding().alEtRegisterCode.setText(server.lastCode("13900000002", "1"));
        register.getBinding().alEtRegisterPassword.setText("newpass123");
        register.getBinding().selectRuleIcon.performClick();
        register.getBinding().confirmButton.performClick();
        Wait.until(register::isFinishing);
        assertEquals("注册成功", Toasts.latest());
        // The new account must work on a fresh login screen, proving the registration reached the
        // server.
        LoginActivity login = Screens.open(LoginActivity.class);
        fill(login, "13900000002", "newpass123");
        Wait.until(login::isFinishing);
    }

    @Test
    public void resetThePasswordFromSettingsByRoute() {
        // Navigation goes through TheRouter's URL with flag 2, as settings would do, rather than
        // starting the activity directly.
        TheRouter.build("http://cymeto.com/module_login/forgetpasswordactivity").withInt("flag", 2).navigation();
        Intent[] started = new Intent[1];
        // Takes the first started activity as the routed one; the title check below confirms it is
        // the reset screen.
        Wait.until(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        RegistOrForgetPassWordActivity reset = Screens.open(RegistOrForgetPassWordActivity.class, started[0]);
        assertEquals("忘记密码", reset.getBinding().titleTv.getText().toString());
        reset.getBinding().alEtRegisterPhone.setText(user.phone);
        reset.getBinding().alBRegisterCode.performClick();
        Wait.until(() -> reset.getBinding().alBRegisterCode.getText().toString().startsWith("重新发送("));
        reset.getBinding().alEtRegisterCode.setText(server.lastCode(user.phone, "2"));
        reset.getBinding().alEtRegisterPassword.setText("changed456");
        reset.getBinding().selectRuleIcon.performClick();
        reset.getBinding().confirmButton.performClick();
        Wait.until(reset::isFinishing);
        // After a reset, the new password is also kept locally under user_pwd.
        assertEquals("changed456", MkvUtils.getInstance().decodeString("user_pwd"));
        LoginActivity login = Screens.open(LoginActivity.class);
        fill(login, user.phone, "changed456");
        Wait.until(login::isFinishing);
    }

    @Test
    public void eachRegisterCheckShowsItsMessage() {
        // Steps through the screen's checks in the order they run, fixing one field at a time so
        // each toast names only the next failing check.
        RegistOrForgetPassWordActivity register = Screens.open(RegistOrForgetPassWordActivity.class, new Intent().putExtra("flag", 1));
        register.getBinding().alEtRegisterPhone.setText("1234");
        register.getBinding().alBRegisterCode.performClick();
        // A four-digit phone is refused before any code request is made.
        assertEquals("请输入正确手机号", Toasts.latest());
        register.getBinding().alEtRegisterPhone.setText("13900000003");
        register.getBinding().alEtRegisterPassword.setText("short");
        register.getBinding().alEtRegisterCode.setText("123456");
        register.getBinding().confirmButton.performClick();
        // The code check comes before the password check: with no code requested, the too-short
        // password is not what gets reported.
        assertEquals("请输入正确验证码", Toasts.latest()); // no code was asked for
        register.getBinding().alBRegisterCode.performClick();
        Wait.until(() -> register.getBinding().alBRegisterCode.getText().toString().startsWith("重新发送("));
        register.getBinding().confirmButton.performClick();
        // Once a code has been requested, the five-character "short" fails the 8 to 20 length
        // rule.
        assertEquals("请输入8-20位密码", Toasts.latest());
        register.getBinding().alEtRegisterPassword.setText("longenough1");
        register.getBinding().confirmButton.performClick();
        assertEquals("请阅读协议并勾选同意!", Toasts.latest());
        register.getBinding().selectRuleIcon.performClick();
        register.getBinding().confirmButton.performClick();
        // With every local check passed, the request reaches the server. Its code-error toast
        // comes asynchronously, hence the wait.
        Wait.until(() -> "验证码错误".equals(Toasts.latest()));
        // A code really was issued for this phone, so the refusal is about the typed value, and
        // the screen stays open.
        assertNotNull(server.lastCode("13900000003", "1"));
        assertTrue(!register.isFinishing());
    }
}
