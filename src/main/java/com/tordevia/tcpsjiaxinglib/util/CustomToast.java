/*
 * Shows a message as a TextView laid over an Activity's content view, centred near the bottom, in
 * place of a system Toast. The constructor creates the view hidden and attaches it only for an
 * Activity context, and the static fields point at the last toast built. Timing runs through
 * handler and hideRunnable, and FadeListener ends each showing by hiding the view and clearing
 * shown.
 */
package com.tordevia.tcpsjiaxinglib.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A toast drawn inside the page, for when the app may not post notifications: ToastUtil fades it
 * in, hideRunnable fades it out after duration, and FadeListener hides it at the end.
 */
public class CustomToast {
    public static CustomToast instance;
    public static Context hostContext;
    public static TextView textView;

    public int duration;
    public boolean shown;
    public AlphaAnimation fadeIn;
    public AlphaAnimation fadeOut;
    public View view;
    /**
     * Bound to the main looper so that hideRunnable, which touches the view, runs on the UI thread
     * whichever thread posts it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            // Only starts the fade. The view is hidden later, by the animation's end callback, as
            // FadeListener does.
            view.startAnimation(fadeOut);
        }
    };

    public CustomToast(Context context) {
        hostContext = context;
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(0xCC333333);
        textView.setPadding(40, 24, 40, 24);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        params.bottomMargin = 200;
        textView.setLayoutParams(params);
        textView.setVisibility(View.GONE);
        view = textView;
        // For a non-Activity context the view is never attached, so it is never seen.
        if (context instanceof Activity) {
            ((ViewGroup) ((Activity) context).findViewById(android.R.id.content)).addView(textView);
        }
    }

    public static class FadeListener implements Animation.AnimationListener {
        private final CustomToast toast;

        public FadeListener(CustomToast toast) {
            this.toast = toast;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Hides the view and clears the flag once the fade ends, so the toast reads as not
            // showing.
            toast.view.setVisibility(View.GONE);
            toast.shown = false;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
