/*
 * Gives typed access to the views of the activity_personcenter layout, whose root is a
 * RelativeLayout. The inflate overloads build the view tree and hand it to bind. bind finds
 * fifteen children by id in a fixed order and passes them to the private constructor. If any
 * lookup returns null, bind stops at that id and throws a NullPointerException naming it, so no
 * binding is built with a missing view. The public final fields then let callers read each view
 * straight from the binding.
 */
package com.cymeto.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymeto.minemodule.R;
import com.cymeto.publicmodule.weight.NavigationBar;

/** @noinspection ALL*/
public final class ActivityPersoncenterBinding implements ViewBinding {
  /**
   * Held as the concrete RelativeLayout so getRoot can return that type rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout afLlForm;

  @NonNull
  public final EditText personSignEt;

  @NonNull
  public final Button personSignSubmitBtn;

  @NonNull
  public final TextView personSignTips;

  @NonNull
  public final NavigationBar titleNv;

  @NonNull
  public final EditText trueNameTv;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final TextView tv33;

  @NonNull
  public final RelativeLayout userBirthday;

  @NonNull
  public final TextView userBirthdayTv;

  @NonNull
  public final RelativeLayout userInfoRl;

  @NonNull
  public final RelativeLayout userNameRl;

  @NonNull
  public final RelativeLayout userNickNameRl;

  @NonNull
  public final EditText userNickNameTv;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityPersoncenterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout afLlForm, @NonNull EditText personSignEt,
      @NonNull Button personSignSubmitBtn, @NonNull TextView personSignTips,
      @NonNull NavigationBar titleNv, @NonNull EditText trueNameTv, @NonNull TextView tv11,
      @NonNull TextView tv22, @NonNull TextView tv33, @NonNull RelativeLayout userBirthday,
      @NonNull TextView userBirthdayTv, @NonNull RelativeLayout userInfoRl,
      @NonNull RelativeLayout userNameRl, @NonNull RelativeLayout userNickNameRl,
      @NonNull EditText userNickNameTv) {
    this.rootView = rootView;
    this.afLlForm = afLlForm;
    this.personSignEt = personSignEt;
    this.personSignSubmitBtn = personSignSubmitBtn;
    this.personSignTips = personSignTips;
    this.titleNv = titleNv;
    this.trueNameTv = trueNameTv;
    this.tv11 = tv11;
    this.tv22 = tv22;
    this.tv33 = tv33;
    this.userBirthday = userBirthday;
    this.userBirthdayTv = userBirthdayTv;
    this.userInfoRl = userInfoRl;
    this.userNameRl = userNameRl;
    this.userNickNameRl = userNickNameRl;
    this.userNickNameTv = userNickNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersoncenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent: the root gets no parent layout
    // params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersoncenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, with attachToRoot false; adding the view is done
    // by hand just below.
    View root = inflater.inflate(R.layout.activity_personcenter, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersoncenterBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure path can name the missing view.
    int id;
    // Any failed lookup breaks out of this labeled block past the return, reaching the throw with
    // id still set to the id that failed.
    missingId: {
      // Lookups run in field order, and only the first missing id is reported: if tv22 and tv33
      // were both absent, the message would name tv22 and tv33 would never be checked.
      id = R.id.af_ll_form;
      LinearLayout afLlForm = ViewBindings.findChildViewById(rootView, id);
      if (afLlForm == null) {
        break missingId;
      }

      id = R.id.person_sign_et;
      EditText personSignEt = ViewBindings.findChildViewById(rootView, id);
      if (personSignEt == null) {
        break missingId;
      }

      id = R.id.person_sign_submit_btn;
      Button personSignSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (personSignSubmitBtn == null) {
        break missingId;
      }

      id = R.id.person_sign_tips;
      TextView personSignTips = ViewBindings.findChildViewById(rootView, id);
      if (personSignTips == null) {
        break missingId;
      }

      id = R.id.title_nv;
      NavigationBar titleNv = ViewBindings.findChildViewById(rootView, id);
      if (titleNv == null) {
        break missingId;
      }

      id = R.id.true_name_tv;
      EditText trueNameTv = ViewBindings.findChildViewById(rootView, id);
      if (trueNameTv == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv22;
      TextView tv22 = ViewBindings.findChildViewById(rootView, id);
      if (tv22 == null) {
        break missingId;
      }

      id = R.id.tv33;
      TextView tv33 = ViewBindings.findChildViewById(rootView, id);
      if (tv33 == null) {
        break missingId;
      }

      id = R.id.user_birthday;
      RelativeLayout userBirthday = ViewBindings.findChildViewById(rootView, id);
      if (userBirthday == null) {
        break missingId;
      }

      id = R.id.user_birthday_tv;
      TextView userBirthdayTv = ViewBindings.findChildViewById(rootView, id);
      if (userBirthdayTv == null) {
        break missingId;
      }

      id = R.id.user_info_rl;
      RelativeLayout userInfoRl = ViewBindings.findChildViewById(rootView, id);
      if (userInfoRl == null) {
        break missingId;
      }

      id = R.id.user_name_rl;
      RelativeLayout userNameRl = ViewBindings.findChildViewById(rootView, id);
      if (userNameRl == null) {
        break missingId;
      }

      id = R.id.user_nick_name_rl;
      RelativeLayout userNickNameRl = ViewBindings.findChildViewById(rootView, id);
      if (userNickNameRl == null) {
        break missingId;
      }

      id = R.id.user_nick_name_tv;
      EditText userNickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNickNameTv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout with another root type throws
      // ClassCastException here, even though every child was found.
      return new ActivityPersoncenterBinding((RelativeLayout) rootView, afLlForm, personSignEt,
          personSignSubmitBtn, personSignTips, titleNv, trueNameTv, tv11, tv22, tv33, userBirthday,
          userBirthdayTv, userInfoRl, userNameRl, userNickNameRl, userNickNameTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
