/*
 * Moves the view with the finger once the touch travels past the system touch slop, clamping it
 * inside the parent's bounds. Below the slop, events go to the image view's own handling, so a tap
 * still clicks. Raw screen coordinates are used because the view itself moves during the drag.
 */
package com.cymeto.publicmodule.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A floating button the user can drag anywhere inside its parent; a tap without a drag is a click.
 */
public class FloatImageView extends AppCompatImageView {
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;

    public FloatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Movement under the slop keeps the gesture a tap; for example, 5 px with a slop
                // of 8 is not a drag.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    View parent = (View) getParent();
                    // The position is clamped between 0 and the parent's width minus the view's
                    // width, so the button cannot leave the parent.
                    setX(Math.max(0, Math.min(parent.getWidth() - getWidth(), getX() + dx)));
                    setY(Math.max(0, Math.min(parent.getHeight() - getHeight(), getY() + dy)));
                    // Resetting the reference point means each move applies only the distance
                    // since the last event.
                    downX = event.getRawX();
                    downY = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Consuming UP after a drag keeps the superclass from firing a click.
                if (dragging) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
