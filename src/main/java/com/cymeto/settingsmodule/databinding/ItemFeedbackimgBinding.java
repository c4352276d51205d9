/*
 * Wraps an item layout that holds two image views, deleteImgIv and repairImgIv, under a
 * RelativeLayout root. Inflating goes through bind, which finds both children by id, the delete
 * one first. It constructs the object only if neither is missing, so a built binding never has a
 * null view.
 */
package com.cymeto.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymeto.settingsmodule.R;

public final class ItemFeedbackimgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteImgIv;

  @NonNull
  public final ImageView repairImgIv;

  private ItemFeedbackimgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView deleteImgIv,
      @NonNull ImageView repairImgIv) {
    this.rootView = rootView;
    this.deleteImgIv = deleteImgIv;
    this.repairImgIv = repairImgIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackimgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackimgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater fit the root's params to that
    // parent, while addView below does the attaching. So attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_feedbackimg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackimgBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing one can be reported.
    int id;
    // id is written before each search so the exception after the block names the absent view. If
    // delete_img_iv is missing, repair_img_iv is never looked up.
    missingId: {
      id = R.id.delete_img_iv;
      ImageView deleteImgIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteImgIv == null) {
        break missingId;
      }

      id = R.id.repair_img_iv;
      ImageView repairImgIv = ViewBindings.findChildViewById(rootView, id);
      if (repairImgIv == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout for this cast to succeed.
      return new ItemFeedbackimgBinding((RelativeLayout) rootView, deleteImgIv, repairImgIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
