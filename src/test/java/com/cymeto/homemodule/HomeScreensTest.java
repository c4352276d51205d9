package com.cymeto.homemodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.amap.api.services.route.BusRouteResult;
import com.google.gson.Gson;
import com.cymeto.homemodule.ui.AmapSearchActivity;
import com.cymeto.homemodule.ui.BusRouteDetailActivity;
import com.cymeto.homemodule.ui.BusSketchActivity;
import com.cymeto.homemodule.ui.BusTransferActivity;
import com.cymeto.homemodule.ui.H5JiuShuiBusActivity;
import com.cymeto.homemodule.ui.HomeFrgment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.BusService;
import testing.Screens;

/** Every screen of the home module opens with its layout and data. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    @Test
    public void homeTabOpensWithItsThreePages() throws Exception {
        BusService.start();
        HomeFrgment home = Screens.show(HomeFrgment.getInstance());
        assertEquals(3, home.getBinding().viewpager.getAdapter().getCount());
    }

    @Test
    public void addressSearchScreenOpens() {
        assertNotNull(Screens.open(AmapSearchActivity.class).getBinding().edtSerach);
    }

    @Test
    public void lineAndTransferScreensOpen() {
        BusSketchActivity sketch = Screens.open(BusSketchActivity.class, new Intent().putExtra("line_id", "5").putExtra("line_name", "K1"));
        WebView page = (WebView) sketch.getBinding().x5webview.getWeb().getView();
        assertEquals(true, shadowOf(page).getLastLoadedUrl().startsWith("http://127.0.0.1:7009/#/bus-sketch/5/1/0/K1/2/"));

        BusTransferActivity transfer = Screens.open(BusTransferActivity.class);
        assertNotNull(transfer.getBinding().frame);
        BusRouteResult plan = new Gson().fromJson("{\"paths\":[{\"steps\":[],\"duration\":600}],"
                + "\"startPos\":{\"latitude\":30.76,\"longitude\":120.74},\"targetPos\":{\"latitude\":30.75,\"longitude\":120.76}}", BusRouteResult.class);
        assertNotNull(Screens.open(BusRouteDetailActivity.class, new Intent().putExtra("result", plan)).getBinding().ardMap);
        assertNotNull(Screens.open(H5JiuShuiBusActivity.class).getBinding());
    }
}
