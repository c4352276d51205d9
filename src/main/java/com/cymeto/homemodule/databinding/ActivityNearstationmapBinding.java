/*
 * Binds the activity_nearstationmap layout, a LinearLayout root whose descendants include a
 * CoordinatorLayout, a LinearLayout, a MapView, a RecyclerView, two ImageViews, three TextViews
 * and a NavigationBar. The inflate overloads only produce the root view. bind then resolves all
 * ten children by id, one after another, and passes them with the cast root to the private
 * constructor. Binding is all or nothing: no instance exists unless every child was found, and a
 * missing child raises a NullPointerException carrying its resource name.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.cymeto.homemodule.R;
import com.cymeto.publicmodule.weight.NavigationBar;

public final class ActivityNearstationmapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are final and set only by the constructor, so they keep pointing at the views found
   * during bind.
   */
  @NonNull
  public final CoordinatorLayout coordinatorView;

  @NonNull
  public final LinearLayout designBottomSheet1;

  @NonNull
  public final TextView distanceNum;

  @NonNull
  public final MapView fnmMvMap;

  @NonNull
  public final RecyclerView lineStationList;

  @NonNull
  public final ImageView myLocationIv;

  @NonNull
  public final TextView navMapBtn;

  @NonNull
  public final ImageView stationLocationIv;

  @NonNull
  public final TextView stationName;

  @NonNull
  public final NavigationBar titleNv;

  private ActivityNearstationmapBinding(@NonNull LinearLayout rootView,
      @NonNull CoordinatorLayout coordinatorView, @NonNull LinearLayout designBottomSheet1,
      @NonNull TextView distanceNum, @NonNull MapView fnmMvMap,
      @NonNull RecyclerView lineStationList, @NonNull ImageView myLocationIv,
      @NonNull TextView navMapBtn, @NonNull ImageView stationLocationIv,
      @NonNull TextView stationName, @NonNull NavigationBar titleNv) {
    this.rootView = rootView;
    this.coordinatorView = coordinatorView;
    this.designBottomSheet1 = designBottomSheet1;
    this.distanceNum = distanceNum;
    this.fnmMvMap = fnmMvMap;
    this.lineStationList = lineStationList;
    this.myLocationIv = myLocationIv;
    this.navMapBtn = navMapBtn;
    this.stationLocationIv = stationLocationIv;
    this.stationName = stationName;
    this.titleNv = titleNv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearstationmapBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes get no LayoutParams from the inflater, so
    // whoever adds getRoot() to a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearstationmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than parent, which the
    // LinearLayout cast in bind depends on.
    View root = inflater.inflate(R.layout.activity_nearstationmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearstationmapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.coordinator_view;
      // findChildViewById searches the descendants of rootView, so each of these ids must sit
      // below the root; an id set on the root view itself is not found.
      CoordinatorLayout coordinatorView = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorView == null) {
        break missingId;
      }

      id = R.id.design_bottom_sheet1;
      LinearLayout designBottomSheet1 = ViewBindings.findChildViewById(rootView, id);
      if (designBottomSheet1 == null) {
        break missingId;
      }

      id = R.id.distance_num;
      TextView distanceNum = ViewBindings.findChildViewById(rootView, id);
      if (distanceNum == null) {
        break missingId;
      }

      id = R.id.fnm_mv_map;
      MapView fnmMvMap = ViewBindings.findChildViewById(rootView, id);
      if (fnmMvMap == null) {
        break missingId;
      }

      id = R.id.line_station_list;
      RecyclerView lineStationList = ViewBindings.findChildViewById(rootView, id);
      if (lineStationList == null) {
        break missingId;
      }

      id = R.id.my_location_iv;
      ImageView myLocationIv = ViewBindings.findChildViewById(rootView, id);
      if (myLocationIv == null) {
        break missingId;
      }

      id = R.id.nav_map_btn;
      TextView navMapBtn = ViewBindings.findChildViewById(rootView, id);
      if (navMapBtn == null) {
        break missingId;
      }

      id = R.id.station_location_iv;
      ImageView stationLocationIv = ViewBindings.findChildViewById(rootView, id);
      if (stationLocationIv == null) {
        break missingId;
      }

      id = R.id.station_name;
      TextView stationName = ViewBindings.findChildViewById(rootView, id);
      if (stationName == null) {
        break missingId;
      }

      id = R.id.title_nv;
      NavigationBar titleNv = ViewBindings.findChildViewById(rootView, id);
      if (titleNv == null) {
        break missingId;
      }

      // Throws ClassCastException for a non-LinearLayout root, after all ten lookups have already
      // run.
      return new ActivityNearstationmapBinding((LinearLayout) rootView, coordinatorView,
          designBottomSheet1, distanceNum, fnmMvMap, lineStationList, myLocationIv, navMapBtn,
          stationLocationIv, stationName, titleNv);
    }
    // Example: if the first eight lookups succeed and station_name is absent, id holds
    // R.id.station_name and the message names package:id/station_name. title_nv is never checked,
    // so a second missing view stays unreported until this one is resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
