/*
 * A GridView that measures to the full height of its rows so that an outer scrolling page does the
 * scrolling. A finger lifted over empty space is passed to a listener.
 */
package com.tordevia.tcpsjiaxinglib.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * A grid as tall as all its rows (for use inside a scrolling page) that reports taps on its
 * empty space.
 */
public class NoScrollGridView extends GridView {
    private OnInvalidPositionListener listener;

    public interface OnInvalidPositionListener {
        boolean onTouchInvalidPosition();
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchInvalidPositionListener(OnInvalidPositionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A huge AT_MOST height lets every row be measured. The shift keeps the size within the
        // bits a MeasureSpec holds for size.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP away from every item goes to the listener, and its return becomes the
        // handled result.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && listener != null
                && pointToPosition((int) event.getX(), (int) event.getY()) == INVALID_POSITION) {
            return listener.onTouchInvalidPosition();
        }
        return super.onTouchEvent(event);
    }
}
