/*
 * Shares a web page to WeChat through the open SDK. shareWeb builds a WXMediaMessage from a
 * WxShareModel, attaches a thumbnail when one is given, and hands it to send, which wraps it in a
 * request for the chosen scene. When imgUrl is set, Glide fetches the thumbnail asynchronously and
 * bmpToByteArray compresses it, so the request goes out from a Glide callback after shareWeb has
 * returned. In every other case it is sent before shareWeb returns.
 */
package com.cymeto.publicmodule.wxshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WxShareUtils {

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Values callers pass as the scene argument of shareWeb, selecting the chat session or the
     * timeline.
     */
    public static final int SESSION = SendMessageToWX.Req.WXSceneSession;
    public static final int TIMELINE = SendMessageToWX.Req.WXSceneTimeline;

    public static void shareWeb(Context context, WxShareModel shareModel, int scene) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, APP_ID);
        // If WeChat is not installed, a toast is shown and nothing is sent.
        if (!wxapi.isWXAppInstalled()) {
            ToastUtils.showShort("您还没有安装微信");
            return;
        }
        // 初始化一个WXWebpageObject对象
        WXWebpageObject webpage = new WXWebpageObject();
        // 填写网页的url
        webpage.webpageUrl = shareModel.webUrl;
        // 用WXWebpageObject对象初始化一个WXMediaMessage对象
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        // 网页标题
        if (!TextUtils.isEmpty(shareModel.title)) {
            msg.title = shareModel.title;
        }
        // 网页描述
        if (!TextUtils.isEmpty(shareModel.content)) {
            msg.description = shareModel.content;
        }

        // 网页预览图片
        if (!TextUtils.isEmpty(shareModel.imgUrl)) {
            // imgUrl takes priority over imgId. The share is sent whether the download succeeds or
            // fails; only the thumbnail differs.
            Glide.with(context).asBitmap().load(shareModel.imgUrl).into(new SimpleTarget<Bitmap>() {

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    // On a failed download the message is still sent, just without thumbnail data.
                    send(wxapi, msg, scene);
                }

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if (resource != null) {
                        // The thumbnail is scaled to 150 x 150 and re-encoded to fit within 30 KB.
                        msg.thumbData = bmpToByteArray(Bitmap.createScaledBitmap(resource, 150, 150, true), 30 * 1024);
                    }
                    //发送数据
                    send(wxapi, msg, scene);
                }
            });
        } else {
            if (shareModel.imgId != 0) {
                Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), shareModel.imgId);
                msg.setThumbImage(thumb);
            }
            //发送数据
            send(wxapi, msg, scene);
        }
    }

    /**
     * <br>方法描述：图片压缩
     *
     */
    private static byte[] bmpToByteArray(Bitmap bmp, int maxBytes) {
        // Shrinks the bitmap by re-encoding it until it fits within maxBytes.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // A full-quality PNG is tried first, and JPEG is used only if the PNG exceeds maxBytes.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        int options = 100;
        // Retries JPEG at quality 100, 90, down to 20, clearing the stream before each pass. The
        // loop stops once options reaches 10, so quality 10 is never tried and the returned bytes
        // can still exceed maxBytes.
        while (output.toByteArray().length > maxBytes && options != 10) {
            output.reset(); //清空output
            bmp.compress(Bitmap.CompressFormat.JPEG, options, output);
            options -= 10;
        }
        return output.toByteArray();
    }

    private static void send(IWXAPI wxapi, WXMediaMessage msg, int scene) {
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // transaction字段用于唯一标识一个请求
        req.transaction = String.valueOf(System.currentTimeMillis());
        // 上文的WXMediaMessage对象
        req.message = msg;
        // SendMessageToWX.Req.WXSceneSession是分享到好友会话；
        // SendMessageToWX.Req.WXSceneTimeline是分享到朋友圈
        // SendMessageToWX.Req.WXSceneFavorite是分享到微信收藏
        req.scene = scene;
        // 调用api接口发送数据到微信
        wxapi.sendReq(req);

    }
}
