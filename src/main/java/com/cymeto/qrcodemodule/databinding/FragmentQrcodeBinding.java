/*
 * Binds the fragment_qrcode layout to typed fields. inflate builds the view tree and hands its
 * root to bind. bind looks up three required children by id, then either wraps them together with
 * the root or throws, naming the first id it could not find. The root must be a RelativeLayout,
 * and all four references are fixed at construction.
 */
package com.cymeto.qrcodemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymeto.publicmodule.weight.FloatImageView;
import com.cymeto.publicmodule.weight.NavigationBar;
import com.cymeto.publicmodule.weight.ProgressWebview;
import com.cymeto.qrcodemodule.R;

public final class FragmentQrcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatImageView customServerView;

  @NonNull
  public final NavigationBar titleNv;

  @NonNull
  public final ProgressWebview x5webview;

  private FragmentQrcodeBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatImageView customServerView, @NonNull NavigationBar titleNv,
      @NonNull ProgressWebview x5webview) {
    this.rootView = rootView;
    this.customServerView = customServerView;
    this.titleNv = titleNv;
    this.x5webview = x5webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, and bind needs that root. Attaching is then done by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrcodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the last id tried, so after a break the message below names the missing
    // view. For example, if the first lookup succeeds and the second fails, the message names
    // title_nv.
    missingId: {
      id = R.id.custom_server_view;
      FloatImageView customServerView = ViewBindings.findChildViewById(rootView, id);
      if (customServerView == null) {
        break missingId;
      }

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

      // rootView is cast here, so passing a view that is not a RelativeLayout fails with
      // ClassCastException.
      return new FragmentQrcodeBinding((RelativeLayout) rootView, customServerView, titleNv,
          x5webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
