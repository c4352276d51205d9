/*
 * Base bottom sheet dialog whose content comes from a ViewBinding. The constructor inflates the
 * binding, sets it as the content and then calls initView, so subclasses only supply these two
 * hooks.
 */
package com.cymeto.publicmodule.base;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public abstract class XBindingBottomDialog<VB extends ViewBinding> extends BottomSheetDialog {
    private VB binding;

    public XBindingBottomDialog(@NonNull Context context) {
        // Theme 0 lets the dialog use its default theme.
        this(context, 0);
    }

    public XBindingBottomDialog(@NonNull Context context, int theme) {
        super(context, theme);
        initBinding();
        // initView runs inside this constructor, before a subclass's field initializers and
        // constructor body, so it can rely only on the binding.
        initView();
    }

    private void initBinding() {
        binding = onCreateViewBinding(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    protected abstract VB onCreateViewBinding(LayoutInflater layoutInflater);

    protected abstract void initView();

    public VB getBinding() {
        return binding;
    }
}
