/*
 * Binds dialog_stationbottom, a LinearLayout whose required child is the RecyclerView listing
 * stations. The caller inflates it, gives rvStation a layout manager and an adapter, and shows
 * getRoot. bind fails fast if rv_station is missing.
 */
package com.cymeto.publicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymeto.publicmodule.R;

/**
 * Binds dialog_stationbottom: the list of stations.
 */
public final class DialogStationbottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvStation;

  /**
   * Private; bind calls it only after the list view has been found.
   */
  private DialogStationbottomBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvStation) {
    this.rootView = rootView;
    this.rvStation = rvStation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStationbottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStationbottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. Attaching it requires attachToParent true and
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_stationbottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStationbottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the one required view, so a failed lookup always reports rv_station.
      id = R.id.rv_station;
      RecyclerView rvStation = ViewBindings.findChildViewById(rootView, id);
      if (rvStation == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogStationbottomBinding((LinearLayout) rootView, rvStation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
