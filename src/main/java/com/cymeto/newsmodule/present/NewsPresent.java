/*
 * Fetches one document by ID for the news fragment. It builds a request with kind "newsimple" and
 * a head taken from a string resource, then shows a loading dialog. It posts through EasyHttp,
 * bound to the fragment's view lifecycle. Both success and failure hide the dialog before calling
 * back into the fragment.
 */
package com.cymeto.newsmodule.present;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.cymeto.newsmodule.request.GetDocumentInfoRequest;
import com.cymeto.newsmodule.response.GetDocumentInfoResponse;
import com.cymeto.newsmodule.ui.NewsFrgment;
import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.XPresent;
import com.cymeto.publicmodule.net.model.HttpResponse;

public class NewsPresent extends XPresent<NewsFrgment> {
    public void getDocumentInfo(String reportId){
        GetDocumentInfoRequest.Content content = new GetDocumentInfoRequest.Content();
        content.id = reportId;
        content.kind = "newsimple";
        GetDocumentInfoRequest request = new GetDocumentInfoRequest();
        // The head's interface text comes from the public module's string resources, not this
        // module's.
        request.head = request.initHead(getV().getString(R.string.get_document_info));
        request.content = content;
        getV().showLoadDialog("加载中...");
        // getViewLifecycleOwner throws IllegalStateException when the fragment has no view, so
        // this must run while the view exists.
        EasyHttp.post(getV().getViewLifecycleOwner()).api(request)
                .request(new OnHttpListener<HttpResponse<GetDocumentInfoResponse>>() {
                    @Override
                    public void onSucceed(HttpResponse<GetDocumentInfoResponse> result) {
                        getV().hideProgressDialog();
                        getV().getDocumentInfoSuccess(result);
                    }

                    @Override
                    public void onFail(Exception e) {
                        getV().hideProgressDialog();
                        getV().getDocumentInfoFailed();
                    }
                });

    }
}
