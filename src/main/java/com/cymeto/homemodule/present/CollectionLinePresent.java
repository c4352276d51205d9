package com.cymeto.homemodule.present;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.cymeto.homemodule.request.GetCollectionInfoRequest;
import com.cymeto.homemodule.response.GetCollectionInfoResponse;
import com.cymeto.homemodule.ui.CollectionLineFragment;
import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.XPresent;
import com.cymeto.publicmodule.bean.UserInfo;
import com.cymeto.publicmodule.net.model.HttpResponse;
import com.cymeto.utilscore.MkvUtils;

public class CollectionLinePresent extends XPresent<CollectionLineFragment> {
    public CollectionLinePresent() {
        super();
    }

    public void getCollectionInfo() {
        GetCollectionInfoRequest.Content content = new GetCollectionInfoRequest.Content();
        UserInfo model = MkvUtils.getInstance().getModel("model_user_info", UserInfo.class);
        content.city = "嘉兴";
        content.user_id = model == null ? 0 : model.id;
        content.kind = 2;

        GetCollectionInfoRequest request = new GetCollectionInfoRequest();
        request.head = request.initHead(getV().getString(R.string.get_collection_info));
        request.content = content;
        EasyHttp.post(getV().getViewLifecycleOwner())
                .api(request)
                .request(new OnHttpListener<HttpResponse<GetCollectionInfoResponse>>() {
                    @Override
                    public void onSucceed(HttpResponse<GetCollectionInfoResponse> base) {
                        getV().getCollectionInfoSuccess(base);
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
    }
}
