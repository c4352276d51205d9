/*
 * Backs the settings screen with three independent network calls: a version check by plain GET,
 * account cancellation, and fetching the user's account details. Unlike the feedback presenters,
 * these requests are bound to the activity itself rather than a view lifecycle owner. Results go
 * back to SettingsActivity through its success methods.
 */
package com.cymeto.settingsmodule.present;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.RequestUrl;
import com.hjq.http.listener.OnHttpListener;
import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.XPresent;
import com.cymeto.publicmodule.bean.CancelCheckOutRequest;
import com.cymeto.publicmodule.bean.CancelCheckOutResponse;
import com.cymeto.publicmodule.bean.CheckVersion;
import com.cymeto.publicmodule.bean.GetUserAccountRequest;
import com.cymeto.publicmodule.bean.GetUserAccountResponse;
import com.cymeto.publicmodule.constants.ConstantNet;
import com.cymeto.publicmodule.net.model.HttpResponse;
import com.cymeto.settingsmodule.ui.SettingsActivity;

public class SettingsPresent extends XPresent<SettingsActivity> {

    /**
     * Plain GET to a fixed URL constant, with no request body or header object. Every failure,
     * network errors included, shows the same fixed toast text instead of the exception message.
     */
    public void checkVerison() {
        EasyHttp.get(getV())
                .api(new RequestUrl(ConstantNet.REQUEST_VERSION))
                .request(new OnHttpListener<HttpResponse<CheckVersion>>() {
                    @Override
                    public void onSucceed(HttpResponse<CheckVersion> result) {
                        getV().checkVerisonSuccess(result);
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.showShort("当前已是最新版本");
                    }
                });
    }

    public void cancelCheckOut() {
        CancelCheckOutRequest request = new CancelCheckOutRequest();
        request.head = request.initHead(getV().getString(R.string.cancel_check_out));
        // The content object has no fields set; the header built from the resource string is the
        // only request-specific data.
        request.content = new CancelCheckOutRequest.Content();

        getV().showLoadDialog("加载中...");
        EasyHttp.post(getV())
                .api(request)
                .request(new OnHttpListener<HttpResponse<CancelCheckOutResponse>>() {
                    @Override
                    public void onSucceed(HttpResponse<CancelCheckOutResponse> result) {
                        // On success the dialog is not hidden here, so any closing is left to
                        // cancelCheckOutSuccess.
                        getV().cancelCheckOutSuccess(result);
                    }

                    @Override
                    public void onFail(Exception e) {
                        getV().hideProgressDialog();
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Opens no loading dialog of its own, yet calls hideProgressDialog on both outcomes. On
     * success it does so before handing the result over.
     */
    public void getUserAccount() {
        GetUserAccountRequest request = new GetUserAccountRequest();
        request.head = request.initHead(getV().getString(R.string.get_user_account));
        request.content = new GetUserAccountRequest.Content();

        EasyHttp.post(getV())
                .api(request)
                .request(new OnHttpListener<HttpResponse<GetUserAccountResponse>>() {

                    @Override
                    public void onSucceed(HttpResponse<GetUserAccountResponse> result) {
                        getV().hideProgressDialog();
                        getV().getUserAccountSuccess(result);
                    }

                    @Override
                    public void onFail(Exception e) {
                        getV().hideProgressDialog();
                    }
                });
    }
}
