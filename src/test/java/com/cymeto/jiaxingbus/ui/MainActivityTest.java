/*
 * Tests the main screen against a bus server started fresh for each test, with one user whose
 * nickname is set in setUp. Tests that need a session call logIn first. They cover the bottom tabs
 * and the login prompt, the handoff to the card library, the user info and line data cached at
 * start, the update offer, and being pushed offline. When the account logs in elsewhere, the
 * offline dialog must appear on whichever screen is in front.
 */
package com.cymeto.jiaxingbus.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.cymeto.homemodule.response.Line;
import com.cymeto.homemodule.ui.HomeFrgment;
import com.cymeto.newsmodule.ui.NewsFrgment;
import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.bean.UserInfo;
import com.cymeto.publicmodule.event.ChangeTabEvent;
import com.cymeto.settingsmodule.ui.SettingsActivity;
import com.cymeto.utilscore.MkvUtils;
import com.google.gson.reflect.TypeToken;
import com.tordevia.rechargehttpssdk.utils.AppDes;
import com.tordevia.tcpsjiaxinglib.page.TcpsMainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import standin.BusService;
import testing.NoExit;
import testing.Screens;
import testing.Session;
import testing.Wait;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private BusService server;
    private BusService.User user;

    @Before
    public void setUp() throws Exception {
        server = BusService.start();
        user = server.addUser("13800000001", "secret123");
        user.nickName = "乘客";
    }

    private void logIn() {
        Session.logIn(server, user);
        MkvUtils.getInstance().removeKey("model_user_info"); // start-up fetches it
    }

    /**
     * The child index is the tab position: 0 is home, 1 is news, 2 asks for a login when logged
     * out, and 3 opens card records.
     */
    private static void tap(MainActivity main, int tab) {
        ((PageNavigationView) main.getBinding().pnvBottomTab).getChildAt(tab).performClick();
    }

    @Test
    public void fiveTabsAndTheOnesThatNeedALogin() {
        MainActivity main = Screens.open(MainActivity.class);
        assertEquals(5, main.getBinding().pnvBottomTab.getChildCount());
        // While logged out, this tab shows a login prompt instead of switching, and the looper
        // must be idled before that dialog exists.
        tap(main, 2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("您当前未登录账号，是否登录？",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString());
        tap(main, 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(Screens.fragment(main, NewsFrgment.class).isVisible());

        // Posting a ChangeTabEvent switches tabs from anywhere, and index 0 brings back home.
        EventBus.getDefault().post(new ChangeTabEvent(0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(Screens.fragment(main, HomeFrgment.class).isVisible());

        // Of two back presses, the first does not exit and the second one does.
        assertFalse(NoExit.exits(() -> main.onKeyDown(KeyEvent.KEYCODE_BACK, null)));
        assertTrue(NoExit.exits(() -> main.onKeyDown(KeyEvent.KEYCODE_BACK, null)));
    }

    @Test
    public void cardRecordsOpenTheCardLibraryWithTheEncryptedUser() {
        logIn();
        MainActivity main = Screens.open(MainActivity.class);
        tap(main, 3);
        Intent library = Screens.next(TcpsMainActivity.class);
        // The userId extra is the phone number encrypted with AppDes.TripDESencrypt1, so the test
        // computes the same value to compare.
        assertEquals(AppDes.TripDESencrypt1("YOUR_TRIPLE_DES_KEY", user.phone), library.getStringExtra("userId"));
    }

    @Test
    public void startUpFetchesTheUserAndCachesLinesAndStations() {
        logIn();
        Screens.open(MainActivity.class);
        // User info arrives asynchronously after the start-up fetch and carries the nickname set
        // in setUp.
        Wait.until(() -> MkvUtils.getInstance().getModel("model_user_info", UserInfo.class) != null);
        UserInfo info = MkvUtils.getInstance().getModel("model_user_info", UserInfo.class);
        assertEquals("乘客", info.nick_name);
        // Both cached lists are polled, because the user info can arrive before them. The three
        // lines on the server give three cached lines and three start-name entries.
        Wait.until(() -> !MkvUtils.getInstance("mkv_id_record_locallinesearch").getDataList("list_local_stations", List.class).isEmpty()
                && !MkvUtils.getInstance("mkv_id_record_locallinesearch").getDataList("list_local_lines_start_name", List.class).isEmpty());
        List<Line> lines = MkvUtils.getInstance("mkv_id_record_locallinesearch")
                .getDataList("list_local_lines", new TypeToken<List<Line>>() {}.getType());
        assertEquals(3, lines.size());
        assertEquals(3, MkvUtils.getInstance("mkv_id_record_locallinesearch")
                .getDataList("list_local_lines_start_name", List.class).size());
    }

    @Test
    public void aNewerVersionOffersTheUpdateAndConfirmingDownloadsIt() {
        // A newer version on the server makes the app show an update dialog at start. Its content
        // is "V" plus the version, a newline, and then the update notes. Confirming it queues
        // exactly one download request.
        server.version.addProperty("newsVersion", 2024012700);
        server.version.addProperty("androidVersion", "3.3.0");
        server.version.addProperty("androidUpdate", "修复已知问题");
        Screens.open(MainActivity.class);
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.submit) != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("V3.3.0\n修复已知问题", ((TextView) update.findViewById(R.id.content)).getText().toString());
        update.findViewById(R.id.submit).performClick();
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
    }

    /**
     * A dialog's context is a ContextWrapper, and its base context is the activity the dialog was
     * shown on.
     */
    private static Context shownOn(Dialog dialog) {
        return ((ContextWrapper) dialog.getContext()).getBaseContext();
    }

    private void logInElsewhere() {
        server.openSession(user.phone); // the account logs in on another device
        // Advances the looper 10 s so that delayed work can notice the lost session. The test then
        // waits until the stored account has been cleared.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Wait.until(() -> MkvUtils.getInstance().decodeString("user_account").isEmpty());
    }

    @Test
    public void aLoginElsewhereEndsThisSession() {
        logIn();
        // Settings is started last, so it is the screen in front when the session ends.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        logInElsewhere();
        Dialog offline = ShadowDialog.getLatestDialog();
        assertEquals("账号在其他设备登录", ((TextView) offline.findViewById(R.id.dialog_content_tv)).getText().toString());
        assertSame(settings.get(), shownOn(offline)); // the screen in front

        offline.findViewById(R.id.confirm_tv).performClick();
        // Settings is closed and main is resumed, so main is in front again. A second login
        // followed by a login elsewhere must then show the dialog on main.
        settings.pause().stop().destroy();
        main.pause().resume();
        logIn();
        logInElsewhere();
        assertSame(main.get(), shownOn(ShadowDialog.getLatestDialog()));
    }
}
