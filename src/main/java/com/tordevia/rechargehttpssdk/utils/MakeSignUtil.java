package com.tordevia.rechargehttpssdk.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.TreeSet;

/**
 * The text whose MD5 signs a request: every field of the request in key order as "KEY=value",
 * joined by "&", then "&KEY=" and the transport key. A nested object signs as its JSON text.
 */
public class MakeSignUtil {

    public static String getSignParmWithTransKey(JSONObject json, String transKey) throws JSONException {
        // TreeSet sorts keys in case-sensitive String order, so the text does not depend on JSON
        // field order.
        TreeSet<String> keys = new TreeSet<>();
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        // The signature field is never part of the text it signs.
        keys.remove("SIGN");
        StringBuilder text = new StringBuilder();
        for (String key : keys) {
            text.append(key).append('=').append(json.get(key)).append('&');
        }
        // {"B":1,"A":"x","SIGN":"s"} with key k gives "A=x&B=1&KEY=k"; an empty object gives
        // "KEY=k".
        return text.append("KEY=").append(transKey).toString();
    }
}
