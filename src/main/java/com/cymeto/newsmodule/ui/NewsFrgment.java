package com.cymeto.newsmodule.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ToastUtils;
import com.cymeto.newsmodule.databinding.FragmentNewsBinding;
import com.cymeto.newsmodule.present.NewsPresent;
import com.cymeto.newsmodule.response.GetDocumentInfoResponse;
import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.XBindingFragment;
import com.cymeto.publicmodule.constants.ConstantNet;
import com.cymeto.publicmodule.net.model.HttpResponse;
import com.cymeto.publicmodule.ui.CommonWebActivity;
import com.cymeto.publicmodule.wxshare.WxShareModel;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.X5BridgeWebView;

/**
 * News tab: the news list page. A document the page picks (handler newsId) is looked up and
 * opened with its title and a share button; a link (handler linkTo) opens as a web page.
 */
public class NewsFrgment extends XBindingFragment<NewsPresent, FragmentNewsBinding> {

    public static NewsFrgment getInstance() {
        return new NewsFrgment();
    }

    @Override
    protected FragmentNewsBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentNewsBinding.inflate(inflater, container, false);
    }

    @Override
    public NewsPresent newP() {
        return new NewsPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        X5BridgeWebView webView = getBinding().x5webview.getWeb();
        webView.registerHandler(getString(R.string.newsId), new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                getP().getDocumentInfo(data);
            }
        });
        webView.registerHandler(getString(R.string.linkTo), new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                CommonWebActivity.startActivity(mActivityContext, data);
            }
        });
        webView.loadUrl(ConstantNet.H5_NEWS);
    }

    @Override
    public void bindEvent() {

    }

    public void getDocumentInfoSuccess(HttpResponse<GetDocumentInfoResponse> result) {
        GetDocumentInfoResponse.Data document = result.getContent().data;
        WxShareModel share = new WxShareModel();
        share.webUrl = document.jump_url;
        share.title = document.title;
        share.content = document.content;
        share.imgUrl = document.path;
        CommonWebActivity.startActivity(mActivityContext, document.jump_url, document.title, share);
    }

    public void getDocumentInfoFailed() {
        ToastUtils.showShort("资讯加载失败");
    }
}
