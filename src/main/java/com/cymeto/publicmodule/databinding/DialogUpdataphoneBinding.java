/*
 * Binds dialog_updataphone, a LinearLayout with two action TextViews. The caller inflates it, sets
 * click listeners on tvUpdataphone and tvCancel, and gives getRoot to the dialog. bind fails fast
 * if either view is missing.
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
 * Binds dialog_updataphone: change phone and cancel.
 */
public final class DialogUpdataphoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvUpdataphone;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private; reached only through bind, after both lookups have succeeded.
   */
  private DialogUpdataphoneBinding(@NonNull LinearLayout rootView, @NonNull TextView tvUpdataphone, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.tvUpdataphone = tvUpdataphone;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdataphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdataphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout parameters. Attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_updataphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdataphoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_updataphone is checked before tv_cancel. If both are absent, the break leaves id on
      // tv_updataphone, so that is the name the error reports.
      id = R.id.tv_updataphone;
      TextView tvUpdataphone = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdataphone == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogUpdataphoneBinding((LinearLayout) rootView, tvUpdataphone, tvCancel);
    }
    // getResourceName turns the id into a readable name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
