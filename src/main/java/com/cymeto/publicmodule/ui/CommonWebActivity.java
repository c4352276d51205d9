/*
 * Shows a web page in a bridged X5 web view, with an optional title bar and an optional WeChat
 * share action. The static starters put the URL, an optional title and an optional share model
 * into the intent, and initData reads them back. initData then sets up the title bar and calls
 * initWebView before loadUrl, because loadUrl uses the webView field that initWebView assigns.
 * Back navigation, from both the title bar and the system back key, steps back through the page
 * history before closing the screen. Two bridge handlers also let the page close the screen
 * itself.
 */
package com.cymeto.publicmodule.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.X5BridgeWebView;
import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.IPresent;
import com.cymeto.publicmodule.base.XBindingActivity;
import com.cymeto.publicmodule.databinding.ActivityCommonwebBinding;
import com.cymeto.publicmodule.weight.ShareBottomDialog;
import com.cymeto.publicmodule.wxshare.WxShareModel;
import com.cymeto.publicmodule.wxshare.WxShareUtils;

public class CommonWebActivity extends XBindingActivity<IPresent, ActivityCommonwebBinding> {
    /**
     * Intent extra keys shared by the starters and initData. If one side is renamed without the
     * other, the extra is silently read as null.
     */
    public static final String WEB_URL = "url";
    public final static String WEB_TITLE = "title";
    public final static String WEB_SHARE = "web_share";
    private X5BridgeWebView webView;
    private String url;
    private String title;
    private WxShareModel shareModel;
    private ShareBottomDialog shareBottomDialog;

    public static void startActivity(Context mContext, String url) {
        Intent intent = new Intent(mContext, CommonWebActivity.class);
        intent.putExtra(WEB_URL, url);
        mContext.startActivity(intent);
    }

    public static void startActivity(Context mContext, String url,String titleData) {
        Intent intent = new Intent(mContext, CommonWebActivity.class);
        intent.putExtra(WEB_URL, url);
        intent.putExtra(WEB_TITLE, titleData);
        mContext.startActivity(intent);
    }
    /**
     * The share model travels as a Parcelable extra and is read back with getParcelableExtra in
     * initData.
     */
    public static void startActivity(Context mContext, String url,String titleData,WxShareModel shareModel) {
        Intent intent = new Intent(mContext, CommonWebActivity.class);
        intent.putExtra(WEB_URL, url);
        intent.putExtra(WEB_TITLE, titleData);
        intent.putExtra(WEB_SHARE, shareModel);
        mContext.startActivity(intent);
    }

    @Override
    protected ActivityCommonwebBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityCommonwebBinding.inflate(inflater);
    }

    @Override
    public IPresent newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        url = getIntent().getStringExtra(WEB_URL);
        title = getIntent().getStringExtra(WEB_TITLE);
        shareModel = getIntent().getParcelableExtra(WEB_SHARE);
        // With no title the whole title bar is hidden, along with its back and share buttons. The
        // system back key and the page's own bridge calls are then the only ways out.
        if (TextUtils.isEmpty(title)) {
            getBinding().titleNv.setVisibility(View.GONE);
        } else {
            getBinding().titleNv.setTitleText(title);
            getBinding().titleNv.setBackClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // webView is assigned later in initData by initWebView. The listener reads it
                    // only on a click, which happens after initData has returned.
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                }
            });
            // The share icon is shown only when a share model arrived in the intent.
            getBinding().titleNv.setRightImageViewVisable(shareModel != null);
            getBinding().titleNv.setRightImgClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showShareDialog();
                }
            });
        }
        // Order matters here: initWebView assigns webView, and loadUrl then dereferences it.
        initWebView();
        loadUrl();
    }

    @Override
    public void bindEvent() {

    }
    /**
     * The dialog is built on first use and reused afterwards, so later calls only show it again.
     * Position 0 shares shareModel to a WeChat chat and position 1 to the timeline; any other
     * position does nothing.
     */
    public void showShareDialog(){
        if (shareBottomDialog == null) {
            shareBottomDialog = new ShareBottomDialog(mContext);
            shareBottomDialog.setOntemtSelectListener(new ShareBottomDialog.OnShareSelectorListener() {
                @Override
                public void itemSelected(int position) {
                    switch (position) {
                        case 0://微信好友
                            WxShareUtils.shareWeb(mContext,shareModel,WxShareUtils.SESSION);
                            break;
                        case 1://微信朋友圈
                            WxShareUtils.shareWeb(mContext,shareModel,WxShareUtils.TIMELINE);
                            break;
                    }
                }
            });
        }
        shareBottomDialog.show();
    }

    public void loadUrl() {
        webView.loadUrl(url);

    }

    public void initWebView() {
        // Takes the bridge-enabled web view out of the bound layout. The handlers below are
        // registered under names read from string resources, and the page must call those same
        // names.
        webView = getBinding().x5webview.getWeb();
        //注册返回事件
        webView.registerHandler(getString(R.string.native_back), new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                finish();
            }
        });
        //注册返回主页事件
        webView.registerHandler(getString(R.string.goBackHomeVC), new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                finish();
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Mirrors the title bar back button: go back one page when there is history, otherwise
        // close the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
