/*
 * Base for presenters that talk to the server through ClientNew. The constructor sets the client's
 * URL, timeout and SSL setting, and registers this presenter for timeout and no-network events.
 * Each of those events shows a toast and closes the loading dialog.
 */
package com.tordevia.tcpsjiaxinglib.base;

import android.content.Context;

import com.tordevia.rechargehttpssdk.interfaces.ITimeOUt;
import com.tordevia.rechargehttpssdk.interfaces.IWithoutInternet;
import com.tordevia.rechargehttpssdk.web.ClientNew;
import com.tordevia.tcpsjiaxinglib.dialog.LoadingDialog2;
import com.tordevia.tcpsjiaxinglib.util.ToastUtil;
import com.tordevia.tcpsjiaxinglib.util.UrlConstants;

public class BasePresenter implements ITimeOUt, IWithoutInternet {
    public ResultCallback2 activityCallback;
    public ClientNew client;
    public Context context;
    protected LoadingDialog2 loadingDialog;

    public BasePresenter(Context context) {
        this.context = context;
        this.loadingDialog = new LoadingDialog2(context, "加载中...");
        this.loadingDialog.setCancelable(false);
        // The context must implement ResultCallback2, as BaseActivity does, or this cast throws
        // ClassCastException.
        this.activityCallback = (ResultCallback2) context;
        this.client = ClientNew.getInstance(context);
        this.client.setiTimeOUt(this);
        this.client.setTimeOut(8000);
        this.client.setiWithoutInternet(this);
        this.client.IsIgnoreSSL(false);
        this.client.setURL(UrlConstants.serverUrl);
    }

    protected void onDataError() {
        ToastUtil.show(this.context, "数据错误");
        dismissLoading();
    }

    protected void onSignError() {
        ToastUtil.show(this.context, "签名错误，非正常数据！");
        dismissLoading();
    }

    /**
     * The dialog is dropped after its first dismissal, so a later showLoading on the same
     * presenter shows nothing; another loading cycle needs a new presenter.
     */
    public void dismissLoading() {
        if (null != this.loadingDialog) {
            this.loadingDialog.dismiss();
            this.loadingDialog = null;
        }
    }

    protected void showLoading() {
        if (null != this.loadingDialog) {
            this.loadingDialog.show();
        }
    }

    @Override
    public void timeOut() {
        ToastUtil.show(this.context, "网络请求超时");
        dismissLoading();
    }

    @Override
    public void withoutInternet() {
        ToastUtil.show(this.context, "当前无网络");
        dismissLoading();
    }
}
