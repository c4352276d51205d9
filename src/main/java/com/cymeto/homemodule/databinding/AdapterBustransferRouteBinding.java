/*
 * Gives typed access to the views of the adapter_bustransfer_route layout, a LinearLayout root
 * with two text views and a nested linear layout. Both inflate overloads end in bind, the only
 * caller of the private constructor, so each instance holds all three children or is never made.
 */
package com.cymeto.homemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymeto.homemodule.R;

public final class AdapterBustransferRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView irbTvHint;

  @NonNull
  public final TextView irbTvInfo;

  @NonNull
  public final LinearLayout irbTvTitle;

  private AdapterBustransferRouteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView irbTvHint, @NonNull TextView irbTvInfo,
      @NonNull LinearLayout irbTvTitle) {
    this.rootView = rootView;
    this.irbTvHint = irbTvHint;
    this.irbTvInfo = irbTvInfo;
    this.irbTvTitle = irbTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBustransferRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBustransferRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the root. Attaching is done by hand below, and a true
    // attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.adapter_bustransfer_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBustransferRouteBinding bind(@NonNull View rootView) {
    // id tracks the last lookup, so after a break it names the first missing child: if the hint is
    // found but the info view is not, R.id.irb_tv_info is left for the message.
    int id;
    missingId: {
      id = R.id.irb_tv_hint;
      TextView irbTvHint = ViewBindings.findChildViewById(rootView, id);
      if (irbTvHint == null) {
        break missingId;
      }

      id = R.id.irb_tv_info;
      TextView irbTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (irbTvInfo == null) {
        break missingId;
      }

      id = R.id.irb_tv_title;
      LinearLayout irbTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (irbTvTitle == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or the cast throws.
      return new AdapterBustransferRouteBinding((LinearLayout) rootView, irbTvHint, irbTvInfo,
          irbTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
