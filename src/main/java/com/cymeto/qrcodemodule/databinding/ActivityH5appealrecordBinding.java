/*
 * Binds the activity_h5appealrecord layout to typed fields: a LinearLayout root holding a
 * NavigationBar and a ProgressWebview. Both inflate overloads end in bind, which can also be
 * called on an already inflated view. bind looks up each child by id in turn and either returns a
 * binding holding all three views or throws an exception naming the first id it could not find.
 */
package com.cymeto.qrcodemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymeto.publicmodule.weight.NavigationBar;
import com.cymeto.publicmodule.weight.ProgressWebview;
import com.cymeto.qrcodemodule.R;

public final class ActivityH5appealrecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavigationBar titleNv;

  @NonNull
  public final ProgressWebview x5webview;

  private ActivityH5appealrecordBinding(@NonNull LinearLayout rootView,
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
  public static ActivityH5appealrecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityH5appealrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so bind always receives the layout's own root.
    // Attaching happens below, which means parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_h5appealrecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityH5appealrecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so after a break out of this block it holds the id that
    // was not found.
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

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityH5appealrecordBinding((LinearLayout) rootView, titleNv, x5webview);
    }
    // getResourceName turns the recorded numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
