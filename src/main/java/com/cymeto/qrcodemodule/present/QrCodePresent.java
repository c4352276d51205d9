/*
 * Runs two account calls for the QR code fragment: getUserAccount fetches account information and
 * cancelCheckOut asks the server to cancel checkout. Each builds a request with a string-resource
 * head and a new Content object with no fields set. Requests are tied to the fragment's view
 * lifecycle, and results go back through the fragment's success methods. Only cancelCheckOut shows
 * a loading dialog and toasts on failure.
 */
package com.cymeto.qrcodemodule.present;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.XPresent;
import com.cymeto.publicmodule.bean.CancelCheckOutRequest;
import com.cymeto.publicmodule.bean.CancelCheckOutResponse;
import com.cymeto.publicmodule.bean.GetUserAccountRequest;
import com.cymeto.publicmodule.bean.GetUserAccountResponse;
import com.cymeto.publicmodule.net.model.HttpResponse;
import com.cymeto.qrcodemodule.ui.QrCodeFrgment;

public class QrCodePresent extends XPresent<QrCodeFrgment> {


    /**
     * 获取用户账户信息
     */
    public void getUserAccount() {
        GetUserAccountRequest getUserAccountRequest = new GetUserAccountRequest();
        getUserAccountRequest.head = getUserAccountRequest.initHead(getV().getString(R.string.get_user_account));
        getUserAccountRequest.content = new GetUserAccountRequest.Content();
        // getViewLifecycleOwner throws IllegalStateException when the fragment has no view, so
        // this must run while the fragment's view exists.
        EasyHttp.post(getV().getViewLifecycleOwner())
                .api(getUserAccountRequest)
                .request(new OnHttpListener<HttpResponse<GetUserAccountResponse>>() {
                    @Override
                    public void onSucceed(HttpResponse<GetUserAccountResponse> response) {
                        getV().hideProgressDialog();
                        getV().getUserAccountSuccess(response);
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A failure only closes the dialog; the user gets no message and
                        // getUserAccountSuccess is not called.
                        getV().hideProgressDialog();

                    }
                });

    }

    /**
     * 取消结账功能
     */
    public void cancelCheckOut() {
        CancelCheckOutRequest cancelCheckOutRequest = new CancelCheckOutRequest();
        cancelCheckOutRequest.head = cancelCheckOutRequest.initHead(getV().getString(R.string.cancel_check_out));
        cancelCheckOutRequest.content = new CancelCheckOutRequest.Content();
        getV().showLoadDialog("加载中...");
        EasyHttp.post(getV().getViewLifecycleOwner())
                .api(cancelCheckOutRequest)
                .request(new OnHttpListener<HttpResponse<CancelCheckOutResponse>>() {
                    @Override
                    public void onSucceed(HttpResponse<CancelCheckOutResponse> response) {
                        // Success does not hide the dialog shown above; in this method only the
                        // failure path closes it.
                        getV().cancelCheckOutSuccess(response);
                    }

                    @Override
                    public void onFail(Exception e) {
                        getV().hideProgressDialog();
                        ToastUtils.showShort(e.getMessage());

                    }
                });

    }
}
