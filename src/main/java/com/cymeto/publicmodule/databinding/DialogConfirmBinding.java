/*
 * Binds dialog_confirm, a LinearLayout holding four TextViews: a heading, a body and two action
 * views. It binds the same four ids as DialogNormalBinding and differs from it only in the layout
 * it inflates. Callers fill the text fields, attach listeners to cancelTv and confirmTv, and show
 * getRoot in a dialog. bind refuses a layout that lacks any of the four.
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
 * Binds dialog_confirm: title, content, cancel and confirm.
 */
public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView warningTextTv;

  @NonNull
  public final TextView dialogContentTv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  /**
   * Private, so a holder always comes from bind with all four views present.
   */
  private DialogConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView warningTextTv, @NonNull TextView dialogContentTv, @NonNull TextView cancelTv, @NonNull TextView confirmTv) {
    this.rootView = rootView;
    this.warningTextTv = warningTextTv;
    this.dialogContentTv = dialogContentTv;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only; the attach on the next lines runs only when
    // requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups is warning_text_tv, dialog_content_tv, cancel_tv, confirm_tv. The first
    // one that is absent stops the search, and its id is the one reported.
    missingId: {
      id = R.id.warning_text_tv;
      TextView warningTextTv = ViewBindings.findChildViewById(rootView, id);
      if (warningTextTv == null) {
        break missingId;
      }

      id = R.id.dialog_content_tv;
      TextView dialogContentTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentTv == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogConfirmBinding((LinearLayout) rootView, warningTextTv, dialogContentTv, cancelTv, confirmTv);
    }
    // getResourceName makes the error message show the readable name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
