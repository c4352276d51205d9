/*
 * Binds the adapter_lines layout to the same five text-view fields and ids as the binding for
 * adapter_collect_lie, under a LinearLayout root, so callers can fill either row type with
 * matching code. inflate produces the tree and bind resolves the children, throwing on the first
 * one absent. Only bind reaches the private constructor.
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

public final class AdapterLinesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endStation;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView lineName;

  @NonNull
  public final TextView startStation;

  @NonNull
  public final TextView startTime;

  private AdapterLinesBinding(@NonNull LinearLayout rootView, @NonNull TextView endStation,
      @NonNull TextView endTime, @NonNull TextView lineName, @NonNull TextView startStation,
      @NonNull TextView startTime) {
    this.rootView = rootView;
    this.endStation = endStation;
    this.endTime = endTime;
    this.lineName = lineName;
    this.startStation = startStation;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLinesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root keeps no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_lines, parent, false);
    // addView runs only after inflation, so a parent is required whenever attachToParent is true;
    // with null it throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLinesBinding bind(@NonNull View rootView) {
    // Records the id being tried so the failure path can name it. If end_station and end_time are
    // found but line_name is absent, it holds R.id.line_name.
    int id;
    missingId: {
      id = R.id.end_station;
      TextView endStation = ViewBindings.findChildViewById(rootView, id);
      if (endStation == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.line_name;
      TextView lineName = ViewBindings.findChildViewById(rootView, id);
      if (lineName == null) {
        break missingId;
      }

      id = R.id.start_station;
      TextView startStation = ViewBindings.findChildViewById(rootView, id);
      if (startStation == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout's root tag is that type; calling bind on
      // another root type throws ClassCastException.
      return new AdapterLinesBinding((LinearLayout) rootView, endStation, endTime, lineName,
          startStation, startTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
