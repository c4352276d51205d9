/*
 * Queues file downloads with the system DownloadManager and, for a finished download, opens the
 * package installer on the saved file. The two downLoadUrl variants differ in where the file is
 * written: the root of shared external storage, or the app's own Downloads folder. Both only log
 * the download id and do not return it. checkStatus looks an id up and hands a successful
 * download's local path to installApp. installApp builds a FileProvider URI under the authority
 * package name plus ".fileprovider".
 */
package com.cymeto.publicmodule.privutils;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;

public class DownloadManagerUtils {
    /**
     * Also sets the MIME type. The file is saved at the root of external storage, so fileName
     * "app.apk" ends up as that root plus /app.apk.
     */
    public static void downLoadUrl(String usl, String fileName, String mimeType) {
        //1.创建下载任务
        Uri uri = Uri.parse(usl);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        //下载中及下载完成后都显示通知
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setVisibleInDownloadsUi(true);
        request.setTitle(fileName);
        request.setDescription(fileName);
        request.setMimeType(mimeType);
        //修改储存的地址
        File file = new File(Environment.getExternalStorageDirectory(), fileName);
        Uri downloadUri = Uri.fromFile(file);
        request.setDestinationUri(downloadUri);

        long downloadId = getDownLoadManager().enqueue(request);
        LogUtils.d("Download", "downloadId=" + downloadId + "\tsaveFile=" + file.getAbsolutePath());
    }

    /**
     * Same request without a MIME type. The file is saved in this app's external Downloads
     * directory, obtained through the application context held by Utils.
     */
    public static void downLoadUrl(String usl, String fileName) {
        //1.创建下载任务
        Uri uri = Uri.parse(usl);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        //下载中及下载完成后都显示通知
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setVisibleInDownloadsUi(true);
        request.setTitle(fileName);
        request.setDescription(fileName);
        //修改储存的地址
        File file = new File(Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        Uri downloadUri = Uri.fromFile(file);
        request.setDestinationUri(downloadUri);

        long downloadId = getDownLoadManager().enqueue(request);
        LogUtils.d("Download", "downloadId=" + downloadId + "\tsaveFile=" + file.getAbsolutePath());
    }

    /**
     * Fetched from the application context each time, so the downLoadUrl methods need no Context
     * argument.
     */
    private static DownloadManager getDownLoadManager() {
        return (DownloadManager) Utils.getApp().getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * Returns at once if the id matches no download. Otherwise the row's local path and status are
     * read, and only STATUS_SUCCESSFUL leads to installApp; paused, pending, running and failed
     * downloads are left alone.
     */
    public static void checkStatus(Context context, long id) {
        String saveFile = "";
        DownloadManager downloadManager = getDownLoadManager();
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(id);
        Cursor c = downloadManager.query(query);

        if (!c.moveToFirst()) {
            //如果数据为空关闭
            c.close();
            return;
        }

        //查询数据库
        //获取文件下载路径:根据不同的手机版本采取不同的获取路径的方法
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            saveFile = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
        } else {
            saveFile = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
        }

        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                case DownloadManager.STATUS_PENDING:
                case DownloadManager.STATUS_RUNNING:
                    //正在下载，不做任何事情
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    //完成
                    LogUtils.d("Download", "localFilename:" + saveFile);
                    installApp(context, saveFile);
                    break;
                case DownloadManager.STATUS_FAILED:
                    break;
                default:
                    break;
            }
        }
        c.close();
    }

    /**
     * 安装新的版本
     */
    private static void installApp(Context context, String fileLocalUri) {
        LogUtils.d("Download", "installApp: StorageState = " + Environment.getExternalStorageState());
        // Installation is attempted only when external storage is mounted and the file exists;
        // otherwise the method returns without doing anything.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File targetFile = new File(Uri.parse(fileLocalUri).getPath());

            LogUtils.i("Download", "targetFile: " + targetFile.getPath() + "\ttargetFile = " + targetFile.getAbsolutePath() + "\ttargetFile 是否存在:" + targetFile.exists());
            if (targetFile.exists()) {
                LogUtils.i("Download", "targetFile: ---" + targetFile.getPath());

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // getUriForFile throws unless a FileProvider with this authority is declared for
                // the app and the file lies inside one of its configured paths.
                Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", targetFile);
                // NEW_TASK is required when context is not an Activity, for example the
                // application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                //添加文件读取标志
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                context.startActivity(intent);
            }
        }
    }
}
