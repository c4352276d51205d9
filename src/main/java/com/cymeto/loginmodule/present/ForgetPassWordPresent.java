/*
 * Builds and posts the three requests behind the registration and forgotten-password screen:
 * fetching a code for a phone, registering a user and resetting a password. Each method fills a
 * request's Content from its arguments, sets the head from a string resource, shows a loading
 * dialog on the attached activity and posts through EasyHttp with the activity as owner. Successes
 * are handed to a matching activity method, while failures hide the dialog and toast the exception
 * message. registUser and resetPassword each take msgid and idecode arguments and send both
 * unchanged.
 */
package com.cymeto.loginmodule.present;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.cymeto.loginmodule.request.ForgetPwdRequest;
import com.cymeto.loginmodule.request.GetVerificationCodeRequest;
import com.cymeto.loginmodule.request.RegisterRequest;
import com.cymeto.loginmodule.response.GetVerificationCodeResponse;
import com.cymeto.loginmodule.response.RegisterResponse;
import com.cymeto.loginmodule.ui.RegistOrForgetPassWordActivity;
import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.XPresent;
import com.cymeto.publicmodule.net.model.HttpResponse;
import com.cymeto.utilscore.PhoneUtils;

public class ForgetPassWordPresent extends XPresent<RegistOrForgetPassWordActivity> {
    /**
     * Neither argument is checked here; type and phone go into the request exactly as passed.
     */
    public void getMsgId(String type, String phone) {

        GetVerificationCodeRequest.Content content = new GetVerificationCodeRequest.Content();
        content.type = type;
        content.phone = phone;

        GetVerificationCodeRequest request = new GetVerificationCodeRequest();
        request.content = content;
        // All request classes in this module return the same interface name from getInterFaceName,
        // so the head, set from a different string resource in each method, is where the calls
        // differ apart from their Content; getString needs the view still attached.
        request.head = request.initHead(getV().getString(R.string.get_verification_code));

        // The dialog opened here is closed in both callbacks below before the result or error is
        // handled.
        getV().showLoadDialog("正在获取...");

        EasyHttp.post(getV())
                .api(request)
                .request(new OnHttpListener<HttpResponse<GetVerificationCodeResponse>>() {
                    @Override
                    public void onSucceed(HttpResponse<GetVerificationCodeResponse> result) {
                        getV().hideProgressDialog();
                        getV().getVerificationCodeSuccess(result);
                    }

                    @Override
                    public void onFail(Exception e) {
                        getV().hideProgressDialog();
                        // Failures never reach an activity method; the user only sees the
                        // exception message as a short toast.
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    public void registUser(String user_name, String password, String idecode, String msgid) {
        RegisterRequest.Content content = new RegisterRequest.Content();
        // machineid is taken from PhoneUtils on the attached activity rather than from an
        // argument, so the caller cannot set it.
        content.machineid = PhoneUtils.getUniqueId(getV());
        content.user_name = user_name;
        content.password = password;
        content.idecode = idecode;
        content.msgid = msgid;

        RegisterRequest request = new RegisterRequest();
        request.content = content;
        request.head = request.initHead(getV().getString(R.string.register));

        getV().showLoadDialog("注册中...");

        EasyHttp.post(getV())
                .api(request)
                .request(new OnHttpListener<HttpResponse<RegisterResponse>>() {
                    @Override
                    public void onSucceed(HttpResponse<RegisterResponse> result) {
                        getV().hideProgressDialog();
                        getV().registerSuccess(result);
                    }

                    @Override
                    public void onFail(Exception e) {
                        getV().hideProgressDialog();
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Unlike registUser, no machineid is sent; of ForgetPwdRequest.Content only phone, password,
     * idecode and msgid are filled, and id, user_name, machineid and new_password stay null.
     */
    public void resetPassword(String phone, String password, String idecode, String msgid) {
        ForgetPwdRequest.Content content = new ForgetPwdRequest.Content();
        content.phone = phone;
        content.password = password;
        content.idecode = idecode;
        content.msgid = msgid;

        ForgetPwdRequest request = new ForgetPwdRequest();
        request.content = content;
        request.head = request.initHead(getV().getString(R.string.update_pwd));

        getV().showLoadDialog("正在修改...");

        EasyHttp.post(getV())
                .api(request)
                .request(new OnHttpListener<HttpResponse>() {
                    @Override
                    public void onSucceed(HttpResponse result) {
                        getV().resetPasswordSuccess(result);
                    }

                    @Override
                    public void onFail(Exception e) {
                        getV().hideProgressDialog();
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

}
