/*
 * A modal dialog with a title, a body and cancel and confirm buttons. The constructor stores the
 * texts, and onCreate writes them into the bound views and wires up both buttons. Each button
 * first runs its optional listener and then dismisses the dialog. The setters change the texts or
 * listeners later, and the buttons read the listener fields only when clicked.
 */
package com.cymeto.publicmodule.weight;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;

import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.XBindingDialog;
import com.cymeto.publicmodule.databinding.DialogConfirmBinding;

public class ConfirmDialog extends XBindingDialog<DialogConfirmBinding> {
    private final String content;
    private final String title;
    private final boolean isRedContent;

    public ConfirmDialog(Context context, String title, String content,boolean isRedContent) {
        super(context, R.style.dialog_novel);
        this.title =title;
        this.isRedContent = isRedContent;
        this.content = content;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Neither a touch outside nor the back key closes the dialog. Only the two buttons, or a
        // dismiss call from code, can close it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        getBinding().warningTextTv.setText(title);
        // When isRedContent is true, the body is parsed as HTML so markup such as coloured text
        // renders. Otherwise the body is shown as literal text.
        if(isRedContent){
            getBinding().dialogContentTv.setText(Html.fromHtml(content));
        }else{
            getBinding().dialogContentTv.setText(content);
        }
        getBinding().cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss. A null listener just leaves the click to close
                // the dialog.
                if (cancelOnClick != null) cancelOnClick.onClick(v);
                dismiss();
            }
        });
        getBinding().confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmlOnClick != null) confirmlOnClick.onClick(v);
                dismiss();
            }
        });
    }

    @Override
    protected DialogConfirmBinding onCreateViewBinding(LayoutInflater inflater) {
        return DialogConfirmBinding.inflate(inflater);
    }

    /**
     * The buttons read these fields at click time, so listeners set after onCreate still take
     * effect.
     */
    View.OnClickListener cancelOnClick = null;
    View.OnClickListener confirmlOnClick;

    /**
     * This always sets plain text, even on a dialog built with isRedContent; use setContentHtml
     * for markup.
     */
    public void setContent(String content) {
        if (getBinding().dialogContentTv != null) {
            getBinding().dialogContentTv.setText(content);
        }
    }
    /**
     * 标题
     */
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

    public void setCancelOnClick(View.OnClickListener onClickListener) {
        cancelOnClick = onClickListener;
    }

    public void setConfirmlOnClick(View.OnClickListener onClickListener) {
        confirmlOnClick = onClickListener;
    }

}
