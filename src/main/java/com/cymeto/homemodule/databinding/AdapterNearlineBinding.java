/*
 * Wraps the adapter_nearline layout: a LinearLayout root with line name, start station and end
 * station text views, an image view named isCollect and an inner linear layout llItem. inflate
 * creates the tree and hands it to bind, which resolves all five children in alphabetical id order
 * before calling the private constructor, so no field is ever null.
 */
package com.cymeto.homemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymeto.homemodule.R;

public final class AdapterNearlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endStation;

  @NonNull
  public final ImageView isCollect;

  @NonNull
  public final TextView lineName;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView startStation;

  private AdapterNearlineBinding(@NonNull LinearLayout rootView, @NonNull TextView endStation,
      @NonNull ImageView isCollect, @NonNull TextView lineName, @NonNull LinearLayout llItem,
      @NonNull TextView startStation) {
    this.rootView = rootView;
    this.endStation = endStation;
    this.isCollect = isCollect;
    this.lineName = lineName;
    this.llItem = llItem;
    this.startStation = startStation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNearlineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is sized without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNearlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_nearline, parent, false);
    // The inflater never attaches the view itself. This manual add is the only attach, and it
    // needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNearlineBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss: if is_collect is absent, the later three are never searched
    // and id stays R.id.is_collect.
    missingId: {
      id = R.id.end_station;
      TextView endStation = ViewBindings.findChildViewById(rootView, id);
      if (endStation == null) {
        break missingId;
      }

      id = R.id.is_collect;
      ImageView isCollect = ViewBindings.findChildViewById(rootView, id);
      if (isCollect == null) {
        break missingId;
      }

      id = R.id.line_name;
      TextView lineName = ViewBindings.findChildViewById(rootView, id);
      if (lineName == null) {
        break missingId;
      }

      id = R.id.ll_item;
      // Fetched as a LinearLayout; a view of another type at ll_item fails at this assignment's
      // cast rather than returning null.
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.start_station;
      TextView startStation = ViewBindings.findChildViewById(rootView, id);
      if (startStation == null) {
        break missingId;
      }

      return new AdapterNearlineBinding((LinearLayout) rootView, endStation, isCollect, lineName,
          llItem, startStation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
