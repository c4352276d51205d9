/*
 * Binds the adapter_busroutepager layout, a LinearLayout root with a TextView and a LinearLayout
 * below it, to typed fields. inflate produces the root, and bind resolves both children by id
 * before building the binding, throwing on the first absent one.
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

public final class AdapterBusroutepagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView irpTvInfo;

  @NonNull
  public final LinearLayout irpTvTitle;

  private AdapterBusroutepagerBinding(@NonNull LinearLayout rootView, @NonNull TextView irpTvInfo,
      @NonNull LinearLayout irpTvTitle) {
    this.rootView = rootView;
    this.irpTvInfo = irpTvInfo;
    this.irpTvTitle = irpTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBusroutepagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBusroutepagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching keeps the return value the inflated root; parent only provides layout
    // parameters.
    View root = inflater.inflate(R.layout.adapter_busroutepager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBusroutepagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.irp_tv_info;
      TextView irpTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (irpTvInfo == null) {
        break missingId;
      }

      id = R.id.irp_tv_title;
      // Typed as a LinearLayout; if the layout declares a different view type under irp_tv_title,
      // this assignment fails with ClassCastException.
      LinearLayout irpTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (irpTvTitle == null) {
        break missingId;
      }

      return new AdapterBusroutepagerBinding((LinearLayout) rootView, irpTvInfo, irpTvTitle);
    }
    // Example: with irp_tv_info found and irp_tv_title missing, id holds R.id.irp_tv_title and the
    // exception message names package:id/irp_tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
