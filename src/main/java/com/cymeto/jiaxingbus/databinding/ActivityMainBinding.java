/*
 * Binds the activity_main layout to typed fields: the RelativeLayout root, the frame FrameLayout
 * and the pnv_bottom_tab PageNavigationView. The inflate overloads inflate detached and pass the
 * result to bind. bind checks frame first, then pnv_bottom_tab, and constructs the binding only
 * when both exist.
 */
package com.cymeto.jiaxingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymeto.jiaxingbus.R;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final PageNavigationView pnvBottomTab;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frame,
      @NonNull PageNavigationView pnvBottomTab) {
    this.rootView = rootView;
    this.frame = frame;
    this.pnvBottomTab = pnvBottomTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view by hand after a detached inflate keeps bind working on the layout root;
    // passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // If frame is found but pnv_bottom_tab is not, id is left at R.id.pnv_bottom_tab and the
      // exception message carries its resource name.
      id = R.id.pnv_bottom_tab;
      PageNavigationView pnvBottomTab = ViewBindings.findChildViewById(rootView, id);
      if (pnvBottomTab == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityMainBinding((RelativeLayout) rootView, frame, pnvBottomTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
