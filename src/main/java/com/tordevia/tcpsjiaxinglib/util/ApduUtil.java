package com.tordevia.tcpsjiaxinglib.util;

import com.tordevia.cardpay.table.Apdus;
import com.tordevia.tcpsjiaxinglib.bean.ReadCardBean;

import java.util.ArrayList;

/**
 * Picks one set out of the read commands the server sends: a command's set is the last
 * character of its STEP.
 */
public class ApduUtil {

    /**
     * Keeps the server's order. Commands without a STEP are skipped.
     */
    public static ArrayList<Apdus> getApdusOfSet(ArrayList<ReadCardBean.APDUS> apdus, String setId) {
        ArrayList<Apdus> set = new ArrayList<>();
        for (ReadCardBean.APDUS apdu : apdus) {
            String step = apdu.getSTEP();
            // endsWith compares the whole setId, so a longer id must match that many trailing
            // characters.
            if (step != null && step.endsWith(setId)) {
                set.add(new Apdus(apdu.getAPDU(), apdu.getAPDU_TYPE(), apdu.getISHEX(), step));
            }
        }
        return set;
    }
}
