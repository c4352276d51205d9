/*
 * Drives PermissionUtils under Robolectric through two request flows on a FragmentActivity. In the
 * first, each missing permission is explained by a toast before one system request is made, and
 * the grant is reported. In the second, a denial with the settings jump enabled opens a dialog
 * whose negative button reports cancellation. Callbacks are recorded as labels in a list, so each
 * test checks the exact order and count of what it heard. The explanation toasts are spaced on the
 * main looper, so the tests advance that looper by 750 ms after each toast before they read the
 * request.
 */
package com.cymeto.publicmodule.privutils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilsTest {
    /**
     * Labels of the callbacks in the order they fired. JUnit builds a new test instance for each
     * test method, so the list starts empty in each test.
     */
    private final List<String> heard = new ArrayList<>();

    /**
     * Maps each of the three callbacks to one label, so an assertion on heard shows both which
     * callback fired and how often.
     */
    private PermissionUtils.OnRequestResult recorder() {
        return new PermissionUtils.OnRequestResult() {
            public void onGranted() { heard.add("granted"); }
            public void onDenied() { heard.add("denied"); }
            public void jumpSettingCancel() { heard.add("cancel"); }
        };
    }

    @Test
    public void explainsEachMissingPermissionThenAsksForThem() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION};
        PermissionUtils.with(activity).permission(permissions).request(recorder());

        // The first toast is already showing when request returns, and it is for the camera
        // permission because that is first in the array.
        assertEquals("允许应用程序使用相机拍照，这样应用程序可随时收集进入相机镜头的图像。", ShadowToast.getTextOfLatestToast());
        // Advancing 750 ms brings the next explanation, which follows the array order: the
        // location toast comes second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(750));
        assertEquals("为正常使用定位功能，现申请设备状态信息", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(750));

        // After both toasts there is one request that carries both permissions together, in the
        // order given.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(permissions, asked.requestedPermissions);
        // The permissions are granted in the shadow application as well as by result codes, so a
        // later permission check agrees with the result that is delivered.
        shadowOf(activity.getApplication()).grantPermissions(permissions);
        activity.onRequestPermissionsResult(asked.requestCode, permissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Idling runs the posted result handling; the list holds a single "granted" for the pair,
        // not one per permission.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("granted"), heard);
    }

    @Test
    public void aDenialWithTheSettingsJumpOffersTheSettingsPage() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        String[] permissions = {Manifest.permission.CAMERA};
        PermissionUtils utils = PermissionUtils.with(activity).permission(permissions).jumgSetting(true).permissioDesc("相机");
        utils.request(recorder());
        // With a single permission, one 750 ms step is enough to reach the system request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(750));
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(asked.requestCode, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();

        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("打开相机权限"));
        // The negative button declines the settings page; only jumpSettingCancel is reported, and
        // no "denied" is recorded alongside it.
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("cancel"), heard);

        utils.notifyUserPermission("拍照需要相机权限"); // the other dialog, on the same instance
        // notifyUserPermission shows the given text unchanged as the whole dialog message.
        assertEquals("拍照需要相机权限", shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
