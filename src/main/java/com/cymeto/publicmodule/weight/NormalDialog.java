/*
 * Shows a titled message dialog with cancel and confirm buttons. Neither the back key nor an
 * outside touch closes it, so only the buttons dismiss it. The message is shown as plain text, or
 * parsed as HTML when isRedContent is true. The optional click listeners are read at click time,
 * so they can be set before or after the dialog is shown, and each button runs its listener, if
 * any, before dismissing.
 */
package com.cymeto.publicmodule.weight;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;

import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.XBindingDialog;
import com.cymeto.publicmodule.databinding.DialogNormalBinding;

/**
 * 描述：正常的提示弹窗
 */
public class NormalDialog extends XBindingDialog<DialogNormalBinding> {

    /**
     * Captured at construction and applied once in onCreate; later changes go through
     * setContentTitle, setContent or setContentHtml.
     */
    private final String title;
    private final boolean isRedContent;
    private final String content;
    View.OnClickListener cancelOnClick = null;
    View.OnClickListener confirmlOnClick;

    public NormalDialog(Context context, String title, String content, boolean isRedContent) {
        super(context, R.style.dialog_novel);
        this.title = title;
        this.isRedContent = isRedContent;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCanceledOnTouchOutside(false);
        setCancelable(false);
        getBinding().warningTextTv.setText(title);
        if (isRedContent) {
            // Html.fromHtml turns markup in content into styled text, such as a font color tag,
            // whereas plain content shows any tags literally.
            getBinding().dialogContentTv.setText(Html.fromHtml(content));
        } else {
            getBinding().dialogContentTv.setText(content);
        }

        getBinding(). cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancelOnClick != null) {
                    cancelOnClick.onClick(view);
                }
                // Dismisses after the listener, even when no listener is set.
                dismiss();
            }
        });

        getBinding().confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (confirmlOnClick != null) {
                    confirmlOnClick.onClick(view);
                }
                dismiss();
            }
        });
    }

    @Override
    protected DialogNormalBinding onCreateViewBinding(LayoutInflater inflater) {
        return DialogNormalBinding.inflate(inflater);
    }

    /**
     * Sets plain text even for a dialog built with isRedContent; setContentHtml keeps the markup.
     */
    public void setContent(String content) {
        if (getBinding().dialogContentTv != null) {
            getBinding().dialogContentTv.setText(content);
        }

    }

    public void setContentTitle(String content) {
        if (getBinding().warningTextTv != null) {
            getBinding().warningTextTv.setText(content);
        }
    }

    public void setContentHtml(String content) {
        if (getBinding().dialogContentTv != null) {
            getBinding().dialogContentTv.setText(Html.fromHtml(content));
        }
    }

    public void setCancelOnClick(View.OnClickListener cancelOnClick) {
        this.cancelOnClick = cancelOnClick;
    }

    public void setConfirmlOnClick(View.OnClickListener confirmlOnClick) {
        this.confirmlOnClick = confirmlOnClick;
    }
}
