/*
 * Gives a dialog typed access to the three TextViews of agreement_server_privacy_dialog under a
 * LinearLayout root. Whoever builds the dialog inflates this, fills the content field, sets click
 * listeners on the other two fields and uses getRoot as the dialog's view. bind rejects a layout
 * that lacks any of the three.
 */
package com.cymeto.publicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymeto.publicmodule.R;

/**
 * Binds agreement_server_privacy_dialog: the agreement text with its agree and refuse buttons.
 */
public final class AgreementServerPrivacyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreementDialogContent;

  @NonNull
  public final TextView agreeAgreement;

  @NonNull
  public final TextView refuseAgreement;

  /**
   * Private, so the only way in is bind, which has already checked that every argument is
   * non-null.
   */
  private AgreementServerPrivacyDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView agreementDialogContent, @NonNull TextView agreeAgreement, @NonNull TextView refuseAgreement) {
    this.rootView = rootView;
    this.agreementDialogContent = agreementDialogContent;
    this.agreeAgreement = agreeAgreement;
    this.refuseAgreement = refuseAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementServerPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementServerPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout parameters. When attachToParent
    // is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.agreement_server_privacy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementServerPrivacyDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run content, agree, refuse. If agree_agreement is absent, for example, the break
    // leaves id as R.id.agree_agreement and refuse_agreement is never looked up.
    missingId: {
      id = R.id.agreement_dialog_content;
      TextView agreementDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (agreementDialogContent == null) {
        break missingId;
      }

      id = R.id.agree_agreement;
      TextView agreeAgreement = ViewBindings.findChildViewById(rootView, id);
      if (agreeAgreement == null) {
        break missingId;
      }

      id = R.id.refuse_agreement;
      TextView refuseAgreement = ViewBindings.findChildViewById(rootView, id);
      if (refuseAgreement == null) {
        break missingId;
      }

      return new AgreementServerPrivacyDialogBinding((LinearLayout) rootView, agreementDialogContent, agreeAgreement, refuseAgreement);
    }
    // Converts the id that failed into its resource name, so the NullPointerException says which
    // view is missing rather than printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
