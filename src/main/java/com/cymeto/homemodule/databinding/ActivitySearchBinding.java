/*
 * Binds the activity_search layout, a RelativeLayout root with sixteen required descendants: an
 * EditText, an ImageView, a NestedScrollView, four RecyclerViews, three LinearLayouts and six
 * TextViews. Inflation and binding are split, so bind can also be used on a view inflated
 * elsewhere, as long as it has this layout's ids. bind walks the ids in a fixed order, stops at
 * the first one it cannot find and reports it by resource name. Only when all sixteen resolve does
 * the private constructor run and fill the final public fields.
 */
package com.cymeto.homemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymeto.homemodule.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout asLlLocation;

  @NonNull
  public final TextView asTvHistory;

  @NonNull
  public final TextView asTvLocation;

  @NonNull
  public final EditText edtSerach;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final NestedScrollView nsSearch;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvLine;

  @NonNull
  public final RecyclerView rvPoi;

  @NonNull
  public final RecyclerView rvStation;

  @NonNull
  public final LinearLayout topBgColor;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvPoi;

  @NonNull
  public final TextView tvStation;

  /**
   * Private so that instances come only from bind, after every view has been checked for null.
   */
  private ActivitySearchBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout asLlLocation, @NonNull TextView asTvHistory,
      @NonNull TextView asTvLocation, @NonNull EditText edtSerach,
      @NonNull ImageView ivClearSearch, @NonNull LinearLayout llHistory,
      @NonNull NestedScrollView nsSearch, @NonNull RecyclerView rvHistory,
      @NonNull RecyclerView rvLine, @NonNull RecyclerView rvPoi, @NonNull RecyclerView rvStation,
      @NonNull LinearLayout topBgColor, @NonNull TextView tvBack, @NonNull TextView tvLine,
      @NonNull TextView tvPoi, @NonNull TextView tvStation) {
    this.rootView = rootView;
    this.asLlLocation = asLlLocation;
    this.asTvHistory = asTvHistory;
    this.asTvLocation = asTvLocation;
    this.edtSerach = edtSerach;
    this.ivClearSearch = ivClearSearch;
    this.llHistory = llHistory;
    this.nsSearch = nsSearch;
    this.rvHistory = rvHistory;
    this.rvLine = rvLine;
    this.rvPoi = rvPoi;
    this.rvStation = rvStation;
    this.topBgColor = topBgColor;
    this.tvBack = tvBack;
    this.tvLine = tvLine;
    this.tvPoi = tvPoi;
    this.tvStation = tvStation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the RelativeLayout root that bind casts,
    // not parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with NullPointerException, after
      // inflation has already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.as_ll_location;
      // Each step writes id before the lookup, so whichever lookup comes back null leaves exactly
      // its own id for the error message.
      LinearLayout asLlLocation = ViewBindings.findChildViewById(rootView, id);
      if (asLlLocation == null) {
        break missingId;
      }

      id = R.id.as_tv_history;
      TextView asTvHistory = ViewBindings.findChildViewById(rootView, id);
      if (asTvHistory == null) {
        break missingId;
      }

      id = R.id.as_tv_location;
      TextView asTvLocation = ViewBindings.findChildViewById(rootView, id);
      if (asTvLocation == null) {
        break missingId;
      }

      id = R.id.edt_serach;
      // The id and field keep the edt_serach spelling, so the layout must use it unchanged for
      // this lookup to succeed.
      EditText edtSerach = ViewBindings.findChildViewById(rootView, id);
      if (edtSerach == null) {
        break missingId;
      }

      id = R.id.iv_clear_search;
      ImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.ns_search;
      NestedScrollView nsSearch = ViewBindings.findChildViewById(rootView, id);
      if (nsSearch == null) {
        break missingId;
      }

      id = R.id.rv_history;
      // The four RecyclerViews are required like every other child; a layout lacking any one of
      // them cannot be bound by this class.
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rv_line;
      RecyclerView rvLine = ViewBindings.findChildViewById(rootView, id);
      if (rvLine == null) {
        break missingId;
      }

      id = R.id.rv_poi;
      RecyclerView rvPoi = ViewBindings.findChildViewById(rootView, id);
      if (rvPoi == null) {
        break missingId;
      }

      id = R.id.rv_station;
      RecyclerView rvStation = ViewBindings.findChildViewById(rootView, id);
      if (rvStation == null) {
        break missingId;
      }

      id = R.id.top_bg_color;
      LinearLayout topBgColor = ViewBindings.findChildViewById(rootView, id);
      if (topBgColor == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_poi;
      TextView tvPoi = ViewBindings.findChildViewById(rootView, id);
      if (tvPoi == null) {
        break missingId;
      }

      id = R.id.tv_station;
      TextView tvStation = ViewBindings.findChildViewById(rootView, id);
      if (tvStation == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, throwing ClassCastException for any other root type once
      // all sixteen lookups have passed.
      return new ActivitySearchBinding((RelativeLayout) rootView, asLlLocation, asTvHistory,
          asTvLocation, edtSerach, ivClearSearch, llHistory, nsSearch, rvHistory, rvLine, rvPoi,
          rvStation, topBgColor, tvBack, tvLine, tvPoi, tvStation);
    }
    // Example: if as_ll_location through ns_search resolve but rv_history does not, id holds
    // R.id.rv_history and the message ends with package:id/rv_history. The eight later ids are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
