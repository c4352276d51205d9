/*
 * Base list adapter that builds each row from a ViewBinding instead of a layout resource id.
 * onCreateDefViewHolder inflates the subclass's binding and wraps it in an XBindingHolder, which
 * keeps the binding so getViewBinding can return it while binding data.
 */
package com.cymeto.publicmodule.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class XBindingQuickAdapter<T, VB extends ViewBinding> extends BaseQuickAdapter<T, XBindingQuickAdapter.XBindingHolder> {
    public XBindingQuickAdapter() {
        // No layout id is passed, because rows come from the binding in onCreateDefViewHolder, not
        // from a layout resource.
        super(-1);
    }


    @Override
    protected XBindingHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        VB viewBinding = onCreateViewBinding(LayoutInflater.from(parent.getContext()), parent);
        // Only ordinary rows come here; the library creates the header, footer, empty and load-more
        // rows and attaches the item click listeners.
        return new XBindingHolder(viewBinding);
    }

    @Override
    protected void bindViewClickListener(@NonNull XBindingHolder viewHolder, int viewType) {
        super.bindViewClickListener(viewHolder, viewType);
    }

    protected abstract VB onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup parent);

    /**
     * 类似ViewHolder
     */
    public static class XBindingHolder extends BaseViewHolder {
        private final ViewBinding binding;

        public XBindingHolder(@NonNull View view) {
            // A plain view is wrapped in a lambda binding whose getRoot returns that view, so
            // getViewBinding on such a holder yields that wrapper and not a generated binding.
            this(() -> view);
        }

        public XBindingHolder(@NonNull ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The cast is unchecked: the type argument is picked by the caller, and a wrong one fails
         * with ClassCastException where the result is used.
         */
        public <VB extends ViewBinding> VB getViewBinding() {
            return (VB) binding;
        }
    }
}
