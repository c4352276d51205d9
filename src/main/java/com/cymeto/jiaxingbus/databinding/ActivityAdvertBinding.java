/*
 * Holds typed references to the views of the activity_advert layout: the RelativeLayout root, the
 * start_now TextView and the vv ConditionVideoView. Both inflate overloads inflate without
 * attaching and add the root to the parent only when asked. They then hand the root to bind, which
 * looks up each child by ID and builds the object only when all are present.
 */
package com.cymeto.jiaxingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymeto.jiaxingbus.R;
import com.cymeto.publicmodule.weight.ConditionVideoView;

public final class ActivityAdvertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView startNow;

  @NonNull
  public final ConditionVideoView vv;

  private ActivityAdvertBinding(@NonNull RelativeLayout rootView, @NonNull TextView startNow,
      @NonNull ConditionVideoView vv) {
    this.rootView = rootView;
    this.startNow = startNow;
    this.vv = vv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root and not the parent; if
    // attachToParent is true the root is added by hand, and a null parent then throws.
    View root = inflater.inflate(R.layout.activity_advert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last ID tried, so a break leaves it on the missing view; if start_now is
    // absent, the error names start_now and vv is never looked up.
    missingId: {
      id = R.id.start_now;
      TextView startNow = ViewBindings.findChildViewById(rootView, id);
      if (startNow == null) {
        break missingId;
      }

      id = R.id.vv;
      ConditionVideoView vv = ViewBindings.findChildViewById(rootView, id);
      if (vv == null) {
        break missingId;
      }

      return new ActivityAdvertBinding((RelativeLayout) rootView, startNow, vv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
