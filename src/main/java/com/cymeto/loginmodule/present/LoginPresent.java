/*
 * Drives the login screen's network calls: logging in, loading user info and account data, and
 * adding a cancellation record for a phone. Each method fills a request Content, sets the head
 * from a string resource and posts it through EasyHttp with the LoginActivity as owner, returning
 * successes to a named activity callback. Only login opens a loading dialog here, yet the other
 * calls still call hideProgressDialog in some or all of their callbacks. Failures mostly show the
 * exception message as a toast, while login sends a CancelAccountException, and getUserAccount
 * sends every failure, to a dedicated activity method instead.
 */
package com.cymeto.loginmodule.present;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.cymeto.loginmodule.request.AddUserCancelRecordRequest;
import com.cymeto.loginmodule.request.GetUserInfoRequest;
import com.cymeto.loginmodule.request.LoginRequest;
import com.cymeto.loginmodule.response.AddUserCancelRecordResponse;
import com.cymeto.loginmodule.response.LoginResponse;
import com.cymeto.loginmodule.ui.LoginActivity;
import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.XPresent;
import com.cymeto.publicmodule.bean.GetUserAccountRequest;
import com.cymeto.publicmodule.bean.GetUserAccountResponse;
import com.cymeto.publicmodule.bean.GetUserInfoResponse;
import com.cymeto.publicmodule.net.exception.CancelAccountException;
import com.cymeto.publicmodule.net.model.HttpResponse;
import com.cymeto.utilscore.PhoneUtils;

public class LoginPresent extends XPresent<LoginActivity> {

    /**
     * 登录
     */
    public void login(String user_name, String password, String lat, String lng) {
        // login_type and phone_type are fixed at 1 on every call; only name, password and
        // coordinates come from the caller, and phone_id comes from PhoneUtils.
        LoginRequest.Content content = new LoginRequest.Content();
        content.login_type = 1;
        content.user_name = user_name;
        content.password = password;
        content.phone_type = 1;
        content.phone_id = PhoneUtils.getUniqueId(getV());
        // lat and lng are strings passed straight through; they are not parsed or range-checked
        // here.
        content.lat = lat;
        content.lng = lng;

        LoginRequest request = new LoginRequest();
        request.head = request.initHead(getV().getString(R.string.login));
        request.content = content;

        getV().showLoadDialog("正在登录...");

        EasyHttp.post(getV())
                .api(request)
                .request(new OnHttpListener<HttpResponse<LoginResponse>>() {
                    @Override
                    public void onSucceed(HttpResponse<LoginResponse> result) {
                        getV().loginSuccess(result);
                    }

                    @Override
                    public void onFail(Exception e) {
                        // The dialog is closed before branching, so both the cancelled-account
                        // path and the toast path start with it hidden.
                        getV().hideProgressDialog();
                        // A CancelAccountException goes to loginFailedCancelAccount instead of a
                        // toast; every other exception only shows its message.
                        if (e instanceof CancelAccountException) {
                            getV().loginFailedCancelAccount();
                        } else {
                            ToastUtils.showShort(e.getMessage());
                        }


                    }
                });
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(String user_name, String password) {

        // The user name and password are sent again for this lookup, and is_compress in the
        // Content is left null. No loading dialog is opened here, though the failure path below
        // still calls hideProgressDialog.
        GetUserInfoRequest.Content content = new GetUserInfoRequest.Content();
        content.user_name = user_name;
        content.password = password;

        GetUserInfoRequest request = new GetUserInfoRequest();
        request.head = request.initHead(getV().getString(R.string.get_user_info));
        request.content = content;

        EasyHttp.post(getV())
                .api(request)
                .request(new OnHttpListener<HttpResponse<GetUserInfoResponse>>() {
                    @Override
                    public void onSucceed(HttpResponse<GetUserInfoResponse> result) {
                        LogUtils.e("getUserInfo", result.getContent().toString());
                        getV().getUserInfoSuccess(result);
                    }

                    @Override
                    public void onFail(Exception e) {
                        getV().hideProgressDialog();
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * 获取用户账户信息
     */
    public void getUserAccount() {
        // No arguments are needed: Content is created empty, so the head from get_user_account is
        // the only per-call data set here.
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
                        // Unlike the other calls, a failure is not toasted; getUserAccountFailed
                        // leaves it to the activity to decide what to show.
                        getV().hideProgressDialog();
                        getV().getUserAccountFailed();
                    }
                });
    }

    /**
     * Only phone comes from the caller; reason is sent blank and state is fixed at 0.
     */
    public void addUserCancelRecord(String phone){
        AddUserCancelRecordRequest.Content content = new AddUserCancelRecordRequest.Content();
        content.phone = phone;
        content.reason = "";
        content.state = 0;
        AddUserCancelRecordRequest request = new AddUserCancelRecordRequest();
        request.head = request.initHead(getV().getString(R.string.add_user_cancel_record));
        request.content = content;

        EasyHttp.post(getV())
                .api(request)
                .request(new OnHttpListener<HttpResponse<AddUserCancelRecordResponse>>() {
                    @Override
                    public void onSucceed(HttpResponse<AddUserCancelRecordResponse> result) {
                        getV().hideProgressDialog();
                        getV().addUserCancelRecordSuccess(result);
                    }

                    @Override
                    public void onFail(Exception e) {
                        getV().hideProgressDialog();
                        ToastUtils.showShort(e.getMessage());
                    }
                });

    }
}
