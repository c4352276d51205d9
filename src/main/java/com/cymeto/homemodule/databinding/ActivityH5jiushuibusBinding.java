/*
 * Binds the activity_h5jiushuibus layout, a LinearLayout root holding a NavigationBar and a
 * ProgressWebview, to two typed public fields. Each inflate overload hands its inflated root to
 * bind. bind finds both children by id and builds the binding through the private constructor, or
 * throws once a child is missing.
 */
package com.cymeto.homemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymeto.homemodule.R;
import com.cymeto.publicmodule.weight.NavigationBar;
import com.cymeto.publicmodule.weight.ProgressWebview;

public final class ActivityH5jiushuibusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavigationBar titleNv;

  @NonNull
  public final ProgressWebview x5webview;

  private ActivityH5jiushuibusBinding(@NonNull LinearLayout rootView,
      @NonNull NavigationBar titleNv, @NonNull ProgressWebview x5webview) {
    this.rootView = rootView;
    this.titleNv = titleNv;
    this.x5webview = x5webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityH5jiushuibusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityH5jiushuibusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root itself; attaching is done by hand
    // below when asked.
    View root = inflater.inflate(R.layout.activity_h5jiushuibus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityH5jiushuibusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.title_nv;
      NavigationBar titleNv = ViewBindings.findChildViewById(rootView, id);
      if (titleNv == null) {
        break missingId;
      }

      id = R.id.x5webview;
      ProgressWebview x5webview = ViewBindings.findChildViewById(rootView, id);
      if (x5webview == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ActivityH5jiushuibusBinding((LinearLayout) rootView, titleNv, x5webview);
    }
    // Example: if title_nv is found but x5webview is not, id keeps R.id.x5webview and the message
    // ends with its package:id/x5webview resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
