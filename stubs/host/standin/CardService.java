// Stand-in for the transit-card recharge service the card library calls: the Hessian service
// IAppService.executeService(code, message) over HTTPS on 127.0.0.1:11993 (/jiaxingcjonline/web/appService),
// with its own certificate (card-server.p12, made with keytool), which it serves over HTTP on 18081 at
// /jiaxingonline/file/jiaxing.cer beside the bank's payment page. It checks each message's MD5 and, after
// the RSA key exchange (1002, 1000, 1001), each request's SIGN under the session's transport key with the
// library's own MakeSignUtil, signs the replies the library checks, and keeps real state: users' saved
// cards with nicknames, orders (unpaid, paid, done, refund requested, cancelled), recharge limits, pay ways
// and the top-up outlets of stubs/java/standin/city-data.json, and the phones' card-test results. Payment
// is billing: Alipay answers unpaid here; a bank order becomes paid when the bank page reports it through
// the app (2280). Tests start it; the system property card.server.host points the library at it.
package standin;

import com.amap.api.services.core.AMapServer;
import com.caucho.hessian.server.HessianSkeleton;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.tordevia.rechargehttpssdk.interfaces.IAppService;
import com.tordevia.rechargehttpssdk.utils.AppDes;
import com.tordevia.rechargehttpssdk.utils.MakeSignUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Answers each recharge request in executeService, which takes the JSON before the last <MD5> tag
 * and checks it against the MD5 of its URL-encoded form. Any code not starting with 100 also needs
 * the device's transport key and a matching SIGN before answer dispatches on the code. A Refusal
 * turns into its own return code, and any other parse, crypto or runtime failure becomes 9999.
 * start builds the single instance once, then calls reset, which restores the limits and clears
 * users, orders, issued cards and phone tests but keeps devices' times, transport keys and loads
 * under way. A load's balance and counter, stored at its step 1, are needed to check the card's
 * TAC at its last step.
 */
public final class CardService implements IAppService {
    public static final int SERVICE_PORT = 11993;
    public static final int FILE_PORT = 18081;
    static final String DEFAULT_KEY = "DEFAULT_TRANS_KEY_PLACEHOLDER";
    /** Selects the card's purse application. */
    static final String SELECT = "00A4040009" + TransitCard.CITY_AID;
    public static final String UNPAID = "0";
    public static final String PAID = "1";
    public static final String DONE = "2";
    public static final String REFUND_REQUESTED = "6";
    public static final String CANCELLED = "9";
    public static final String CHECK_APPLIED = "10";
    public static final String CHECK_APPROVED = "11";
    public static final String CHECK_REJECTED = "12";
    public static final String CHECK_DONE = "13";

    private static CardService instance;

    private final HttpsServer service;
    private final HttpServer files;
    private final PrivateKey privateKey;
    private final Certificate certificate;
    /** The amounts offered (yuan), the pay ways ([0] Alipay, [2] the rural bank) and an order's bounds (fen). */
    public String limits;
    public String payment;
    public int minFen;
    public int maxFen;
    /** How many unpaid orders a user may hold before ordering again is refused. */
    public int maxUnpaid;
    /** The server time each device was given (1002), and its transport key (1001). */
    private final Map<String, String> times = new HashMap<>();
    private final Map<String, String> keys = new HashMap<>();
    /** Each user's saved cards: number to nickname. */
    private final Map<String, Map<String, String>> saved = new HashMap<>();
    public final List<Order> orders = new ArrayList<>();
    /** The cards the service has issued, by number. */
    public final Map<String, Issued> issued = new HashMap<>();
    /** Loads under way, by order: the balance and counter the card will show after the credit, and its time. */
    private final Map<String, String[]> loads = new HashMap<>();
    /** Each phone's card test as it reported it (3006): its model to ISOK, "1" supported or "0" not. */
    public final Map<String, String> phoneTests = new HashMap<>();

    /** An issued card: its state, whether its purse may be loaded, the most it may hold (fen) and its holder. */
    public static final class Issued {
        public String state = "1";
        public String wallet = "1";
        public int maxBalance = 100000;
        public String name;
        public String idNo;
    }

