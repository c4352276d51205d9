/*
 * Holds typed references to the views of the activity_feedback layout: a SlidingTabLayout, a
 * NavigationBar, a ViewPager and a view named vvPoint, under a RelativeLayout root. Both inflate
 * overloads inflate the layout and pass it to bind. bind looks up each required view and either
 * builds the binding or throws, naming the first missing ID.
 */
package com.cymeto.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.cymeto.publicmodule.weight.NavigationBar;
import com.cymeto.settingsmodule.R;

public final class ActivityFeedbackBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final SlidingTabLayout slTab;
    public final NavigationBar titleNv;
    public final ViewPager viewpager;
    public final View vvPoint;

    private ActivityFeedbackBinding(RelativeLayout rootView, SlidingTabLayout slTab, NavigationBar titleNv, ViewPager viewpager, View vvPoint) {
        this.rootView = rootView;
        this.slTab = slTab;
        this.titleNv = titleNv;
        this.viewpager = viewpager;
        this.vvPoint = vvPoint;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * The inflater is never told to attach; attaching happens through addView afterwards, so
     * parent must be non-null when attachToParent is true.
     */
    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Views are checked in the order sl_tab, title_nv, viewpager, vv_point, and id always holds
     * the last ID looked up, which is the one reported on failure; a missing viewpager, for
     * example, leaves id at R.id.viewpager.
     */
    public static ActivityFeedbackBinding bind(View rootView) {
        int id = R.id.sl_tab;
        SlidingTabLayout slTab = (SlidingTabLayout)ViewBindings.findChildViewById(rootView, id);
        if (slTab != null) {
            id = R.id.title_nv;
            NavigationBar titleNv = (NavigationBar)ViewBindings.findChildViewById(rootView, id);
            if (titleNv != null) {
                id = R.id.viewpager;
                ViewPager viewpager = (ViewPager)ViewBindings.findChildViewById(rootView, id);
                if (viewpager != null) {
                    id = R.id.vv_point;
                    View vvPoint = ViewBindings.findChildViewById(rootView, id);
                    if (vvPoint != null) {
                        // The root cast throws ClassCastException if the given view is not a
                        // RelativeLayout.
                        return new ActivityFeedbackBinding((RelativeLayout)rootView, slTab, titleNv, viewpager, vvPoint);
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
