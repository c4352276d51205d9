/*
 * Starts two downloads through DownloadManagerUtils and checks the second request's URI and its
 * destination in the app's external downloads folder. It then marks that request successful and
 * sends the completion broadcast. The app must answer by starting an install VIEW intent for the
 * APK through the file provider, while the first download stays running.
 */
package com.cymeto.publicmodule.privutils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerUtilsTest {

    @Test
    public void finishedDownloadGoesToTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DownloadManagerUtils.downLoadUrl("http://127.0.0.1:7013/old.apk", "old.apk"); // still running
        DownloadManagerUtils.downLoadUrl("http://127.0.0.1:7013/jxbus.apk", "jxbus.apk");

        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        // Each downLoadUrl call enqueues one request, in call order.
        assertEquals(2, downloads.getRequestCount());
        // The first download is left running, so the completion handling must concern only the
        // finished one.
        shadowOf(downloads.getRequest(0)).setStatus(DownloadManager.STATUS_RUNNING);
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(1));
        assertEquals(Uri.parse("http://127.0.0.1:7013/jxbus.apk"), request.getUri());
        File apk = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "jxbus.apk");
        assertEquals(Uri.fromFile(apk), request.getDestination());

        // Mounted storage and an existing APK file are set up before the broadcast so the
        // completion handling finds the download on disk.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        apk.createNewFile(); // the download manager wrote it
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // EXTRA_DOWNLOAD_ID 1 names the second request, the one marked successful.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 1L));
        // Delivers the broadcast to its receiver before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is handed to the installer as a content URI from the app's file provider, under
        // the download path, not as a file URI.
        assertEquals("content://com.cymeto.jiaxingbus.fileprovider/download/jxbus.apk", install.getData().toString());
    }
}
