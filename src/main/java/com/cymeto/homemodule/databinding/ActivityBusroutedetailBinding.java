/*
 * Holds typed references to the views of the activity_busroutedetail layout, whose root is a
 * LinearLayout. The views are a map view, a ViewPager, a RecyclerView, two inner LinearLayouts and
 * a NavigationBar. inflate inflates the layout and hands the root to bind. bind finds each view by
 * id in a fixed order and either builds the object or throws a NullPointerException naming the
 * first id it could not find. Callers can rely on every public field being non-null.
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
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.MapView;
import com.cymeto.homemodule.R;
import com.cymeto.publicmodule.weight.NavigationBar;

public final class ActivityBusroutedetailBinding implements ViewBinding {
  /**
   * The LinearLayout the layout was inflated into; getRoot returns it for use as the activity's
   * content view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ardLlPoint;

  @NonNull
  public final LinearLayout ardLlScroll;

  /**
   * A binding only holds this reference, so the activity must still forward its lifecycle calls to
   * the MapView itself.
   */
  @NonNull
  public final MapView ardMap;

  @NonNull
  public final ViewPager ardVpItem;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final NavigationBar titleNv;

  private ActivityBusroutedetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ardLlPoint, @NonNull LinearLayout ardLlScroll, @NonNull MapView ardMap,
      @NonNull ViewPager ardVpItem, @NonNull RecyclerView recycle,
      @NonNull NavigationBar titleNv) {
    this.rootView = rootView;
    this.ardLlPoint = ardLlPoint;
    this.ardLlScroll = ardLlScroll;
    this.ardMap = ardMap;
    this.ardVpItem = ardVpItem;
    this.recycle = recycle;
    this.titleNv = titleNv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusroutedetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusroutedetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent can supply layout params. It then attaches by hand, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_busroutedetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusroutedetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The checks run in field order and stop at the first miss. If ard_map and recycle were both
    // absent, the message would name ard_map, because ard_map is checked first.
    missingId: {
      id = R.id.ard_ll_point;
      LinearLayout ardLlPoint = ViewBindings.findChildViewById(rootView, id);
      if (ardLlPoint == null) {
        break missingId;
      }

      id = R.id.ard_ll_scroll;
      LinearLayout ardLlScroll = ViewBindings.findChildViewById(rootView, id);
      if (ardLlScroll == null) {
        break missingId;
      }

      id = R.id.ard_map;
      MapView ardMap = ViewBindings.findChildViewById(rootView, id);
      if (ardMap == null) {
        break missingId;
      }

      id = R.id.ard_vp_item;
      ViewPager ardVpItem = ViewBindings.findChildViewById(rootView, id);
      if (ardVpItem == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.title_nv;
      NavigationBar titleNv = ViewBindings.findChildViewById(rootView, id);
      if (titleNv == null) {
        break missingId;
      }

      // Built only after all six lookups succeed. The cast requires the root to be a LinearLayout.
      return new ActivityBusroutedetailBinding((LinearLayout) rootView, ardLlPoint, ardLlScroll,
          ardMap, ardVpItem, recycle, titleNv);
    }
    // id holds the id of the lookup that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
