/*
 * Cycles one TextSwitcher through a list of strings on the main thread. bindData replaces the list
 * and shows the first item, startSwitch schedules a runnable that reposts itself, and detaching
 * from the window removes it. The list, index and interval are shared by these calls, so data is
 * bound before switching starts.
 */
package com.cymeto.publicmodule.weight;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A ticker: shows the bound texts one after another, switching every given interval with the
 * in and out animations.
 */
public class CustomTextSwitcher extends TextSwitcher {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> texts = new ArrayList<>();
    private int index;
    private long interval;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // The index wraps round: with three texts it runs 1, 2, 0, 1.
            index = (index + 1) % texts.size();
            setText(texts.get(index));
            // The runnable reposts itself with the current interval, so a later startSwitch
            // changes the pace.
            handler.postDelayed(this, interval);
        }
    };

    public CustomTextSwitcher(final Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(new ViewFactory() {
            @Override
            public View makeView() {
                TextView text = new TextView(context);
                text.setSingleLine(true);
                text.setGravity(Gravity.CENTER_VERTICAL);
                text.setTextColor(0xFF333333);
                text.setTextSize(14);
                return text;
            }
        });
    }

    public CustomTextSwitcher setInAnimation(int animRes) {
        super.setInAnimation(getContext(), animRes);
        return this;
    }

    public CustomTextSwitcher setOutAnimation(int animRes) {
        super.setOutAnimation(getContext(), animRes);
        return this;
    }

    public CustomTextSwitcher bindData(List<String> data) {
        texts.clear();
        texts.addAll(data);
        index = 0;
        // setCurrentText shows the first item without the in and out animations. An empty list
        // shows an empty string.
        setCurrentText(texts.isEmpty() ? "" : texts.get(0));
        return this;
    }

    /**
     * Switches to the next text every interval milliseconds while there is more than one.
     */
    public void startSwitch(long interval) {
        this.interval = interval;
        // Removing first keeps repeated calls from stacking several runnables, which would make it
        // switch faster.
        handler.removeCallbacks(next);
        if (texts.size() > 1) {
            handler.postDelayed(next, interval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop so the handler no longer posts once the view has left the window.
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
