/*
 * Drives the local line and station search screen and the station map it leads to, against a bus
 * server started fresh for each test with one logged-in user. setUp opens MainActivity and waits
 * until it has cached a non-empty station list in the search store, because the searches below
 * need that cached data. Each test types into the search box, taps result rows, and then checks
 * the intents that were started and the activities opened from them. A collect tap is checked in
 * two places: the selected state of the row's is_collect view and the user's collections list on
 * the server.
 */
package com.cymeto.homemodule.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.cymeto.homemodule.R;
import com.cymeto.jiaxingbus.ui.MainActivity;
import com.cymeto.utilscore.MkvUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.BusService;
import testing.Screens;
import testing.Session;
import testing.Views;
import testing.Wait;

/** Local search over the cached lines and stations, and the station map it leads to. */
@RunWith(RobolectricTestRunner.class)
public class SearchAndStationMapTest {
    private BusService server;
    /**
     * Both fields are set again in setUp for every test. The user is the account the session logs
     * in as, and the map tests read its collections list.
     */
    private BusService.User user;

    @Before
    public void setUp() throws Exception {
        server = BusService.start();
        user = server.addUser("13800000001", "secret123");
        Session.logIn(server, user);
        Screens.open(MainActivity.class);
        // Waits for the station list that MainActivity caches under the search store, because the
        // station searches below depend on it being filled.
        Wait.until(() -> !MkvUtils.getInstance("mkv_id_record_locallinesearch").getDataList("list_local_stations", List.class).isEmpty());
        Screens.started();
    }

    @Test
    public void typingFindsStationsAndLinesAndKeepsTheirHistory() {
        LocalLineSearchActivity search = Screens.open(LocalLineSearchActivity.class);
        // The results are read right after setText, so filtering happens as the text changes and
        // no submit step is needed.
        search.getBinding().edtSerach.setText("人民");
        RecyclerView stations = search.getBinding().rvStation;
        // Tapping a station starts the map, and the tapped station is the first entry of the
        // stationInfoList extra.
        Views.row(stations, 0).performClick();
        Intent map = Screens.next(NearStationMapActivity.class);
        assertEquals("人民公园", map.<com.cymeto.homemodule.response.NearStation.RealData>getParcelableArrayListExtra("stationInfoList").get(0).name);

        search.getBinding().edtSerach.setText("K2");
        // This query matches lines only, so the station list is set to GONE and is not just left
        // empty.
        assertEquals(View.GONE, search.getBinding().rvStation.getVisibility());
        Views.row(search.getBinding().rvLine, 0).performClick();
        // Tapping a line starts the sketch screen with the line's id passed as a string extra. The
        // first match for this query has id 2.
        assertEquals("2", Screens.next(BusSketchActivity.class).getStringExtra("line_id"));

        search.getBinding().edtSerach.setText("");
        RecyclerView history = search.getBinding().rvHistory;
        // With the box empty, the history shows the station and the line opened above.
        assertEquals(3, history.getAdapter().getItemCount()); // two records and the clear button
        // A long press asks for confirmation in a dialog, and the looper must be idled before the
        // dialog can be found. Submitting deletes only that record, which leaves one record plus
        // the clear button.
        Views.row(history, 1).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(com.cymeto.publicmodule.R.id.submit).performClick();
        assertEquals(2, history.getAdapter().getItemCount());
        // After the deletion the clear button has moved to row 1. Tapping it wipes the rest of the
        // history and hides the whole history section.
        Views.withText(Views.row(history, 1), "清空历史记录").performClick();
        assertEquals(View.GONE, search.getBinding().llHistory.getVisibility());
    }

