package com.cymeto.publicmodule.privutils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows a toast for a chosen time instead of the system's short or long one.
 */
public class CustomToast {

    /**
     * Shows msg on the given toast and takes it away after duration milliseconds.
     */
    public static void showToast(Context context, String msg, int duration, final Toast toast) {
        // The caller's toast is reused, so setText changes a toast already on screen.
        toast.setText(msg);
        toast.show();
        // The cancel is posted on the main looper, duration milliseconds from now.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                toast.cancel();
            }
        }, duration);
    }
}
