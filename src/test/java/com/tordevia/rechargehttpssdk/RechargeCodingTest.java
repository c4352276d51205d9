/*
 * Checks the recharge SDK's encoding helpers on fixed inputs. The signing text is built from a
 * JSON request. BASE64Encoder's line-wrapped output is compared with java.util.Base64 and decoded
 * back. ApduUtil turns Gson-parsed card commands into the set selected by an id.
 */
package com.tordevia.rechargehttpssdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tordevia.cardpay.table.Apdus;
import com.tordevia.rechargehttpssdk.base64.BASE64Decoder;
import com.tordevia.rechargehttpssdk.base64.BASE64Encoder;
import com.tordevia.rechargehttpssdk.utils.MakeSignUtil;
import com.tordevia.tcpsjiaxinglib.bean.ReadCardBean;
import com.tordevia.tcpsjiaxinglib.util.ApduUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class RechargeCodingTest {

    @Test
    public void signTextCoversEveryFieldButTheSignInKeyOrder() throws Exception {
        JSONObject request = new JSONObject();
        request.put("IMEI", "35123");
        request.put("CITYNO", "3140");
        request.put("INAPDU", new JSONObject().put("A", "1"));
        request.put("SIGN", "old");
        // Keys come out sorted (CITYNO, IMEI, INAPDU), SIGN is left out, and a nested object is
        // written as its JSON text, then KEY=K1 is appended last.
        assertEquals("CITYNO=3140&IMEI=35123&INAPDU={\"A\":\"1\"}&KEY=K1", MakeSignUtil.getSignParmWithTransKey(request, "K1"));
    }

    @Test
    public void base64WrapsLinesAndReadsThemBack() throws Exception {
        byte[] data = new byte[100];
        for (int i = 0; i < data.length; i++) {
            // The values i * 7 cover many byte values, including negative ones, once cast to byte.
            data[i] = (byte) (i * 7);
        }
        String text = new BASE64Encoder().encode(data);
        String[] lines = text.split("\n");
        // 100 bytes encode to 136 characters (34 groups of 4), so the first line holds 76 and the
        // second the remaining 60.
        assertEquals(76, lines[0].length());
        // With the line breaks removed the output must match the standard encoder exactly, padding
        // included.
        assertEquals(Base64.getEncoder().encodeToString(data), text.replace("\n", ""));
        assertArrayEquals(data, new BASE64Decoder().decodeBuffer(text));
    }

    @Test
    public void aReadSetIsTheCommandsWhoseStepEndsInItsId() {
        ArrayList<ReadCardBean.APDUS> apdus = new Gson().fromJson("[{\"APDU\":\"00A4\",\"APDU_TYPE\":\"0\",\"ISHEX\":\"1\",\"STEP\":\"11\"},"
                + "{\"APDU\":\"00B0\",\"APDU_TYPE\":\"1\",\"ISHEX\":\"1\",\"STEP\":\"21\"},"
                + "{\"APDU\":\"805C\",\"APDU_TYPE\":\"2\",\"ISHEX\":\"1\",\"STEP\":\"12\"}]",
                new TypeToken<ArrayList<ReadCardBean.APDUS>>() {}.getType());
        // Of steps 11, 21 and 12 only the first two end in 1, so the set holds 00A4 and 00B0 in
        // input order.
        ArrayList<Apdus> set = ApduUtil.getApdusOfSet(apdus, "1");
        assertEquals(2, set.size());
        assertEquals("00B0", set.get(1).apdu);
        // The second command's type field carries its APDU_TYPE, which is 1.
        assertEquals("1", set.get(1).type);
    }
}
