/*
 * Gives typed access to the fragment_bustransferfirst layout, whose root is a NestedScrollView
 * holding a map view, a recycler view, four text views and a linear layout. inflate builds the
 * tree and sends it to bind, which checks the seven children one by one. It calls the private
 * constructor only once all are found, so every field of an instance is set.
 */
package com.cymeto.homemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.cymeto.homemodule.R;

public final class FragmentBustransferfirstBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, unlike the LinearLayout roots of the row bindings, so getRoot
   * returns the scroll container.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView arTvHome;

  @NonNull
  public final TextView arTvWork;

  @NonNull
  public final MapView mapview;

  @NonNull
  public final TextView moreTips;

  @NonNull
  public final RecyclerView recyclerAdd;

  @NonNull
  public final LinearLayout showMore;

  @NonNull
  public final TextView tvAdd;

  private FragmentBustransferfirstBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView arTvHome, @NonNull TextView arTvWork, @NonNull MapView mapview,
      @NonNull TextView moreTips, @NonNull RecyclerView recyclerAdd,
      @NonNull LinearLayout showMore, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.arTvHome = arTvHome;
    this.arTvWork = arTvWork;
    this.mapview = mapview;
    this.moreTips = moreTips;
    this.recyclerAdd = recyclerAdd;
    this.showMore = showMore;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBustransferfirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the scroll view's layout_ attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBustransferfirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent here only supplies layout params. With attachToParent true it must be non-null,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_bustransferfirst, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBustransferfirstBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in a fixed order, ar_tv_home through tv_add, and id keeps the one being
    // tried when the block is left.
    missingId: {
      id = R.id.ar_tv_home;
      TextView arTvHome = ViewBindings.findChildViewById(rootView, id);
      if (arTvHome == null) {
        break missingId;
      }

      id = R.id.ar_tv_work;
      TextView arTvWork = ViewBindings.findChildViewById(rootView, id);
      if (arTvWork == null) {
        break missingId;
      }

      id = R.id.mapview;
      // If ar_tv_home and ar_tv_work exist but mapview does not, the break leaves R.id.mapview in
      // id and the later four are never searched.
      MapView mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.more_tips;
      TextView moreTips = ViewBindings.findChildViewById(rootView, id);
      if (moreTips == null) {
        break missingId;
      }

      id = R.id.recycler_add;
      RecyclerView recyclerAdd = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAdd == null) {
        break missingId;
      }

      id = R.id.show_more;
      LinearLayout showMore = ViewBindings.findChildViewById(rootView, id);
      if (showMore == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top tag is not a
      // NestedScrollView.
      return new FragmentBustransferfirstBinding((NestedScrollView) rootView, arTvHome, arTvWork,
          mapview, moreTips, recyclerAdd, showMore, tvAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
