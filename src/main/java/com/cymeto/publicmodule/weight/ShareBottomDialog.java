/*
 * Shows a bottom dialog with two share targets. A tap reports the target's index to the listener
 * set through setOntemtSelectListener and then cancels the dialog. The listener is read at click
 * time, so it may be set any time before a tap.
 */
package com.cymeto.publicmodule.weight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.XBindingBottomDialog;
import com.cymeto.publicmodule.databinding.DialogBottomShareBinding;

public class ShareBottomDialog extends XBindingBottomDialog<DialogBottomShareBinding> {


    public interface OnShareSelectorListener {
        void itemSelected(int whichItem);
    }
    private OnShareSelectorListener onItemSelectorListener;

    public ShareBottomDialog(@NonNull Context context) {
        super(context, R.style.BottomDialog);
    }

    /**
     * Returns the same dialog so the setter can be chained right after construction.
     */
    public ShareBottomDialog setOntemtSelectListener(OnShareSelectorListener onItemSelectorListener){
        this.onItemSelectorListener = onItemSelectorListener;
        return  ShareBottomDialog.this;
    }


    @Override
    protected void initView() {
        getBinding().lpsBWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemSelectorListener!=null){
                    // Index 0 stands for the lpsBWechat view and index 1 for lpsBWxcircle;
                    // listeners switch on these numbers.
                    onItemSelectorListener.itemSelected(0);
                }
                cancel();
            }
        });

        getBinding().lpsBWxcircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemSelectorListener!=null){
                    onItemSelectorListener.itemSelected(1);
                }
                cancel();
            }
        });

    }

    @Override
    protected DialogBottomShareBinding onCreateViewBinding(LayoutInflater inflater) {
        return DialogBottomShareBinding.inflate(inflater);
    }
}
