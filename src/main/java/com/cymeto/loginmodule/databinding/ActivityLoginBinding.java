/*
 * Binds the login screen layout to typed view references. Both inflate overloads build the
 * activity_login tree and pass its root to bind. bind looks up every required child by id and,
 * only when all are found, builds one holder through the private constructor. Each call yields a
 * separate binding whose final fields stay fixed for its lifetime, and getRoot hands back the
 * tree's root view.
 */
package com.cymeto.loginmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymeto.loginmodule.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bannerIc;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final ImageView iconLog;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final TextView readRuleTv;

  /**
   * Points to the same object as rootView, because bind fills it with the cast root itself instead
   * of looking up a child by id.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout ruleIsRead;

  @NonNull
  public final ImageView selectRuleIcon;

  @NonNull
  public final ImageView showPassword;

  @NonNull
  public final TextView tvForgetpassowrd;

  @NonNull
  public final TextView tvRegist;

  @NonNull
  public final View whiteBanner;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found before any field is set.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bannerIc,
      @NonNull TextView confirmButton, @NonNull EditText edtPhone, @NonNull ImageView iconLog,
      @NonNull ImageView imgBack, @NonNull EditText passwordEt, @NonNull TextView readRuleTv,
      @NonNull RelativeLayout rlRoot, @NonNull RelativeLayout ruleIsRead,
      @NonNull ImageView selectRuleIcon, @NonNull ImageView showPassword,
      @NonNull TextView tvForgetpassowrd, @NonNull TextView tvRegist, @NonNull View whiteBanner) {
    this.rootView = rootView;
    this.bannerIc = bannerIc;
    this.confirmButton = confirmButton;
    this.edtPhone = edtPhone;
    this.iconLog = iconLog;
    this.imgBack = imgBack;
    this.passwordEt = passwordEt;
    this.readRuleTv = readRuleTv;
    this.rlRoot = rlRoot;
    this.ruleIsRead = ruleIsRead;
    this.selectRuleIcon = selectRuleIcon;
    this.showPassword = showPassword;
    this.tvForgetpassowrd = tvForgetpassowrd;
    this.tvRegist = tvRegist;
    this.whiteBanner = whiteBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container and the new tree is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // own root rather than parent. parent only supplies layout params here. Attaching is then done
    // by addView, so passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated tree, so a layout missing any required id fails at this
    // point with bind's exception.
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order and stops at the first absent one. If both edt_phone and
   * password_et were missing, only edt_phone would be named.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.banner_ic;
      ImageView bannerIc = ViewBindings.findChildViewById(rootView, id);
      if (bannerIc == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.icon_log;
      ImageView iconLog = ViewBindings.findChildViewById(rootView, id);
      if (iconLog == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.password_et;
      EditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.read_rule_tv;
      TextView readRuleTv = ViewBindings.findChildViewById(rootView, id);
      if (readRuleTv == null) {
        break missingId;
      }

      // No lookup is made for this field. The root itself is cast, so a non-RelativeLayout root
      // throws ClassCastException after read_rule_tv is checked but before rule_is_read.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rule_is_read;
      RelativeLayout ruleIsRead = ViewBindings.findChildViewById(rootView, id);
      if (ruleIsRead == null) {
        break missingId;
      }

      id = R.id.select_rule_icon;
      ImageView selectRuleIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectRuleIcon == null) {
        break missingId;
      }

      id = R.id.show_password;
      ImageView showPassword = ViewBindings.findChildViewById(rootView, id);
      if (showPassword == null) {
        break missingId;
      }

      id = R.id.tv_forgetpassowrd;
      TextView tvForgetpassowrd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetpassowrd == null) {
        break missingId;
      }

      id = R.id.tv_regist;
      TextView tvRegist = ViewBindings.findChildViewById(rootView, id);
      if (tvRegist == null) {
        break missingId;
      }

      id = R.id.white_banner;
      View whiteBanner = ViewBindings.findChildViewById(rootView, id);
      if (whiteBanner == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The same cast root fills both the
      // rootView and rlRoot parameters.
      return new ActivityLoginBinding((RelativeLayout) rootView, bannerIc, confirmButton, edtPhone,
          iconLog, imgBack, passwordEt, readRuleTv, rlRoot, ruleIsRead, selectRuleIcon, showPassword,
          tvForgetpassowrd, tvRegist, whiteBanner);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message names
    // the absent view readably rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
