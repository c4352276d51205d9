/*
 * Drives two network calls for a real-name check screen. initRealNameRequest GETs the
 * REQUEST_ALICONFIG address and parses the body straight into AlipayInfo rather than into an
 * HttpResponse wrapper. getIdentityCard posts an auth code together with the stored phone number.
 * In both, success closes the progress dialog and forwards the result to the activity; failure
 * closes the dialog, and getIdentityCard also toasts the error message.
 */
package com.cymeto.qrcodemodule.present;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.RequestUrl;
import com.hjq.http.listener.OnHttpListener;
import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.XPresent;
import com.cymeto.publicmodule.bean.AlipayInfo;
import com.cymeto.publicmodule.constants.ConstantNet;
import com.cymeto.publicmodule.net.model.HttpResponse;
import com.cymeto.qrcodemodule.request.GetIdentityCardRequest;
import com.cymeto.qrcodemodule.response.GetIdentityCardResponse;
import com.cymeto.qrcodemodule.ui.H5RealNameActivity;
import com.cymeto.utilscore.MkvUtils;

public class H5RealNamePresent extends XPresent<H5RealNameActivity> {

    public void initRealNameRequest(){
        EasyHttp.get(getV())
                .api(new RequestUrl(ConstantNet.REQUEST_ALICONFIG))
                .request(new OnHttpListener<AlipayInfo>() {
                    @Override
                    public void onSucceed(AlipayInfo result) {
                        getV().hideProgressDialog();
                        getV().initRealNameRequestSuccess(result);
                    }

                    @Override
                    public void onFail(Exception e) {
                        getV().hideProgressDialog();
                    }
                });
    }

    /**
     * 获取身份证实名认证信息
     */
    public void getIdentityCard(String auth_code){
        // The phone sent is whatever string was stored under user_account, not a value passed in
        // by the caller.
        String userAccount = MkvUtils.getInstance().decodeString("user_account");
        GetIdentityCardRequest.Content content = new GetIdentityCardRequest.Content();
        content.auth_code = auth_code;
        content.phone = userAccount;
        GetIdentityCardRequest getIdentityCardRequest = new GetIdentityCardRequest();
        // initHead receives the get_identity_card string resource, read through the activity, so
        // the activity must be available when this is called.
        getIdentityCardRequest.head = getIdentityCardRequest.initHead(getV().getString(R.string.get_identity_card));
        getIdentityCardRequest.content = content;
        getV().showLoadDialog("加载中...");
        EasyHttp.post(getV())
                .api(getIdentityCardRequest)
                .request(new OnHttpListener<HttpResponse<GetIdentityCardResponse>>() {
                    @Override
                    public void onSucceed(HttpResponse<GetIdentityCardResponse> response) {
                        getV().hideProgressDialog();
                        getV().getIdentityCardSuccess(response);
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Errors are reported to the user here; initRealNameRequest fails without
                        // a message and only closes the dialog.
                        ToastUtils.showShort(e.getMessage());
                        getV().hideProgressDialog();
                    }
                });
    }
}
