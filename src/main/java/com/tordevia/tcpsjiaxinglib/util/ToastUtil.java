/*
 * Shows a message by one of two routes: a reused CustomToast overlay when the app-ops check
 * reports that notifications are not allowed, and a single shared system Toast otherwise. show
 * only constructs an instance, and the constructor does all the work, printing and swallowing any
 * exception. Both routes keep their widget in static fields, so consecutive messages update one
 * view rather than create new ones.
 */
package com.tordevia.tcpsjiaxinglib.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 消息提示
 *
 */
public final class ToastUtil {

    // 0-通知已开启  1-通知未开启
    private static int notificationState = -1;

    public static void show(Context context, String msg) {
        new ToastUtil(context, msg);
    }

    private ToastUtil(Context context, String msg) {
        try {
            // 判断通知是否开启
            notificationState = isNotificationEnabled(context) ? 0 : 1;

            if (notificationState == 1) {
                Log.e("0000", "11111111");

                // A new CustomToast is made when none exists or when the caller's context class
                // differs from the one it was built with, such as another Activity class. A
                // context of the same class reuses the existing one.
                if (CustomToast.instance == null) {
                    CustomToast.instance = new CustomToast(context);
                } else {
                    // 装入控件
                    if (!CustomToast.hostContext.getClass().getName().equals(context.getClass().getName())) {
                        CustomToast.instance = new CustomToast(context);
                    }
                }

                // Each message resets duration to 2500 ms; if the overlay is already shown, only
                // its text changes, with no new fade or hide timer.
                CustomToast.instance.duration = 2500;
                CustomToast.textView.setText(msg);

                if (!CustomToast.instance.shown) {
                    CustomToast.instance.shown = true;
                    CustomToast.instance.fadeIn = new AlphaAnimation(0, 1);
                    CustomToast.instance.fadeOut = new AlphaAnimation(1, 0);
                    CustomToast.instance.fadeOut.setDuration(600);
                    CustomToast.instance.fadeOut.setAnimationListener(new CustomToast.FadeListener(CustomToast.instance));

                    CustomToast.instance.view.setVisibility(View.VISIBLE);
                    CustomToast.instance.fadeIn.setDuration(600);
                    CustomToast.instance.view.startAnimation(CustomToast.instance.fadeIn);
                    CustomToast.instance.handler.postDelayed(CustomToast.instance.hideRunnable, CustomToast.instance.duration);
                }

            } else {
                Log.e("0000", "0000000");
                // The first call on this route creates the Toast; later calls change its text and
                // duration and show it again.
                if (ToastHolder.toast == null) {
                    ToastHolder.toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
                } else {
                    ToastHolder.toast.setText(msg);
                    ToastHolder.toast.setDuration(Toast.LENGTH_LONG);
                }
                ToastHolder.toast.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断通知是否开启
     */
    private static boolean isNotificationEnabled(Context context) {
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        Class appOpsClass;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
            // checkOpNoThrow and OP_POST_NOTIFICATION are reached by reflection; Field.get ignores
            // its argument for a static field.
            int value = (Integer) opPostNotificationValue.get(Integer.class);
            return ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any reflection failure counts as enabled, so the caller takes the system Toast route.
        return true;
    }

}
