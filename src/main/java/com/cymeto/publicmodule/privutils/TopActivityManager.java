/*
 * Keeps a process-wide singleton that remembers the most recently set Activity through a weak
 * reference. getCurrentActivity returns null before any set call, and also once that Activity has
 * been garbage-collected.
 */
package com.cymeto.publicmodule.privutils;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class TopActivityManager {
    private static final String TAG = "MyActivityManager";
    //使用弱引用避免出现内存泄漏
    private WeakReference<Activity> currentActivityWeakRef;


    public static TopActivityManager instance = new TopActivityManager();


    public static TopActivityManager getInstance() {

        return instance;

    }

    /**
     * 获取当前Activity
     */

    public Activity getCurrentActivity() {

        Activity currentActivity = null;

        if (currentActivityWeakRef != null) {

            currentActivity = currentActivityWeakRef.get();

        }

        return currentActivity;

    }

    /**
     * 设置当前Activity
     */

    public void setCurrentActivity(Activity activity) {

        // Each call replaces the previous reference. Passing null makes getCurrentActivity return
        // null.
        currentActivityWeakRef = new WeakReference<Activity>(activity);
    }
}
