/*
 * Binds the item_block_poi layout, a LinearLayout row with an icon ImageView and a name TextView.
 * The inflate overloads build the row and pass it to bind, which resolves both children or throws
 * naming the missing id.
 */
package com.cymeto.homemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymeto.homemodule.R;

public final class ItemBlockPoiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ispIvIcon;

  @NonNull
  public final TextView ispTvName;

  private ItemBlockPoiBinding(@NonNull LinearLayout rootView, @NonNull ImageView ispIvIcon,
      @NonNull TextView ispTvName) {
    this.rootView = rootView;
    this.ispIvIcon = ispIvIcon;
    this.ispTvName = ispTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the row layout params suited to that container. Attaching
    // happens only when the flag asks for it, and true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_block_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockPoiBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that was not found.
    int id;
    missingId: {
      // The icon is looked up before the name, so if both are missing the exception names
      // isp_iv_icon.
      id = R.id.isp_iv_icon;
      ImageView ispIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (ispIvIcon == null) {
        break missingId;
      }

      id = R.id.isp_tv_name;
      TextView ispTvName = ViewBindings.findChildViewById(rootView, id);
      if (ispTvName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemBlockPoiBinding((LinearLayout) rootView, ispIvIcon, ispTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
