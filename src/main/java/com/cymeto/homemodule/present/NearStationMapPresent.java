/*
 * Sends the two collection calls for the near-station map screen and hands the results back to its
 * NearStationMapActivity view. Both methods read the stored user from MkvUtils under
 * "model_user_info" and fill a request Content with a fixed city string. Each builds the request
 * head from a string resource on the view and posts through EasyHttp bound to the view.
 * setCollectionInfo changes one Line's collected state and reports it with that line's list
 * position. getCollectionInfo fetches the collected items and passes the whole wrapped response to
 * the view.
 */
package com.cymeto.homemodule.present;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.PostRequest;
import com.cymeto.homemodule.request.GetCollectionInfoRequest;
import com.cymeto.homemodule.request.SetCollectionInfoRequest;
import com.cymeto.homemodule.response.GetCollectionInfoResponse;
import com.cymeto.homemodule.response.Line;
import com.cymeto.homemodule.response.SetCollectionInfoResponse;
import com.cymeto.homemodule.ui.NearStationMapActivity;
import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.XPresent;
import com.cymeto.publicmodule.bean.UserInfo;
import com.cymeto.publicmodule.net.model.HttpResponse;
import com.cymeto.utilscore.MkvUtils;

/**
 * The view type parameter ties getV() to NearStationMapActivity, so the callbacks can call its
 * success methods directly.
 */
public class NearStationMapPresent extends XPresent<NearStationMapActivity> {

    /**
     * 收藏/取消收藏某条线路
     * @param line 当前操作的这条线路
     * @param isCollect 要设置的新状态：true 为收藏，false 为取消收藏，成功后写回 line.isCollect
     * @param position 成功后回传给界面的位置
     */
    public void setCollectionInfo(Line line, boolean isCollect, int position) {
        SetCollectionInfoRequest.Content content = new SetCollectionInfoRequest.Content();
        UserInfo userInfo = MkvUtils.getInstance().getModel("model_user_info", UserInfo.class);
        // With no stored user, the request still goes out, with user_id 0.
        content.user_id = userInfo != null ? userInfo.id : 0;
        content.city = "嘉兴";
        content.object_kind = "2";
        content.object_id = line.id;
        content.object_name = line.name;
        // The server reads cancel as "1" to remove and "0" to add; isCollect is the new state.
        content.cancel = isCollect ? "0" : "1";
        content.up_down = "1";
        SetCollectionInfoRequest request = new SetCollectionInfoRequest();
        request.head = request.initHead(getV().getString(R.string.set_collection_info));
        request.content = content;
        EasyHttp.post(getV()).api(request).request(new OnHttpListener<HttpResponse<SetCollectionInfoResponse>>() {

            @Override
            public void onSucceed(HttpResponse<SetCollectionInfoResponse> result) {
                // The Line is changed only here, after the server accepts, so a failed call leaves
                // the caller's Line untouched; the same object goes back with position so the view
                // can refresh that row.
                line.isCollect = isCollect;
                getV().setCollectionInfoSuccess(line, position);
            }

            @Override
            public void onFail(Exception e) {
                // On failure the user sees only the exception message as a short toast, and the
                // view gets no callback.
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    public void getCollectionInfo() {
        GetCollectionInfoRequest.Content content = new GetCollectionInfoRequest.Content();
        UserInfo userInfo = MkvUtils.getInstance().getModel("model_user_info", UserInfo.class);
        content.city = "嘉兴";
        content.user_id = userInfo == null ? 0 : userInfo.id;
        content.kind = 2;
        GetCollectionInfoRequest request = new GetCollectionInfoRequest();
        request.head = request.initHead(getV().getString(R.string.get_collection_info));
        request.content = content;
        EasyHttp.post(getV()).api(request).request(new OnHttpListener<HttpResponse<GetCollectionInfoResponse>>() {
            @Override
            public void onSucceed(HttpResponse<GetCollectionInfoResponse> response) {
                // The view receives the whole HttpResponse wrapper, not just its data list.
                getV().getCollectionInfoSuccess(response);
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }
}
