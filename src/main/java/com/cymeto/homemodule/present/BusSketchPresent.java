package com.cymeto.homemodule.present;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.cymeto.homemodule.request.GetCollectionInfoRequest;
import com.cymeto.homemodule.response.GetCollectionInfoResponse;
import com.cymeto.homemodule.ui.BusSketchActivity;
import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.XPresent;
import com.cymeto.publicmodule.bean.UserInfo;
import com.cymeto.publicmodule.net.model.HttpResponse;
import com.cymeto.utilscore.MkvUtils;

public class BusSketchPresent extends XPresent<BusSketchActivity> {
    public BusSketchPresent() {
        super();
    }

    public void getCollectionInfo(CallBackFunction function) {
        GetCollectionInfoRequest.Content content = new GetCollectionInfoRequest.Content();
        UserInfo model = MkvUtils.getInstance().getModel("model_user_info", UserInfo.class);
        content.city = "嘉兴";
        content.user_id = model == null ? 0 : model.id;
        content.kind = 2;

        GetCollectionInfoRequest request = new GetCollectionInfoRequest();
        request.head = request.initHead(getV().getString(R.string.get_collection_info));
        request.content = content;
        EasyHttp.post(getV())
                .api(request)
                .request(new OnHttpListener<HttpResponse<GetCollectionInfoResponse>>() {
                    @Override
                    public void onSucceed(HttpResponse<GetCollectionInfoResponse> base) {
                        getV().getCollectionInfoSuccess(base, function);
                    }

                    @Override
                    public void onFail(Exception e) {
                        getV().getCollectionInfoFailed(function);
                    }
                });
    }
}
