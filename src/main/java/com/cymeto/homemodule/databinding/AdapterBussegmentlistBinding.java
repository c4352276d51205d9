/*
 * Binds the adapter_bussegmentlist layout, a LinearLayout root holding an ImageView, two
 * LinearLayouts and six TextViews, to nine final public fields. inflate creates the view tree,
 * optionally adds it to a parent and passes it to bind. bind looks the nine children up by id in a
 * fixed order and calls the private constructor only when all are present. Any absent child ends
 * binding with a NullPointerException whose message gives that child's resource name.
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

public final class AdapterBussegmentlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ibdIvImg;

  @NonNull
  public final LinearLayout ibdLlBus;

  @NonNull
  public final LinearLayout ibdLlWalk;

  @NonNull
  public final TextView ibdTvDestination;

  @NonNull
  public final TextView ibdTvExpand;

  @NonNull
  public final TextView ibdTvLine;

  @NonNull
  public final TextView ibdTvOff;

  @NonNull
  public final TextView ibdTvOn;

  @NonNull
  public final TextView ibdTvTitle;

  private AdapterBussegmentlistBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ibdIvImg, @NonNull LinearLayout ibdLlBus, @NonNull LinearLayout ibdLlWalk,
      @NonNull TextView ibdTvDestination, @NonNull TextView ibdTvExpand,
      @NonNull TextView ibdTvLine, @NonNull TextView ibdTvOff, @NonNull TextView ibdTvOn,
      @NonNull TextView ibdTvTitle) {
    // The constructor stores references as given; it is private, so the null checks in bind are
    // the only way in.
    this.rootView = rootView;
    this.ibdIvImg = ibdIvImg;
    this.ibdLlBus = ibdLlBus;
    this.ibdLlWalk = ibdLlWalk;
    this.ibdTvDestination = ibdTvDestination;
    this.ibdTvExpand = ibdTvExpand;
    this.ibdTvLine = ibdTvLine;
    this.ibdTvOff = ibdTvOff;
    this.ibdTvOn = ibdTvOn;
    this.ibdTvTitle = ibdTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBussegmentlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_ attributes on the root are dropped and the caller
    // decides its LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBussegmentlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed here so the call returns the inflated LinearLayout root; returning parent
    // would break the cast in bind.
    View root = inflater.inflate(R.layout.adapter_bussegmentlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBussegmentlistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ibd_iv_img;
      ImageView ibdIvImg = ViewBindings.findChildViewById(rootView, id);
      if (ibdIvImg == null) {
        break missingId;
      }

      // Both ibd_ll_bus and ibd_ll_walk must exist in the layout; neither is optional here.
      id = R.id.ibd_ll_bus;
      LinearLayout ibdLlBus = ViewBindings.findChildViewById(rootView, id);
      if (ibdLlBus == null) {
        break missingId;
      }

      id = R.id.ibd_ll_walk;
      LinearLayout ibdLlWalk = ViewBindings.findChildViewById(rootView, id);
      if (ibdLlWalk == null) {
        break missingId;
      }

      id = R.id.ibd_tv_destination;
      TextView ibdTvDestination = ViewBindings.findChildViewById(rootView, id);
      if (ibdTvDestination == null) {
        break missingId;
      }

      id = R.id.ibd_tv_expand;
      TextView ibdTvExpand = ViewBindings.findChildViewById(rootView, id);
      if (ibdTvExpand == null) {
        break missingId;
      }

      id = R.id.ibd_tv_line;
      TextView ibdTvLine = ViewBindings.findChildViewById(rootView, id);
      if (ibdTvLine == null) {
        break missingId;
      }

      id = R.id.ibd_tv_off;
      TextView ibdTvOff = ViewBindings.findChildViewById(rootView, id);
      if (ibdTvOff == null) {
        break missingId;
      }

      id = R.id.ibd_tv_on;
      TextView ibdTvOn = ViewBindings.findChildViewById(rootView, id);
      if (ibdTvOn == null) {
        break missingId;
      }

      id = R.id.ibd_tv_title;
      TextView ibdTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (ibdTvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups; throws ClassCastException if the root given to bind
      // is not a LinearLayout.
      return new AdapterBussegmentlistBinding((LinearLayout) rootView, ibdIvImg, ibdLlBus,
          ibdLlWalk, ibdTvDestination, ibdTvExpand, ibdTvLine, ibdTvOff, ibdTvOn, ibdTvTitle);
    }
    // Example: if ibd_iv_img, ibd_ll_bus and ibd_ll_walk resolve but ibd_tv_destination does not,
    // id holds R.id.ibd_tv_destination and the message ends with package:id/ibd_tv_destination.
    // The five later ids go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
