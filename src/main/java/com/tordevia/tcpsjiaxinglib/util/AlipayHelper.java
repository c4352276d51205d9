/*
 * Turns the result map of an Alipay payment, sent as a message with what 1, into a toast and, on
 * status 9000, a call to the listener. The caller sets payInfo and listener, then starts a
 * CardReadTask with this helper, which posts the payV2 result back to this handler. Any other
 * status gives one of two other toasts, chosen by whether it equals 8000.
 */
package com.tordevia.tcpsjiaxinglib.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.cymeto.paycore.alipay.PayResult;

import java.util.Map;

public final class AlipayHelper {

    public String payInfo;

    public PayResultListener listener;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this helper, so the
     * toasts and the listener call run on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtil.show(context, "\u652f\u4ed8\u6210\u529f");
                        listener.onPaySuccess();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtil.show(context, "\u652f\u4ed8\u7ed3\u679c\u786e\u8ba4\u4e2d");

                        } else {
                            ToastUtil.show(context, "\u652f\u4ed8\u5931\u8d25");
                        }
                    }
                    break;
            }
        }
    };
    Context context;

    public AlipayHelper(Context context) {
        this.context = context;
    }

    public interface PayResultListener {

        void onPaySuccess();
    }
}
