/*
 * Robolectric tests of bus-transfer planning. BusTransferActivity is opened with start and end
 * Record extras, BusTransferSecondFragment lists the BusPath results and BusRouteDetailActivity
 * shows the chosen path. Helpers build places, open the screen, find the results fragment and wait
 * for paths, and pick drives AmapSearchActivity and feeds its result back. The tests cover
 * ordering by mode, recreation and closing, swapping ends, empty results, missing input and
 * choosing places from the home tab.
 */
package com.cymeto.homemodule.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.route.BusPath;
import com.cymeto.homemodule.R;
import com.cymeto.homemodule.adapter.BusLineAdapter;
import com.cymeto.homemodule.adapter.BusTransferRouteAdapter;
import com.cymeto.jiaxingbus.ui.MainActivity;
import com.cymeto.publicmodule.bean.Record;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.BusService;
import testing.Screens;
import testing.Toasts;
import testing.Views;
import testing.Wait;

/** Bus-transfer planning over the city's lines, from the results to a route's detail. */
@RunWith(RobolectricTestRunner.class)
public class RoutePlanningTest {

    /**
     * Sets only name and coordinates; every other Record field keeps its default.
     */
    private static Record place(String name, double lat, double lng) {
        Record record = new Record();
        record.setName(name);
        record.setLat(lat);
        record.setLon(lng);
        return record;
    }

    /**
     * Opens the transfer screen with both ends and isNavigation set, the form under which the
     * tests expect the results fragment to be present.
     */
    private static BusTransferActivity plan(Record from, Record to) {
        return Screens.open(BusTransferActivity.class, new Intent().putExtra("meRecord", from)
                .putExtra("destRecord", to).putExtra("isNavigation", true));
    }

    private static BusTransferSecondFragment results(BusTransferActivity transfer) {
        return Screens.fragment(transfer, BusTransferSecondFragment.class);
    }

    /**
     * Polls until at least one path is listed, then returns the adapter's data. Each call reads
     * the current data, so a wait that calls it again sees re-sorted results.
     */
    private static List<BusPath> paths(BusTransferSecondFragment results) {
        RecyclerView list = results.getBinding().recycler;
        Wait.until(() -> list.getAdapter().getItemCount() > 0);
        return ((BusTransferRouteAdapter) list.getAdapter()).getData();
    }

    @Test
    public void eachModeOrdersThePathsAndADetailShowsTheChosenOne() {
        BusTransferActivity transfer = plan(place("我的位置", 30.7469, 120.7556), place("北站广场", 30.7790, 120.7480));
        assertEquals("我的位置 - 北站广场", transfer.getBinding().titleNv.getTitleText());
        BusTransferSecondFragment results = results(transfer);
        List<BusPath> fastest = paths(results);
        assertTrue(fastest.size() > 1);
        // The default tab must list paths by non-decreasing duration, checked on the first two.
        assertTrue(fastest.get(0).getDuration() <= fastest.get(1).getDuration());

        // Tab 1 must put the least walking first, and tab 2 must give the first path no more steps
        // than the last. Both are polled because the list changes only after the tap.
        results.getBinding().slTab.getChildAt(1).performClick();
        Wait.until(() -> paths(results).get(0).getWalkDistance() <= paths(results).get(1).getWalkDistance());
        results.getBinding().slTab.getChildAt(2).performClick();
        Wait.until(() -> paths(results).get(0).getSteps().size() <= paths(results).get(paths(results).size() - 1).getSteps().size());

        // The first child of a row's title view is its line label, whose background colour must be
        // color_3399ff.
        View label = ((ViewGroup) Views.row(results.getBinding().recycler, 0).findViewById(R.id.irb_tv_title)).getChildAt(0);
        assertEquals(transfer.getColor(R.color.color_3399ff), ((GradientDrawable) label.getBackground()).getColor().getDefaultColor());
        Views.row(results.getBinding().recycler, 1).performClick();
        Intent chosen = Screens.next();
        // Tapping row 1 passes position 1. The detail page opened with that intent must show page
        // 1 of its pager and have markers on its map.
        assertEquals(1, chosen.getIntExtra("position", 0));
        BusRouteDetailActivity detail = Screens.open(BusRouteDetailActivity.class, chosen);
        assertEquals(1, detail.getBinding().ardVpItem.getCurrentItem());
        assertFalse(detail.getBinding().ardMap.getMap().getMapScreenMarkers().isEmpty());

        RecyclerView segments = detail.getBinding().recycle;
        int last = segments.getAdapter().getItemCount() - 1;
        // Segments run from the start name to 目的地, with a 步行 segment just before the last.
        assertEquals("我的位置", ((TextView) Views.row(segments, 0).findViewById(R.id.ibd_tv_title)).getText().toString());
        assertEquals("目的地", ((TextView) Views.row(segments, last).findViewById(R.id.ibd_tv_title)).getText().toString());
        assertTrue(((TextView) Views.row(segments, last - 1).findViewById(R.id.ibd_tv_title)).getText().toString().startsWith("步行"));
        View ride = null;
        // Scans the middle segments for the first whose bus block is visible; the loop stops once
        // ride is set.
        for (int i = 1; i < last && ride == null; i++) {
            if (Views.row(segments, i).findViewById(R.id.ibd_ll_bus).getVisibility() == View.VISIBLE) {
                ride = Views.row(segments, i);
            }
        }
        TextView stops = ride.findViewById(R.id.ibd_tv_expand);
        assertTrue(stops.getText().toString().endsWith("站  "));
        stops.performClick();
        // After the tap the expander's text must begin with a line break, the sign that its stops
        // were expanded.
        assertTrue(stops.getText().toString().startsWith("\n"));
    }

