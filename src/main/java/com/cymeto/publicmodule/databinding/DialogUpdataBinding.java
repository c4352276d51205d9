/*
 * Binds dialog_updata, a LinearLayout with a text view for the notes and two action views. It
 * shares the content, cancel and submit ids with DialogHintBinding and differs only in the layout
 * it inflates. Callers put the notes into content, add listeners to cancel and submit, and show
 * getRoot. bind rejects a layout that lacks any of the three.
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
 * Binds dialog_updata: the release notes with cancel and update.
 */
public final class DialogUpdataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView submit;

  /**
   * Private, so a holder only exists once bind has found all three views.
   */
  private DialogUpdataBinding(@NonNull LinearLayout rootView, @NonNull TextView content, @NonNull TextView cancel, @NonNull TextView submit) {
    this.rootView = rootView;
    this.content = content;
    this.cancel = cancel;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without being attached. With attachToParent true it
    // must be non-null.
    View root = inflater.inflate(R.layout.dialog_updata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdataBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run content, cancel, submit and stop at the first miss. If cancel is absent, for
    // example, id is left as R.id.cancel and submit is never checked.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new DialogUpdataBinding((LinearLayout) rootView, content, cancel, submit);
    }
    // The exception message names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
