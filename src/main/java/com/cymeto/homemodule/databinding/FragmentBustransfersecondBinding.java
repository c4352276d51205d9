/*
 * Gives typed access to the fragment_bustransfersecond layout: a LinearLayout root with a recycler
 * view, a CommonTabLayout and a hint text view. inflate builds the tree and bind resolves the
 * three children in order, throwing on the first absent one before it would call the private
 * constructor.
 */
package com.cymeto.homemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.cymeto.homemodule.R;

public final class FragmentBustransfersecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final CommonTabLayout slTab;

  @NonNull
  public final TextView tvHint;

  private FragmentBustransfersecondBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycler, @NonNull CommonTabLayout slTab, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.slTab = slTab;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBustransfersecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root's layout_ attributes go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBustransfersecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root is returned; any attach happens through addView below.
    View root = inflater.inflate(R.layout.fragment_bustransfersecond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBustransfersecondBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.sl_tab;
      // The tab widget is fetched by id like the platform views; a view of another class at sl_tab
      // makes this assignment throw ClassCastException.
      CommonTabLayout slTab = ViewBindings.findChildViewById(rootView, id);
      if (slTab == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      return new FragmentBustransfersecondBinding((LinearLayout) rootView, recycler, slTab, tvHint);
    }
    // Only reached by a break. If recycler is found but sl_tab is missing, id holds R.id.sl_tab
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
