package com.cymeto.minemodule.present;

import com.cymeto.minemodule.ui.MineFrgment;
import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.XPresent;
import com.cymeto.publicmodule.bean.GetUnreadCountRequest;
import com.cymeto.publicmodule.bean.GetUnreadCountResponse;
import com.cymeto.publicmodule.bean.SetAllReadRequest;
import com.cymeto.publicmodule.bean.SetAllReadResponse;
import com.cymeto.publicmodule.bean.UserInfo;
import com.cymeto.publicmodule.net.model.HttpResponse;
import com.cymeto.utilscore.MkvUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

public class MinePresent extends XPresent<MineFrgment> {

    private int userId() {
        UserInfo userInfo = MkvUtils.getInstance().getModel("model_user_info", UserInfo.class);
        return userInfo == null ? 0 : userInfo.id;
    }

    /**
     * Unread feedback replies and lost-and-found notices, for the badges.
     */
    public void getUnreadCount() {
        GetUnreadCountRequest request = new GetUnreadCountRequest();
        request.head = request.initHead(getV().getString(R.string.get_unread_count));
        GetUnreadCountRequest.Content content = new GetUnreadCountRequest.Content();
        content.user_id = userId();
        request.content = content;
        EasyHttp.post(getV().getViewLifecycleOwner()).api(request)
                .request(new OnHttpListener<HttpResponse<GetUnreadCountResponse>>() {
                    @Override
                    public void onSucceed(HttpResponse<GetUnreadCountResponse> result) {
                        getV().getUnreadCountSuccess(result.getContent().data);
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
    }

    /**
     * Marks one kind of message read: 1 lost and found, 2 feedback replies.
     */
    public void setAllRead(int type) {
        SetAllReadRequest request = new SetAllReadRequest();
        request.head = request.initHead(getV().getString(R.string.set_all_read));
        SetAllReadRequest.Content content = new SetAllReadRequest.Content();
        content.user_id = userId();
        content.type = type;
        request.content = content;
        EasyHttp.post(getV().getViewLifecycleOwner()).api(request)
                .request(new OnHttpListener<HttpResponse<SetAllReadResponse>>() {
                    @Override
                    public void onSucceed(HttpResponse<SetAllReadResponse> result) {

                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
    }
}
