/*
 * Walks the settings module's feedback screens against a local BusService with a logged-in user.
 * It covers filling and submitting the form, attaching gallery pictures, blocking sensitive words,
 * and listing, marking and deleting past entries in the history fragment. The form tests share
 * pickSuggestion, which sets the feedback type through the real picker dialog. Submissions and
 * loads finish asynchronously, so server.advices is read only after waiting for the activity to
 * finish or for the list state.
 */
package com.cymeto.settingsmodule.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cymeto.publicmodule.R;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import standin.BusService;
import testing.Screens;
import testing.Session;
import testing.Toasts;
import testing.Views;
import testing.Wait;

@RunWith(RobolectricTestRunner.class)
public class FeedbackFlowTest {
    private BusService server;
    private BusService.User user;

    @Before
    public void setUp() throws Exception {
        server = BusService.start();
        user = server.addUser("13800000001", "secret123");
        // Each test starts logged in as a new user, so the form and history see that user's data.
        Session.logIn(server, user);
    }

    private static void pickSuggestion(FeedBackFragment form) {
        form.getBinding().feedBackType.performClick();
        // The picker's views are searched from the dialog window's decor view.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Views.all(picker, NumberPicker.class).get(0).setValue(1);
        Views.withText(picker, "确定").performClick();
    }

    @Test
    public void submitAFeedbackEntry() {
        FeedBackActivity activity = Screens.open(FeedBackActivity.class);
        FeedBackFragment form = Screens.fragment(activity, FeedBackFragment.class);
        // The contact field is filled in beforehand with the logged-in user's phone.
        assertEquals(user.phone, form.getBinding().contactEt.getText().toString());
        pickSuggestion(form);
        assertEquals("建议", form.getBinding().submitTvType.getText().toString());
        form.getBinding().afEtArea.setText("希望增加夜班车");
        // The counter shows the length of the text against a 255 limit: the 7 characters typed
        // give "7/255".
        assertEquals("7/255字", form.getBinding().tvTextConut.getText().toString());
        // Once a type and text are set, the commit button is enabled.
        assertTrue(form.getBinding().btCommit.isEnabled());
        form.getBinding().btCommit.performClick();
        Wait.until(activity::isFinishing);
        assertEquals("反馈成功", Toasts.latest());
        // The server has the submitted text and the picked type.
        assertEquals("希望增加夜班车", server.advices.get(0).advice);
        assertEquals(1, server.advices.get(0).type);
    }

    @Test
    public void picturesFromTheGalleryGoWithTheEntry() throws Exception {
        FeedBackActivity activity = Screens.open(FeedBackActivity.class);
        FeedBackFragment form = Screens.fragment(activity, FeedBackFragment.class);
        pickSuggestion(form);
        form.getBinding().afEtArea.setText("车内空调坏了");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the picker ignores taps in its first moments
        // Opens the gallery picker; the selection is then delivered through the picker's result
        // listener below.
        form.getBinding().getPicIv.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        // Two files with distinct contents, so each uploaded image can be matched to its file by
        // its bytes.
        for (int i = 0; i < 2; i++) {
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + i + ".jpg");
            Files.write(photo.toPath(), ("picture " + i).getBytes(StandardCharsets.UTF_8));
            LocalMedia media = new LocalMedia();
            media.setRealPath(photo.getPath());
            picked.add(media);
        }
        // the user picks two pictures in the gallery
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        // Picking pictures makes the image list visible on the form.
        assertEquals(View.VISIBLE, form.getBinding().recycleImg.getVisibility());
        form.getBinding().btCommit.performClick();
        Wait.until(activity::isFinishing);
        assertEquals(2, server.advices.get(0).images.size());
        // The second upload holds the second file's bytes, so the pictures keep the order in which
        // they were picked.
        assertEquals("picture 1", new String(server.advices.get(0).images.get(1), StandardCharsets.UTF_8));
    }

    @Test
    public void sensitiveWordsAreMarkedAndNotSent() {
        FeedBackActivity activity = Screens.open(FeedBackActivity.class);
        FeedBackFragment form = Screens.fragment(activity, FeedBackFragment.class);
        pickSuggestion(form);
        // Each text contains a blocked word; submitting shows a dialog with the text instead of
        // sending it.
        for (String text : new String[]{"司机傻逼", "司机去死"}) {
            form.getBinding().afEtArea.setText(text);
            form.getBinding().btCommit.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            TextView body = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content_tv);
            assertEquals(text, body.getText().toString()); // the word shows, marked in red
        }
        // Neither text reached the server.
        assertTrue(server.advices.isEmpty());
    }

    @Test
    public void theHistoryLoadsAfterTheScreenIsRecreated() {
        // The advice is added straight to the server with the user's id, so the history query
        // returns it without a submission.
        BusService.Advice advice = new BusService.Advice();
        advice.id = "1";
        advice.userId = user.id;
        advice.advice = "站牌看不清";
        server.advices.add(advice);
        ActivityController<FeedBackActivity> screen = Robolectric.buildActivity(FeedBackActivity.class).setup();
        // Recreating destroys and rebuilds the activity; opening the history afterwards must still
        // attach and fill the record fragment.
        screen.recreate();
        screen.get().jumpFeedbackRecord();
        RecyclerView list = Screens.fragment(screen.get(), FeedBackRecordFragment.class).getBinding().recycle;
        Wait.until(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void historyMarksUnreadRepliesAndDeletes() throws Exception {
        FeedBackActivity first = Screens.open(FeedBackActivity.class);
        FeedBackFragment form = Screens.fragment(first, FeedBackFragment.class);
        pickSuggestion(form);
        form.getBinding().afEtArea.setText("站牌看不清");
        form.getBinding().btCommit.performClick();
        Wait.until(first::isFinishing);
        // The server reply makes an unread reply for the user; that count is passed to the next
        // screen as its "advice_count" extra.
        server.reply(server.advices.get(0), "已安排更换");

        FeedBackActivity activity = Screens.open(FeedBackActivity.class, new Intent().putExtra("advice_count", user.unreadAdvice));
        // A nonzero unread count shows the dot on the screen.
        assertEquals(View.VISIBLE, activity.getBinding().vvPoint.getVisibility());
        activity.jumpFeedbackRecord();
        FeedBackRecordFragment history = Screens.fragment(activity, FeedBackRecordFragment.class);
        RecyclerView list = history.getBinding().recycle;
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Loading the history clears the user's unread count on the server.
        Wait.until(() -> user.unreadAdvice == 0);
        View row = Views.row(list, 0);
        // The row for the replied entry shows its own unread dot and the reply text.
        assertEquals(View.VISIBLE, row.findViewById(R.id.vv_point).getVisibility());
        assertEquals("已安排更换", ((TextView) row.findViewById(R.id.ibf_tv_back)).getText().toString());
        // Deleting removes the entry on the server, and the empty-result view then appears.
        row.findViewById(R.id.ibf_ib_del).performClick();
        Wait.until(() -> server.advices.isEmpty());
        Wait.until(() -> history.getBinding().tvNoresult.getVisibility() == View.VISIBLE); // the permission hints' toasts may come after its toast
    }
}
