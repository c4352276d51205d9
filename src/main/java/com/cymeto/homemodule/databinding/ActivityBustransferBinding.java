/*
 * Gives typed access to the views of the activity_bustransfer layout: a RelativeLayout root
 * holding an ImageButton, a FrameLayout, a LinearLayout, a NavigationBar and two TextViews. Both
 * inflate overloads end in bind. bind looks up the six children by resource id in a fixed order
 * and calls the private constructor only once all are found, so every public field is non-null.
 * The first absent child stops binding with a NullPointerException naming its id.
 */
package com.cymeto.homemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymeto.homemodule.R;
import com.cymeto.publicmodule.weight.NavigationBar;

public final class ActivityBustransferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton arIbSwitch;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout searchLl;

  @NonNull
  public final NavigationBar titleNv;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvStar;

  private ActivityBustransferBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton arIbSwitch, @NonNull FrameLayout frame,
      @NonNull LinearLayout searchLl, @NonNull NavigationBar titleNv, @NonNull TextView tvEnd,
      @NonNull TextView tvStar) {
    this.rootView = rootView;
    this.arIbSwitch = arIbSwitch;
    this.frame = frame;
    this.searchLl = searchLl;
    this.titleNv = titleNv;
    this.tvEnd = tvEnd;
    this.tvStar = tvStar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBustransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBustransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, because inflating with true would return
    // parent instead of the layout root that bind casts; parent still supplies layout parameters
    // for the root.
    View root = inflater.inflate(R.layout.activity_bustransfer, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, so passing true with a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBustransferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ar_ib_switch;
      ImageButton arIbSwitch = ViewBindings.findChildViewById(rootView, id);
      if (arIbSwitch == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.search_ll;
      LinearLayout searchLl = ViewBindings.findChildViewById(rootView, id);
      if (searchLl == null) {
        break missingId;
      }

      id = R.id.title_nv;
      NavigationBar titleNv = ViewBindings.findChildViewById(rootView, id);
      if (titleNv == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      // Needs the view given to bind to be a RelativeLayout; any other root type throws
      // ClassCastException here even after all six lookups succeed.
      return new ActivityBustransferBinding((RelativeLayout) rootView, arIbSwitch, frame, searchLl,
          titleNv, tvEnd, tvStar);
    }
    // Example: with ar_ib_switch, frame, search_ll and title_nv found but tv_end absent, id is
    // R.id.tv_end and getResourceName turns it into a package:id/tv_end name for the message;
    // tv_star is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
