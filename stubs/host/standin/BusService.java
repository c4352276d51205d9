// Stand-in for the bus service's HTTPS server: the API under /SendCode/ (port 7010) and the version
// file server_jx.txt (port 7013), with its own certificate (bus-server.p12, made with keytool, which
// the tests' JVM trusts), and the city of stubs/java/standin/city-data.json. It speaks the
// app's envelope (HttpRequest's {head: {operation, session_id}, content} in the "req" query value;
// answers {code, message, content}, code 0 success, 1 failure with a message, 2 session invalid,
// 3 account under cancellation) and keeps real state: users, sessions, card accounts and unread
// counts. Tests (and the start command) start it on 127.0.0.1; the system property
// bus.server.host points the app at it.
package standin;

import com.amap.api.services.core.AMapServer;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.tordevia.rechargehttpssdk.utils.AppDes;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class BusService {
    public static final int API_PORT = 7010;
    public static final int VERSION_PORT = 7013;
    static final String USER = "Api/user_query.aspx ";
    static final String ACCOUNT = "Api/account_query.aspx ";
    static final String BUS = "Api/bus_query.aspx ";
    static final String MANUSCRIPT = "Api/manuscript_query.aspx ";
    static final String MANUSCRIPT_WEB = "WebApi/manuscript_query.aspx ";
    public static final int ACCOUNT_NORMAL = 1;
    public static final int ACCOUNT_REFUNDING = 2;

    private static BusService instance;

    private final Gson gson = new Gson();
    private final HttpsServer api;
    private final HttpsServer files;
    private final JsonObject data;
    /** What server_jx.txt says: the newest app version and where to get it. */
    public JsonObject version;
    private final Map<String, Operation> operations = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    /** The code last sent to each phone for each purpose ("1" register, "2" reset): msgid and code. */
    private final Map<String, String[]> codes = new HashMap<>();
    public final List<Advice> advices = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    /** The merchant's signing key for Alipay, and the config file that hands it to the app (ALICONFIG.TXT). */
    private final java.security.KeyPair alipayKeys;
    /** The files of the request being handled (multipart bodies). */
    private final List<byte[]> uploads = new ArrayList<>();
    private int nextAdviceId;
    private final java.util.Random random = new java.util.Random();
    private int nextUserId;
    private int nextAccountId;

    /** A user of the service, with the card account opened for them. */
    public static final class User {
        public int id;
        public String phone;
        public String password;
        public String nickName = "";
        public String remark = "";
        public String birth = "";
        public String trueName = "";
        public int aliAuthentication;
        /** Collected lines: each a map of the fields the app sends (object_id, object_name, ...). */
        public final List<Map<String, String>> collections = new ArrayList<>();
        public final List<Account> accounts = new ArrayList<>();
        /** Staff replies to the user's feedback, and lost-and-found notices, not yet read. */
        public int unreadAdvice;
        public int unreadLoss;
        /** The user asked to cancel the account; the service refuses them until they withdraw. */
        public boolean cancelling;
    }

    /** A feedback entry with its pictures, and the staff's reply once there is one. */
    public static final class Advice {
        public String id;
        public int userId;
        public String advice;
        public int type;
        public String phone;
        public String date;
        public final List<byte[]> images = new ArrayList<>();
        public String reply = "";
        public String backDate = "";
    }

    /** A recharge order: its account, amount (fen) and payment way. */
    public static final class Order {
        public String outTradeNo;
        public String accountNo;
        public int fee;
        public String way;
    }

    /** A card account, as the app's UserAccount reads it. */
    public static final class Account {
        public String account_id;
        public String account_no;
        public String creat_time;
        public int state;
        public String state_name;
        public String open_time;
        public double banlance;
        public int user_id;

        void setState(int state) {
            this.state = state;
            this.state_name = state == ACCOUNT_REFUNDING ? "退卡中" : "正常";
        }
    }

    /** A success that the envelope reports with a message (and empty content). */
    static final class Success extends Failure {
        Success(String message) {
            super(0, message);
        }
    }

    /** A refusal: the code and message the envelope carries. */
    static class Failure extends Exception {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Operation {
        Object run(String sessionId, JsonObject content) throws Failure;
    }

    private BusService() throws IOException {
        try {
            java.security.KeyPairGenerator generator = java.security.KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            alipayKeys = generator.generateKeyPair();
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
        HttpsConfigurator tls = tls();
        api = HttpsServer.create(new InetSocketAddress("127.0.0.1", API_PORT), 0);
        api.setHttpsConfigurator(tls);
        api.createContext("/SendCode/", this::handle);
        api.createContext("/SendCode/upload/", this::image);
        api.createContext("/SendCode/ALICONFIG.TXT", exchange -> {
            JsonObject config = new JsonObject();
            config.addProperty("APPID", "2021000000000001");
            config.addProperty("PID", "2088000000000001");
            config.addProperty("PRI_KEY", java.util.Base64.getEncoder().encodeToString(alipayKeys.getPrivate().getEncoded()));
            send(exchange, config);
        });
        operations.put(ACCOUNT + "ali_pay", (session, content) -> data(createOrder(session, content, "ali")));
        operations.put(ACCOUNT + "wx_pay", (session, content) -> data(createOrder(session, content, "wx")));
        operations.put(ACCOUNT + "get_identity_card", (session, content) -> {
            User user = user(session);
            if (text(content, "auth_code").isEmpty()) {
                throw new Failure(1, "授权码无效");
            }
            user.aliAuthentication = 1;
            Map<String, Object> info = new HashMap<>();
            info.put("id", user.id);
            info.put("ali_authentication", user.aliAuthentication);
            Map<String, Object> answer = new HashMap<>();
            answer.put("user_info", info);
            return answer;
        });
        api.start();
        files = HttpsServer.create(new InetSocketAddress("127.0.0.1", VERSION_PORT), 0);
        files.setHttpsConfigurator(tls);
        files.createContext("/server_jx.txt", exchange -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("code", 0);
            answer.add("content", version);
            send(exchange, answer);
        });
        files.start();
        data = AMapServer.city();
        operations.put(USER + "get_user_info", this::getUserInfo);
        operations.put(USER + "get_verification_code", this::sendCode);
        operations.put(USER + "register", this::register);
        operations.put(USER + "update_pwd", this::updatePassword);
        operations.put(USER + "login", this::login);
        operations.put(USER + "add_user_cancel_record", (session, content) -> {
            User user = users.get(text(content, "phone"));
            if (user == null) {
                throw new Failure(1, "用户不存在");
            }
            user.cancelling = content.has("state") && content.get("state").getAsInt() != 0;
            return new JsonObject();
        });
        operations.put(USER + "account_check", (session, content) -> {
            user(session);
            return new JsonObject();
        });
        operations.put(USER + "update_user_info", this::updateUserInfo);
        operations.put(MANUSCRIPT + "get_document_info", (session, content) -> {
            for (JsonElement document : data.getAsJsonArray("documents")) {
                if (document.getAsJsonObject().get("id").getAsString().equals(text(content, "id"))) {
                    return data(document);
                }
            }
            throw new Failure(1, "资讯不存在");
        });
        operations.put(USER + "add_advice_for_Jx", this::addAdvice);
        operations.put(USER + "get_advice", this::getAdvice);
        operations.put(USER + "del_advice", (session, content) -> {
            if (!advices.removeIf(a -> a.id.equals(text(content, "id")))) {
                throw new Failure(1, "反馈不存在");
            }
            return new JsonObject();
        });
        operations.put(MANUSCRIPT + "get_homepage_img", (session, content) -> data(data.get("banners")));
        operations.put(USER + "get_unread_info", (session, content) -> {
            Map<String, Object> answer = new HashMap<>();
            answer.put("count", data.getAsJsonArray("notices").size());
            answer.put("data", data.get("notices"));
            return answer;
        });
        operations.put(BUS + "get_nearby_station", (session, content) -> data(nearby(content.get("lat").getAsDouble(), content.get("lng").getAsDouble())));
        operations.put(USER + "get_collection_info", (session, content) -> data(userById(content).collections));
        operations.put(USER + "set_collection_info", (session, content) -> {
            User user = userById(content);
            String line = text(content, "object_id");
            user.collections.removeIf(c -> c.get("object_id").equals(line));
            if ("0".equals(text(content, "cancel"))) {
                Map<String, String> collection = new HashMap<>();
                for (String key : new String[]{"object_kind", "object_id", "object_name", "city", "up_down", "station_id", "station_name"}) {
                    collection.put(key, text(content, key));
                }
                collection.put("id", line);
                collection.put("user_id", String.valueOf(user.id));
                collection.put("cancel", "0");
                JsonObject found = line(line);
                if (found != null) {
                    collection.put("first_station", found.get("first_sx_station").getAsString());
                    collection.put("last_station", found.get("last_sx_station").getAsString());
                    collection.put("first_time", found.get("first_sx_time").getAsString());
                    collection.put("last_time", found.get("last_sx_time").getAsString());
                }
                user.collections.add(collection);
            }
            return new JsonObject();
        });
        operations.put(BUS + "search_lines", (session, content) -> data(matching("lines", content)));
        operations.put(BUS + "search_stations", (session, content) -> data(matching("stations", content)));
        operations.put(ACCOUNT + "get_user_account", (session, content) -> data(user(session).accounts));
        operations.put(ACCOUNT + "cancel_check_out", this::cancelCheckOut);
        operations.put(MANUSCRIPT_WEB + "get_unread_count", this::getUnreadCount);
        operations.put(MANUSCRIPT_WEB + "set_all_read", this::setAllRead);
    }

    /** The service's certificate and key, as a real server has one from a certificate authority. */
    private static HttpsConfigurator tls() throws IOException {
        try {
            char[] password = "standin".toCharArray();
            java.security.KeyStore store = java.security.KeyStore.getInstance("PKCS12");
            store.load(BusService.class.getResourceAsStream("/standin/bus-server.p12"), password);
            javax.net.ssl.KeyManagerFactory managers = javax.net.ssl.KeyManagerFactory.getInstance(javax.net.ssl.KeyManagerFactory.getDefaultAlgorithm());
            managers.init(store, password);
            javax.net.ssl.SSLContext context = javax.net.ssl.SSLContext.getInstance("TLS");
            context.init(managers.getKeyManagers(), null, null);
            return new HttpsConfigurator(context);
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** Starts the service once per process and gives it back with no users. */
    public static synchronized BusService start() throws IOException {
        if (instance == null) {
            instance = new BusService();
        }
        instance.reset();
        return instance;
    }

    /** Stops the service, as when the server cannot be reached. */
    public static synchronized void stop() {
        if (instance != null) {
            instance.api.stop(0);
            instance.files.stop(0);
            instance = null;
        }
    }

    public synchronized void reset() {
        users.clear();
        sessions.clear();
        codes.clear();
        advices.clear();
        orders.clear();
        nextAdviceId = 1;
        nextUserId = 1;
        nextAccountId = 1;
        version = new JsonObject();
        version.addProperty("androidVersion", "3.2.7");
        version.addProperty("androidUpdate", "");
        version.addProperty("androidDownLoad", "https://127.0.0.1:" + VERSION_PORT + "/jxbus.apk");
        version.addProperty("newsVersion", 2024012602);
        version.addProperty("forcedUpgrade", 0);
    }

    /** Registers a user with a card account in normal state and no balance. */
    public synchronized User addUser(String phone, String password) {
        User user = new User();
        user.id = nextUserId++;
        user.phone = phone;
        user.password = password;
        Account account = new Account();
        account.account_id = String.valueOf(nextAccountId++);
        account.account_no = String.format("3101%08d", user.id);
        account.creat_time = account.open_time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        account.user_id = user.id;
        account.setState(ACCOUNT_NORMAL);
        user.accounts.add(account);
        users.put(phone, user);
        return user;
    }

    public synchronized User user(int id) {
        for (User user : users.values()) {
            if (user.id == id) {
                return user;
            }
        }
        return null;
    }

    /** A new session for the user; the user's earlier session ends, as when logging in elsewhere. */
    public synchronized String openSession(String phone) {
        sessions.values().remove(phone);
        String session = UUID.randomUUID().toString();
        sessions.put(session, phone);
        return session;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        try {
            String endpoint = exchange.getRequestURI().getPath().replaceFirst("^/SendCode/", "");
            JsonObject req = JsonParser.parseString(query(exchange, "req")).getAsJsonObject();
            readFiles(exchange);
            JsonObject head = req.getAsJsonObject("head");
            String name = head.get("operation").getAsString();
            Operation op = operations.get(endpoint + " " + name);
            if (op == null) {
                throw new Failure(1, "未知操作: " + endpoint + " " + name);
            }
            JsonElement content = req.get("content");
            String session = head.has("session_id") ? head.get("session_id").getAsString() : "";
            Object result = op.run(session, content != null && content.isJsonObject() ? content.getAsJsonObject() : new JsonObject());
            answer.addProperty("code", 0);
            answer.addProperty("message", "");
            answer.add("content", gson.toJsonTree(result));
        } catch (Failure f) {
            answer.addProperty("code", f.code);
            answer.addProperty("message", f.getMessage());
            if (f instanceof Success) {
                answer.add("content", new JsonObject());
            }
        } catch (RuntimeException e) {
            answer.addProperty("code", 1);
            answer.addProperty("message", "请求格式错误");
        }
        send(exchange, answer);
    }

    private static void send(HttpExchange exchange, JsonObject answer) throws IOException {
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String query(HttpExchange exchange, String name) {
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        throw new IllegalArgumentException("no " + name);
    }

    /**
     * The user the session belongs to; a session that ended or never was is refused with code 2,
     * an account under cancellation with code 3.
     */
    private User user(String session) throws Failure {
        String phone = sessions.get(session);
        if (phone == null) {
            throw new Failure(2, "账号在其他设备登录或登录已失效，请重新登录");
        }
        User user = users.get(phone);
        if (user.cancelling) {
            throw new Failure(3, "账号注销中");
        }
        return user;
    }

    private User userById(JsonObject content) throws Failure {
        User user = content.has("user_id") ? user(content.get("user_id").getAsInt()) : null;
        if (user == null) {
            throw new Failure(1, "用户不存在");
        }
        return user;
    }

    private static Map<String, Object> data(Object data) {
        Map<String, Object> content = new HashMap<>();
        content.put("data", data);
        return content;
    }

    /**
     * An order for the account's recharge, and what the payment app needs to pay it: for Alipay
     * the parameters and the merchant's RSA2 signature over them (keys in order, raw values), for
     * WeChat the prepay fields and their MD5 signature.
     */
    private Map<String, String> createOrder(String session, JsonObject content, String way) throws Failure {
        User user = user(session);
        Account account = null;
        for (Account a : user.accounts) {
            if (a.account_no.equals(text(content, "account_no"))) {
                account = a;
            }
        }
        int fee;
        try {
            fee = Integer.parseInt(text(content, "fee"));
        } catch (NumberFormatException e) {
            throw new Failure(1, "充值金额错误");
        }
        if (account == null || fee <= 0) {
            throw new Failure(1, account == null ? "账户不存在" : "充值金额错误");
        }
        Order order = new Order();
        order.outTradeNo = "T" + System.currentTimeMillis() + orders.size();
        order.accountNo = account.account_no;
        order.fee = fee;
        order.way = way;
        orders.add(order);
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        java.util.TreeMap<String, String> params = new java.util.TreeMap<>();
        if ("ali".equals(way)) {
            params.put("app_id", "2021000000000001");
            params.put("biz_content", String.format("{\"out_trade_no\":\"%s\",\"total_amount\":\"%d.%02d\",\"subject\":\"公交卡充值\"}",
                    order.outTradeNo, fee / 100, fee % 100));
            params.put("charset", "utf-8");
            params.put("method", "alipay.trade.app.pay");
            params.put("notify_url", "https://127.0.0.1:" + API_PORT + "/SendCode/notify");
            params.put("sign_type", "RSA2");
            params.put("timestamp", timestamp);
            params.put("version", "1.0");
            try {
                java.security.Signature signature = java.security.Signature.getInstance("SHA256withRSA");
                signature.initSign(alipayKeys.getPrivate());
                signature.update(join(params).getBytes(StandardCharsets.UTF_8));
                params.put("sign", java.net.URLEncoder.encode(java.util.Base64.getEncoder().encodeToString(signature.sign()), "UTF-8"));
            } catch (java.security.GeneralSecurityException | IOException e) {
                throw new IllegalStateException(e);
            }
            params.put("out_trade_no", order.outTradeNo);
        } else {
            params.put("appid", "wx0000000000000001");
            params.put("partnerid", "1900000001");
            params.put("prepayid", "wx" + order.outTradeNo);
            params.put("package", "Sign=WXPay");
            params.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            params.put("sign", AppDes.MD5(join(params) + "&key=standin"));
        }
        return params;
    }

    private static String join(Map<String, String> params) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            text.append(text.length() == 0 ? "" : "&").append(entry.getKey()).append('=').append(entry.getValue());
        }
        return text.toString();
    }

    /** The files of a multipart body, in order. */
    private void readFiles(HttpExchange exchange) throws IOException {
        uploads.clear();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (type == null || !type.startsWith("multipart/")) {
            return;
        }
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int start = part.indexOf("\r\n\r\n");
            if (start > 0 && part.substring(0, start).contains("filename=")) {
                uploads.add(part.substring(start + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            }
        }
    }

    /** A feedback picture: /SendCode/upload/{advice id}/{index}. */
    private synchronized void image(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        for (Advice advice : advices) {
            if (advice.id.equals(path[3]) && Integer.parseInt(path[4]) < advice.images.size()) {
                byte[] image = advice.images.get(Integer.parseInt(path[4]));
                exchange.sendResponseHeaders(200, image.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(image);
                }
                return;
            }
        }
        exchange.sendResponseHeaders(404, -1);
        exchange.close();
    }

    /** Staff answer a feedback entry: its user has one more unread reply. */
    public synchronized void reply(Advice advice, String text) {
        advice.reply = text;
        advice.backDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        user(advice.userId).unreadAdvice++;
    }

    private Object updateUserInfo(String session, JsonObject content) throws Failure {
        User user = user(session);
        user.nickName = text(content, "nick_name");
        user.birth = text(content, "birth");
        user.trueName = text(content, "true_name");
        user.remark = text(content, "remark");
        throw new Success("更新成功");
    }

    /** The text arrives URL-encoded; the pictures are the body's files. */
    private Object addAdvice(String session, JsonObject content) throws Failure {
        User user = userById(content);
        Advice advice = new Advice();
        advice.id = String.valueOf(nextAdviceId++);
        advice.userId = user.id;
        advice.advice = URLDecoder.decode(text(content, "advice"), StandardCharsets.UTF_8);
        advice.type = Integer.parseInt(text(content, "type"));
        advice.phone = text(content, "phone");
        advice.date = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        advice.images.addAll(uploads);
        advices.add(advice);
        throw new Success("反馈成功");
    }

    /** The user's entries, newest first, a page at a time. */
    private Object getAdvice(String session, JsonObject content) throws Failure {
        User user = userById(content);
        int size = content.has("pagesize") ? Math.max(1, content.get("pagesize").getAsInt()) : 10;
        int page = content.has("pageindex") ? content.get("pageindex").getAsInt() : 0;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = advices.size() - 1; i >= 0; i--) {
            Advice advice = advices.get(i);
            if (advice.userId != user.id) {
                continue;
            }
            Map<String, Object> row = new HashMap<>();
            row.put("id", advice.id);
            row.put("advice", advice.advice);
            row.put("date", advice.date);
            row.put("type", advice.type);
            row.put("type_name", advice.type == 0 ? "投诉" : "建议");
            row.put("phone", advice.phone);
            row.put("user_id", advice.userId);
            row.put("reply", advice.reply);
            row.put("back_date", advice.backDate);
            List<Map<String, Object>> images = new ArrayList<>();
            for (int n = 0; n < advice.images.size(); n++) {
                Map<String, Object> image = new HashMap<>();
                image.put("index", n);
                image.put("path", "https://127.0.0.1:" + API_PORT + "/SendCode/upload/" + advice.id + "/" + n);
                images.add(image);
            }
            row.put("img_list", images);
            rows.add(row);
        }
        Map<String, Object> answer = new HashMap<>();
        answer.put("pagecount", (rows.size() + size - 1) / size);
        answer.put("data", rows.subList(Math.min(rows.size(), page * size), Math.min(rows.size(), (page + 1) * size)));
        return answer;
    }

    /** The verification code the phone last received for the purpose, as its user reads the SMS. */
    public synchronized String lastCode(String phone, String type) {
        String[] sent = codes.get(phone + "/" + type);
        return sent == null ? null : sent[1];
    }

    private static String text(JsonObject content, String key) {
        return content.has(key) && !content.get(key).isJsonNull() ? content.get(key).getAsString() : "";
    }

    /** Type 1 is for a new phone (register), type 2 for a registered one (reset password). */
    private Object sendCode(String session, JsonObject content) throws Failure {
        String phone = text(content, "phone");
        String type = text(content, "type");
        if ("1".equals(type) && users.containsKey(phone)) {
            throw new Failure(1, "该手机号已注册");
        }
        if ("2".equals(type) && !users.containsKey(phone)) {
            throw new Failure(1, "该手机号未注册");
        }
        String msgid = UUID.randomUUID().toString();
        codes.put(phone + "/" + type, new String[]{msgid, String.format("%06d", random.nextInt(1000000))});
        Map<String, String> answer = new HashMap<>();
        answer.put("msgid", msgid);
        return answer;
    }

    /** Spends the code sent to the phone for the purpose; a wrong or used one is refused. */
    private void useCode(String phone, String type, JsonObject content) throws Failure {
        String[] sent = codes.get(phone + "/" + type);
        if (sent == null || !sent[0].equals(text(content, "msgid")) || !sent[1].equals(text(content, "idecode"))) {
            throw new Failure(1, "验证码错误");
        }
        codes.remove(phone + "/" + type);
    }

    private Object register(String session, JsonObject content) throws Failure {
        String phone = text(content, "user_name");
        if (users.containsKey(phone)) {
            throw new Failure(1, "该手机号已注册");
        }
        useCode(phone, "1", content);
        addUser(phone, text(content, "password"));
        throw new Success("注册成功");
    }

    private Object updatePassword(String session, JsonObject content) throws Failure {
        User user = users.get(text(content, "phone"));
        if (user == null) {
            throw new Failure(1, "该手机号未注册");
        }
        useCode(user.phone, "2", content);
        user.password = text(content, "password");
        throw new Success("密码修改成功");
    }

    /** Checks the password, then opens a new session (ending the user's earlier one). */
    private Object login(String session, JsonObject content) throws Failure {
        User user = users.get(text(content, "user_name"));
        if (user == null || !user.password.equals(text(content, "password"))) {
            throw new Failure(1, "用户名或密码错误");
        }
        if (user.cancelling) {
            throw new Failure(3, "账号注销中");
        }
        Map<String, String> answer = new HashMap<>();
        answer.put("session_id", openSession(user.phone));
        return answer;
    }

    /** The user whose name and password these are. */
    private Object getUserInfo(String session, JsonObject content) throws Failure {
        User user = users.get(content.has("user_name") ? content.get("user_name").getAsString() : "");
        if (user == null || !content.has("password") || !user.password.equals(content.get("password").getAsString())) {
            throw new Failure(1, "用户名或密码错误");
        }
        Map<String, Object> info = new HashMap<>();
        info.put("id", user.id);
        info.put("login_name", user.phone);
        info.put("nick_name", user.nickName);
        info.put("remark", user.remark);
        info.put("birth", user.birth);
        info.put("true_name", user.trueName);
        return data(info);
    }

    private JsonObject line(String id) {
        for (JsonElement line : data.getAsJsonArray("lines")) {
            if (line.getAsJsonObject().get("id").getAsString().equals(id)) {
                return line.getAsJsonObject();
            }
        }
        return null;
    }

    /** Stations within 1500 m of the point, nearest first, each with the lines through it. */
    private List<Map<String, Object>> nearby(double lat, double lng) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("stations")) {
            JsonObject station = element.getAsJsonObject();
            double distance = AMapServer.metres(lat, lng, station.get("lat").getAsDouble(), station.get("lng").getAsDouble());
            if (distance > 1500) {
                continue;
            }
            List<Map<String, String>> lines = new ArrayList<>();
            for (JsonElement line : data.getAsJsonArray("lines")) {
                for (JsonElement stop : line.getAsJsonObject().getAsJsonArray("stations")) {
                    if (stop.getAsString().equals(station.get("id").getAsString())) {
                        Map<String, String> cross = new HashMap<>();
                        cross.put("line_name", line.getAsJsonObject().get("name").getAsString());
                        cross.put("line_id", line.getAsJsonObject().get("id").getAsString());
                        cross.put("station_id", station.get("id").getAsString());
                        cross.put("price", line.getAsJsonObject().get("price").getAsString());
                        lines.add(cross);
                    }
                }
            }
            Map<String, Object> near = new HashMap<>();
            near.put("id", station.get("id").getAsString());
            near.put("name", station.get("name").getAsString());
            near.put("distance", String.valueOf(Math.round(distance)));
            near.put("lat", station.get("lat").getAsDouble());
            near.put("lng", station.get("lng").getAsDouble());
            near.put("list", lines);
            found.add(near);
        }
        found.sort(java.util.Comparator.comparingLong(n -> Long.parseLong((String) n.get("distance"))));
        return found;
    }

    /** The lines or stations whose name contains the text (all for an empty text). */
    private List<JsonElement> matching(String kind, JsonObject content) {
        String text = content.has("text") ? content.get("text").getAsString() : "";
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement item : data.getAsJsonArray(kind)) {
            if (item.getAsJsonObject().get("name").getAsString().contains(text)) {
                found.add(item);
            }
        }
        return found;
    }

    /** Withdraws the pending card refund: the account goes back to normal. */
    private Object cancelCheckOut(String session, JsonObject content) throws Failure {
        for (Account account : user(session).accounts) {
            if (account.state == ACCOUNT_REFUNDING) {
                account.setState(ACCOUNT_NORMAL);
                return new JsonObject();
            }
        }
        throw new Failure(1, "没有可撤销的退卡申请");
    }

    private Object getUnreadCount(String session, JsonObject content) throws Failure {
        User user = userById(content);
        Map<String, Integer> counts = new HashMap<>();
        counts.put("advice_count", user.unreadAdvice);
        counts.put("loss_count", user.unreadLoss);
        return data(counts);
    }

    /** Type 1 marks the lost-and-found notices read, type 2 the feedback replies. */
    private Object setAllRead(String session, JsonObject content) throws Failure {
        User user = userById(content);
        int type = content.has("type") ? content.get("type").getAsInt() : 0;
        if (type == 1) {
            user.unreadLoss = 0;
        } else if (type == 2) {
            user.unreadAdvice = 0;
        } else {
            throw new Failure(1, "未知的消息类型");
        }
        return new JsonObject();
    }
}
