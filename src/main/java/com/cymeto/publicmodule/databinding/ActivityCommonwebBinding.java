/*
 * Inflates or wraps the activity_commonweb layout and hands back its title bar and web view as
 * typed fields, so callers never look them up by id. Both inflate overloads end in bind, which
 * checks every required view before building the holder. Callers then install getRoot as the
 * screen's content.
 */
package com.cymeto.publicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.weight.NavigationBar;
import com.cymeto.publicmodule.weight.ProgressWebview;

/**
 * Binds activity_commonweb: the title bar above the web view.
 */
public final class ActivityCommonwebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavigationBar titleNv;

  @NonNull
  public final ProgressWebview x5webview;

  /**
   * Private, so instances come only from bind, after both views have been found non-null.
   */
  private ActivityCommonwebBinding(@NonNull LinearLayout rootView, @NonNull NavigationBar titleNv, @NonNull ProgressWebview x5webview) {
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
  public static ActivityCommonwebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonwebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout parameters without attaching yet;
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_commonweb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonwebBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out with id still holding the id that was
    // missed. Lookups run title_nv first, then x5webview, so the first absent view is the one
    // reported.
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

      return new ActivityCommonwebBinding((LinearLayout) rootView, titleNv, x5webview);
    }
    // getResourceName turns the int id into its readable resource name, so the exception message
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
