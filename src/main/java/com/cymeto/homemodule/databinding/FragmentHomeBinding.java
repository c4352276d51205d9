/*
 * Gives typed access to the fragment_home layout: a RelativeLayout root plus 18 child views,
 * including a Banner, a SlidingTabLayout, a ViewPager, a BadgeView and a CustomTextSwitcher. The
 * inflate overloads create the tree and delegate to bind. bind looks up every child by id in a
 * fixed order, stops at the first one that is absent and reports it by resource name. All fields
 * are final and set once in the private constructor, so a binding always holds the complete set or
 * is never created.
 */
package com.cymeto.homemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.cymeto.homemodule.R;
import com.cymeto.publicmodule.weight.BadgeView;
import com.cymeto.publicmodule.weight.CustomTextSwitcher;
import com.youth.banner.Banner;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BadgeView badgeview;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CustomTextSwitcher cusTswitch;

  @NonNull
  public final ImageView ftIvWeather;

  @NonNull
  public final TextView ftTvTemp;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final LinearLayout jiushuiLl;

  /**
   * Declared as RelativeLayout, so the view with id lost_and_found_ll must be that class or a
   * subclass. A mismatch surfaces in bind as a ClassCastException, not as a missing-view error.
   */
  @NonNull
  public final RelativeLayout lostAndFoundLl;

  @NonNull
  public final LinearLayout noticeInfo;

  @NonNull
  public final LinearLayout phoneCall;

  @NonNull
  public final LinearLayout routeLl;

  @NonNull
  public final ImageView search;

  @NonNull
  public final RelativeLayout searchRl;

  @NonNull
  public final SlidingTabLayout slTab;

  @NonNull
  public final LinearLayout topLl;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final LinearLayout weatherLl;

  /**
   * Private so that instances come only from bind, after each lookup has succeeded. The argument
   * order must match the list passed in bind, since several parameters share a type and a swap
   * would still compile.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull BadgeView badgeview,
      @NonNull Banner banner, @NonNull CustomTextSwitcher cusTswitch,
      @NonNull ImageView ftIvWeather, @NonNull TextView ftTvTemp, @NonNull ImageView iv1,
      @NonNull LinearLayout jiushuiLl, @NonNull RelativeLayout lostAndFoundLl,
      @NonNull LinearLayout noticeInfo, @NonNull LinearLayout phoneCall,
      @NonNull LinearLayout routeLl, @NonNull ImageView search, @NonNull RelativeLayout searchRl,
      @NonNull SlidingTabLayout slTab, @NonNull LinearLayout topLl, @NonNull TextView tvMsgCount,
      @NonNull ViewPager viewpager, @NonNull LinearLayout weatherLl) {
    this.rootView = rootView;
    this.badgeview = badgeview;
    this.banner = banner;
    this.cusTswitch = cusTswitch;
    this.ftIvWeather = ftIvWeather;
    this.ftTvTemp = ftTvTemp;
    this.iv1 = iv1;
    this.jiushuiLl = jiushuiLl;
    this.lostAndFoundLl = lostAndFoundLl;
    this.noticeInfo = noticeInfo;
    this.phoneCall = phoneCall;
    this.routeLl = routeLl;
    this.search = search;
    this.searchRl = searchRl;
    this.slTab = slTab;
    this.topLl = topLl;
    this.tvMsgCount = tvMsgCount;
    this.viewpager = viewpager;
    this.weatherLl = weatherLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has nothing to build layout params from, so the root's layout_
    // attributes are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, using parent only for layout params, then attaches by hand.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that was not found.
    int id;
    // The generic lookup takes its type from the local variable. A view found with the wrong class
    // therefore throws ClassCastException rather than being reported as missing.
    missingId: {
      id = R.id.badgeview;
      BadgeView badgeview = ViewBindings.findChildViewById(rootView, id);
      if (badgeview == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cus_tswitch;
      CustomTextSwitcher cusTswitch = ViewBindings.findChildViewById(rootView, id);
      if (cusTswitch == null) {
        break missingId;
      }

      id = R.id.ft_iv_weather;
      ImageView ftIvWeather = ViewBindings.findChildViewById(rootView, id);
      if (ftIvWeather == null) {
        break missingId;
      }

      id = R.id.ft_tv_temp;
      TextView ftTvTemp = ViewBindings.findChildViewById(rootView, id);
      if (ftTvTemp == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.jiushui_ll;
      LinearLayout jiushuiLl = ViewBindings.findChildViewById(rootView, id);
      if (jiushuiLl == null) {
        break missingId;
      }

      id = R.id.lost_and_found_ll;
      RelativeLayout lostAndFoundLl = ViewBindings.findChildViewById(rootView, id);
      if (lostAndFoundLl == null) {
        break missingId;
      }

      id = R.id.notice_info;
      LinearLayout noticeInfo = ViewBindings.findChildViewById(rootView, id);
      if (noticeInfo == null) {
        break missingId;
      }

      id = R.id.phone_call;
      LinearLayout phoneCall = ViewBindings.findChildViewById(rootView, id);
      if (phoneCall == null) {
        break missingId;
      }

      id = R.id.route_ll;
      LinearLayout routeLl = ViewBindings.findChildViewById(rootView, id);
      if (routeLl == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_rl;
      RelativeLayout searchRl = ViewBindings.findChildViewById(rootView, id);
      if (searchRl == null) {
        break missingId;
      }

      // The tab strip and the ViewPager are only located here. bind does not connect them, so any
      // wiring between tabs and pages is left to the caller.
      id = R.id.sl_tab;
      SlidingTabLayout slTab = ViewBindings.findChildViewById(rootView, id);
      if (slTab == null) {
        break missingId;
      }

      id = R.id.top_ll;
      LinearLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      id = R.id.tv_msg_count;
      TextView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.weather_ll;
      LinearLayout weatherLl = ViewBindings.findChildViewById(rootView, id);
      if (weatherLl == null) {
        break missingId;
      }

      // Reached only when all 18 lookups returned non-null views.
      return new FragmentHomeBinding((RelativeLayout) rootView, badgeview, banner, cusTswitch,
          ftIvWeather, ftTvTemp, iv1, jiushuiLl, lostAndFoundLl, noticeInfo, phoneCall, routeLl,
          search, searchRl, slTab, topLl, tvMsgCount, viewpager, weatherLl);
    }
    // Example: if every view through search_rl is found but sl_tab is absent, id holds
    // R.id.sl_tab. The message then ends with its full resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
