/*
 * Binds the activity_h5cancelaccount layout, a LinearLayout root holding a NavigationBar and a
 * ProgressWebview. It uses the same inflate-then-bind flow as the other bindings in this package:
 * the inflater is never told to attach, and bind fails on the first required view it cannot find.
 */
package com.cymeto.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymeto.publicmodule.weight.NavigationBar;
import com.cymeto.publicmodule.weight.ProgressWebview;
import com.cymeto.settingsmodule.R;

public final class ActivityH5cancelaccountBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final NavigationBar titleNv;
    public final ProgressWebview x5webview;

    private ActivityH5cancelaccountBinding(LinearLayout rootView, NavigationBar titleNv, ProgressWebview x5webview) {
        this.rootView = rootView;
        this.titleNv = titleNv;
        this.x5webview = x5webview;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityH5cancelaccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * attachToParent is applied through addView after inflation, so a null parent with
     * attachToParent true fails at that call.
     */
    public static ActivityH5cancelaccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_h5cancelaccount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * If title_nv is missing, id still holds R.id.title_nv and x5webview is never looked up;
     * otherwise a missing x5webview is the one named.
     */
    public static ActivityH5cancelaccountBinding bind(View rootView) {
        int id = R.id.title_nv;
        NavigationBar titleNv = (NavigationBar)ViewBindings.findChildViewById(rootView, id);
        if (titleNv != null) {
            id = R.id.x5webview;
            ProgressWebview x5webview = (ProgressWebview)ViewBindings.findChildViewById(rootView, id);
            if (x5webview != null) {
                return new ActivityH5cancelaccountBinding((LinearLayout)rootView, titleNv, x5webview);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        // Callers get a NullPointerException carrying the resource name rather than a null
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
