/*
 * Robolectric tests of the main screen's home tab and its bus-line, nearby-station and
 * collected-line fragments, each run against a BusService started fresh in setUp with one user.
 * Tests log that user in through Session only where they need it, open screens through Screens and
 * poll with Wait.until for loads that finish later. They read each started Intent from
 * Screens.next to check where a tap leads.
 */
package com.cymeto.homemodule.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cymeto.homemodule.R;
import com.cymeto.jiaxingbus.ui.MainActivity;
import com.cymeto.publicmodule.ui.CommonWebActivity;
import com.youth.banner.adapter.BannerAdapter;

import com.cymeto.homemodule.response.Line;
import com.cymeto.homemodule.response.NearStation;
import com.cymeto.utilscore.MkvUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.BusService;
import testing.Screens;
import testing.Session;
import testing.Views;
import testing.Wait;

/** The home tab as the main screen shows it, fed by the bus service and the AMap stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private BusService server;
    private BusService.User user;

    @Before
    public void setUp() throws Exception {
        // A fresh service and user per test keeps values such as unreadLoss and the collection
        // list from carrying over between tests.
        server = BusService.start();
        user = server.addUser("13800000001", "secret123");
    }

    @Test
    public void bannerWeatherNoticesBadgesAndTheirPages() {
        // Set before logging in, so the unread count the home tab loads is 2, the number both
        // badges must show.
        user.unreadLoss = 2;
        Session.logIn(server, user);
        MainActivity main = Screens.open(MainActivity.class);
        HomeFrgment home = Screens.fragment(main, HomeFrgment.class);
        // Polled because the banner, weather and badges are filled in only after the service
        // answers.
        Wait.until(() -> home.getBinding().banner.getRealCount() == 2);
        Wait.until(() -> "18℃".contentEquals(home.getBinding().ftTvTemp.getText()));
        // The weather icon is checked by the resource id it was created from.
        assertEquals(R.mipmap.weather_cloudy, shadowOf(home.getBinding().ftIvWeather.getDrawable()).getCreatedFromResId());
        Wait.until(() -> "2".contentEquals(((TextView) home.getBinding().badgeview.findViewById(R.id.num)).getText()));
        Wait.until(() -> home.getBinding().tvMsgCount.getVisibility() == View.VISIBLE);
        assertEquals("2", home.getBinding().tvMsgCount.getText().toString());

        // Creates and binds a holder for position 1 by hand, so that its click listener runs
        // without the banner laying out or scrolling.
        BannerAdapter<?, RecyclerView.ViewHolder> banner = home.getBinding().banner.getAdapter();
        RecyclerView.ViewHolder item = banner.createViewHolder(home.getBinding().banner, banner.getItemViewType(1));
        banner.bindViewHolder(item, 1);
        item.itemView.performClick();
        assertEquals("https://127.0.0.1:7009/#/notice/1", Screens.next().getStringExtra("url"));

        home.getBinding().cusTswitch.performClick();
        Intent notice = Screens.next();
        assertEquals(CommonWebActivity.class.getName(), notice.getComponent().getClassName());
        assertTrue(notice.getStringExtra("url").endsWith("/notice/" + user.id));

        home.getBinding().lostAndFoundLl.performClick();
        assertTrue(Screens.next().getStringExtra("url").endsWith("lost-article?user_id=" + user.id));
        // Opening lost-and-found must make the app clear the user's unread count on the service,
        // seen as unreadLoss dropping to 0.
        Wait.until(() -> user.unreadLoss == 0);

        home.getBinding().phoneCall.performClick();
        assertEquals("com.cymeto.qrcodemodule.ui.H5CustomerServiceActivity", Screens.next().getComponent().getClassName());
    }

    private static Line line(String name) {
        Line line = new Line();
        line.id = name;
        line.name = name;
        return line;
    }

    @Test
    public void allLinesFollowTheStoredLinesWhenTheyChange() {
        MkvUtils store = MkvUtils.getInstance("mkv_id_record_locallinesearch");
        // Starts with one stored line, and the second is stored only after the fragment is shown,
        // so only a reload on being shown again can find it.
        store.setDataList("list_local_lines", List.of(line("1路")));
        store.setDataList("list_local_lines_start_name", List.of("1"));
        BusLineFragment lines = Screens.show(BusLineFragment.getInstance());
        store.setDataList("list_local_lines", List.of(line("1路"), line("7路")));
        store.setDataList("list_local_lines_start_name", List.of("1", "7"));
        lines.onHiddenChanged(false); // shown again
        // Clicking the name at row 1 must list exactly one line, the one stored after the first
        // showing.
        Views.row(lines.getBinding().lineNameRv, 1).performClick();
        assertEquals(1, lines.getBinding().lineListRv.getAdapter().getItemCount());
    }

    @Test
    public void nearbyCollectedAndAllLinesOpenTheirPages() {
        Map<String, String> collected = new HashMap<>();
        collected.put("object_id", "2");
        collected.put("object_name", "K2路");
        user.collections.add(collected);
        Session.logIn(server, user);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        // Waits until the app has stored local line names, then cycles pause and resume before the
        // lists are read.
        Wait.until(() -> !MkvUtils.getInstance("mkv_id_record_locallinesearch").getDataList("list_local_lines_start_name", List.class).isEmpty());
        screen.pause().resume();

        Views.row(Screens.fragment(main, NearStationFragment.class).getBinding().recycler, 0).performClick();
        Intent map = Screens.next();
        assertEquals(NearStationMapActivity.class.getName(), map.getComponent().getClassName());
        // The nearby row hands its stations to the map page as a parcelable list. The first must
        // be 南湖 with a non-empty list.
        ArrayList<NearStation.RealData> near = map.getParcelableArrayListExtra("stationInfoList");
        assertEquals("南湖", near.get(0).name);
        assertFalse(near.get(0).list.isEmpty());

        Views.row(Screens.fragment(main, CollectionLineFragment.class).getBinding().recycler, 0).performClick();
        // The line collected before login is the first collected row, and it opens with its
        // object_id as line_id.
        assertEquals("2", Screens.next().getStringExtra("line_id"));

        View line = Views.row(Screens.fragment(main, BusLineFragment.class).getBinding().lineListRv, 0);
        // Row 0 of all lines shows its last-bus time and opens the sketch page with its line name.
        assertEquals("末班: 21:00", ((TextView) line.findViewById(R.id.end_time)).getText().toString());
        line.performClick();
        Intent sketch = Screens.next();
        assertEquals(BusSketchActivity.class.getName(), sketch.getComponent().getClassName());
        assertEquals("1路", sketch.getStringExtra("line_name"));
    }

    @Test
    public void farFromEveryStationAndLoggedOutTheListsShowTheirHints() {
        // Places the location away from every station for this test only. The finally block clears
        // the property so that later tests see the default location.
        System.setProperty("amap.location", "31.5,121.5");
        try {
            MainActivity main = Screens.open(MainActivity.class);
            NearStationFragment near = Screens.fragment(main, NearStationFragment.class);
            Wait.until(() -> near.getBinding().tvHint.getVisibility() == View.VISIBLE);
            assertEquals("附近暂无公交站点", near.getBinding().tvHint.getText().toString());
            assertEquals(View.GONE, near.getBinding().recycler.getVisibility());
            // With no login the collected-lines fragment shows its empty hint without any wait.
            TextView collected = Screens.fragment(main, CollectionLineFragment.class).getBinding().tvHint;
            assertEquals(View.VISIBLE, collected.getVisibility());
            assertEquals("暂无收藏线路", collected.getText().toString());
        } finally {
            System.clearProperty("amap.location");
        }
    }

    @Test
    public void customerServiceAsksForALoginFirst() throws Exception {
        // With no login, the customer-service button must show a dialog. Idling the main looper
        // first runs pending main-thread work.
        MainActivity main = Screens.open(MainActivity.class);
        Screens.fragment(main, HomeFrgment.class).getBinding().phoneCall.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
