/*
 * Gives typed access to the views of the fragment_mine layout: a RelativeLayout root with
 * seventeen named children, among them a ProgressWebview and a FloatImageView. inflate builds the
 * tree and calls bind. bind finds each child by id in declaration order and builds the binding
 * only when all are present. A missing view ends bind with a NullPointerException carrying the
 * resource name of the first id not found. The built binding keeps final references to those views
 * and never looks them up again, so it stays tied to the one tree bind was given.
 */
package com.cymeto.minemodule.databinding;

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

import com.cymeto.minemodule.R;
import com.cymeto.publicmodule.weight.FloatImageView;
import com.cymeto.publicmodule.weight.ProgressWebview;

/** @noinspection ALL*/
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Kept as the concrete RelativeLayout so getRoot returns that type; it is the same view object
   * that bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountNo;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final RelativeLayout cardInfo;

  @NonNull
  public final FloatImageView customServerView;

  @NonNull
  public final RelativeLayout feedBack;

  @NonNull
  public final RelativeLayout goToLoginRl;

  @NonNull
  public final ImageView header;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final TextView loginTv;

  @NonNull
  public final RelativeLayout lostAndFound;

  @NonNull
  public final ProgressWebview mineWebview;

  @NonNull
  public final TextView tvMsgCountAdvice;

  @NonNull
  public final TextView tvMsgCountLose;

  @NonNull
  public final RelativeLayout userInfo;

  @NonNull
  public final TextView userRemark;

  @NonNull
  public final LinearLayout view3;

  /**
   * Private, so every instance comes from bind, which has already checked each of the seventeen
   * children against null.
   */
  private FragmentMineBinding(@NonNull RelativeLayout rootView, @NonNull TextView accountNo,
      @NonNull TextView balanceTv, @NonNull RelativeLayout cardInfo,
      @NonNull FloatImageView customServerView, @NonNull RelativeLayout feedBack,
      @NonNull RelativeLayout goToLoginRl, @NonNull ImageView header, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull TextView loginTv, @NonNull RelativeLayout lostAndFound,
      @NonNull ProgressWebview mineWebview, @NonNull TextView tvMsgCountAdvice,
      @NonNull TextView tvMsgCountLose, @NonNull RelativeLayout userInfo,
      @NonNull TextView userRemark, @NonNull LinearLayout view3) {
    this.rootView = rootView;
    this.accountNo = accountNo;
    this.balanceTv = balanceTv;
    this.cardInfo = cardInfo;
    this.customServerView = customServerView;
    this.feedBack = feedBack;
    this.goToLoginRl = goToLoginRl;
    this.header = header;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.loginTv = loginTv;
    this.lostAndFound = lostAndFound;
    this.mineWebview = mineWebview;
    this.tvMsgCountAdvice = tvMsgCountAdvice;
    this.tvMsgCountLose = tvMsgCountLose;
    this.userInfo = userInfo;
    this.userRemark = userRemark;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view passed to bind, so the caller can place it or attach it.
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is inflated without
    // parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // without adding it.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // attachToParent true requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure path can name the missing view.
    int id;
    // A null result at any step breaks out of this block, skipping the constructor and reaching
    // the throw with id holding the id that failed.
    missingId: {
      // Lookups stop at the first gap: if account_no is found but balance_tv and mine_webview are
      // both missing, the search ends at balance_tv and only that id is named.
      id = R.id.account_no;
      TextView accountNo = ViewBindings.findChildViewById(rootView, id);
      if (accountNo == null) {
        break missingId;
      }

      id = R.id.balance_tv;
      TextView balanceTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.card_info;
      RelativeLayout cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }

      id = R.id.custom_server_view;
      // The generic result is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException instead of breaking out.
      FloatImageView customServerView = ViewBindings.findChildViewById(rootView, id);
      if (customServerView == null) {
        break missingId;
      }

      id = R.id.feed_back;
      RelativeLayout feedBack = ViewBindings.findChildViewById(rootView, id);
      if (feedBack == null) {
        break missingId;
      }

      id = R.id.go_to_login_rl;
      RelativeLayout goToLoginRl = ViewBindings.findChildViewById(rootView, id);
      if (goToLoginRl == null) {
        break missingId;
      }

      id = R.id.header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.login_tv;
      TextView loginTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.lost_and_found;
      RelativeLayout lostAndFound = ViewBindings.findChildViewById(rootView, id);
      if (lostAndFound == null) {
        break missingId;
      }

      id = R.id.mine_webview;
      ProgressWebview mineWebview = ViewBindings.findChildViewById(rootView, id);
      if (mineWebview == null) {
        break missingId;
      }

      id = R.id.tv_msg_count_advice;
      TextView tvMsgCountAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCountAdvice == null) {
        break missingId;
      }

      id = R.id.tv_msg_count_lose;
      TextView tvMsgCountLose = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCountLose == null) {
        break missingId;
      }

      id = R.id.user_info;
      RelativeLayout userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.user_remark;
      TextView userRemark = ViewBindings.findChildViewById(rootView, id);
      if (userRemark == null) {
        break missingId;
      }

      id = R.id.view3;
      LinearLayout view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; otherwise this cast throws ClassCastException
      // after all seventeen lookups have passed.
      return new FragmentMineBinding((RelativeLayout) rootView, accountNo, balanceTv, cardInfo,
          customServerView, feedBack, goToLoginRl, header, iv1, iv2, loginTv, lostAndFound,
          mineWebview, tvMsgCountAdvice, tvMsgCountLose, userInfo, userRemark, view3);
    }
    // getResourceName gives the package:type/entry form of the failed id for the message, and
    // throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