    /** A recharge order; money in fen, times as yyyyMMddHHmmss. */
    public static final class Order {
        public String no;
        public String userId;
        public String cardNo;
        public String type;
        public String payType;
        public int fen;
        public String state = UNPAID;
        public String orderTime;
        public String payTime = "";
        public String finishTime = "";
        /** An annual check's new date, yyyyMMdd. */
        public String checkDate;
    }

    private CardService() throws IOException {
        HessianSkeleton skeleton = new HessianSkeleton(this, IAppService.class);
        try {
            char[] password = "standin".toCharArray();
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(CardService.class.getResourceAsStream("/standin/card-server.p12"), password);
            privateKey = (PrivateKey) store.getKey("card", password);
            certificate = store.getCertificate("card");
            KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            managers.init(store, password);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(managers.getKeyManagers(), null, null);
            service = HttpsServer.create(new InetSocketAddress("127.0.0.1", SERVICE_PORT), 0);
            service.setHttpsConfigurator(new HttpsConfigurator(tls));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        service.createContext("/jiaxingcjonline/web/appService", exchange -> {
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try {
                skeleton.invoke(exchange.getRequestBody(), answer);
            } catch (Exception e) {
                throw new IOException(e);
            }
            send(exchange, "x-application/hessian", answer.toByteArray());
        });
        files = HttpServer.create(new InetSocketAddress("127.0.0.1", FILE_PORT), 0);
        files.createContext("/jiaxingonline/file/jiaxing.cer", exchange -> {
            try {
                send(exchange, "application/x-x509-ca-cert", certificate.getEncoded());
            } catch (GeneralSecurityException e) {
                throw new IOException(e);
            }
        });
        files.createContext("/jiaxingonline/pay", exchange -> send(exchange, "text/html; charset=utf-8",
                ("<html><body><p>" + exchange.getRequestURI().getQuery() + "</p><button onclick=\"Native.JavaScriptCall_payResult('paySuccess')\">"
                        + "支付</button></body></html>").getBytes(StandardCharsets.UTF_8)));
        service.start();
        files.start();
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Starts the service once per process and gives it back with no users or orders. */
    public static synchronized CardService start() throws IOException {
        if (instance == null) {
            instance = new CardService();
        }
        instance.reset();
        return instance;
    }

    /** Stops the service, as when the server cannot be reached. */
    public static synchronized void stop() {
        if (instance != null) {
            instance.service.stop(0);
            instance.files.stop(0);
            instance = null;
        }
    }

    public synchronized void reset() {
        limits = "30,50,100";
        payment = "10100000";
        minFen = 1000;
        maxFen = 100000;
        maxUnpaid = 3;
        saved.clear();
        orders.clear();
        issued.clear();
        phoneTests.clear();
    }

    public synchronized Issued issue(String cardNo, String name, String idNo) {
        Issued card = new Issued();
        card.name = name;
        card.idNo = idNo;
        issued.put(cardNo, card);
        return card;
    }

    /** The service's staff review an annual-check application. */
    public synchronized void review(String orderNo, boolean approved) {
        order(orderNo).state = approved ? CHECK_APPROVED : CHECK_REJECTED;
    }

    /** The cards a user has saved, number to nickname. */
    public synchronized Map<String, String> savedCards(String userId) {
        return saved.computeIfAbsent(userId, user -> new LinkedHashMap<>());
    }

    public synchronized Order order(String no) {
        for (Order order : orders) {
            if (order.no.equals(no)) {
                return order;
            }
        }
        return null;
    }

    @Override
    public synchronized String executeService(String code, String message) {
        try {
            int digest = message.lastIndexOf("<MD5>");
            String text = digest < 0 ? message : message.substring(0, digest);
            if (digest < 0 || !message.substring(digest + 5).equals(AppDes.MD5(URLEncoder.encode(text, "UTF-8")) + "</MD5>")) {
                return error("9001", "报文校验失败");
            }
            JSONObject request = new JSONObject(text);
            String imei = request.optString("IMEI");
            if (!code.startsWith("100")) {
                if (!keys.containsKey(imei)) {
                    return error("9003", "传输密钥无效，请重新进入");
                }
                if (!request.optString("SIGN").equals(AppDes.MD5(MakeSignUtil.getSignParmWithTransKey(request, keys.get(imei))))) {
                    return error("9002", "签名错误");
                }
            }
            JSONObject reply = answer(code, request, imei).put("RETCODE", "9000");
            return (reply.has("RETMSG") ? reply : reply.put("RETMSG", "成功")).toString();
        } catch (Refusal refusal) {
            return error(refusal.code, refusal.getMessage());
        } catch (JSONException | GeneralSecurityException | IOException | RuntimeException e) {
            return error("9999", "请求数据错误");
        }
    }

    private static String error(String code, String message) {
        return "{\"RETCODE\":\"" + code + "\",\"RETMSG\":\"" + message + "\"}";
    }

    /** A request the service turns down, with its return code and message. */
    private static final class Refusal extends RuntimeException {
        final String code;

        Refusal(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private JSONObject answer(String code, JSONObject request, String imei) throws JSONException, GeneralSecurityException, IOException {
        JSONObject reply = new JSONObject();
        String userId = request.optString("USERID");
        switch (code) {
            case "1002":
                times.put(imei, now());
                return reply.put("SERVERTIME", times.get(imei));
            case "1000":
                Cipher des = Cipher.getInstance("DESede/ECB/PKCS5Padding");
                des.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(DEFAULT_KEY.getBytes(StandardCharsets.UTF_8), 24), "DESede"));
                String[] parts = new String(des.doFinal(TransitCard.unhex(request.getString("PRIPARAM"))), StandardCharsets.UTF_8).split("\\|");
                if (!parts[1].equals(imei) || !parts[2].equals(times.get(imei)) || !"1000".equals(parts[3])) {
                    throw new Refusal("9101", "私有参数不正确");
                }
                return reply.put("PUBKEY", Base64.getEncoder().encodeToString(certificate.getPublicKey().getEncoded()));
            case "1001":
                Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                rsa.init(Cipher.DECRYPT_MODE, privateKey);
                String offered = new String(rsa.doFinal(Base64.getDecoder().decode(request.getString("PRIPARAM"))), StandardCharsets.UTF_8);
                if (!offered.equals("!!02" + DEFAULT_KEY + "@@") && !offered.equals("!!04" + keys.get(imei) + "@@")) {
                    throw new Refusal("9102", "传输密钥不正确");
                }
                String key = UUID.randomUUID().toString().replace("-", "").toUpperCase();
                rsa.init(Cipher.ENCRYPT_MODE, privateKey);
                keys.put(imei, key);
                return reply.put("TKEY", Base64.getEncoder().encodeToString(rsa.doFinal(("!!" + key + "@@").getBytes(StandardCharsets.UTF_8))));
            case "1025":
                return reply.put("LIMITINFO", limits);
            case "1012":
                return reply.put("COUNT", "1").put("CITYS", new JSONArray().put(new JSONObject()
                        .put("CITYNO", "3140").put("CNAME", "嘉兴").put("ISCITYS", "1").put("PAYMENT", payment)));
            case "1023":
                JSONArray outlets = new JSONArray(AMapServer.city().getAsJsonArray("outlets").toString());
                return reply.put("COUNT", String.valueOf(outlets.length())).put("NOTICE", outlets);
            case "2047":
                if (savedCards(userId).replace(request.getString("CARDNO"), request.getString("NICKNAME")) == null) {
                    throw new Refusal("9104", "该卡未收藏");
                }
                return reply;
            case "2048":
                if (savedCards(userId).isEmpty()) {
                    throw new Refusal("9100", "暂无收藏卡号");
                }
                JSONArray cards = new JSONArray();
                for (String cardNo : savedCards(userId).keySet()) {
                    cards.put(card(userId, cardNo));
                }
                return reply.put("CARDAllCOUNT", String.valueOf(cards.length())).put("CARDS", cards);
            case "2049":
                if (savedCards(userId).remove(request.getString("CARDNO")) == null) {
                    throw new Refusal("9104", "该卡未收藏");
                }
                return reply;
            case "2050":
                if (savedCards(userId).putIfAbsent(request.getString("CARDNO"), "") != null) {
                    throw new Refusal("9105", "该卡已收藏");
                }
                return reply;
            case "2051":
            case "2151":
                Order order = place(request, userId);
                if ("6".equals(order.payType)) {
                    return reply.put("ORDERNO", order.no).put("PAYURL", bankPage(order)).put("SIGN", sign(new JSONObject().put("ORDERNO", order.no), imei));
                }
                return reply.put("ORDERNO", order.no).put("PAYURL", alipayOrder(order));
            case "2053":
                return reply.put("PAYURL", alipayOrder(unpaid(request, userId)));
            case "2153":
                return reply.put("PAYURL", bankPage(unpaid(request, userId)));
            case "2980":
                mine(request, userId); // Alipay reports no payment here, so the order keeps its state
                return reply;
            case "2280":
                Order paid = unpaid(request, userId);
                paid.state = PAID;
                paid.payTime = now();
                return reply;
            case "2054":
            case "2154":
                unpaid(request, userId).state = CANCELLED;
                return reply;
            case "5055":
            case "5155":
                Order refunded = mine(request, userId);
                if (!PAID.equals(refunded.state)) {
                    throw new Refusal("9302", "该订单不可申请退款");
                }
                refunded.state = REFUND_REQUESTED;
                return reply.put("RETMSG", "退款申请已提交");
            case "2052":
            case "2152":
                Order asked = mine(request, userId);
                JSONObject state = new JSONObject().put("STATE", asked.state).put("CARDNO", asked.cardNo).put("PAYTIME", asked.payTime);
                return state.put("SIGN", sign(state, imei));
            case "2060":
            case "2061":
            case "2062":
                return orders(code, request, userId, reply);
            case "2001":
                JSONArray sets = new JSONArray();
                String[] aids = {"08" + TransitCard.UNION_AID, "09" + TransitCard.CITY_AID};
                for (int set = 1; set <= aids.length; set++) {
                    String[][] reads = {{"00A40400" + aids[set - 1], "0"}, {"00B0950A0A", "1"}, {"805C000204", "2"}, {"00B0970A01", "4"}};
                    for (int step = 0; step < reads.length; step++) {
                        sets.put(new JSONObject().put("APDU", reads[step][0]).put("APDU_TYPE", reads[step][1]).put("ISHEX", "1").put("STEP", "" + (step + 1) + set));
                    }
                }
                return reply.put("APDUS", sets);
            case "2004":
                StringBuilder records = new StringBuilder(SELECT);
                for (int record = 1; record <= 10; record++) {
                    records.append(String.format(",00B2%02XC400", record));
                }
                return reply.put("UNION", new JSONArray().put(new JSONObject().put("APDUS", records.toString()).put("TNUM", "0,4")
                        .put("TMONEY", "10,18").put("TTYPE", "18,20").put("TTER", "20,32").put("TTIME", "32,46")));
            case "2002":
                Issued card = issued.get(request.getString("CARDNO"));
                if (card == null) {
                    throw new Refusal("9401", "卡片未发行");
                }
                return reply.put("CSTATE", card.state).put("WCALLOWED", card.wallet).put("UCMONEY", String.valueOf(card.maxBalance))
                        .put("CTYPE", "01").put("ISCPU", "1");
            case "3005":
                // the phone's card test: the national application first, then the city's; each
                // times a balance read, allowed a second, and reads it again after a time-out
                JSONArray tests = new JSONArray();
                for (String select : new String[] {"00A4040008" + TransitCard.UNION_AID, SELECT}) {
                    tests.put(new JSONObject().put("APDUSXYY", select).put("APDUSXF", "805C000204").put("TIME", "1")
                            .put("TIMEOVERAPDUSXF", "805C000204"));
                }
                return reply.put("UNION", tests);
            case "3006":
                phoneTests.put(request.getString("PHONEMODEL"), request.getString("ISOK"));
                return reply;
            case "3001":
                return load(request, imei, reply);
            case "3100":
                return reply.put("OUTAPDU", new JSONObject().put("LASTAPDU", "01")
                        .put("APDU", new JSONArray().put(apdu(SELECT)).put(apdu("00B0950A0A")).put(apdu("00B0970A05"))));
            case "3251":
                return checkInfo(request, reply);
            case "3252":
                return applyForCheck(request, userId, reply);
            case "3253":
                return writeCheck(request, reply);
            default:
                throw new Refusal("9404", "不支持的业务");
        }
    }

    private static JSONObject apdu(String command) throws JSONException {
        return new JSONObject().put("APDUDATA", command).put("DATAFLAG", "00").put("RETSW", "9000").put("ENCFLAG", "00");
    }

    /**
     * 3001, the load of a paid order onto its card: step 0 initialises the load, step 1 checks the
     * card's MAC1 and credits with MAC2, the last step checks the card's TAC and completes the order.
     */
    private JSONObject load(JSONObject request, String imei, JSONObject reply) throws JSONException {
        Order order = order(request.optString("ORDERNO"));
        if (order == null || !PAID.equals(order.state)) {
            throw new Refusal("9702", "订单未支付或已完成");
        }
        if (!order.cardNo.equals(request.optString("CARDNO"))) {
            throw new Refusal("9703", "此订单不属于所读卡片，请到充值订单中查看");
        }
        String amount = String.format("%08X", order.fen);
        String terminal = request.getString("TEMINALID");
        int step = request.getInt("STEP");
        reply.put("STEP", "").put("SERNO", order.no).put("QMONEY", "").put("HMONEY", "");
        if (step == 0) {
            reply.put("STEP", "1").put("OUTAPDU", new JSONObject().put("LASTAPDU", "00")
                    .put("APDU", new JSONArray().put(apdu(SELECT)).put(apdu("805000020B01" + amount + terminal + "10"))));
        } else if (step == 1) {
            String init = request.getJSONObject("INAPDU").getJSONArray("APDU").getJSONObject(1).getString("RETDATA");
            if (!init.substring(24).equals(TransitCard.mac("INIT", order.cardNo, init.substring(0, 24), amount, terminal))) {
                throw new Refusal("9704", "卡片认证失败");
            }
            int before = Integer.parseInt(init.substring(0, 8), 16);
            String when = now();
            loads.put(order.no, new String[] {String.format("%08X%04X", before + order.fen, Integer.parseInt(init.substring(8, 12), 16) + 1), when});
            reply.put("STEP", "2").put("QMONEY", String.valueOf(before)).put("HMONEY", String.valueOf(before + order.fen))
                    .put("OUTAPDU", new JSONObject().put("LASTAPDU", "01").put("APDU", new JSONArray()
                            .put(apdu("805200000B" + when + TransitCard.mac("CREDIT", order.cardNo, amount, terminal, init.substring(16, 24), when) + "04"))));
        } else {
            String[] done = loads.remove(order.no);
            String tac = request.getJSONObject("INAPDU").getJSONArray("APDU").getJSONObject(0).getString("RETDATA");
            if (done == null || !tac.equals(TransitCard.mac("TAC", order.cardNo, done[0], done[1]))) {
                throw new Refusal("9705", "充值确认失败，请到充值订单中查看");
            }
            order.state = DONE;
            order.finishTime = now();
        }
        JSONObject signed = new JSONObject().put("RETCODE", "9000");
        for (String field : new String[] {"STEP", "QMONEY", "HMONEY", "SERNO"}) {
            signed.put(field, reply.getString(field));
        }
        return reply.put("SIGN", sign(signed, imei));
    }

    /** 3251: what the card read for the annual check (3100) says: its holder, and the date a check now gives it. */
    private JSONObject checkInfo(JSONObject request, JSONObject reply) throws JSONException {
        JSONArray read = request.getJSONObject("INAPDU").getJSONArray("APDU");
        String cardNo = read.getJSONObject(1).getString("RETDATA").substring(1);
        String typeAndDate = read.getJSONObject(2).getString("RETDATA");
        Issued card = issued.get(cardNo);
        if (card == null) {
            throw new Refusal("9401", "卡片未发行");
        }
        LocalDate until = LocalDate.parse(typeAndDate.substring(2, 10), DateTimeFormatter.BASIC_ISO_DATE);
        if ("0".equals(request.optString("IS_FLAG")) && until.isAfter(LocalDate.now().plusDays(30))) {
            throw new Refusal("9005", "未到年检时间");
        }
        return reply.put("CARDNO", cardNo).put("CITYNO", "3140").put("CMTYPE", typeAndDate.substring(0, 2)).put("UID", "")
                .put("ONAME", card.name).put("OIDNO", card.idNo).put("YEARCHECK", "1").put("YEARCHECKVALUE", "12").put("YEARCHECKMODE", "1")
                .put("YCDATE", until.plusYears(1).format(DateTimeFormatter.BASIC_ISO_DATE));
    }

    /** 3252: an annual-check application with the holder's two ID photos, waiting for review. */
    private JSONObject applyForCheck(JSONObject request, String userId, JSONObject reply) throws JSONException {
        String cardNo = request.getString("CARDNO");
        for (Order order : orders) {
            if (order.cardNo.equals(cardNo) && (CHECK_APPLIED.equals(order.state) || CHECK_APPROVED.equals(order.state))) {
                throw new Refusal("9006", "该卡号已经存在年检申请订单");
            }
        }
        for (String photo : new String[] {request.getString("FACEIMG"), request.getString("BACKIMG")}) {
            if (Base64.getDecoder().decode(photo.replaceAll("\\s", "")).length == 0) {
                throw new Refusal("9007", "证件照片无效");
            }
        }
        Order order = new Order();
        order.orderTime = now();
        order.no = "NJ" + order.orderTime + String.format("%04d", orders.size() + 1);
        order.userId = userId;
        order.cardNo = cardNo;
        order.type = "3";
        order.payType = "";
        order.state = CHECK_APPLIED;
        order.checkDate = request.getString("YCDATE");
        orders.add(order);
        return reply;
    }

    /** 3253: writes an approved check's date onto the card, with the MAC the card checks. */
    private JSONObject writeCheck(JSONObject request, JSONObject reply) throws JSONException {
        Order order = order(request.optString("ORDERNO"));
        if (order == null || !CHECK_APPROVED.equals(order.state) || !order.checkDate.equals(request.optString("CYEARCHECK"))) {
            throw new Refusal("9008", "年检订单未审核或日期不符");
        }
        if (request.getInt("STEP") == 0) {
            return reply.put("STEP", "1").put("SERNO", order.no).put("OUTAPDU", new JSONObject().put("LASTAPDU", "01").put("APDU", new JSONArray()
                    .put(apdu(SELECT)).put(apdu("04D6970B08" + order.checkDate + TransitCard.mac("UPDATE", order.cardNo, order.checkDate)))));
        }
        order.state = CHECK_DONE;
        order.finishTime = now();
        return reply.put("STEP", "").put("SERNO", order.no);
    }

    /** A card as the user's lists show it: its number and the nickname the user saved it under. */
    private JSONObject card(String userId, String cardNo) throws JSONException {
        return new JSONObject().put("CARDNO", cardNo).put("NICKNAME", savedCards(userId).getOrDefault(cardNo, ""));
    }

    /** 2060 a card's orders by page, newest first; 2061 the cards the user has orders for; 2062 one order. */
    private JSONObject orders(String code, JSONObject request, String userId, JSONObject reply) throws JSONException {
        List<Order> mine = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order order = orders.get(i);
            if (order.userId.equals(userId) && ("2061".equals(code) || order.cardNo.equals(request.optString("CARDNO"))
                    || order.no.equals(request.optString("ORDERNO")))) {
                mine.add(order);
            }
        }
        if ("2061".equals(code)) {
            JSONArray cards = new JSONArray();
            List<String> seen = new ArrayList<>();
            for (Order order : mine) {
                if (!seen.contains(order.cardNo)) {
                    seen.add(order.cardNo);
                    cards.put(card(userId, order.cardNo));
                }
            }
            return reply.put("CARDCOUNT", String.valueOf(seen.size())).put("CARDAllCOUNT", String.valueOf(seen.size())).put("CARDS", cards)
                    .put("RETMSG", seen.isEmpty() ? "卡号查询为空" : "成功");
        }
        int size = request.optInt("PAGESIZE", 10);
        int from = Math.min(mine.size(), (request.optInt("PAGE", 1) - 1) * size);
        JSONArray page = new JSONArray();
        for (Order order : mine.subList(from, Math.min(mine.size(), from + size))) {
            page.put(new JSONObject().put("ORDERNO", order.no).put("CARDNO", order.cardNo).put("CITYNO", "3140")
                    .put("ORDERSTATE", order.state).put("ORDERTYPE", order.type).put("PAYTYPE", order.payType)
                    .put("ORDERMONEY", yuan(order.fen)).put("POUNDAGE", "0")
                    .put("ORDERTIME", order.orderTime).put("PAYTIME", order.payTime).put("FINISHTIME", order.finishTime).put("SUPPLYTIME", ""));
        }
        return reply.put("ORDERAllCOUNT", String.valueOf(mine.size())).put("ORDERCOUNT", String.valueOf(page.length())).put("ORDER", page)
                .put("RETMSG", mine.isEmpty() ? "订单查询为空" : "成功");
    }

    private Order place(JSONObject request, String userId) throws JSONException {
        int fen = request.getInt("ORDERMONEY");
        if (fen < minFen || fen > maxFen) {
            throw new Refusal("9201", "充值金额须在" + minFen / 100 + "元至" + maxFen / 100 + "元之间");
        }
        if (request.optString("CARDNO").isEmpty()) {
            throw new Refusal("9202", "卡号不能为空");
        }
        if (orders.stream().filter(order -> order.userId.equals(userId) && UNPAID.equals(order.state)).count() >= maxUnpaid) {
            throw new Refusal("9212", "未完成订单过多");
        }
        Order order = new Order();
        order.orderTime = now();
        order.no = "JX" + order.orderTime + String.format("%04d", orders.size() + 1);
        order.userId = userId;
        order.cardNo = request.getString("CARDNO");
        order.type = request.getString("ORDERTYPE");
        order.payType = request.getString("PAYTYPE");
        order.fen = fen;
        orders.add(order);
        return order;
    }

    /** The user's order the request names. */
    private Order mine(JSONObject request, String userId) {
        Order order = order(request.optString("ORDERNO"));
        if (order == null || !order.userId.equals(userId)) {
            throw new Refusal("9301", "订单不存在");
        }
        return order;
    }

    private Order unpaid(JSONObject request, String userId) {
        Order order = mine(request, userId);
        if (!UNPAID.equals(order.state)) {
            throw new Refusal("9303", "订单状态已变更");
        }
        return order;
    }

    private static String bankPage(Order order) {
        return "http://127.0.0.1:" + FILE_PORT + "/jiaxingonline/pay?order=" + order.no + "&amount=" + order.fen;
    }

    /** Alipay's order string for the order, signed with the service's key. */
    private String alipayOrder(Order order) throws GeneralSecurityException, IOException {
        String params = "app_id=2021000000000002&biz_content={\"out_trade_no\":\"" + order.no + "\",\"total_amount\":\""
                + yuan(order.fen) + "\",\"subject\":\"公交卡充值\"}"
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + order.orderTime + "&version=1.0";
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(privateKey);
        signature.update(params.getBytes(StandardCharsets.UTF_8));
        return params + "&sign=" + URLEncoder.encode(Base64.getEncoder().encodeToString(signature.sign()), "UTF-8");
    }

    private String sign(JSONObject fields, String imei) throws JSONException {
        return AppDes.MD5(MakeSignUtil.getSignParmWithTransKey(fields, keys.get(imei)));
    }

    private static String yuan(int fen) {
        return String.format("%d.%02d", fen / 100, fen % 100);
    }

    private static String now() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }
}
