/*
 * Base fragment that mirrors the binding activity: it inflates a ViewBinding, lazily creates a
 * presenter, and shows the same loading, warning, login hint and offline dialogs. onCreateView
 * builds the binding, then onActivityCreated calls bindEvent and initData. The host activity is
 * kept from onAttach to onDetach, and the dialog helpers run through it, so they need an attached
 * fragment. onDestroyView detaches the presenter and drops the binding, so both are rebuilt with
 * the next view.
 */
package com.cymeto.publicmodule.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cymeto.publicmodule.privutils.TopActivityManager;
import com.cymeto.publicmodule.weight.ConfirmDialog;
import com.cymeto.publicmodule.weight.HintDialog;
import com.cymeto.publicmodule.weight.LoadingDialog;
import com.cymeto.utilscore.MkvUtils;
import com.therouter.TheRouter;
import com.trello.rxlifecycle4.components.support.RxFragment;

public abstract class XBindingFragment<P extends IPresent, VB extends ViewBinding> extends RxFragment implements IView<P> {

    protected Activity mActivityContext;
    private VB binding;
    private P presenter;
    private LoadingDialog loadingDialog;
    private ConfirmDialog warningDialog;
    private ConfirmDialog offlineDialog;

    private HintDialog hintloginDialog;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept so getBinding() works from here until onDestroyView.
        binding = onCreateViewBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // These run after the view exists and the host activity is created, so subclasses can use
        // both the binding and mActivityContext.
        bindEvent();
        initData(savedInstanceState);
    }

    protected abstract VB onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup container);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            // Only an Activity context is stored. The dialog helpers below dereference it, so they
            // must be called while the fragment is attached.
            mActivityContext = (Activity) context;
        }
    }

    /**
     * The presenter is created on first call; newP may return null, and then every call tries newP
     * again.
     */
    protected P getP() {
        if (presenter == null) {
            presenter = newP();
            if (presenter != null) {
                presenter.attachV(this);
            }
        }
        return presenter;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivityContext = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideProgressDialog();
        // getP() may build a presenter here only to detach it at once; clearing the field lets the
        // next view get a fresh one.
        if (getP() != null)
            getP().detachV();

        presenter = null;
        // The binding is dropped so the fragment holds no destroyed views; getBinding() returns
        // null until onCreateView runs again.
        binding = null;
    }

    public VB getBinding() {
        return binding;
    }

    /**
     * The work is posted to the host activity's UI thread, so it is callable from any thread; one
     * loading dialog is reused and only its text changes.
     */
    public void showLoadDialog(String msg) {
        mActivityContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(mActivityContext, msg);
                    loadingDialog.show();
                } else {
                    loadingDialog.setDes(msg);
                    loadingDialog.show();
                }
            }
        });

    }

    public void hideProgressDialog() {
        // mActivityContext is checked first so it is not touched once the fragment has been
        // detached or removed.
        if (mActivityContext == null || mActivityContext.isFinishing()) return;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            mActivityContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                }
            });
        }
    }

    public boolean isLogin(boolean showHint) {
        // A login counts when the stored "user_account" value is non-empty. The result returns at
        // once, and any hint dialog appears later on the UI thread.
        String token = MkvUtils.getInstance().decodeString("user_account");
        if (!TextUtils.isEmpty(token))
            return true;

        if (showHint)
            mActivityContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The hint dialog is built once per fragment, and confirming routes to the
                    // login screen.
                    if (hintloginDialog == null) {
                        hintloginDialog = new HintDialog(mActivityContext);
                        hintloginDialog.setContent("您当前未登录账号，是否登录？")
                                .setNegativeButton("取 消")
                                .setPositiveButton("登 录")
                                .setListener(new HintDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean isConfirm) {
                                        if (isConfirm) {
                                            TheRouter.build("http://cymeto.com/module_login/loginactivity").navigation();
                                        }
                                    }
                                });
                    }

                    hintloginDialog.show();

                }
            });

        return false;
    }

    /**
     * This shows on the UI thread without posting, and the first call fixes the dialog to the host
     * activity that was current at that time.
     */
    public void showWarnConfirmDialog(String title, String content, boolean isHtml) {
        if (warningDialog == null) {
            warningDialog = new ConfirmDialog(mActivityContext, title, content, isHtml);
        } else {
            warningDialog.setContentTitle(title);
            if (isHtml)
                warningDialog.setContentHtml(content);
            else
                warningDialog.setContent(content);
        }
        warningDialog.show();
    }


    public void showOfflineDialog() {
        // The dialog belongs to the current top activity, not to the host. It is rebuilt whenever
        // the top activity changes.
        Activity top = TopActivityManager.getInstance().getCurrentActivity();
        if (offlineDialog == null || offlineDialog.getOwnerActivity() != top) {
            offlineDialog = new ConfirmDialog(top, "警告", "账号在其他设备登录", false);
            offlineDialog.setOwnerActivity(top);
            offlineDialog.setConfirmlOnClick(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    TheRouter.build("http://cymeto.com/module_login/loginactivity").navigation();
                }
            });
        }
        offlineDialog.show();
    }
}
