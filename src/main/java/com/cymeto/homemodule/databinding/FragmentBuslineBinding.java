/*
 * Holds the two recycler views of the fragment_busline layout, line_list_rv and line_name_rv,
 * under a LinearLayout root. inflate produces the tree and bind resolves both lists, throwing on
 * the first missing one. The private constructor is reachable only through bind, so callers get
 * both lists or an exception.
 */
package com.cymeto.homemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymeto.homemodule.R;

public final class FragmentBuslineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView lineListRv;

  @NonNull
  public final RecyclerView lineNameRv;

  private FragmentBuslineBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView lineListRv, @NonNull RecyclerView lineNameRv) {
    this.rootView = rootView;
    this.lineListRv = lineListRv;
    this.lineNameRv = lineNameRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuslineBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach; the root's layout_ attributes get no parent
    // to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuslineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_busline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuslineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // line_list_rv is looked up before line_name_rv, so with both absent the error names
      // line_list_rv.
      id = R.id.line_list_rv;
      RecyclerView lineListRv = ViewBindings.findChildViewById(rootView, id);
      if (lineListRv == null) {
        break missingId;
      }

      id = R.id.line_name_rv;
      RecyclerView lineNameRv = ViewBindings.findChildViewById(rootView, id);
      if (lineNameRv == null) {
        break missingId;
      }

      return new FragmentBuslineBinding((LinearLayout) rootView, lineListRv, lineNameRv);
    }
    // Reached only by a break, when id holds the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
