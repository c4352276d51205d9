/*
 * Wraps an item layout with a LinearLayout root holding an ImageButton, a nested LinearLayout,
 * four text views, a RecyclerView and a plain View, all as public final fields. The inflate
 * overloads create the tree from item_feedbackrecord and pass it to bind, which is the only caller
 * of the private constructor. bind searches the eight ids in declaration order and returns a
 * binding only when all are present, so code holding it can use every field without null checks.
 * The first absent id becomes a NullPointerException that names it.
 */
package com.cymeto.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymeto.settingsmodule.R;

public final class ItemFeedbackrecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibfIbDel;

  @NonNull
  public final LinearLayout ibfLlBack;

  @NonNull
  public final TextView ibfTvBack;

  @NonNull
  public final TextView ibfTvBackdate;

  @NonNull
  public final TextView ibfTvSend;

  @NonNull
  public final TextView ibfTvSenddate;

  @NonNull
  public final RecyclerView recycleImgList;

  /**
   * Held as a plain View, so a view of any type with id vv_point satisfies the lookup.
   */
  @NonNull
  public final View vvPoint;

  /**
   * Called only from bind, with views already checked for null.
   */
  private ItemFeedbackrecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibfIbDel, @NonNull LinearLayout ibfLlBack, @NonNull TextView ibfTvBack,
      @NonNull TextView ibfTvBackdate, @NonNull TextView ibfTvSend, @NonNull TextView ibfTvSenddate,
      @NonNull RecyclerView recycleImgList, @NonNull View vvPoint) {
    this.rootView = rootView;
    this.ibfIbDel = ibfIbDel;
    this.ibfLlBack = ibfLlBack;
    this.ibfTvBack = ibfTvBack;
    this.ibfTvBackdate = ibfTvBackdate;
    this.ibfTvSend = ibfTvSend;
    this.ibfTvSenddate = ibfTvSenddate;
    this.recycleImgList = recycleImgList;
    this.vvPoint = vvPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackrecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so the same bind call follows in
    // both cases. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_feedbackrecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackrecordBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing one can be reported.
    int id;
    // Worked case: if ibf_tv_send is absent, the first five lookups pass and id is
    // R.id.ibf_tv_send when the break happens. ibf_tv_senddate, recycle_img_list and vv_point are
    // then never searched.
    missingId: {
      id = R.id.ibf_ib_del;
      ImageButton ibfIbDel = ViewBindings.findChildViewById(rootView, id);
      if (ibfIbDel == null) {
        break missingId;
      }

      id = R.id.ibf_ll_back;
      LinearLayout ibfLlBack = ViewBindings.findChildViewById(rootView, id);
      if (ibfLlBack == null) {
        break missingId;
      }

      id = R.id.ibf_tv_back;
      TextView ibfTvBack = ViewBindings.findChildViewById(rootView, id);
      if (ibfTvBack == null) {
        break missingId;
      }

      id = R.id.ibf_tv_backdate;
      TextView ibfTvBackdate = ViewBindings.findChildViewById(rootView, id);
      if (ibfTvBackdate == null) {
        break missingId;
      }

      id = R.id.ibf_tv_send;
      TextView ibfTvSend = ViewBindings.findChildViewById(rootView, id);
      if (ibfTvSend == null) {
        break missingId;
      }

      id = R.id.ibf_tv_senddate;
      TextView ibfTvSenddate = ViewBindings.findChildViewById(rootView, id);
      if (ibfTvSenddate == null) {
        break missingId;
      }

      id = R.id.recycle_img_list;
      RecyclerView recycleImgList = ViewBindings.findChildViewById(rootView, id);
      if (recycleImgList == null) {
        break missingId;
      }

      id = R.id.vv_point;
      View vvPoint = ViewBindings.findChildViewById(rootView, id);
      if (vvPoint == null) {
        break missingId;
      }

      // The cast requires the inflated root itself to be a LinearLayout; the views found above all
      // sit below it.
      return new ItemFeedbackrecordBinding((LinearLayout) rootView, ibfIbDel, ibfLlBack, ibfTvBack,
          ibfTvBackdate, ibfTvSend, ibfTvSenddate, recycleImgList, vvPoint);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
