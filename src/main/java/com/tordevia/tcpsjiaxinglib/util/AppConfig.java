package com.tordevia.tcpsjiaxinglib.util;

import com.tordevia.tcpsjiaxinglib.bean.Consume;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The library's session, shared by its pages and the recharge classes while the process lives.
 */
public class AppConfig {
    /** The host app's user, 3DES-encrypted (extra "userId"). */
    public static String userId;
    /** The device id every request sends. */
    public static String imei;
    /** The city of the card (its issuer), "3140" for this city's cards. */
    public static String cityNo;
    /** The transport key; the default key until the session has exchanged one. */
    public static String transKey = "DEFAULT_TRANS_KEY_PLACEHOLDER";
    /**
     * These are plain statics with no locking. All of them are lost when the process ends.
     */
    public static boolean transKeyObtained;
    public static String rsaPubKey;
    /** The amounts (yuan) a recharge may take. */
    public static List<String> limitMoneys = new ArrayList<>();
    /** The card read last (or typed in): number, key set, type and balance (fen). */
    public static String cardNo;
    public static String cardTx;
    public static String cardType;
    public static String balance;
    /** This phone as a recharge terminal: at most 12 digits. */
    public static String terminalId = "000000000001";
    /**
     * Starts null and is never set here.
     */
    public static String orderNo;
    /** The card's answers to the annual-check commands. */
    public static JSONObject apduResult;
    /**
     * Starts as an empty list, so callers can add records without a null check.
     */
    public static List<Consume> consumeRecords = new ArrayList<>();
}
