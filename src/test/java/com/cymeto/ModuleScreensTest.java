package com.cymeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.cymeto.loginmodule.ui.LoginActivity;
import com.cymeto.loginmodule.ui.RegistOrForgetPassWordActivity;
import com.cymeto.minemodule.ui.H5RefundActivity;
import com.cymeto.minemodule.ui.MineFrgment;
import com.cymeto.minemodule.ui.PersonCenterActivity;
import com.cymeto.newsmodule.ui.NewsFrgment;
import com.cymeto.settingsmodule.ui.FeedBackActivity;
import com.cymeto.settingsmodule.ui.H5CancelAccountActivity;
import com.cymeto.settingsmodule.ui.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Screens;

/** Every screen of the login, mine, news and settings modules opens with its layout and data. */
@RunWith(RobolectricTestRunner.class)
public class ModuleScreensTest {

    @Test
    public void loginScreensOpen() {
        assertNotNull(Screens.open(LoginActivity.class).getBinding().confirmButton);
        RegistOrForgetPassWordActivity reset = Screens.open(RegistOrForgetPassWordActivity.class, new Intent().putExtra("flag", 2));
        assertEquals("忘记密码", reset.getBinding().titleTv.getText().toString());
    }

    @Test
    public void mineAndNewsScreensOpen() {
        assertNotNull(Screens.open(PersonCenterActivity.class).getBinding().userBirthday);
        assertNotNull(Screens.open(H5RefundActivity.class, new Intent().putExtra("url", "http://127.0.0.1:7009/#/refund")).getBinding());
        assertNotNull(Screens.show(MineFrgment.getInstance()).getBinding().loginTv);
        assertNotNull(Screens.show(NewsFrgment.getInstance()).getBinding().x5webview);
    }

    @Test
    public void settingsScreensOpen() {
        assertEquals("未登录", Screens.open(SettingsActivity.class).getBinding().tvPhone.getText().toString());
        FeedBackActivity feedback = Screens.open(FeedBackActivity.class, new Intent().putExtra("advice_count", 1));
        feedback.jumpFeedbackRecord();
        assertEquals(1, feedback.getBinding().viewpager.getCurrentItem());
        assertNotNull(Screens.open(H5CancelAccountActivity.class).getBinding());
    }
}
