/*
 * Binds the dialog_bottom_share layout, a LinearLayout with two TextViews that act as share
 * targets. The caller inflates it, puts a click listener on each field and gives getRoot to the
 * dialog. bind fails fast if either target is missing from the layout.
 */
package com.cymeto.publicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymeto.publicmodule.R;

/**
 * Binds dialog_bottom_share: the WeChat friend and moments targets.
 */
public final class DialogBottomShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lpsBWechat;

  @NonNull
  public final TextView lpsBWxcircle;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private DialogBottomShareBinding(@NonNull LinearLayout rootView, @NonNull TextView lpsBWechat, @NonNull TextView lpsBWxcircle) {
    this.rootView = rootView;
    this.lpsBWechat = lpsBWechat;
    this.lpsBWxcircle = lpsBWxcircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters but is not attached here. With attachToParent true, a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_bottom_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomShareBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that fails breaks out of the block with id left on that view. lps_b_wechat is
    // checked before lps_b_wxcircle, so if both are absent the error names lps_b_wechat.
    missingId: {
      id = R.id.lps_b_wechat;
      TextView lpsBWechat = ViewBindings.findChildViewById(rootView, id);
      if (lpsBWechat == null) {
        break missingId;
      }

      id = R.id.lps_b_wxcircle;
      TextView lpsBWxcircle = ViewBindings.findChildViewById(rootView, id);
      if (lpsBWxcircle == null) {
        break missingId;
      }

      return new DialogBottomShareBinding((LinearLayout) rootView, lpsBWechat, lpsBWxcircle);
    }
    // The exception message carries the resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
