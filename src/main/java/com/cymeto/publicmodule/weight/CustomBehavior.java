/*
 * An app bar behaviour that stops a running fling from fighting a new scroll. The two-argument
 * constructor, used when the behaviour is declared in a layout, puts its own OverScroller into a
 * private base-class field by reflection. onNestedPreScroll can then abort a fling whenever nested
 * scrolling resumes. The no-argument constructor skips this step, which leaves mScroller null and
 * the abort unused. Vertical nested scrolls started by touch collapse the bar, and those started
 * by a fling expand it.
 */
package com.cymeto.publicmodule.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

public class CustomBehavior extends AppBarLayout.Behavior {
    private OverScroller mScroller;

    public CustomBehavior() {
        super();
    }

    public CustomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        getParentScroller(context);
    }

    // Replaces the scroller of the base behavior so a running fling can be aborted here
    private void getParentScroller(Context context) {
        if (mScroller != null) {
            return;
        }
        mScroller = new OverScroller(context);
        try {
            // The field is looked up exactly two classes above this one, so the lookup depends on
            // that class layout. Any failure is swallowed, and the base then keeps its own
            // scroller while this class aborts one the base never uses.
            Field declaredField = getClass().
                    getSuperclass().getSuperclass().getDeclaredField("mScroller");
            declaredField.setAccessible(true);
            declaredField.set(this, mScroller);
        } catch (Exception e) {

        }
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child,
                                  @NonNull View target, int dx, int dy,
                                  @NonNull int[] consumed, int type) {
        if (mScroller != null && mScroller.computeScrollOffset()) {
            mScroller.abortAnimation();
        }
        // During a non-touch scroll, such as a fling, with the offset at 0 (bar fully expanded),
        // the target's nested scroll is stopped. This keeps the fling from continuing to push once
        // the bar is fully open.
        if (type == ViewCompat.TYPE_NON_TOUCH && getTopAndBottomOffset() == 0) {
            ViewCompat.stopNestedScroll(target, type);
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                       @NonNull AppBarLayout child,
                                       @NonNull View directTargetChild,
                                       @NonNull View target, int axes, int type) {
        // Only a purely vertical axis value matches. Horizontal or combined axes leave the bar's
        // expanded state unchanged.
        if (axes == ViewCompat.SCROLL_AXIS_VERTICAL) {
            if (type == ViewCompat.TYPE_TOUCH) {
                child.setExpanded(false);
            } else if (type == ViewCompat.TYPE_NON_TOUCH) {
                child.setExpanded(true);
            }
        }
        return super.onStartNestedScroll(coordinatorLayout, child,
                directTargetChild, target, axes, type);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        // Adds nothing beyond the base touch handling.
        return super.onTouchEvent(parent, child, ev);
    }
}
