/*
 * Holds typed references to the views of the activity_amapsearch layout, whose root is a
 * RelativeLayout. Callers get an instance from inflate, which inflates the layout and passes the
 * root to bind, or call bind on a view already inflated. bind finds every view by id before
 * building the object. If one is absent it throws a NullPointerException naming that id, so every
 * public field is non-null once construction succeeds.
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

public final class ActivityAmapsearchBinding implements ViewBinding {
  /**
   * The inflated layout's root; getRoot returns it, and callers hand it to the activity as its
   * content view.
   */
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
  public final ImageView ivBack;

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
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityAmapsearchBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout asLlLocation, @NonNull TextView asTvHistory,
      @NonNull TextView asTvLocation, @NonNull EditText edtSerach, @NonNull ImageView ivBack,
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
    this.ivBack = ivBack;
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

  /**
   * Same as inflating with no parent: the root is not attached anywhere, and its layout params are
   * not generated from a parent.
   */
  @NonNull
  public static ActivityAmapsearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmapsearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when asked to, so the parent can still supply layout params
    // to the root. The attach happens just below, once.
    View root = inflater.inflate(R.layout.activity_amapsearch, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that holds all the listed ids, not only one made by inflate. The root must
   * be a RelativeLayout, or the cast below throws ClassCastException.
   */
  @NonNull
  public static ActivityAmapsearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before checking it. On the first missing view, the break
    // leaves the block with id naming that view. For example, if every view up to rv_line is found
    // but rv_line is not, the exception names rv_line and the later lookups never run.
    missingId: {
      id = R.id.as_ll_location;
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
      EditText edtSerach = ViewBindings.findChildViewById(rootView, id);
      if (edtSerach == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      // Reached only when all seventeen views were found.
      return new ActivityAmapsearchBinding((RelativeLayout) rootView, asLlLocation, asTvHistory,
          asTvLocation, edtSerach, ivBack, ivClearSearch, llHistory, nsSearch, rvHistory, rvLine,
          rvPoi, rvStation, topBgColor, tvBack, tvLine, tvPoi, tvStation);
    }
    // Turns the numeric id into its resource name, so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
