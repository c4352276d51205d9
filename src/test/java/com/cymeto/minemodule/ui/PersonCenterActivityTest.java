/*
 * Edits the profile of a logged-in user on PersonCenterActivity, submits it, and checks that both
 * the server user and the UserInfo cached in MkvUtils change. The first submit has no birthday and
 * is refused; the birthday is then picked on the dialog's three number wheels. A second pass
 * removes the cached user first, showing that a save still writes the cache when none existed.
 */
package com.cymeto.minemodule.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.NumberPicker;
import android.view.View;

import com.cymeto.publicmodule.bean.UserInfo;
import com.cymeto.utilscore.MkvUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.BusService;
import testing.Screens;
import testing.Session;
import testing.Toasts;
import testing.Views;
import testing.Wait;

@RunWith(RobolectricTestRunner.class)
public class PersonCenterActivityTest {

    @Test
    public void editingTheProfileUpdatesTheServerAndTheCachedUser() throws Exception {
        BusService server = BusService.start();
        BusService.User user = server.addUser("13800000001", "secret123");
        Session.logIn(server, user);
        PersonCenterActivity profile = Screens.open(PersonCenterActivity.class);
        profile.getBinding().userNickNameTv.setText("小明");
        profile.getBinding().trueNameTv.setText("王小明");
        profile.getBinding().personSignEt.setText("绿色出行");
        profile.getBinding().personSignSubmitBtn.performClick();
        // Submitting without a birthday is refused with a toast, and nothing is sent.
        assertEquals("请选择生日", Toasts.latest());

        profile.getBinding().userBirthday.performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The wheels are taken in view order as year, month and day. The values 1995, 3 and 7
        // produce the text 1995-3-7, without zero padding.
        List<NumberPicker> wheels = Views.all(picker, NumberPicker.class);
        wheels.get(0).setValue(1995);
        wheels.get(1).setValue(3);
        wheels.get(2).setValue(7);
        Views.withText(picker, "确定").performClick();
        assertEquals("1995-3-7", profile.getBinding().userBirthdayTv.getText().toString());

        profile.getBinding().personSignSubmitBtn.performClick();
        Wait.until(profile::isFinishing);
        // The server user received the nickname and the birthday in the same unpadded form.
        assertEquals("小明", user.nickName);
        assertEquals("1995-3-7", user.birth);
        UserInfo cached = MkvUtils.getInstance().getModel("model_user_info", UserInfo.class);
        // The true name reaches the local cache, which is read back from MkvUtils rather than from
        // the server.
        assertEquals("王小明", cached.true_name);
        assertTrue("更新成功".equals(Toasts.latest()));

        MkvUtils.getInstance().removeKey("model_user_info"); // no user cached yet
        PersonCenterActivity again = Screens.open(PersonCenterActivity.class);
        again.getBinding().userNickNameTv.setText("小红");
        again.getBinding().trueNameTv.setText("王小红");
        // The birthday text is set directly here, skipping the picker, which is enough to pass the
        // submit check.
        again.getBinding().userBirthdayTv.setText("1996-4-8");
        again.getBinding().personSignEt.setText("绿色出行");
        again.getBinding().personSignSubmitBtn.performClick();
        Wait.until(again::isFinishing);
        // Even with no cached user beforehand, the save leaves a UserInfo holding the new
        // nickname.
        assertEquals("小红", MkvUtils.getInstance().<UserInfo>getModel("model_user_info", UserInfo.class).nick_name);
    }
}
