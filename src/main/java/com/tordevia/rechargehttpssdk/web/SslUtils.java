/*
 * Switches every later HttpsURLConnection in the process to certificate pinning, with platform
 * validation as the fallback. noIgnoreSsl installs two process-wide defaults: a socket factory
 * whose only trust manager is PinningTrustManager, and a hostname verifier that defers to the
 * platform verifier captured at class load. During each handshake PinningTrustManager accepts a
 * server whose first certificate has the RSA modulus stored in CerClient.cerPubkey. Any other
 * chain goes to the platform's default trust manager, so CerClient's download has to finish before
 * these connections are made.
 */
package com.tordevia.rechargehttpssdk.web;

import android.util.Log;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslUtils {

    /**
     * The platform's verifier, taken before noIgnoreSsl replaces the default: it checks that the
     * certificate names the requested host.
     */
    private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    /**
     * 启用服务端证书校验
     */
    public static void noIgnoreSsl() throws KeyManagementException, NoSuchAlgorithmException {
        // PLATFORM_VERIFIER was read when the class initialized, so repeated calls to noIgnoreSsl
        // still defer to the platform verifier, never to an earlier wrapper.
        HostnameVerifier hv = new HostnameVerifier() {
            @Override
            public boolean verify(String s, SSLSession sslSession) {
                return PLATFORM_VERIFIER.verify(s, sslSession);
            }
        };

        trustHttpsCertificates();
        HttpsURLConnection.setDefaultHostnameVerifier(hv);
    }

    private static void trustHttpsCertificates() throws NoSuchAlgorithmException, KeyManagementException {
        TrustManager[] trustManagers = new TrustManager[1];
        TrustManager tm = new PinningTrustManager();
        trustManagers[0] = tm;
        // Null key managers mean no client certificate is offered, and a null random source lets
        // the provider pick its default.
        SSLContext sc = SSLContext.getInstance("SSL");
        sc.init(null, trustManagers, null);
        // Applies to connections created after this call; connections that already exist keep
        // their own factory.
        HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
    }

    static class PinningTrustManager implements TrustManager, X509TrustManager {

        public boolean isServerTrusted(X509Certificate[] certs) {
            return true;
        }

        public boolean isClientTrusted(X509Certificate[] certs) {
            return true;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] certs, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] cers, String authType) throws CertificateException {
            //假如有问题抛异常
            if(cers == null){
                // Invalid input here raises IllegalArgumentException rather than
                // CertificateException.
                throw new IllegalArgumentException(
                        "checkServerTrusted:X509Certificate array is null");
            }
            if(cers.length <= 0){
                throw new IllegalArgumentException("checkServerTrusted:X509Certificate is empty");

            }

            //服务端自身的证书（链中首个）须与下载证书公钥模数一致；其他服务端须有平台信任的证书链
            boolean pinned = false;
            // Only the first certificate's modulus is compared, not its exponent; a non-RSA key
            // makes this cast throw ClassCastException.
            RSAPublicKey pubkey = (RSAPublicKey) cers[0].getPublicKey();
            if (CerClient.cerPubkey.equals(pubkey.getModulus()) ) {
                pinned = true;
            }

            if(pinned){
            }else{
                // On a mismatch the platform validates the chain and throws CertificateException
                // when it does not lead to a root it trusts.
                platformTrust().checkServerTrusted(cers, authType);
            }


        }


        private void print(X509Certificate cert) {
            int version = cert.getVersion();
            String siganame = cert.getSigAlgName();
            String type = cert.getType();

            String algoname = cert.getPublicKey().getAlgorithm();
            BigInteger serialnum = cert.getSerialNumber();
            String principalname = cert.getIssuerDN().getName();

            PublicKey publickey = cert.getPublicKey();

            Log.d("0000", "version=" + version + ", sinname=" + siganame + ", type=" + type + ", algorname=" + algoname + ", serialnum=" + serialnum + ", principalname=" + principalname
            + "publickey--->" + publickey) ;

        }

        /**
         * Creates a fresh factory on each call. Passing a null KeyStore to init loads the
         * platform's default trust store, and the first manager is taken as the X509 one. Setup
         * errors are rethrown as CertificateException so the handshake fails.
         */
        private static X509TrustManager platformTrust() throws CertificateException {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                return (X509TrustManager) factory.getTrustManagers()[0];
            } catch (GeneralSecurityException e) {
                throw new CertificateException(e);
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return null;
        }
    }
}
