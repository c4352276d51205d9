/*
 * Base activity that inflates a ViewBinding, lazily creates a presenter, and offers shared dialogs
 * for loading, warnings, login prompts and forced logout. onCreate inflates the binding, sets the
 * status bar, then calls the subclass hooks bindEvent and initData. getP creates the presenter on
 * first use, and onDestroy detaches and drops it. The activity registers itself with
 * TopActivityManager in onCreate and onResume, which lets showOfflineDialog find the foreground
 * screen. getResources pins the font scale to the default, so the system font size setting does
 * not change text sizes.
 */
package com.cymeto.publicmodule.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.viewbinding.ViewBinding;

import com.cymeto.publicmodule.privutils.TopActivityManager;
import com.cymeto.publicmodule.weight.ConfirmDialog;
import com.cymeto.publicmodule.weight.HintDialog;
import com.cymeto.publicmodule.weight.LoadingDialog;
import com.cymeto.utilscore.MkvUtils;
import com.cymeto.utilscore.StatusBarUtil;
import com.therouter.TheRouter;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

public abstract class XBindingActivity<P extends IPresent, VB extends ViewBinding> extends RxAppCompatActivity implements IView<P> {

    protected Activity mContext;
    private VB binding;
    private P presenter;
    private LoadingDialog loadingDialog;
    private ConfirmDialog warningDialog;
    private ConfirmDialog offlineDialog;

    private HintDialog hintloginDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        // Portrait is requested before the content is set, so the layout is first laid out in
        // portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // This is repeated in onResume so that an activity the user returns to becomes current
        // again.
        TopActivityManager.getInstance().setCurrentActivity(mContext);
        // The binding is stored before setContentView, so bindEvent and initData below can use
        // getBinding().
        binding = onCreateViewBinding(getLayoutInflater());
        setContentView(binding.getRoot());

        initStatusBar();
        bindEvent();
        initData(savedInstanceState);
    }

    protected abstract VB onCreateViewBinding(LayoutInflater layoutInflater);

    /**
     * Subclasses override this to draw under a translucent status bar.
     */
    protected boolean isHiddenStartus() {
        return false;
    }

    protected boolean isStatusBarDardMode() {
        return true;
    }

    protected void initStatusBar() {
        if (isHiddenStartus()) {
            StatusBarUtil.setTranslucentStatus(mContext);
        }
        // If the dark status bar theme cannot be applied, the status bar gets a fixed colour
        // instead.
        if (!StatusBarUtil.setStatusBarDarkTheme(mContext, isStatusBarDardMode())) {
            StatusBarUtil.setStatusBarColor(mContext, 0x55000000);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        TopActivityManager.getInstance().setCurrentActivity(mContext);
    }

    public VB getBinding() {
        return binding;
    }

    /**
     * The presenter is created on first call, not in onCreate; newP may return null for screens
     * without one, and then every call tries newP again.
     */
    protected P getP() {
        if (presenter == null) {
            presenter = newP();
            if (presenter != null)
                presenter.attachV(this);
        }
        return presenter;
    }

    /**
     * Callable from any thread, because the work is posted to the UI thread; one dialog is reused
     * and only its text changes between calls.
     */
    public void showLoadDialog(String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(XBindingActivity.this.mContext, msg);
                    loadingDialog.show();
                } else {
                    loadingDialog.setDes(msg);
                    loadingDialog.show();
                }
            }
        });

    }

    /**
     * isShowing is read on the calling thread, but the dismiss is posted to the UI thread.
     */
    public void hideProgressDialog() {
        if (isFinishing()) return;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                }
            });
        }
    }

    /**
     * A login counts when the stored "user_account" value is non-empty. The result is returned at
     * once, before any hint dialog is shown.
     */
    public boolean isLogin(boolean showHint) {
        String token = MkvUtils.getInstance().decodeString("user_account");
        if (!TextUtils.isEmpty(token))
            return true;

        // The hint dialog is built once and reused, and confirming it routes to the login screen.
        if (showHint)
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (hintloginDialog == null) {
                        hintloginDialog = new HintDialog(mContext);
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
     * The dialog is built on the first call and reused, its title and content replaced, after.
     */
    public void showWarnConfirmDialog(String title, String content, boolean isHtml) {
        if (warningDialog == null) {
            warningDialog = new ConfirmDialog(mContext, title, content, isHtml);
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
        Activity top = TopActivityManager.getInstance().getCurrentActivity();
        if (offlineDialog == null || offlineDialog.getOwnerActivity() != top) {
            // Built on whichever activity is currently on top, not necessarily this one, and
            // cached until another activity is on top, so it never shows on a destroyed one.
            offlineDialog = new ConfirmDialog(top, "警告", "账号在其他设备登录", false);
            offlineDialog.setOwnerActivity(top);
            // Confirming routes to the login screen.
            offlineDialog.setConfirmlOnClick(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    TheRouter.build("http://cymeto.com/module_login/loginactivity").navigation();
                }
            });
        }
        offlineDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // hideProgressDialog returns early while finishing, so the cancel below is what closes the
        // loading dialog in that case.
        hideProgressDialog();
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
        // getP() may build a presenter here only to detach it at once.
        if (getP() != null)
            getP().detachV();

        // Clearing the field lets a later getP() build a fresh presenter.
        presenter = null;

    }

    /**
     * The keyboard is hidden for the window that holds view, and the flag 0 means no special hide
     * options.
     */
    public void hideSoftInputs(Context context, View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Resources are updated before super runs, so the new configuration already has the
        // default font scale.
        if (newConfig.fontScale != 1)//非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale != 1)//非默认值
        {
            // setToDefaults sets fontScale to 1. Applying this on each call means a font scale
            // changed in system settings is reset every time resources are read.
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }
}
