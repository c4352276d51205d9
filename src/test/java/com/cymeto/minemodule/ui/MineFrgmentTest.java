/*
 * Shows the mine fragment under Robolectric, logged out and logged in, and checks its labels,
 * unread badges, the screens its rows start and the event its card row posts. setUp gives the user
 * two unread advice messages and one unread loss message. logIn must run before the fragment is
 * shown so that the nickname, balance and session are in place when it loads. Clicks are checked
 * by the class name or extras of the next started activity.
 */
package com.cymeto.minemodule.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.event.ChangeTabEvent;
import com.cymeto.utilscore.MkvUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.BusService;
import testing.Pages;
import testing.Screens;
import testing.Session;
import testing.Wait;

@RunWith(RobolectricTestRunner.class)
public class MineFrgmentTest {
    private BusService server;
    private BusService.User user;

    @Before
    public void setUp() throws Exception {
        server = BusService.start();
        user = server.addUser("13800000001", "secret123");
        // These counts are what the advice and loss badges show once logged in.
        user.unreadAdvice = 2;
        user.unreadLoss = 1;
    }

    private void logIn() {
        user.nickName = "乘客";
        user.accounts.get(0).banlance = 12.5;
        // Session.logIn opens the server session for user and sets up the logged-in state the
        // fragment reads.
        Session.logIn(server, user);
    }

    @Test
    public void loggedOutItOffersLogin() {
        // Without logIn the row offers login, the advice badge stays hidden and the login row
        // starts LoginActivity.
        MineFrgment mine = Screens.show(MineFrgment.getInstance());
        assertEquals("登录 / 注册", mine.getBinding().loginTv.getText().toString());
        assertEquals(View.GONE, mine.getBinding().tvMsgCountAdvice.getVisibility());
        mine.getBinding().goToLoginRl.performClick();
        assertEquals("com.cymeto.loginmodule.ui.LoginActivity", Screens.started());
    }

    @Test
    public void loggedInItShowsTheUserAccountAndUnreadCounts() {
        logIn();
        MineFrgment mine = Screens.show(MineFrgment.getInstance());
        assertEquals("乘客", mine.getBinding().loginTv.getText().toString());
        assertEquals(user.accounts.get(0).account_no, mine.getBinding().accountNo.getText().toString());
        // The balance 12.5 is formatted with two decimals as 12.50.
        assertEquals("余额 12.50 元", mine.getBinding().balanceTv.getText().toString());
        // Unread counts arrive asynchronously, so the test waits for the badge before reading the
        // numbers.
        Wait.until(() -> mine.getBinding().tvMsgCountAdvice.getVisibility() == View.VISIBLE);
        assertEquals("2", mine.getBinding().tvMsgCountAdvice.getText().toString());
        assertEquals("1", mine.getBinding().tvMsgCountLose.getText().toString());

        mine.getBinding().feedBack.performClick();
        Intent feedback = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.cymeto.settingsmodule.ui.FeedBackActivity", feedback.getComponent().getClassName());
        // The advice count is handed to the feedback screen as the advice_count extra.
        assertEquals(2, feedback.getIntExtra("advice_count", 0));

        mine.getBinding().lostAndFound.performClick();
        Intent lost = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://127.0.0.1:7009/#/lost-article?user_id=" + user.id, lost.getStringExtra("url"));
        // Opening lost and found clears the user's unread loss count on the server,
        // asynchronously.
        Wait.until(() -> user.unreadLoss == 0);

        assertEquals("https://127.0.0.1:7009/#/myCell", Pages.url(mine.getBinding().mineWebview));
        // Calls the page's native_getUser bridge method; the reply is passed back into the web
        // view, so its URL then holds the nickname as escaped JSON.
        Pages.call(mine.getBinding().mineWebview, mine.getString(R.string.native_getUser), "");
        assertTrue(Pages.url(mine.getBinding().mineWebview).contains("\\\"nick_name\\\":\\\"乘客\\\""));

        mine.getBinding().customServerView.performClick();
        // The customer-service screen starts asynchronously, hence the wait instead of a direct
        // check.
        Wait.until(() -> "com.cymeto.qrcodemodule.ui.H5CustomerServiceActivity".equals(Screens.started()));

        mine.getBinding().userInfo.performClick();
        assertEquals("com.cymeto.minemodule.ui.PersonCenterActivity", Screens.started());
        mine.getBinding().iv1.performClick();
        assertEquals("com.cymeto.settingsmodule.ui.SettingsActivity", Screens.started());
    }

    @Test
    public void theCardAsksForTheCardTab() {
        // The subscriber is registered only around the click and unregistered in finally, so it
        // never outlives this test even if the click throws.
        TabListener subscriber = new TabListener();
        EventBus.getDefault().register(subscriber);
        try {
            Screens.show(MineFrgment.getInstance()).getBinding().cardInfo.performClick();
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
        // Exactly one ChangeTabEvent, asking for tab 2, must be posted.
        assertEquals(List.of(2), subscriber.tabs);
    }

    public static class TabListener {
        final List<Integer> tabs = new ArrayList<>();

        @Subscribe
        public void onTab(ChangeTabEvent event) {
            tabs.add(event.tab);
        }
    }
}
