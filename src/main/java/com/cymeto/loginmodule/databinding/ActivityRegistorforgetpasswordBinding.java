/*
 * Binds the register/forgot-password layout to typed view references with the same flow as the
 * login binding. inflate builds the activity_registorforgetpassword tree and hands its root to
 * bind. bind resolves thirteen required children by id, in a fixed order, before the private
 * constructor stores them. A missing child stops the process with a NullPointerException naming
 * that id. The root must be a ConstraintLayout, because bind and getRoot treat it as one.
 */
package com.cymeto.loginmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymeto.loginmodule.R;

public final class ActivityRegistorforgetpasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button alBRegisterCode;

  @NonNull
  public final EditText alEtRegisterCode;

  @NonNull
  public final EditText alEtRegisterPassword;

  @NonNull
  public final EditText alEtRegisterPhone;

  @NonNull
  public final ImageView alIvBack;

  @NonNull
  public final ImageView alIvRegisterVisible;

  @NonNull
  public final LinearLayout alLlRegister;

  /**
   * Typed as Button in this layout, so bind's generic lookup returns it as a Button.
   */
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView readRuleTv;

  @NonNull
  public final RelativeLayout ruleIsRead;

  @NonNull
  public final ImageView selectRuleIcon;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so the only route to an instance is bind, after all thirteen lookups have succeeded.
   */
  private ActivityRegistorforgetpasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button alBRegisterCode, @NonNull EditText alEtRegisterCode,
      @NonNull EditText alEtRegisterPassword, @NonNull EditText alEtRegisterPhone,
      @NonNull ImageView alIvBack, @NonNull ImageView alIvRegisterVisible,
      @NonNull LinearLayout alLlRegister, @NonNull Button confirmButton,
      @NonNull RelativeLayout header, @NonNull TextView readRuleTv,
      @NonNull RelativeLayout ruleIsRead, @NonNull ImageView selectRuleIcon,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.alBRegisterCode = alBRegisterCode;
    this.alEtRegisterCode = alEtRegisterCode;
    this.alEtRegisterPassword = alEtRegisterPassword;
    this.alEtRegisterPhone = alEtRegisterPhone;
    this.alIvBack = alIvBack;
    this.alIvRegisterVisible = alIvRegisterVisible;
    this.alLlRegister = alLlRegister;
    this.confirmButton = confirmButton;
    this.header = header;
    this.readRuleTv = readRuleTv;
    this.ruleIsRead = ruleIsRead;
    this.selectRuleIcon = selectRuleIcon;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistorforgetpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller receives a detached tree, such
    // as one an activity sets as its content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistorforgetpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the layout's root, not parent. parent, when
    // given, is used only to create layout params for that root.
    View root = inflater.inflate(R.layout.activity_registorforgetpassword, parent, false);
    if (attachToParent) {
      // Attaching here calls addView on parent, so attachToParent true with a null parent is not a
      // valid combination.
      parent.addView(root);
    }
    // Any required id absent from the layout makes bind throw, so inflate never returns a partial
    // binding.
    return bind(root);
  }

  /**
   * Finds each child with ViewBindings.findChildViewById, which yields null when no view in the
   * tree has the id. The first null ends the search, and its id is the one reported.
   */
  @NonNull
  public static ActivityRegistorforgetpasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // First id checked. The order of these checks decides which id the error names when several
      // views are absent.
      id = R.id.al_b_register_code;
      Button alBRegisterCode = ViewBindings.findChildViewById(rootView, id);
      if (alBRegisterCode == null) {
        break missingId;
      }

      id = R.id.al_et_register_code;
      EditText alEtRegisterCode = ViewBindings.findChildViewById(rootView, id);
      if (alEtRegisterCode == null) {
        break missingId;
      }

      id = R.id.al_et_register_password;
      EditText alEtRegisterPassword = ViewBindings.findChildViewById(rootView, id);
      if (alEtRegisterPassword == null) {
        break missingId;
      }

      id = R.id.al_et_register_phone;
      EditText alEtRegisterPhone = ViewBindings.findChildViewById(rootView, id);
      if (alEtRegisterPhone == null) {
        break missingId;
      }

      id = R.id.al_iv_back;
      ImageView alIvBack = ViewBindings.findChildViewById(rootView, id);
      if (alIvBack == null) {
        break missingId;
      }

      id = R.id.al_iv_register_visible;
      ImageView alIvRegisterVisible = ViewBindings.findChildViewById(rootView, id);
      if (alIvRegisterVisible == null) {
        break missingId;
      }

      id = R.id.al_ll_register;
      LinearLayout alLlRegister = ViewBindings.findChildViewById(rootView, id);
      if (alLlRegister == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.read_rule_tv;
      TextView readRuleTv = ViewBindings.findChildViewById(rootView, id);
      if (readRuleTv == null) {
        break missingId;
      }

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

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only here, after every child was found. A root
      // of another type therefore throws ClassCastException only once all ids exist.
      return new ActivityRegistorforgetpasswordBinding((ConstraintLayout) rootView, alBRegisterCode,
          alEtRegisterCode, alEtRegisterPassword, alEtRegisterPhone, alIvBack, alIvRegisterVisible,
          alLlRegister, confirmButton, header, readRuleTv, ruleIsRead, selectRuleIcon, titleTv);
    }
    // Converts the integer id kept from the failed check into its package:type/entry name, so the
    // message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
