package com.cymeto.homemodule;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.amap.api.services.route.BusRouteResult;
import com.google.gson.Gson;
import com.cymeto.homemodule.ui.AmapSearchActivity;
import com.cymeto.homemodule.ui.BusRouteDetailActivity;
import com.cymeto.homemodule.ui.BusTransferActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Screens;

/** The route-planning screens of the home module open with their layouts and data. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    @Test
    public void routePlanningScreensOpen() {
        assertNotNull(Screens.open(AmapSearchActivity.class).getBinding().edtSerach);
        BusTransferActivity transfer = Screens.open(BusTransferActivity.class);
        assertNotNull(transfer.getBinding().frame);
        BusRouteResult plan = new Gson().fromJson("{\"paths\":[{\"steps\":[],\"duration\":600}],"
                + "\"startPos\":{\"latitude\":30.76,\"longitude\":120.74},\"targetPos\":{\"latitude\":30.75,\"longitude\":120.76}}", BusRouteResult.class);
        assertNotNull(Screens.open(BusRouteDetailActivity.class, new Intent().putExtra("result", plan)).getBinding().ardMap);
    }
}
