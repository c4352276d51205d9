/*
 * Shows a dialog that cannot be cancelled, with a message and confirm and cancel buttons. Each
 * button reports to the listener given at construction and then dismisses. onCreate writes the
 * constructor text to the view. setContent and isShowCancel change the views directly, so they act
 * on the binding the dialog is already using.
 */
package com.cymeto.publicmodule.weight;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.XBindingDialog;
import com.cymeto.publicmodule.databinding.DialogUpdataBinding;

public class UpdataDialog extends XBindingDialog<DialogUpdataBinding> {

    /**
     * Read only in onCreate; setContent updates the view but not this field.
     */
    private final String content;
    private final UpdataClickListener updataClickListener;

    public UpdataDialog(@NonNull Context context, String content, UpdataClickListener updataClickListener) {
        super(context, R.style.dialog_novel);
        this.content = content;
        this.updataClickListener = updataClickListener;
    }

    /**
     * GONE removes the cancel button from the layout entirely, rather than leaving an empty gap.
     * An exception thrown while reaching the view is caught and printed, not passed to the caller.
     */
    public void isShowCancel(boolean isShow){
        try {
            getBinding().cancel.setVisibility(isShow ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back and outside taps are disabled, so the dialog closes only through one of its two
        // buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        getBinding().content.setText(content);
        getBinding().submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (updataClickListener != null) {
                    // The listener runs before dismiss(), so confirm handling starts while the
                    // dialog is still showing.
                    updataClickListener.onConfirmclick();
                }
                dismiss();
            }
        });

        getBinding().cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (updataClickListener != null) {
                    updataClickListener.onCancelclick();
                }
                dismiss();
            }
        });

    }

    @Override
    protected DialogUpdataBinding onCreateViewBinding(LayoutInflater inflater) {
        return DialogUpdataBinding.inflate(inflater);
    }

    public interface UpdataClickListener {
        void onConfirmclick();

        void onCancelclick();
    }

    public void setContent(String content){
        getBinding().content.setText(content);
    }
}