    @Test
    public void aRecreatedScreenKeepsOneResultsPageAndAPlanAfterItClosedIsDropped() {
        ActivityController<BusTransferActivity> screen = Robolectric.buildActivity(BusTransferActivity.class, new Intent()
                .putExtra("meRecord", place("我的位置", 30.7469, 120.7556)).putExtra("destRecord", place("北站广场", 30.7790, 120.7480))
                .putExtra("isNavigation", true)).setup();
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // Recreating must not add a second results fragment, counted over all fragments of the new
        // activity.
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof BusTransferSecondFragment).count());

        results(screen.get()).getBinding().slTab.getChildAt(1).performClick(); // its plan is on the way
        // Destroys the screen while that plan is pending, then idles the looper so its late answer
        // arrives after the close. The test passes if nothing throws.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void swappingPlansTheWayBackAndNowhereNearAStationShowsTheHint() {
        BusTransferActivity transfer = plan(place("我的位置", 30.7469, 120.7556), place("北站广场", 30.7790, 120.7480));
        BusTransferSecondFragment results = results(transfer);
        // Remembers the first boarding station so the wait below can tell when the reversed plan
        // has replaced the old list.
        String there = paths(results).get(0).getSteps().get(0).getBusLines().get(0).getDepartureBusStation().getBusStationName();
        transfer.getBinding().arIbSwitch.performClick();
        assertEquals("北站广场", transfer.getBinding().tvStar.getText().toString());
        Wait.until(() -> !there.equals(paths(results).get(0).getSteps().get(0).getBusLines().get(0).getDepartureBusStation().getBusStationName()));

        // A start far from every station must give no paths, so the hint shows and the list is
        // hidden.
        BusTransferSecondFragment none = results(plan(place("我的位置", 31.5, 121.5), place("北站广场", 30.7790, 120.7480)));
        Wait.until(() -> none.getBinding().tvHint.getVisibility() == View.VISIBLE);
        assertEquals("暂无换乘方案", none.getBinding().tvHint.getText().toString());
        assertEquals(View.GONE, none.getBinding().recycler.getVisibility());
    }

    @Test
    public void searchingWithoutAnEndAsksForBoth() {
        // Only a start is given, so a search must be refused with the toast asking for both ends.
        BusTransferActivity transfer = Screens.open(BusTransferActivity.class, new Intent().putExtra("meRecord", place("我的位置", 30.7469, 120.7556)));
        Views.withText(transfer.getBinding().titleNv, "查询").performClick();
        assertEquals("请输入完整起始点信息", Toasts.latest());
    }

    /** The place picker the screen started: a search, a tap on the first row of a list, its answer back to the screen. */
    private static void pick(Activity screen, String search, int list) {
        // The intent the screen started serves as the picker's input and as the request its result
        // is delivered against.
        Intent asked = Screens.next();
        AmapSearchActivity picker = Screens.open(AmapSearchActivity.class, new Intent(asked));
        picker.getBinding().edtSerach.setText(search);
        View row = Views.row((RecyclerView) picker.findViewById(list), 0);
        row.performClick();
        if (!picker.isFinishing()) { // a line offers its stations
            shadowOf(Looper.getMainLooper()).idle();
            Views.row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(com.cymeto.publicmodule.R.id.rv_station), 1).performClick();
        }
        // Returns the picker's result intent to the screen as RESULT_OK for the original request.
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    @Test
    public void aLinesSheetGivesAStationOfThatLine() {
        AmapSearchActivity picker = Screens.open(AmapSearchActivity.class);
        BusLineAdapter lines = (BusLineAdapter) picker.getBinding().rvLine.getAdapter();
        // Searches two lines in turn and opens each one's sheet. The latest dialog belongs to the
        // second line, and its first station must be 南湖.
        for (String line : new String[] {"K2路", "7路"}) {
            picker.getBinding().edtSerach.setText(line);
            // Waits until the first result is the line just typed, so a list left from the
            // previous search is never tapped.
            Wait.until(() -> !lines.getData().isEmpty() && lines.getData().get(0).getBusLineName().startsWith(line));
            Views.row(picker.getBinding().rvLine, 0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        Views.row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(com.cymeto.publicmodule.R.id.rv_station), 0).performClick();
        assertEquals("南湖", ((Record) shadowOf(picker).getResultIntent().getParcelableExtra("data")).getName());
    }

    @Test
    public void fromMyLocationToPickedPlacesHomeAndAddedAddresses() throws Exception {
        // Starts a service for this test, since this class has no setUp.
        BusService.start();
        MainActivity main = Screens.open(MainActivity.class);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        HomeFrgment home = Screens.fragment(main, HomeFrgment.class);
        Intent[] started = new Intent[1];
        // Repeats the tap and reads the next started intent until one is for BusTransferActivity.
        // Taps that start nothing or another page are skipped.
        Wait.until(() -> {
            home.getBinding().routeLl.performClick();
            started[0] = shadowOf(main.getApplication()).getNextStartedActivity();
            return started[0] != null && BusTransferActivity.class.getName().equals(started[0].getComponent().getClassName());
        });
        BusTransferActivity transfer = Screens.open(BusTransferActivity.class, started[0]);
        assertEquals("我的位置", transfer.getBinding().tvStar.getText().toString());

        transfer.getBinding().tvEnd.performClick();
        pick(transfer, "火车", R.id.rv_poi);
        assertEquals("火车站广场", transfer.getBinding().tvEnd.getText().toString());
        BusTransferFirstFragment first = Screens.fragment(transfer, BusTransferFirstFragment.class);
        // An empty home entry opens the picker to set it. Once set, tapping it again must fill the
        // end with the home place.
        first.getBinding().arTvHome.performClick();
        pick(transfer, "K2", R.id.rv_line);
        assertEquals("火车站", first.getBinding().arTvHome.getText().toString());
        first.getBinding().arTvHome.performClick();
        assertEquals("火车站", transfer.getBinding().tvEnd.getText().toString());

        first.getBinding().tvAdd.performClick(); // before the added places were ever shown
        pick(transfer, "学院", R.id.rv_station);
        // Expands the added places and taps the first, which must become the end.
        first.getBinding().showMore.performClick();
        Views.row(first.getBinding().recyclerAdd, 0).performClick();
        assertEquals("学院", transfer.getBinding().tvEnd.getText().toString());

        // Long-pressing home and confirming the dialog must clear the home entry.
        first.getBinding().arTvHome.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(com.cymeto.publicmodule.R.id.submit).performClick();
        assertEquals("", first.getBinding().arTvHome.getText().toString());

        // With both ends set, a search must reach results with at least one path.
        Views.withText(transfer.getBinding().titleNv, "查询").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(paths(results(transfer)).isEmpty());
    }
}
