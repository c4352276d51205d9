/*
 * Binds the layout_info layout, whose top view is itself a TextView, so the root and the title
 * field are the same object.
 */
package com.cymeto.homemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cymeto.homemodule.R;

public final class LayoutInfoBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView liTvTitle;

  private LayoutInfoBinding(@NonNull TextView rootView, @NonNull TextView liTvTitle) {
    this.rootView = rootView;
    this.liTvTitle = liTvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInfoBinding bind(@NonNull View rootView) {
    // Casting null succeeds and there is no child lookup to fail, so without this check a binding
    // with null fields could be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is needed: the title is the root cast to TextView, so a root of another class
    // throws ClassCastException.
    TextView liTvTitle = (TextView) rootView;

    return new LayoutInfoBinding((TextView) rootView, liTvTitle);
  }
}
