package com.cymeto.paycore.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Alipay payment and authorisation: the SDK call runs on a worker thread (it blocks while Alipay
 * is open), and the result comes back on the main thread.
 */
public class ALiPayHelper {

    public interface ALiPatCallback {
        void onPayResult(PayResult payResult);
    }

    public interface ALiAuthCallback {
        void onASuthResult(AuthResult authResult);
    }

    public static void toPay(Activity activity, String orderInfo, ALiPatCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onPayResult(new PayResult(result));
                    }
                });
            }
        }).start();
    }

    public static void toAuthorization(Activity activity, String authInfo, ALiAuthCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new AuthTask(activity).authV2(authInfo, true);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onASuthResult(new AuthResult(result, true));
                    }
                });
            }
        }).start();
    }
}
