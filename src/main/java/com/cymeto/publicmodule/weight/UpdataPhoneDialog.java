/*
 * Shows a bottom dialog with a cancel action and a change-phone action. Cancel only dismisses. The
 * change-phone action calls the listener set through setClickListener, if there is one, and then
 * dismisses. The listener is read at click time, so it can be set before or after initView.
 */
package com.cymeto.publicmodule.weight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.XBindingBottomDialog;
import com.cymeto.publicmodule.databinding.DialogUpdataphoneBinding;

/**
 * 修改手机号
 */
public class UpdataPhoneDialog extends XBindingBottomDialog<DialogUpdataphoneBinding> {

    public UpdataPhoneDialog(@NonNull Context context) {
        super(context, R.style.BottomDialog);
    }

    @Override
    protected void initView() {
        getBinding().tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        getBinding().tvUpdataphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, tapping change phone simply closes the dialog.
                if(updataPhoneDialogClicklistener!=null){
                    updataPhoneDialogClicklistener.updataPhone();
                }
                dismiss();
            }
        });
    }

    /**
     * Held as a single reference; a later setClickListener call replaces the earlier listener.
     */
    private UpdataPhoneDialogClicklistener updataPhoneDialogClicklistener;
    public void setClickListener(UpdataPhoneDialogClicklistener updataPhoneDialogClicklistener){
        this.updataPhoneDialogClicklistener = updataPhoneDialogClicklistener;
    }

    @Override
    protected DialogUpdataphoneBinding onCreateViewBinding(LayoutInflater inflater) {
        return DialogUpdataphoneBinding.inflate(inflater);
    }


    public interface UpdataPhoneDialogClicklistener{
        void updataPhone();
    }



}
