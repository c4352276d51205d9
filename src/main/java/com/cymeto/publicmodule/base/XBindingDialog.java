/*
 * Base dialog whose content comes from a ViewBinding. The binding is inflated in onCreate, which
 * runs on the first show(), so getBinding() returns null until the dialog has been shown.
 */
package com.cymeto.publicmodule.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public abstract class XBindingDialog<VB extends ViewBinding> extends Dialog {
    private VB binding;

    public XBindingDialog(@NonNull Context context) {
        // Theme 0 lets the dialog use its default theme.
        this(context, 0);
    }

    public XBindingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = onCreateViewBinding(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    public VB getBinding() {
        return binding;
    }

    protected abstract VB onCreateViewBinding(LayoutInflater layoutInflater);
}
