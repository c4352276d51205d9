/*
 * Holds typed references to the scroll root, list and hint text of the fragment_collectionline
 * layout. Both inflate overloads build the view tree and pass it to bind, which finds each child
 * by id and throws if one is absent. bind can also be called alone on a tree inflated elsewhere.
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

public final class FragmentCollectionlineBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvHint;

  private FragmentCollectionlineBinding(@NonNull NestedScrollView rootView,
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
  public static FragmentCollectionlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from it without attaching.
    // Attaching happens only on request, and then parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.fragment_collectionline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionlineBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that was not found.
    int id;
    missingId: {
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

      // The root cast throws ClassCastException if the tree's top view is not a NestedScrollView,
      // even after both lookups succeeded.
      return new FragmentCollectionlineBinding((NestedScrollView) rootView, recycler, tvHint);
    }
    // Checks run in order, so id names the first missing view. For example, if recycler exists but
    // tv_hint does not, the message ends with the resource name of tv_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
