/*
 * Drives the feedback history screen: it loads the current user's records, deletes a single record
 * and marks records of a given type as read. Each call builds a typed request whose header comes
 * from a string resource. The request is posted through EasyHttp, bound to the fragment's view
 * lifecycle. Results go back to FeedBackRecordFragment through its callback methods. The user id
 * is read from the cached user model and falls back to 0.
 */
package com.cymeto.settingsmodule.present;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.XPresent;
import com.cymeto.publicmodule.bean.SetAllReadRequest;
import com.cymeto.publicmodule.bean.SetAllReadResponse;
import com.cymeto.publicmodule.bean.UserInfo;
import com.cymeto.publicmodule.net.model.HttpResponse;
import com.cymeto.settingsmodule.reponse.GetAdviceResponse;
import com.cymeto.settingsmodule.request.DelAdviceRequest;
import com.cymeto.settingsmodule.request.GetAdviceRequest;
import com.cymeto.settingsmodule.ui.FeedBackRecordFragment;
import com.cymeto.utilscore.MkvUtils;

public class FeedBackRecordPresent extends XPresent<FeedBackRecordFragment> {

    public void getAdvice() {
        GetAdviceRequest.Content content = new GetAdviceRequest.Content();

        UserInfo userInfo = MkvUtils.getInstance().getModel("model_user_info", UserInfo.class);
        content.user_id = userInfo == null ? 0 : userInfo.id;
        // This method always asks for the first page, index 0, with up to 10 records.
        content.pageindex = 0;
        content.pagesize = 10;

        GetAdviceRequest request = new GetAdviceRequest();
        request.head = request.initHead(getV().getString(R.string.get_advice));
        request.content = content;
        EasyHttp.post(getV().getViewLifecycleOwner()).api(request)
                .request(new OnHttpListener<HttpResponse<GetAdviceResponse>>() {
                    @Override
                    public void onSucceed(HttpResponse<GetAdviceResponse> result) {
                        // The whole wrapped response goes to the fragment, which unpacks the
                        // GetAdviceResponse page itself.
                        getV().getAdviceSuccess(result);
                    }

                    @Override
                    public void onFail(Exception e) {
                        // No exception detail reaches the fragment and no toast is shown, unlike
                        // delete; the fragment decides how to present the failure.
                        getV().getAdviceFailed();
                    }
                });
    }

    /**
     * The callback keeps the passed record so the fragment is told exactly which item to drop once
     * the server confirms. Only its id goes into the request.
     */
    public void delAdvice(GetAdviceResponse.Data feedback) {
        DelAdviceRequest.Content content = new DelAdviceRequest.Content();
        content.id = feedback.id;

        DelAdviceRequest request = new DelAdviceRequest();
        request.head = request.initHead(getV().getString(R.string.del_advice));
        request.content = content;

        // The dialog is hidden on both outcomes below.
        getV().showLoadDialog("正在删除...");
        EasyHttp.post(getV().getViewLifecycleOwner()).api(request)
                .request(new OnHttpListener<HttpResponse>() {
                    @Override
                    public void onSucceed(HttpResponse result) {
                        getV().hideProgressDialog();
                        getV().delAdviceSuccess(feedback);
                    }

                    @Override
                    public void onFail(Exception e) {
                        getV().hideProgressDialog();
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * No loading dialog is opened here and no result is passed on. Both callbacks only call
     * hideProgressDialog.
     */
    public void setAllRead(int type) {
        SetAllReadRequest request = new SetAllReadRequest();
        request.head = request.initHead(getV().getString(R.string.set_all_read));

        SetAllReadRequest.Content content = new SetAllReadRequest.Content();
        UserInfo userInfo = MkvUtils.getInstance().getModel("model_user_info", UserInfo.class);
        content.user_id = userInfo == null ? 0 : userInfo.id;
        // The caller's type value is sent unchanged to pick which records are marked read.
        content.type = type;
        request.content = content;

        EasyHttp.post(getV().getViewLifecycleOwner()).api(request)
                .request(new OnHttpListener<HttpResponse<SetAllReadResponse>>() {
                    @Override
                    public void onSucceed(HttpResponse<SetAllReadResponse> result) {
                        getV().hideProgressDialog();
                    }

                    @Override
                    public void onFail(Exception e) {
                        getV().hideProgressDialog();
                    }
                });
    }
}
