/*
 * Checks the Alipay helpers: building and signing order strings, running a payment off the main
 * thread, and sealing customer info. The signature test signs with a freshly generated RSA key
 * given as Base64 PKCS#8, then verifies with the JDK over the URL-decoded parameter string. The
 * customer-info test opens the sealed map by hand, decrypting the AES key with RSA and then the
 * text with AES.
 */
package com.cymeto.paycore.alipay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.util.Base64;

import androidx.fragment.app.FragmentActivity;

import com.alipay.fc.csplatform.common.crypto.AESCryptoUtil;
import com.alipay.fc.csplatform.common.crypto.CustomerInfoCryptoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;

import testing.Wait;

@RunWith(RobolectricTestRunner.class)
public class AliPayTest {

    @Test
    public void orderStringIsSortedAndEncodedAndTheSignatureCoversTheRawParameters() throws Exception {
        Map<String, String> order = AliOrderInfoUtils.buildOrderParamMapWithUrl("2021000000000001",
                "{\"out_trade_no\":\"T1\",\"total_amount\":\"0.57\"}", "2026-12-12 10:00:00",
                "http://127.0.0.1:7010/notify", "RSA2", "1.0");
        // Parameters come out sorted by key and URL-encoded: braces, quotes, colons, commas and
        // slashes become percent escapes, and the space becomes "+".
        assertEquals("app_id=2021000000000001&biz_content=%7B%22out_trade_no%22%3A%22T1%22%2C%22total_amount%22%3A%220.57%22%7D"
                        + "&charset=utf-8&method=alipay.trade.app.pay&notify_url=http%3A%2F%2F127.0.0.1%3A7010%2Fnotify"
                        + "&sign_type=RSA2&timestamp=2026-12-12+10%3A00%3A00&version=1.0",
                AliOrderInfoUtils.buildOrderOrAuthParam(order));

        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        Map<String, String> auth = AliOrderInfoUtils.buildAuthInfoMap("2088000000000001", "2021000000000001", "1700000000000", "RSA2");
        // The private key is passed as Base64 without line breaks; the result is "sign=" followed
        // by the URL-encoded Base64 signature.
        String sign = AliOrderInfoUtils.getSign(auth, Base64.encodeToString(keys.getPrivate().getEncoded(), Base64.NO_WRAP), "RSA2");
        assertTrue(sign.startsWith("sign="));

        String raw = AliOrderInfoUtils.buildOrderOrAuthParam(auth);
        // The sign type RSA2 corresponds to SHA256withRSA, which is used here to check the
        // signature independently.
        Signature verifier = Signature.getInstance("SHA256withRSA");
        verifier.initVerify(keys.getPublic());
        // The bytes verified are the decoded string, so the signature covers the raw parameter
        // values, not their encoded form.
        verifier.update(URLDecoder.decode(raw, "UTF-8").getBytes("UTF-8"));
        // substring(5) drops the "sign=" prefix before URL-decoding and Base64-decoding the
        // signature.
        assertTrue(verifier.verify(Base64.decode(URLDecoder.decode(sign.substring(5), "UTF-8"), Base64.DEFAULT)));
    }

    @Test
    public void paymentRunsAwayFromTheMainThreadAndAnswersOnIt() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        AtomicReference<PayResult> answer = new AtomicReference<>();
        AtomicReference<Boolean> onMain = new AtomicReference<>();
        // The callback records whether it runs on the main looper, which proves that the result is
        // handed back to the main thread.
        ALiPayHelper.toPay(activity, "app_id=1", result -> {
            onMain.set(Looper.myLooper() == Looper.getMainLooper());
            answer.set(result);
        });
        Wait.until(() -> answer.get() != null);
        assertTrue(onMain.get());
        assertEquals("5000", answer.get().getResultStatus()); // no Alipay here: not paid
    }

    @Test
    public void customerInfoIsSealedForTheHolderOfThePrivateKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A 1024-bit key is enough here because only the small AES key is encrypted with RSA.
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        // The returned map holds "key", the RSA-encrypted AES key, and "text", the AES-encrypted
        // payload; each is Base64 and then URL-encoded.
        Map<String, String> sealed = CustomerInfoCryptoUtil.encryptByPublicKey("{\"userId\":\"7\"}", keys.getPublic());

        Cipher rsa = Cipher.getInstance("RSA");
        rsa.init(Cipher.DECRYPT_MODE, keys.getPrivate());
        // Undoes the URL and Base64 layers of "key", then decrypts it with the private key to
        // recover the raw AES key bytes.
        byte[] aesKey = rsa.doFinal(Base64.decode(URLDecoder.decode(sealed.get("key"), "utf-8"), Base64.DEFAULT));
        assertEquals("{\"userId\":\"7\"}", AESCryptoUtil.getAESDecode(aesKey, Base64.decode(URLDecoder.decode(sealed.get("text"), "utf-8"), Base64.DEFAULT)));
    }
}
