/*
 * Opens settings with no login and checks the phone field shows the logged-out text. It then opens
 * feedback with advice_count 1 and checks that jumping to the records selects page 1 of the pager.
 */
package com.cymeto;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.cymeto.settingsmodule.ui.FeedBackActivity;
import com.cymeto.settingsmodule.ui.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Screens;

/** The settings and feedback screens open with their data. */
@RunWith(RobolectricTestRunner.class)
public class ModuleScreensTest {

    @Test
    public void settingsScreensOpen() {
        assertEquals("未登录", Screens.open(SettingsActivity.class).getBinding().tvPhone.getText().toString());
        FeedBackActivity feedback = Screens.open(FeedBackActivity.class, new Intent().putExtra("advice_count", 1));
        feedback.jumpFeedbackRecord();
        assertEquals(1, feedback.getBinding().viewpager.getCurrentItem());
    }
}
