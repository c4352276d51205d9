package com.cymeto.minemodule.present;

import com.blankj.utilcode.util.ToastUtils;
import com.cymeto.loginmodule.request.UpdateUserInfoRequest;
import com.cymeto.minemodule.ui.PersonCenterActivity;
import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.XPresent;
import com.cymeto.publicmodule.bean.UserInfo;
import com.cymeto.publicmodule.net.model.HttpResponse;
import com.cymeto.utilscore.MkvUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

public class PersonCenterPresent extends XPresent<PersonCenterActivity> {

    /**
     * Sends the profile (operation update_user_info) for the stored user.
     */
    public void updataPersonInfo(String nickName, String birth, String trueName, String remark) {
        UserInfo userInfo = MkvUtils.getInstance().getModel("model_user_info", UserInfo.class);
        UpdateUserInfoRequest.Content content = new UpdateUserInfoRequest.Content();
        content.user_id = String.valueOf(userInfo == null ? 0 : userInfo.id);
        content.nick_name = nickName;
        content.birth = birth;
        content.true_name = trueName;
        content.remark = remark;
        UpdateUserInfoRequest request = new UpdateUserInfoRequest();
        request.head = request.initHead(getV().getString(R.string.update_user_info));
        request.content = content;
        getV().showLoadDialog("正在保存...");
        EasyHttp.post(getV()).api(request).request(new OnHttpListener<HttpResponse>() {
            @Override
            public void onSucceed(HttpResponse result) {
                getV().hideProgressDialog();
                getV().updataPersonInfoSuccess(result);
            }

            @Override
            public void onFail(Exception e) {
                getV().hideProgressDialog();
                ToastUtils.showShort(e.getMessage());
            }
        });
    }
}
