/*
 * Calls a remote Hessian service (IAppService.executeService) at URL with a service code and a
 * message, then reports the outcome through a ResultCallback. sendData and sendDataLoader check
 * connectivity, strip backslashes from the message and run the request on rechargeThreadPool. The
 * worker appends <MD5>…</MD5> to the message, parses the JSON reply into CommonBean, and treats
 * RETCODE "9000" as success and any other code as an error. Exceptions go to the ITimeOUt listener
 * instead of the callback, and all listeners and callbacks are posted through mHandler. The two
 * paths differ only in class loading: sendDataThread records the worker's context class loader in
 * ConvertUtil.loader, and sendDataLoaderThread builds its proxy factory with that stored loader.
 */
package com.tordevia.rechargehttpssdk.web;

import android.content.Context;
import android.os.Handler;

import com.caucho.hessian.client.HessianProxyFactory;
import com.tordevia.rechargehttpssdk.bean.CommonBean;
import com.tordevia.rechargehttpssdk.interfaces.IAppService;
import com.tordevia.rechargehttpssdk.interfaces.ITimeOUt;
import com.tordevia.rechargehttpssdk.interfaces.IWithoutInternet;
import com.tordevia.rechargehttpssdk.threadPool.RechargeThreadPool;
import com.tordevia.rechargehttpssdk.utils.AppDes;
import com.tordevia.rechargehttpssdk.utils.ConnectionDetector;
import com.tordevia.rechargehttpssdk.utils.ConvertUtil;
import com.tordevia.rechargehttpssdk.utils.GsonUtil;
import com.tordevia.rechargehttpssdk.utils.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URLEncoder;

/**
 * 充值接口包
 */
public class ClientNew {


    private String URL = "";//请求路径
    private int timeOut = 5000;//超时时间
    /**
     * When false, each request first installs SslUtils' process-wide pinning trust manager and
     * hostname verifier.
     */
    private boolean isIgnoreSSL = true;//是否忽略SSL 默认为true

    /**
     * Bound to the Looper of the constructing thread, so results and listeners run there.
     */
    private Handler mHandler = new Handler();
    private static ClientNew mInstance;
    /**
     * showTimeOut calls this without a null check, so set it before sending.
     */
    private ITimeOUt iTimeOUt;//超时

    /**
     * sendData and sendDataLoader call this directly when offline, so set it before the first
     * send.
     */
    private IWithoutInternet iWithoutInternet;//没网[未连接]
    private RechargeThreadPool rechargeThreadPool;//构建一个线程池
    /**
     * Kept from the first getInstance call and used only for the connectivity checks.
     */
    Context context;


    public ClientNew(Context context) {
        this.context = context;
        rechargeThreadPool = new RechargeThreadPool();
    }

    public static ClientNew getInstance(Context context) {
        if (mInstance == null) {
            synchronized (ClientNew.class) {
                if (mInstance == null) {
                    mInstance = new ClientNew(context);
                }
            }
        }
        return mInstance;
    }

    public void setiWithoutInternet(IWithoutInternet iWithoutInternet) {
        this.iWithoutInternet = iWithoutInternet;
    }