    @Test
    public void theMapMarksStationsCollectsLinesAndMovesTheCamera() {
        LocalLineSearchActivity search = Screens.open(LocalLineSearchActivity.class);
        search.getBinding().edtSerach.setText("人民");
        Views.row(search.getBinding().rvStation, 0).performClick();
        // Opening the map from the intent the search started gives it the same extras a real
        // launch would.
        NearStationMapActivity map = Screens.open(NearStationMapActivity.class, Screens.next(NearStationMapActivity.class));
        AMap amap = map.getBinding().fnmMvMap.getMap();
        // Each marker the activity keeps must also be on the map, and there must be more than one
        // of them.
        assertEquals(map.mMarkers.size(), amap.getMapScreenMarkers().size());
        assertTrue(map.mMarkers.size() > 1);
        assertEquals("人民公园", map.getBinding().stationName.getText().toString());

        RecyclerView lines = map.getBinding().lineStationList;
        // The line list under the map has three rows for this station.
        assertEquals(3, lines.getAdapter().getItemCount());
        // Collecting goes through the server and finishes asynchronously, so both sides are
        // polled. The first tap adds one collection and then marks the row selected, and the
        // second tap removes it and clears the selection.
        Views.row(lines, 0).findViewById(R.id.is_collect).performClick();
        Wait.until(() -> user.collections.size() == 1);
        Wait.until(() -> Views.row(lines, 0).findViewById(R.id.is_collect).isSelected());
        Views.row(lines, 0).findViewById(R.id.is_collect).performClick();
        Wait.until(() -> user.collections.isEmpty());
        Wait.until(() -> !Views.row(lines, 0).findViewById(R.id.is_collect).isSelected());

        // Tapping another marker changes the selected station, so the name shown is no longer the
        // one searched for.
        amap.clickMarker(map.mMarkers.get(1));
        assertFalse("人民公园".contentEquals(map.getBinding().stationName.getText()));
        // The location button centres the camera on the device location, which in this setup has
        // latitude 30.7469. The station button then moves it back to the selected marker, which is
        // marker 1 here.
        map.getBinding().myLocationIv.performClick();
        assertEquals(30.7469, amap.getCameraTarget().latitude, 1e-6);
        map.getBinding().stationLocationIv.performClick();
        assertEquals(map.mMarkers.get(1).getPosition().latitude, amap.getCameraTarget().latitude, 1e-6);

        map.getBinding().navMapBtn.performClick();
        Intent plan = Screens.next(BusTransferActivity.class);
        assertEquals(BusTransferActivity.class.getName(), plan.getComponent().getClassName());
    }

    @Test
    public void anotherStationShowsTheStoredCollectionsAndALoggedOutTapCollectsNothing() {
        // A collection for the line with object_id 1 is stored before the map opens, so the map
        // has to load stored collections on its own.
        Map<String, String> collected = new HashMap<>();
        collected.put("object_id", "1");
        user.collections.add(collected);
        LocalLineSearchActivity search = Screens.open(LocalLineSearchActivity.class);
        search.getBinding().edtSerach.setText("火车站");
        Views.row(search.getBinding().rvStation, 0).performClick();
        NearStationMapActivity map = Screens.open(NearStationMapActivity.class, Screens.next(NearStationMapActivity.class));
        RecyclerView lines = map.getBinding().lineStationList;
        // The first row becomes selected without any marker tap. After a tap on marker 0 it stays
        // selected, while row 1 stays unselected.
        Wait.until(() -> Views.row(lines, 0).findViewById(R.id.is_collect).isSelected()); // no marker tapped
        map.getBinding().fnmMvMap.getMap().clickMarker(map.mMarkers.get(0));
        assertTrue(Views.row(lines, 0).findViewById(R.id.is_collect).isSelected());
        assertFalse(Views.row(lines, 1).findViewById(R.id.is_collect).isSelected());

        // Removing the stored account leaves the app logged out, so the collect tap shows a dialog
        // and the server still holds only the one stored collection.
        MkvUtils.getInstance().removeKey("user_account");
        Views.row(lines, 1).findViewById(R.id.is_collect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, user.collections.size());
    }
}
