/*
 * Wraps the adapter_useadded layout: an image view and a text view under a LinearLayout root.
 * inflate creates the tree and passes it to bind, which resolves both children by id and throws if
 * either is absent, so instances only come from a complete layout.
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

public final class AdapterUseaddedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ibuIvIcon;

  @NonNull
  public final TextView ibuTvName;

  private AdapterUseaddedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ibuIvIcon,
      @NonNull TextView ibuTvName) {
    this.rootView = rootView;
    this.ibuIvIcon = ibuIvIcon;
    this.ibuTvName = ibuTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterUseaddedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterUseaddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the root is what gets returned. Attaching, when asked, goes
    // through addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_useadded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterUseaddedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is checked first, so when both children are missing the message names
      // ibu_iv_icon.
      id = R.id.ibu_iv_icon;
      ImageView ibuIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (ibuIvIcon == null) {
        break missingId;
      }

      id = R.id.ibu_tv_name;
      TextView ibuTvName = ViewBindings.findChildViewById(rootView, id);
      if (ibuTvName == null) {
        break missingId;
      }

      // The cast assumes the root tag is a LinearLayout.
      return new AdapterUseaddedBinding((LinearLayout) rootView, ibuIvIcon, ibuTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
