/*
 * Binds dialog_loading, a LinearLayout whose only required child is the message TextView shown
 * beside the loading indicator. inflate creates the tree and bind checks tv_loadingmsg before it
 * returns the holder. Callers set the message through tvLoadingmsg and show getRoot.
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
 * Binds dialog_loading: the spinner's message.
 */
public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLoadingmsg;

  private DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLoadingmsg) {
    this.rootView = rootView;
    this.tvLoadingmsg = tvLoadingmsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters without being attached; attaching needs attachToParent
    // true and a non-null parent.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required view, a failed lookup always reports tv_loadingmsg.
      id = R.id.tv_loadingmsg;
      TextView tvLoadingmsg = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingmsg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogLoadingBinding((LinearLayout) rootView, tvLoadingmsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
