/*
 * Wraps the feedback record layout, a RelativeLayout root with a RecyclerView and two text views,
 * as final fields. The inflate overloads build the tree and hand it to bind. bind checks recycle,
 * tv_fankui and tv_noresult in that order and builds the object only when all three exist.
 * Otherwise it throws a NullPointerException that names the first absent id.
 */
package com.cymeto.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymeto.settingsmodule.R;

public final class FragmentFeedbackrecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvFankui;

  @NonNull
  public final TextView tvNoresult;

  private FragmentFeedbackrecordBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recycle, @NonNull TextView tvFankui, @NonNull TextView tvNoresult) {
    this.rootView = rootView;
    this.recycle = recycle;
    this.tvFankui = tvFankui;
    this.tvNoresult = tvNoresult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackrecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, and parent only shapes the root's layout params.
    // parent must be non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_feedbackrecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackrecordBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_fankui;
      TextView tvFankui = ViewBindings.findChildViewById(rootView, id);
      if (tvFankui == null) {
        break missingId;
      }

      id = R.id.tv_noresult;
      TextView tvNoresult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoresult == null) {
        break missingId;
      }

      // Requires the root itself to be a RelativeLayout, or the cast throws ClassCastException.
      return new FragmentFeedbackrecordBinding((RelativeLayout) rootView, recycle, tvFankui,
          tvNoresult);
    }
    // Example: with tv_noresult absent, recycle and tv_fankui pass, id ends at R.id.tv_noresult,
    // and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
