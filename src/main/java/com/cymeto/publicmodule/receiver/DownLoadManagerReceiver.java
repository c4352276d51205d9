package com.cymeto.publicmodule.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cymeto.publicmodule.privutils.DownloadManagerUtils;

import java.util.Arrays;

/**
 * Reacts to two DownloadManager broadcasts: a notification click is only logged, while a completed
 * download hands its id to DownloadManagerUtils for status checking.
 */
public class DownLoadManagerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (DownloadManager.ACTION_NOTIFICATION_CLICKED.equals(action)) {
            Log.d("Download", "用户点击了通知");
            // 用户点击了通知
            long[] ids = intent.getLongArrayExtra(DownloadManager.EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS);
            Log.d("Download", "ids: " + Arrays.toString(ids));
            // 获取通知对应的下载ID
            long downloadId = ids != null && ids.length > 0 ? ids[0] : -1;
            Log.d("Download", "id: " + downloadId);
        } else if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
            Log.d("Download", "下载完成");
            DownloadManagerUtils.checkStatus(context, intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1));
        }
    }
}
