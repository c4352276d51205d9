/*
 * Binds the fragment_nearstation layout, a NestedScrollView root holding a RecyclerView and a hint
 * TextView, exposed as final fields. Inflation goes through bind, which resolves both children by
 * id and throws, naming the id, if either is missing. A returned binding therefore never has a
 * null view.
 */
package com.cymeto.homemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymeto.homemodule.R;

public final class FragmentNearstationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvHint;

  private FragmentNearstationBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView recycler, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNearstationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNearstationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get layout params, and attaches afterwards if asked. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_nearstation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNearstationBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that was not found.
    int id;
    missingId: {
      // recycler is checked before tv_hint, so if both are missing the error names recycler.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The root must be a NestedScrollView. Otherwise this cast throws, even though both lookups
      // succeeded.
      return new FragmentNearstationBinding((NestedScrollView) rootView, recycler, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
