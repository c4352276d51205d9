/*
 * Wraps the feedback form layout, a LinearLayout root holding two editable text fields, a button,
 * two image views, a RecyclerView, a RelativeLayout, a nested LinearLayout and two text views, as
 * public final fields. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up every child by id in a fixed order and only then runs the private constructor, so a
 * binding holds all ten views or is not built at all. The first absent id stops the lookups and
 * becomes a NullPointerException that names that id.
 */
package com.cymeto.settingsmodule.databinding;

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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymeto.settingsmodule.R;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText afEtArea;

  @NonNull
  public final Button btCommit;

  @NonNull
  public final AppCompatEditText contactEt;

  @NonNull
  public final RelativeLayout feedBackType;

  @NonNull
  public final ImageView getPicIv;

  @NonNull
  public final ImageView openCamera;

  @NonNull
  public final RecyclerView recycleImg;

  @NonNull
  public final TextView submitTvType;

  @NonNull
  public final LinearLayout submitType;

  @NonNull
  public final TextView tvTextConut;

  /**
   * Private, so bind is the only way in, and it passes views it has already null-checked; the
   * fields are copied with no further checks.
   */
  private FragmentFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText afEtArea,
      @NonNull Button btCommit, @NonNull AppCompatEditText contactEt,
      @NonNull RelativeLayout feedBackType, @NonNull ImageView getPicIv,
      @NonNull ImageView openCamera, @NonNull RecyclerView recycleImg,
      @NonNull TextView submitTvType, @NonNull LinearLayout submitType,
      @NonNull TextView tvTextConut) {
    this.rootView = rootView;
    this.afEtArea = afEtArea;
    this.btCommit = btCommit;
    this.contactEt = contactEt;
    this.feedBackType = feedBackType;
    this.getPicIv = getPicIv;
    this.openCamera = openCamera;
    this.recycleImg = recycleImg;
    this.submitTvType = submitTvType;
    this.submitType = submitType;
    this.tvTextConut = tvTextConut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params that fit it, while
    // attaching is always left to addView below. So when attachToParent is true, parent must not
    // be null, or the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing one can be reported.
    int id;
    // Each lookup sets id before its search, so breaking out of this labeled block leaves id at
    // the first view not found, and later ids are never checked. Reaching the return means all ten
    // views were found.
    missingId: {
      id = R.id.af_et_area;
      EditText afEtArea = ViewBindings.findChildViewById(rootView, id);
      if (afEtArea == null) {
        break missingId;
      }

      id = R.id.bt_commit;
      Button btCommit = ViewBindings.findChildViewById(rootView, id);
      if (btCommit == null) {
        break missingId;
      }

      id = R.id.contact_et;
      AppCompatEditText contactEt = ViewBindings.findChildViewById(rootView, id);
      if (contactEt == null) {
        break missingId;
      }

      id = R.id.feed_back_type;
      RelativeLayout feedBackType = ViewBindings.findChildViewById(rootView, id);
      if (feedBackType == null) {
        break missingId;
      }

      id = R.id.get_pic_iv;
      ImageView getPicIv = ViewBindings.findChildViewById(rootView, id);
      if (getPicIv == null) {
        break missingId;
      }

      id = R.id.open_camera;
      ImageView openCamera = ViewBindings.findChildViewById(rootView, id);
      if (openCamera == null) {
        break missingId;
      }

      id = R.id.recycle_img;
      RecyclerView recycleImg = ViewBindings.findChildViewById(rootView, id);
      if (recycleImg == null) {
        break missingId;
      }

      id = R.id.submit_tv_type;
      TextView submitTvType = ViewBindings.findChildViewById(rootView, id);
      if (submitTvType == null) {
        break missingId;
      }

      id = R.id.submit_type;
      LinearLayout submitType = ViewBindings.findChildViewById(rootView, id);
      if (submitType == null) {
        break missingId;
      }

      id = R.id.tv_text_conut;
      TextView tvTextConut = ViewBindings.findChildViewById(rootView, id);
      if (tvTextConut == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a LinearLayout; a root of another type fails
      // here with ClassCastException.
      return new FragmentFeedbackBinding((LinearLayout) rootView, afEtArea, btCommit, contactEt,
          feedBackType, getPicIv, openCamera, recycleImg, submitTvType, submitType, tvTextConut);
    }
    // Example: if contact_et is absent, id still holds R.id.contact_et, getResourceName gives its
    // full name in package:id/contact_et form, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