    /**
     * Runs on a pool thread. A setup failure (SSL install, URL encoding, proxy creation) posts a
     * timeout but does not stop the method, and the remote call still runs with whatever was
     * built.
     */
    private void sendDataThread(String seriviceCode, String msg, ResultCallback callback) {
        if (!isIgnoreSSL) {
            try {
                SslUtils.noIgnoreSsl();
            } catch (Exception e) {
                e.printStackTrace();
                showTimeOut();
            }
        }

        // Recorded for sendDataLoaderThread, which builds its factory with this loader; within
        // this class nothing else assigns it.
        ConvertUtil.loader = Thread.currentThread().getContextClassLoader();

        HessianProxyFactory factory = new HessianProxyFactory();
        factory.setConnectTimeout(timeOut);
        factory.setReadTimeout(timeOut);

        // Example: for msg "a b" the URL-encoded text "a+b" is passed to AppDes.MD5, and the
        // message sent is "a b<MD5>" plus that value plus "</MD5>".
        StringBuffer sendSb = new StringBuffer();
        sendSb.append(msg);
        sendSb.append("<MD5>");
        try {
            sendSb.append(AppDes.MD5(URLEncoder.encode(msg, "UTF-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            showTimeOut();
        }
        sendSb.append("</MD5>");

        String strMessage = sendSb.toString();

        LogUtil.d("0000", seriviceCode + "==new=send===" + strMessage);

        //服务接口
        IAppService service = null;
        try {
            // The proxy sends each IAppService method call as a Hessian request to URL, with the
            // timeouts set above.
            service = (IAppService) factory.create(IAppService.class, URL);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            showTimeOut();
        }

        // A transport failure or any error while reading the reply goes to showTimeOut, and the
        // callback is not called.
        try {
            String result = service.executeService(seriviceCode, strMessage);
            LogUtil.d("0000", seriviceCode + "==new=返回值===" + result);
            CommonBean commonResult = GsonUtil.jsonToBean(result, CommonBean.class);

            //接口返回码判断
            String strCode = commonResult.getRETCODE();
            // Only the exact code "9000" counts as success; a null RETCODE takes the error branch.
            if ("9000".equals(strCode)) { //正确
                sendSuccessCallBack(result, callback);
            } else { //错误
                // The error callback gets the raw reply, the code and RETMSG, with no exception.
                sendFailedCallBack(result, strCode, commonResult.getRETMSG(), null, callback);
            }
        } catch (Exception e) {
            LogUtil.e("0000", e.toString());
            showTimeOut();
        }
    }

    private void sendFailedCallBack(final String response, final String failResult, final String failMsg, final Exception e, final ResultCallback callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(response, failResult, failMsg, e);
                }
            }
        });
    }

    private void sendSuccessCallBack(final String response, final ResultCallback callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }
        });
    }

    /**
     * @param isIgnoreSSL true: 忽略证书 false:发布
     */
    public ClientNew IsIgnoreSSL(boolean isIgnoreSSL) {
        this.isIgnoreSSL = isIgnoreSSL;
        return this;
    }


    /**
     * Example of the backslash strip: the text {\"a\":1} becomes {"a":1} before the digest is
     * computed, so the digest covers the stripped text.
     */
    public void sendData(final String seriviceCode, final String msg, final ResultCallback callBack) {

        if (!ConnectionDetector.isConnection(context)) {
            iWithoutInternet.withoutInternet();

            return;
        }
        rechargeThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                sendDataThread(seriviceCode, msg.replace("\\", ""), callBack);
            }
        });
    }


    public ClientNew setURL(String URL) {
        this.URL = URL;
        return this;
    }

    /**
     * 设置超时
     */
    public ClientNew setTimeOut(int timeOut) {
        this.timeOut = timeOut;
        return this;
    }


    public void setiTimeOUt(ITimeOUt iTimeOUt) {
        this.iTimeOUt = iTimeOUt;
    }

    /**
     * Posted to mHandler so the listener runs on the Looper thread; iTimeOUt must be set by then.
     */
    private void showTimeOut() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                iTimeOUt.timeOut();
            }
        });
    }

    /**
     * Same steps as sendDataThread, except that the proxy factory is built with
     * ConvertUtil.loader, which in this class is set only after sendDataThread has run.
     */
    private void sendDataLoaderThread(final String seriviceCode, final String msg, final ResultCallback callBack) {
        if (!isIgnoreSSL) {
            try {
                SslUtils.noIgnoreSsl();
            } catch (Exception e) {
                e.printStackTrace();
                showTimeOut();
            }
        }

        HessianProxyFactory factory = new HessianProxyFactory(ConvertUtil.loader);
        factory.setConnectTimeout(timeOut);
        factory.setReadTimeout(timeOut);

        StringBuffer sb = new StringBuffer();
        sb.append(msg);
        sb.append("<MD5>");

        try {
            sb.append(AppDes.MD5(URLEncoder.encode(msg, "UTF-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            showTimeOut();
        }
        sb.append("</MD5>");

        String strMessage = sb.toString();

        LogUtil.d("0000", seriviceCode + "==new=send===" + strMessage);

        //服务接口
        IAppService service = null;
        try {

            service = (IAppService) factory.create(IAppService.class, URL);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            showTimeOut();
        }

        try {
            String result = service.executeService(seriviceCode, strMessage);
            LogUtil.d("0000", seriviceCode + "==new=返回值===" + result);
            CommonBean commonResult = GsonUtil.jsonToBean(result, CommonBean.class);

            //接口返回码判断
            String strCode = commonResult.getRETCODE();
            if ("9000".equals(strCode)) { //正确
                sendSuccessCallBack(result, callBack);
            } else { //错误
                sendFailedCallBack(result, strCode, commonResult.getRETMSG(), null, callBack);
            }
        } catch (Exception e) {
            LogUtil.e("0000", e.toString());
            showTimeOut();
        }
    }

    /**
     * Offline handling matches sendData: no callback, only the no-network listener.
     */
    public void sendDataLoader(final String seriviceCode, final String msg, final ResultCallback callBack) {
        if (!ConnectionDetector.isConnection(context)) {
            iWithoutInternet.withoutInternet();
            return;
        }
        rechargeThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                sendDataLoaderThread(seriviceCode, msg.replace("\\", ""), callBack);
            }
        });
    }


}
