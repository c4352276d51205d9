/*
 * Gives typed access to the adapter_collect_lie layout: a LinearLayout root and five text views
 * for a line's name, its start and end stations and its start and end times. inflate builds the
 * tree and forwards it to bind, which looks up the five children in order and only then calls the
 * private constructor, so any instance has every field set.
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

public final class AdapterCollectLieBinding implements ViewBinding {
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

  private AdapterCollectLieBinding(@NonNull LinearLayout rootView, @NonNull TextView endStation,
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
  public static AdapterCollectLieBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against; the
    // three-argument overload keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCollectLieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view stays the layout root, which bind expects. The
    // attach flag is honoured by the manual addView after it.
    View root = inflater.inflate(R.layout.adapter_collect_lie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCollectLieBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out here with id still set to it, so the exception below reports
    // exactly that child's resource name.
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

      return new AdapterCollectLieBinding((LinearLayout) rootView, endStation, endTime, lineName,
          startStation, startTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the full resource name, which ends in id/end_time when only
    // that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
