/*
 * Requests a set of runtime permissions through AndPermission and reports the result to a
 * PermissionCallback. The request starts as soon as the object is built, and a PermissionRationale
 * dialog may come first. On denial it checks again, and if permissions are still missing it offers
 * the system settings page. Returning from settings re-runs the whole request with the stored
 * array, so the cycle repeats until the user grants or cancels.
 */
package com.tordevia.tcpsjiaxinglib.permission;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.tordevia.tcpsjiaxinglib.R;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Setting;

import java.util.List;

public final class PermissionRequester {

    PermissionCallback callback;
    /**
     * Kept so the settings return path can restart the request with the same array.
     */
    String[] permissions;

    public PermissionRequester(Context context, String[] permissions, final PermissionCallback callback) {
        this.callback = callback;
        this.permissions = permissions;
        // The callback field must be set before this call, because the rationale is built from the
        // field's value when the request starts.
        requestPermission(context, permissions);
    }

    public void requestPermission(final Context context, final String[] permissionNames) {
        AndPermission.with(context).runtime().permission(permissionNames)
                .rationale(new PermissionRationale(context, callback)).onGranted(new Action() {
            @Override
            public void onAction(Object permissions) {
                callback.onGranted();
            }
        }).onDenied(new Action() {
            // Re-checks the full requested array, not just the denied list, so if every permission
            // is held after all, it reports onGranted instead.
            @Override
            public void onAction(Object permissions) {
                // 若权限仍未通过，则提示用户到设置中手动授予
                if (!AndPermission.hasPermissions(context, permissionNames)) {
                    // 利用AndPermission提供的工具获取权限的描述名字。
                    List<String> permissionNames = Permission.transformText(context, (List<String>) permissions);
                    String message = context.getString(R.string.tcps_message_permission_always_failed, TextUtils.join("\n", permissionNames));

                    // Not cancelable, so the user must choose either settings or cancel.
                    AlertDialog dialog =
                            new AlertDialog.Builder(context).setCancelable(false).setTitle(R.string.tcps_title_dialog)
                                    .setMessage(message).setPositiveButton(R.string.tcps_setting,
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // 让设置时允许手动授予权限
                                                    AndPermission.with(context).runtime().setting()
                                                            .onComeback(new Setting.Action() {
                                                                @Override
                                                                public void onAction() {
                                                                    // Restarts from the beginning on return, so a
                                                                    // permission that is still missing leads back to
                                                                    // this denied action and to this dialog.
                                                                    requestPermission(context, PermissionRequester.this.permissions);
                                                                }
                                                            }).start();
                                                }
                                            }).setNegativeButton(R.string.tcps_cancel,
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // Within this class, cancel is the only path that
                                                    // ends in onDenied.
                                                    callback.onDenied();
                                                }
                                            }).show();
                } else {
                    callback.onGranted();
                }
            }
        }).start();
    }
}
