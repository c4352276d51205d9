/*
 * Binds the fragment_news layout to typed fields: a LinearLayout root, a NavigationBar and a
 * ProgressWebview. Both inflate overloads inflate without attaching and add the root to the parent
 * themselves only when asked. They then pass it to bind, which looks up both children by ID and
 * throws if either is absent.
 */
package com.cymeto.newsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymeto.newsmodule.R;
import com.cymeto.publicmodule.weight.NavigationBar;
import com.cymeto.publicmodule.weight.ProgressWebview;

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavigationBar titleNv;

  @NonNull
  public final ProgressWebview x5webview;

  private FragmentNewsBinding(@NonNull LinearLayout rootView, @NonNull NavigationBar titleNv,
      @NonNull ProgressWebview x5webview) {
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
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself rather than the parent,
    // which bind needs as its root view.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing ID, so
    // the exception below can name it.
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

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentNewsBinding((LinearLayout) rootView, titleNv, x5webview);
    }
    // getResourceName turns the numeric ID into its resource name for the message, for example one
    // ending in id/x5webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
