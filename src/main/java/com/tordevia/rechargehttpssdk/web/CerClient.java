/*
 * Downloads a certificate file from the configured URL into the app cache, parses it as X.509, and
 * stores the RSA modulus of its public key in the static cerPubkey, which
 * SslUtils.PinningTrustManager compares with each server's first certificate. Callers take the
 * shared instance from getInstance, set the URL and certificate file name through the chained
 * setters, then call getReString. getReString checks connectivity and hands the download to
 * getCerThreadPool. The worker thread reports its result by posting to mHandler, so callbacks run
 * on the Looper thread that created the instance.
 */
package com.tordevia.rechargehttpssdk.web;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;

import com.tordevia.rechargehttpssdk.interfaces.IWithoutInternet;
import com.tordevia.rechargehttpssdk.threadPool.RechargeThreadPool;
import com.tordevia.rechargehttpssdk.utils.ConnectionDetector;
import com.tordevia.rechargehttpssdk.utils.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

public class CerClient {

    /**
     * Set once by getInstance and returned to every later caller, so the Context passed on later
     * calls has no effect.
     */
    private static CerClient mInstance;
    /**
     * Both default to empty, so setURL and setCerName must be called before getReString; new
     * URL("") throws and the download ends in onError.
     */
    private String URL = "";//请求证书路径
    private String cerName = "";//请求证书名称
    /**
     * Used for both the connect and the read timeout, in milliseconds.
     */
    private int timeOut = 5000;//超时时间

    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that
     * constructs this object; getInstance must first run on a thread that has one, such as the
     * main thread.
     */
    private Handler mHandler = new Handler();
    private IWithoutInternet iWithoutInternet;

    /**
     * A pool kept for certificate downloads, separate from the one ClientNew uses for requests.
     */
    private RechargeThreadPool getCerThreadPool = new RechargeThreadPool(0, 1, 30,
            TimeUnit.SECONDS, new SynchronousQueue<Runnable>());
    private RSAPublicKey certificateContent;
    /**
     * Read by SslUtils during TLS handshakes; in this class it is assigned only by
     * getReStringThread, so it stays null until a download succeeds.
     */
    public static BigInteger cerPubkey;

    public CerClient(Context context) {

    }

    //获取缓存路径
    public static String getDiskCacheDir(Context context) {
        String cachePath = null;
        // External cache is used when external storage is mounted or not removable; otherwise the
        // internal cache directory is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return cachePath;
    }

    public static CerClient getInstance(Context context) {
        if (mInstance == null) {
            synchronized (CerClient.class) {
                if (mInstance == null) {
                    mInstance = new CerClient(context);
                }
            }
        }
        return mInstance;
    }

    //回调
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

    //回调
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
     * @param Cpath 公钥文件路径
     * @return PublicKey[公钥]
     * @throws IOException              异常
     * @throws CertificateException
     */
    public PublicKey getPublicKey(String Cpath) throws IOException,
            CertificateException {
        // Parses the first certificate in the file at Cpath and returns its public key;
        // getReStringThread casts the result to RSAPublicKey.
        CertificateFactory certificatefactory = CertificateFactory
                .getInstance("X.509");

        FileInputStream input = new FileInputStream(Cpath);
        X509Certificate cert = (X509Certificate) certificatefactory
                .generateCertificate(input);
        if (LogUtil.isDebug) {
            System.out.println(cert);
        }
        input.close();
        return cert.getPublicKey();
    }

    //获取证书
    public void getReString (final Context context, final ResultCallback callback) {

        // When offline nothing is queued and the callback is never called; only the optional
        // no-network listener is told.
        if (!ConnectionDetector.isConnection(context)) {
            if (iWithoutInternet != null) {
                iWithoutInternet.withoutInternet();
            }
            return;
        }

        getCerThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                getReStringThread(context, callback);
            }
        });


    }

    /**
     * Runs on the pool thread. Every failure ends in the catch and reaches the callback as onError
     * with only the exception set, including a non-200 status, I/O errors or a non-RSA key
     * (ClassCastException). Success passes a null response.
     */
    public void getReStringThread(Context context, ResultCallback callback) {
        try {
            URL url = new URL(URL);
            // Example: with cerName "server.cer" the file is saved at <cache>/0/server.cer, the
            // same path that is parsed again below.
            String Path = getDiskCacheDir(context) + "/0";
            File pathFile = new File(Path);
            if (!pathFile.exists()) {
                pathFile.mkdirs();
            }

            File file = new File(pathFile, cerName);
            //实例化https连接对象connectUrl 请求URI地址
            HttpURLConnection httpUrl = (HttpURLConnection) url.openConnection();
            httpUrl.setConnectTimeout(timeOut);
            httpUrl.setReadTimeout(timeOut);
            //获取uri连接
            httpUrl.connect();

            //根据响应获取缓存
            int responser = httpUrl.getResponseCode();
            //判断是否为200 OK
            if (responser == HttpURLConnection.HTTP_OK) {
                //获取到输入流信息
                InputStream is = httpUrl.getInputStream();

                // Overwrites any earlier download of the same name, copying the body in 1024-byte
                // chunks.
                FileOutputStream fos = new FileOutputStream(file);
                int len = 0;
                byte[] buf = new byte[1024];
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }
                fos.close();


                // Parses the saved file rather than the stream, so the key is taken from the file
                // just written.
                certificateContent = (RSAPublicKey) getPublicKey(Path + "/" + cerName);
                // From here on PinningTrustManager accepts a server whose first certificate has
                // this modulus.
                cerPubkey = certificateContent.getModulus();
                if (LogUtil.isDebug) {
                    System.out.println("证书内容 ==== " + cerPubkey);
                }
            } else {
                // Thrown so that the catch below turns a non-200 status into an onError callback.
                throw new RuntimeException("请求url失败");
            }

            sendSuccessCallBack(null, callback);
        } catch (Exception e) {
            e.printStackTrace();
            sendFailedCallBack(null, null, null, e, callback);
        }
    }

    public CerClient setURL(String URL) {
        this.URL = URL;
        return this;
    }

    public CerClient setCerName(String cerName) {
        this.cerName = cerName;
        return this;
    }

    public CerClient setWithoutInternet(IWithoutInternet iWithoutInternet) {
        this.iWithoutInternet = iWithoutInternet;
        return this;
    }

    public CerClient setTimeOut(int timeOut) {
        this.timeOut = timeOut;
        return this;
    }

}
