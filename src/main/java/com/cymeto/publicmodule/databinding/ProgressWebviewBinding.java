/*
 * Binds progress_webview, a FrameLayout that holds the bridge-enabled web view and a ProgressBar.
 * Callers load pages through x5webview and drive progressbar from the page's load progress. bind
 * checks both views and throws, naming the first one absent, if either is missing.
 */
package com.cymeto.publicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymeto.publicmodule.R;
import com.github.lzyzsd.jsbridge.X5BridgeWebView;

/**
 * Binds progress_webview: the web view under its loading bar.
 */
public final class ProgressWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final X5BridgeWebView x5webview;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Private, so every holder comes from bind with both views present.
   */
  private ProgressWebviewBinding(@NonNull FrameLayout rootView, @NonNull X5BridgeWebView x5webview, @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.x5webview = x5webview;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only. Attaching needs attachToParent true and a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.progress_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The web view is looked up before the progress bar. If the web view is absent, the bar is
      // never searched and the error reports x5webview.
      id = R.id.x5webview;
      // The generic return type of findChildViewById is assigned as X5BridgeWebView, so a view of
      // another type under this id throws ClassCastException here.
      X5BridgeWebView x5webview = ViewBindings.findChildViewById(rootView, id);
      if (x5webview == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ProgressWebviewBinding((FrameLayout) rootView, x5webview, progressbar);
    }
    // The readable resource name of the failed id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
