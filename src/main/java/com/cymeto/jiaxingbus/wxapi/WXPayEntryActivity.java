/*
 * Receives WeChat payment results while showing the pay_result layout. For responses of the pay
 * type it turns the error code into a WxPayResultEvent posted on the default EventBus, so other
 * screens can react, and then closes itself.
 */
package com.cymeto.jiaxingbus.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.LogUtils;
import com.cymeto.jiaxingbus.R;
import com.cymeto.publicmodule.event.WxPayResultEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";
    public static String app_id = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pay_result);

        api = WXAPIFactory.createWXAPI(this, app_id);

        // handleIntent calls back into onReq or onResp on this activity.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // This reuses the API object built in onCreate, which must have run first for api to be
        // set.
        api.handleIntent(intent, this);
    }

    // 微信发送请求到第三方应用时，会回调改函数
    @Override
    public void onReq(BaseReq req) {
    }

    // 发送到微信请求的响应结果
    @Override
    public void onResp(BaseResp resp) {

        LogUtils.d(TAG, "onPayFinish, errCode = " + resp.errCode);
        // Only pay-type responses post an event and finish; any other response type leaves the
        // activity open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Codes 0, -1 and -2 each post an event with the code and a message; any other code
            // posts a payment error.
            switch (resp.errCode) {
                case 0://支付成功
                    EventBus.getDefault().post(new WxPayResultEvent(resp.errCode, "支付成功"));
                    LogUtils.d(TAG, "onResp: resp.errCode = 0   支付成功");
                    break;
                case -1://支付错误
                    EventBus.getDefault().post(new WxPayResultEvent(resp.errCode, "支付错误"));
                    LogUtils.d(TAG, "onResp: resp.errCode = -1  支付错误");
                    break;
                case -2://用户取消
                    EventBus.getDefault().post(new WxPayResultEvent(resp.errCode, "取消支付"));
                    LogUtils.d(TAG, "onResp: resp.errCode = -2  用户取消");
                    break;
                default://其他错误
                    // Unknown codes carry the same message as code -1, but the event still holds
                    // the original code, so listeners can tell them apart.
                    EventBus.getDefault().post(new WxPayResultEvent(resp.errCode, "支付错误"));
                    break;
            }
            finish();
        }
    }
}
