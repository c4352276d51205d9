/*
 * Wraps the adapter_linesstartname layout, a RelativeLayout root holding one text view. inflate
 * feeds the new tree to bind, which finds that single child or throws, and only bind creates
 * instances.
 */
package com.cymeto.homemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymeto.homemodule.R;

public final class AdapterLinesstartnameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lineStartTv;

  private AdapterLinesstartnameBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView lineStartTv) {
    this.rootView = rootView;
    this.lineStartTv = lineStartTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLinesstartnameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLinesstartnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is returned directly; the parent, if given,
    // just shapes its layout params.
    View root = inflater.inflate(R.layout.adapter_linesstartname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLinesstartnameBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the break can only mean line_start_tv was not found, and id then holds
    // R.id.line_start_tv.
    missingId: {
      id = R.id.line_start_tv;
      TextView lineStartTv = ViewBindings.findChildViewById(rootView, id);
      if (lineStartTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout here, not the LinearLayout used by the sibling row
      // bindings.
      return new AdapterLinesstartnameBinding((RelativeLayout) rootView, lineStartTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
