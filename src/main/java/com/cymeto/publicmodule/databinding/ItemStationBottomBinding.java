/*
 * Binds item_station_bottom, a LinearLayout row with an icon ImageView and a name TextView. It
 * fits a list adapter: each row is inflated through the three-argument inflate, and the holder
 * keeps both views so they can be refilled without id lookups. bind rejects a row layout that
 * lacks either view.
 */
package com.cymeto.publicmodule.databinding;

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

import com.cymeto.publicmodule.R;

/**
 * Binds item_station_bottom: a station row, icon and name.
 */
public final class ItemStationBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ispIvIcon;

  @NonNull
  public final TextView ispTvName;

  /**
   * Private, so a holder only comes from bind with both views found.
   */
  private ItemStationBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageView ispIvIcon, @NonNull TextView ispTvName) {
    this.rootView = rootView;
    this.ispIvIcon = ispIvIcon;
    this.ispTvName = ispTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStationBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStationBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the list's layout parameters. A
    // RecyclerView adapter must pass attachToParent false, because RecyclerView adds row views
    // itself.
    View root = inflater.inflate(R.layout.item_station_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStationBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is looked up before the name. If it is missing, the name lookup is skipped and
      // the error reports isp_iv_icon.
      id = R.id.isp_iv_icon;
      ImageView ispIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (ispIvIcon == null) {
        break missingId;
      }

      id = R.id.isp_tv_name;
      TextView ispTvName = ViewBindings.findChildViewById(rootView, id);
      if (ispTvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a LinearLayout.
      return new ItemStationBottomBinding((LinearLayout) rootView, ispIvIcon, ispTvName);
    }
    // The error message gives the missing view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
