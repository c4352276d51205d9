package com.cymeto.homemodule.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.route.BusPath;
import com.cymeto.homemodule.R;
import com.cymeto.homemodule.adapter.BusTransferRouteAdapter;
import com.cymeto.publicmodule.bean.Record;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import testing.Screens;
import testing.Wait;

/** Bus-transfer planning over the city's lines, from the results to a route's detail. */
@RunWith(RobolectricTestRunner.class)
public class RoutePlanningTest {

    private static Record place(String name, double lat, double lng) {
        Record record = new Record();
        record.setName(name);
        record.setLat(lat);
        record.setLon(lng);
        return record;
    }

    private static BusTransferActivity plan(Record from, Record to) {
        return Screens.open(BusTransferActivity.class, new Intent().putExtra("meRecord", from)
                .putExtra("destRecord", to).putExtra("isNavigation", true));
    }

    private static BusTransferSecondFragment results(BusTransferActivity transfer) {
        for (Object fragment : transfer.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BusTransferSecondFragment) {
                return (BusTransferSecondFragment) fragment;
            }
        }
        throw new AssertionError("no results");
    }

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
        assertTrue(fastest.get(0).getDuration() <= fastest.get(1).getDuration());

        results.getBinding().slTab.getChildAt(1).performClick();
        Wait.until(() -> paths(results).get(0).getWalkDistance() <= paths(results).get(1).getWalkDistance());
        results.getBinding().slTab.getChildAt(2).performClick();
        Wait.until(() -> paths(results).get(0).getSteps().size() <= paths(results).get(paths(results).size() - 1).getSteps().size());

        HomeTabTest.row(results.getBinding().recycler, 1).performClick();
        Intent chosen = Screens.next();
        assertEquals(1, chosen.getIntExtra("position", 0));
        BusRouteDetailActivity detail = Screens.open(BusRouteDetailActivity.class, chosen);
        assertEquals(1, detail.getBinding().ardVpItem.getCurrentItem());
        assertFalse(detail.getBinding().ardMap.getMap().getMapScreenMarkers().isEmpty());

        RecyclerView segments = detail.getBinding().recycle;
        int last = segments.getAdapter().getItemCount() - 1;
        assertEquals("我的位置", ((TextView) HomeTabTest.row(segments, 0).findViewById(R.id.ibd_tv_title)).getText().toString());
        assertEquals("目的地", ((TextView) HomeTabTest.row(segments, last).findViewById(R.id.ibd_tv_title)).getText().toString());
        assertTrue(((TextView) HomeTabTest.row(segments, last - 1).findViewById(R.id.ibd_tv_title)).getText().toString().startsWith("步行"));
        View ride = null;
        for (int i = 1; i < last && ride == null; i++) {
            if (HomeTabTest.row(segments, i).findViewById(R.id.ibd_ll_bus).getVisibility() == View.VISIBLE) {
                ride = HomeTabTest.row(segments, i);
            }
        }
        TextView stops = ride.findViewById(R.id.ibd_tv_expand);
        assertTrue(stops.getText().toString().endsWith("站  "));
        stops.performClick();
        assertTrue(stops.getText().toString().startsWith("\n"));
    }

    @Test
    public void swappingPlansTheWayBackAndNowhereNearAStationShowsTheHint() {
        BusTransferActivity transfer = plan(place("我的位置", 30.7469, 120.7556), place("北站广场", 30.7790, 120.7480));
        BusTransferSecondFragment results = results(transfer);
        String there = paths(results).get(0).getSteps().get(0).getBusLines().get(0).getDepartureBusStation().getBusStationName();
        transfer.getBinding().arIbSwitch.performClick();
        assertEquals("北站广场", transfer.getBinding().tvStar.getText().toString());
        Wait.until(() -> !there.equals(paths(results).get(0).getSteps().get(0).getBusLines().get(0).getDepartureBusStation().getBusStationName()));

        BusTransferSecondFragment none = results(plan(place("我的位置", 31.5, 121.5), place("北站广场", 30.7790, 120.7480)));
        Wait.until(() -> none.getBinding().tvHint.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.getBinding().recycler.getVisibility());
    }
}
