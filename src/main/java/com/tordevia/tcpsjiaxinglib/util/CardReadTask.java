/*
 * Runs the blocking Alipay payV2 call on a background thread and posts its result map to the
 * helper's handler as message 1.
 */
package com.tordevia.tcpsjiaxinglib.util;

import android.app.Activity;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.tordevia.rechargehttpssdk.utils.LogUtil;

import java.util.Map;

public final class CardReadTask extends Thread {
    final AlipayHelper helper;

    public CardReadTask(AlipayHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void run() {
        // helper.context must be an Activity or this cast throws, and helper.payInfo must be set
        // before start().
        PayTask alipay = new PayTask((Activity) helper.context);
        LogUtil.d("\u652f\u4ed8\u5b9d\u7248\u672c\uff1a" + alipay.getVersion());
        // 调用支付接口，获取支付结果
        Map<String, String> result = alipay.payV2(helper.payInfo, true);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        helper.handler.sendMessage(msg);
    }
}
