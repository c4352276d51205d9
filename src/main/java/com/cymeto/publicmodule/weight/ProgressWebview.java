/*
 * Provides a RelativeLayout that inflates an X5 bridge web view with a progress bar and applies
 * one fixed set of web settings. The page's loading progress drives the bar. The showProgress
 * flag, first set from the XML attribute and changeable later, is read on every progress callback.
 * Callers load pages through the view returned by getWeb().
 */
package com.cymeto.publicmodule.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.lzyzsd.jsbridge.X5BridgeWebView;
import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.databinding.ProgressWebviewBinding;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * 自定义带进度条 webview
 */
public class ProgressWebview extends RelativeLayout {
    private boolean showProgress = false;
    private final ProgressWebviewBinding binding;

    public ProgressWebview(@NonNull Context context) {
        this(context, null);
    }

    public ProgressWebview(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressWebview(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        // The loop below visits only attributes actually present in the XML or style. If
        // showProgress is absent, the field keeps its false default.
        final TypedArray att = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ProgressWebview, defStyle, 0);

        int count = att.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = att.getIndex(i);
            if (attr == R.styleable.ProgressWebview_showProgress) {
                showProgress = att.getBoolean(attr, false);

            }
        }

        // Passing this with attachToRoot true puts the inflated layout inside this view. It must
        // come before initWebViewSettings and the chrome client setup, because both read binding.
        binding = ProgressWebviewBinding.inflate(LayoutInflater.from(getContext()), this, true);

        initWebViewSettings();
        binding.x5webview.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView webView, int i) {
                if (showProgress) {
                    // The animated setProgress(int, boolean) overload exists only from API 24 (N);
                    // older devices use the plain setter.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        binding.progressbar.setProgress(i, true);
                    } else {
                        binding.progressbar.setProgress(i);
                    }
                    // The bar hides once loading completes. For example, progress 45 shows the bar
                    // at 45, and progress 100 sets it to GONE.
                    if (i >= 100) {
                        binding.progressbar.setVisibility(GONE);
                    } else {
                        binding.progressbar.setVisibility(VISIBLE);
                    }
                    binding.progressbar.setProgress(i);
                } else {
                    // While showProgress is false, every progress callback keeps the bar hidden.
                    binding.progressbar.setVisibility(GONE);
                }
                super.onProgressChanged(webView, i);
            }
        });
    }

    private void initWebViewSettings() {
        WebSettings webSetting = binding.x5webview.getSettings();

        // setMixedContentMode exists only from API 21. Compatibility mode lets an https page load
        // some http subresources, as a desktop browser would.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 8388608 bytes is 8 × 1024 × 1024, an 8 MB application cache limit.
        webSetting.setAppCacheMaxSize(8388608L);
        webSetting.setDefaultTextEncodingName("UTF8");
        webSetting.setJavaScriptEnabled(true);
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSetting.setBlockNetworkImage(false);
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setPluginState(WebSettings.PluginState.ON);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // LOAD_NO_CACHE fetches every resource from the network and ignores cached copies, even
        // though the app cache and DOM storage are enabled.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setSavePassword(true);
        // 支持缩放
        webSetting.setSupportZoom(true);
        // 启用内置缩放装置
        webSetting.setBuiltInZoomControls(true);

        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 兼容内容大小
        webSetting.setUseWideViewPort(true);
        // 缩放至屏幕大小
        webSetting.setLoadWithOverviewMode(true);

        //地理定位
        webSetting.setGeolocationEnabled(true);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        webSetting.setAllowContentAccess(true);
        webSetting.setAllowFileAccessFromFileURLs(false);
    }

    /**
     * The new value takes effect at the next progress callback; a bar already on screen is not
     * hidden until then.
     */
    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public X5BridgeWebView getWeb() {
        return binding.x5webview;
    }
}
