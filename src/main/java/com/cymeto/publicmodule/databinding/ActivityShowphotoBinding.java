/*
 * Wraps the activity_showphoto layout, a FrameLayout root with one ImageView, and exposes that
 * image as a typed field. inflate builds the view tree and passes it to bind, which confirms
 * preview_image exists before it returns the holder. getRoot is what the screen installs as its
 * content.
 */
package com.cymeto.publicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymeto.publicmodule.R;

/**
 * Binds activity_showphoto: the full-screen image.
 */
public final class ActivityShowphotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView previewImage;

  private ActivityShowphotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView previewImage) {
    this.rootView = rootView;
    this.previewImage = previewImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowphotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowphotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout parameters. Attaching happens below, and only when
    // asked, so parent may be null unless attachToParent is true.
    View root = inflater.inflate(R.layout.activity_showphoto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowphotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one view is required. If it is absent, the break leaves id set to this value, and the
      // exception below reports preview_image's resource name.
      id = R.id.preview_image;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ActivityShowphotoBinding((FrameLayout) rootView, previewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
