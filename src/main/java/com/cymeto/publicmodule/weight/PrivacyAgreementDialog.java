/*
 * Shows a dialog that cannot be cancelled, with the service and privacy terms text and agree and
 * refuse buttons. The two bracketed titles inside the text are clickable links. Its layout comes
 * from onCreateViewBinding, and onCreate wires everything through getBinding(). Every user action
 * goes to the callback passed to the constructor. Agree and refuse also close the dialog, while a
 * link tap leaves it open.
 */
package com.cymeto.publicmodule.weight;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.XBindingDialog;
import com.cymeto.publicmodule.databinding.AgreementServerPrivacyDialogBinding;

/**
 * 用户协议弹窗
 */
public class PrivacyAgreementDialog extends XBindingDialog<AgreementServerPrivacyDialogBinding> {

    public interface PrivacyAgrementCallback {
        //协议超链接
        void onServerClick();
        //协议超链接
        void onPrivacyClick();
        //同意协议
        void onAgreeAgreement();
        //拒绝协议
        void onRefuseAgreement();
    }
    /**
     * Each listener below null-checks this field, so a dialog built with a null callback still
     * closes on agree or refuse and ignores link taps.
     */
    private PrivacyAgrementCallback privacyAgrementCallback = null;
    Context mContext;
    public PrivacyAgreementDialog(Context context, PrivacyAgrementCallback privacyAgrementCallback) {
        super(context, R.style.dialog_novel);
        this.privacyAgrementCallback = privacyAgrementCallback;
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog can only be closed through agree or refuse.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        getBinding().agreeAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss(), so the dialog is still showing while the
                // agree handler executes.
                if (privacyAgrementCallback != null) {
                    privacyAgrementCallback.onAgreeAgreement();
                }
                dismiss();
            }
        });
        getBinding().refuseAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (privacyAgrementCallback != null) {
                    privacyAgrementCallback.onRefuseAgreement();
                }
                dismiss();
            }
        });

        String content = "请您务必审慎阅读，充分理解“服务协议”和“隐私政策”各条款，包括但不限于：为了向您提供查询、分享等服务，我们需要收集您的设备信息、位置、设备识别符（如IMEI、IMSI、MAC地址、Android ID、硬件序列号）等个人信息。您可以在“设置”中查看、变更、删除详细信息并管理您的授权。\n" +
                "您可以阅读《服务协议》和《隐私政策》了解详细信息。如您同意，请点击“同意”开始接受我们的服务";

        // These searches include the 《》 brackets, so they match the titles in the second sentence
        // and skip the “” quoted mentions earlier in the text. If the text is edited and a title
        // disappears, indexOf returns -1 and the spans land on the wrong characters.
        int serverPos = content.indexOf("《服务协议》");
        int privacyPos = content.indexOf("《隐私政策》");

        SpannableStringBuilder brand = new SpannableStringBuilder(content);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#2A8FFF"));
        // The color and the click span both cover the name inside the brackets, serverPos+1 to
        // serverPos+5; the indices assume the marker text above stays unchanged.
        brand.setSpan(colorSpan, serverPos + 1, serverPos+5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A span object can hold only one range in a Spanned, and setting it again moves it. That
        // is why the second title gets its own color span, and why the click spans below are also
        // separate objects.
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#2A8FFF"));
        brand.setSpan(colorSpan1, privacyPos + 1, privacyPos + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Tapping the service title reports the tap and leaves the dialog open, so the
                // user can still agree or refuse after reading.
                if (privacyAgrementCallback != null)
                    privacyAgrementCallback.onServerClick();
            }
        };
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                if (privacyAgrementCallback != null)
                    privacyAgrementCallback.onPrivacyClick();
            }
        };
        brand.setSpan(clickableSpan, serverPos+1, serverPos + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        brand.setSpan(clickableSpan1, privacyPos+1, privacyPos + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // ClickableSpan receives taps only when the TextView uses LinkMovementMethod; without this
        // line the two titles would be colored but inert.
        getBinding().agreementDialogContent.setMovementMethod(LinkMovementMethod.getInstance());
        getBinding().agreementDialogContent.setText(brand);
    }

    @Override
    protected AgreementServerPrivacyDialogBinding onCreateViewBinding(LayoutInflater inflater) {
        return AgreementServerPrivacyDialogBinding.inflate(inflater);
    }
}
