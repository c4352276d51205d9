/*
 * Robolectric tests of the bus-sketch web page and its JavaScript bridge, and of the Jiushui page,
 * against a fresh BusService and user per test. Pages.url reads the address a web view has loaded
 * and Pages.call invokes a bridge method by name. Results are therefore checked as loaded
 * addresses, titles and dialogs.
 */
package com.cymeto.homemodule.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.net.Uri;

import com.blankj.utilcode.util.EncryptUtils;
import com.cymeto.homemodule.R;
import com.cymeto.utilscore.MkvUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import standin.BusService;
import testing.Pages;
import testing.Screens;
import testing.Session;
import testing.Wait;

/** The line sketch page and its bridge, and the Jiushui page. */
@RunWith(RobolectricTestRunner.class)
public class LinePagesTest {
    private BusService server;
    private BusService.User user;

    @Before
    public void setUp() throws Exception {
        server = BusService.start();
        user = server.addUser("13800000001", "secret123");
    }

    @Test
    public void theSketchPageGetsLineLocationUserAndCollections() {
        Map<String, String> collected = new HashMap<>();
        collected.put("object_id", "2");
        collected.put("object_name", "K2路");
        user.collections.add(collected);
        Session.logIn(server, user);
        BusSketchActivity sketch = Screens.open(BusSketchActivity.class, new Intent().putExtra("line_id", "1").putExtra("line_name", "1路"));
        // Waits for the web view's first load, whose address must carry the line, the test
        // location, the user id and the city.
        Wait.until(() -> Pages.url(sketch.getBinding().x5webview) != null);
        assertEquals("https://127.0.0.1:7009/#/bus-sketch/1/1/0/1路/2/30.7469/120.7556?user_id=" + user.id + "&city=嘉兴",
                Pages.url(sketch.getBinding().x5webview));

        // Calls the bridge method named by the refreshFavoritesList resource. The collected line's
        // name must then appear in the reloaded address.
        Pages.call(sketch.getBinding().x5webview, sketch.getString(R.string.refreshFavoritesList), "");
        Wait.until(() -> Pages.url(sketch.getBinding().x5webview).contains("K2路"));
        // native_setTitle must copy its argument into the title bar.
        Pages.call(sketch.getBinding().x5webview, "native_setTitle", "1路 上行");
        assertEquals("1路 上行", sketch.getBinding().titleNv.getTitleText());
    }

    @Test
    public void withoutALoginTheSketchAsksForOneAndGetsNoCollections() {
        BusSketchActivity sketch = Screens.open(BusSketchActivity.class, new Intent().putExtra("line_id", "1").putExtra("line_name", "1路"));
        Pages.call(sketch.getBinding().x5webview, sketch.getString(R.string.refreshFavoritesList), "");
        // Without a login the favourites answer must carry an empty responseData field.
        assertTrue(Pages.url(sketch.getBinding().x5webview).contains("\"responseData\":\"\""));
        Pages.call(sketch.getBinding().x5webview, sketch.getString(R.string.logFirst), "");
        // logFirst must show a login prompt; idling the main looper runs the pending work that
        // shows it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void jiushuiOpensWithTheEncryptedAccount() {
        Session.logIn(server, user);
        H5JiuShuiBusActivity page = Screens.open(H5JiuShuiBusActivity.class);
        String param = Uri.parse(Pages.url(page.getBinding().x5webview)).getQueryParameter("param");
        // Decrypts the page's param query value with DES under the key this test holds. The
        // plaintext must be the user's phone number.
        byte[] account = EncryptUtils.decryptHexStringDES(param, "YOUR_DES_KEY".getBytes(StandardCharsets.UTF_8), "DES", null);
        assertEquals(user.phone, new String(account, StandardCharsets.UTF_8));
    }
}
