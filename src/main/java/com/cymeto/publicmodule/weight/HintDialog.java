/*
 * Builds a two-button prompt dialog. The chained setters store its texts, button visibility and
 * close listener, and initView applies them to the inflated layout once, during onCreate. A click
 * on either button reports true for the confirm button or false for the cancel button to the
 * OnCloseListener, then dismisses the dialog. Setter calls made after the dialog has been created
 * are stored but never shown, because initView is the only place that copies these fields into the
 * views.
 */
package com.cymeto.publicmodule.weight;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.XBindingDialog;
import com.cymeto.publicmodule.databinding.DialogHintBinding;

/**提示弹窗
 * 带确定、取消按钮，点击后回调并关闭
 */
public class HintDialog extends XBindingDialog<DialogHintBinding> implements View.OnClickListener {


    /**
     * When a name is null or empty, the button keeps the label from the layout, because of the
     * TextUtils.isEmpty checks in initView.
     */
    private String positiveName;
    private String negativeName;
    private String contentTxt;

    private boolean positiveVisible = true;
    private boolean negativeVisible = true;
    private OnCloseListener listener;
    /**
     * Only the protected constructor assigns this. With the other three constructors it stays
     * false, so onCreate makes the dialog ignore the back key.
     */
    private boolean cancelable;
    private  Context mContext;
    /**
     * Stays null unless the protected constructor sets it. When it is null, onCreate passes null
     * on and no cancel callback is registered.
     */
    private DialogInterface.OnCancelListener cancelListener;
    public HintDialog(Context context) {
        super(context);
        mContext = context;
    }

    public HintDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public HintDialog(Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        mContext = context;
        this.listener = listener;
    }

    protected HintDialog(Context context , boolean cancelable, OnCancelListener cancelListener) {
        super(context);
        this.cancelable = cancelable;
        this.cancelListener = cancelListener;
        mContext = context;
    }

    /**
     * 设置确定按钮的文字
     *
     */
    public HintDialog setPositiveButton(String positiveName) {
        this.positiveName = positiveName;
        return this;
    }
    /**
     * 设置取消按钮的文字
     *
     */
    public HintDialog setNegativeButton(String negativeName) {
        this.negativeName = negativeName;
        return this;
    }

    public HintDialog setContent(String contentTxt){
        this.contentTxt = contentTxt;
        return this;
    }


    public HintDialog setListener(OnCloseListener listener) {
        this.listener = listener;
        return this;
    }

    public HintDialog setPositiveVisible(boolean positiveVisible){
        this.positiveVisible = positiveVisible;
        return this;
    }

    public HintDialog setNesitiveVisible(boolean negativeVisible){
        this.negativeVisible = negativeVisible;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Outside touches never close the dialog, so the ways out are the buttons, plus back only
        // when cancelable is true.
        setCanceledOnTouchOutside(false);
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);

        // initView reads getBinding() only after super.onCreate has run.
        initView();
    }



    @Override
    protected DialogHintBinding onCreateViewBinding(LayoutInflater inflater) {
        return DialogHintBinding.inflate(inflater);
    }

    private void initView() {
        getBinding().submit.setOnClickListener(this);
        getBinding().cancel.setOnClickListener(this);
        if (positiveVisible){
            getBinding().submit.setVisibility(View.VISIBLE);
        }else {
            getBinding().submit.setVisibility(View.GONE);
        }
        if (negativeVisible){
            getBinding().cancel.setVisibility(View.VISIBLE);
        }else {
            getBinding().cancel.setVisibility(View.GONE);
        }
        // Content is set unconditionally, so a null contentTxt shows an empty message.
        getBinding().content.setText(contentTxt);
        if (!TextUtils.isEmpty(positiveName)){
            getBinding().submit.setText(positiveName);
        }

        if (!TextUtils.isEmpty(negativeName)){
            getBinding().cancel.setText(negativeName);
        }
    }

    @Override
    public void onClick(View view) {
        // Both buttons share this handler and are told apart by their layout ids.
        int i = view.getId();
        if (i == R.id.cancel) {
            if (listener != null) {
                listener.onClick(this, false);
            }

        } else if (i == R.id.submit) {
            if (listener != null) {
                listener.onClick(this, true);
            }

        }
        // Dismisses after the listener returns, for either button, whether or not a listener is
        // set.
        dismiss();
    }


    /**
     * The callback receives the dialog itself, but dismissal still happens afterwards in onClick.
     */
    public interface OnCloseListener {
        /**
         * 点击取消或确定时触发
         *
         * @param dialog
         * @param confirm true-确定，false-取消
         */
        void onClick(Dialog dialog, boolean confirm);
    }

}
