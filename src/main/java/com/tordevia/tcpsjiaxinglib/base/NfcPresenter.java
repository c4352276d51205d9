/*
 * Extends BasePresenter with a Chip built from the NFC tag and the configured terminal id. It
 * mirrors its loading dialog onto an optional LoadingView, so the page can switch its own loading
 * display. The caller assigns loadingView after construction, and showLoading expects it to be
 * set.
 */
package com.tordevia.tcpsjiaxinglib.base;

import android.content.Context;
import android.nfc.Tag;

import com.tordevia.nfc.Chip;
import com.tordevia.rechargehttpssdk.utils.LogUtil;
import com.tordevia.tcpsjiaxinglib.util.AppConfig;
import com.tordevia.tcpsjiaxinglib.util.ToastUtil;

public class NfcPresenter extends BasePresenter {
    public Chip chip;
    public LoadingView loadingView;

    public NfcPresenter(Context context, Tag tag) {
        super(context);
        this.context = context;
        if (tag == null) {
            System.out.println("TAG IS NULL!!!");
        }
        if (this.chip == null) {
            try {
                // pad the terminal number to 12 digits and build the chip id from it
                String simulationnfc = AppConfig.terminalId;
                // A terminalId of "12345" pads to "000000012345", and the chip id becomes "000000"
                // + "000" + "0" + "000012345" + "0", 20 characters in all. An id longer than 12
                // characters makes substring throw, and a null id throws as well; both end in the
                // catch.
                String temnfc = "000000000000".substring(simulationnfc.length()) + simulationnfc;
                this.chip = new Chip("000000" + temnfc.substring(0, 3) + "0" + temnfc.substring(3) + "0", tag, 5000);
            } catch (Exception e) {
                // After a failure here chip stays null, and onDataError has already dropped the
                // loading dialog, so a later showLoading does nothing.
                onDataError();
                LogUtil.e(e.toString());
            }
        }
    }

    @Override
    public final void onDataError() {
        ToastUtil.show(this.context, "数据错误");
        dismissLoading();
    }

    @Override
    protected final void onSignError() {
        ToastUtil.show(this.context, "签名错误，非正常数据！");
        dismissLoading();
    }

    @Override
    public final void dismissLoading() {
        if (null != this.loadingDialog) {
            this.loadingDialog.dismiss();
            this.loadingDialog = null;
            // loadingView is not set yet while the constructor reports a data error.
            if (this.loadingView != null) {
                this.loadingView.dismissLoading();
            }
        }
    }

    @Override
    public final void showLoading() {
        if (null != this.loadingDialog) {
            LogUtil.d("BaseNfcPresenter loadingDialog  is not null");
            this.loadingDialog.show();
            this.loadingView.showLoading();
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
