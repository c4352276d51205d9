/*
 * Sends the main screen's network requests through EasyHttp, tied to the activity from getV(), and
 * passes each successful HttpResponse back to a matching MainActivity callback. The user-info and
 * account-check bodies are built from the account and password stored in MkvUtils. The account
 * check also reads the UserInfo that getUserInfoSuccess caches under "model_user_info", so it
 * sends id 0 and empty card numbers until that cache exists. The version check and both searches
 * ignore failures; only getUserInfo and accountCheck react to errors.
 */
package com.cymeto.jiaxingbus.present;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.RequestUrl;
import com.hjq.http.listener.OnHttpListener;
import com.cymeto.homemodule.request.SearchLinesRequest;
import com.cymeto.homemodule.request.SearchStationsRequest;
import com.cymeto.homemodule.response.SearchLinesResponse;
import com.cymeto.homemodule.response.SearchStationsResponse;
import com.cymeto.jiaxingbus.request.AccountCheckRequest;
import com.cymeto.jiaxingbus.response.AccountCheckResponse;
import com.cymeto.jiaxingbus.ui.MainActivity;
import com.cymeto.loginmodule.request.GetUserInfoRequest;
import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.XPresent;
import com.cymeto.publicmodule.bean.CheckVersion;
import com.cymeto.publicmodule.bean.GetUserInfoResponse;
import com.cymeto.publicmodule.bean.UserInfo;
import com.cymeto.publicmodule.constants.ConstantNet;
import com.cymeto.publicmodule.net.exception.TokenException;
import com.cymeto.publicmodule.net.model.HttpResponse;
import com.cymeto.utilscore.MkvUtils;
import com.cymeto.utilscore.PhoneUtils;

public class MainPresent extends XPresent<MainActivity> {
    /**
     * Plain GET with no body; checkVerisonSuccess compares the returned version number with the
     * installed version code.
     */
    public void checkVerison(){
        EasyHttp.get(getV())
                .api(new RequestUrl(ConstantNet.REQUEST_VERSION))
                .request(new OnHttpListener<HttpResponse<CheckVersion>>() {
                    @Override
                    public void onSucceed(HttpResponse<CheckVersion> result) {
                        getV().checkVerisonSuccess(result);
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });

    }

    public void getUserInfo() {
        GetUserInfoRequest request = new GetUserInfoRequest();
        GetUserInfoRequest.Content content = new GetUserInfoRequest.Content();
        MkvUtils instance = MkvUtils.getInstance();
        // No default is passed here, unlike accountCheck, so the value sent for a missing key is
        // whatever MkvUtils returns.
        content.user_name = instance.decodeString("user_account");
        content.password = instance.decodeString("user_pwd");
        // The head is built from the interface name held in a string resource.
        request.head = request.initHead(getV().getString(R.string.get_user_info));
        request.content = content;
        EasyHttp.post(getV())
                .api(request)
                .request(new OnHttpListener<HttpResponse<GetUserInfoResponse>>() {

                    @Override
                    public void onSucceed(HttpResponse<GetUserInfoResponse> result) {
                        LogUtils.e("getUserInfo", result.getContent().toString());
                        // The view stores content.data as the cached UserInfo that later account
                        // checks read back.
                        getV().getUserInfoSuccess(result);
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A failure also closes any progress dialog and toasts the exception
                        // message.
                        getV().hideProgressDialog();
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * 查询线路接口
     */
    public void searchLines(){
        SearchLinesRequest request = new SearchLinesRequest();
        SearchLinesRequest.Content content = new SearchLinesRequest.Content();
        content.text = "";
        request.head = request.initHead(getV().getString(R.string.search_lines));
        request.content = content;
        EasyHttp.post(getV())
                .api(request)
                .request(new OnHttpListener<HttpResponse<SearchLinesResponse>>() {

                    @Override
                    public void onSucceed(HttpResponse<SearchLinesResponse> result) {
                        // The activity caches the lines and their first characters only when the
                        // list is non-empty.
                        getV().searchLinesSuccess(result);
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
    }

    /**
     * 查询站点接口
     */
    public void searchStations(){
        SearchStationsRequest request = new SearchStationsRequest();
        SearchStationsRequest.Content content = new SearchStationsRequest.Content();
        content.text = "";
        request.head = request.initHead("search_stations");
        request.content = content;
        EasyHttp.post(getV())
                .api(request)
                .request(new OnHttpListener<HttpResponse<SearchStationsResponse>>() {

                    @Override
                    public void onSucceed(HttpResponse<SearchStationsResponse> result) {
                        // As with lines, the activity caches stations only when the returned list
                        // is non-empty.
                        getV().searchStationsSuccess(result);
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
    }

    /**
     * 检验账户接口
     */
    public void accountCheck(){
        AccountCheckRequest accountCheckRequest = new AccountCheckRequest();
        AccountCheckRequest.Content content = new AccountCheckRequest.Content();

        MkvUtils instance = MkvUtils.getInstance();
        // The model is null until a getUserInfo response has been cached, so the three user fields
        // below fall back to 0 and "".
        UserInfo model = instance.getModel("model_user_info", UserInfo.class);
        // The same stored account is sent as both user_name and login_name.
        content.user_name = instance.decodeString("user_account","");
        content.user_id = model==null? 0 :model.id;
        content.login_name = instance.decodeString("user_account","");
        content.password = instance.decodeString("user_pwd","");
        content.identity_card = model==null? "" :model.identity_card;
        content.ic_card = model==null? "" :model.sf_ic_card;
        // A per-device id from PhoneUtils goes with the credentials.
        content.phone_id = PhoneUtils.getUniqueId(getV());
        accountCheckRequest.head = accountCheckRequest.initHead(getV().getString(R.string.account_check));
        accountCheckRequest.content = content;
        EasyHttp.post(getV())
                .api(accountCheckRequest)
                .request(new OnHttpListener<HttpResponse<AccountCheckResponse>>() {

                    @Override
                    public void onSucceed(HttpResponse<AccountCheckResponse> result) {
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Only a TokenException reaches the activity, which wipes local data and
                        // shows the offline dialog; other failures and every success are dropped,
                        // and the handler retries on its next 10-second tick.
                        if (e instanceof TokenException) {
                            getV().accountCheckFailed(e);

                        }
                    }
                });
    }
}
