/*
 * Gives typed access to the adapter_nearstation layout: a LinearLayout root with the text views
 * bus_num, distance_num and station_name. inflate builds the tree and forwards it to bind, which
 * looks up the three children and throws on the first missing one. Otherwise bind calls the
 * private constructor.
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

public final class AdapterNearstationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView busNum;

  @NonNull
  public final TextView distanceNum;

  @NonNull
  public final TextView stationName;

  private AdapterNearstationBinding(@NonNull LinearLayout rootView, @NonNull TextView busNum,
      @NonNull TextView distanceNum, @NonNull TextView stationName) {
    this.rootView = rootView;
    this.busNum = busNum;
    this.distanceNum = distanceNum;
    this.stationName = stationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNearstationBinding inflate(@NonNull LayoutInflater inflater) {
    // Skips a parent, so any layout_ sizes on the root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNearstationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_nearstation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNearstationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed check jump straight to the shared error path with id
    // still naming the missing view.
    missingId: {
      id = R.id.bus_num;
      TextView busNum = ViewBindings.findChildViewById(rootView, id);
      if (busNum == null) {
        break missingId;
      }

      id = R.id.distance_num;
      TextView distanceNum = ViewBindings.findChildViewById(rootView, id);
      if (distanceNum == null) {
        break missingId;
      }

      id = R.id.station_name;
      TextView stationName = ViewBindings.findChildViewById(rootView, id);
      if (stationName == null) {
        break missingId;
      }

      return new AdapterNearstationBinding((LinearLayout) rootView, busNum, distanceNum,
          stationName);
    }
    // getResourceName turns the numeric id into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
