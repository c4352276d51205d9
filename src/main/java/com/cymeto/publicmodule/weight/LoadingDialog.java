/*
 * Shows a loading indicator with a message on a transparent window, and the back key cannot cancel
 * it. The message comes from the constructor and can be replaced later through setDes, which
 * substitutes a default wait text when given null or empty.
 */
package com.cymeto.publicmodule.weight;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Window;

import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.XBindingDialog;
import com.cymeto.publicmodule.databinding.DialogLoadingBinding;

/**
 * 对话弹框
 */
public class LoadingDialog extends XBindingDialog<DialogLoadingBinding> {

    /**
     * Stays empty with the one-argument constructor, so setDes shows the default text.
     */
    private String desc = "";

    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, String desc) {
        super(context, R.style.progress_dialog);
        this.desc = desc;
    }

    @Override
    protected DialogLoadingBinding onCreateViewBinding(LayoutInflater inflater) {
        return DialogLoadingBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The back key cannot dismiss this dialog, so the caller must call dismiss.
        this.setCancelable(false);
        Window window = getWindow();
        // Clears the window background so only the layout's own content is drawn.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        setDes(desc);
    }

    public void setDes(String s) {
        if (TextUtils.isEmpty(s)) {
            s = "请稍后...";
        }
        getBinding().tvLoadingmsg.setText(s);
    }
}
