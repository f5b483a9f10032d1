// Stand-in for the app's backend (not the real server): the API that the app calls, over HTTPS on
// 127.0.0.1, served from a data file (stubs/server/data.json), with tokens, SMS codes, watch history and
// follows kept per user in memory. Settings: -Dstub.port (443), -Dstub.data, -Dstub.keystore
// (target/stub.jks, made by build/stub-cert.sh), -Dstub.storepass (changeit).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStub {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    private static final long CODE_TTL = 300, ACCESS_TTL = 7 * 86400, REFRESH_TTL = 30 * 86400;
    private static final String VIP_PAGE = "<!DOCTYPE html>\n"
            + "<!-- VIP page of the stand-in for the app's backend (not the real server); no payment here. -->\n"
            + "<html><head><meta charset=\"utf-8\"><title>开通会员</title></head>\n"
            + "<body style=\"background:#1b1b2f;color:#fff;font-family:sans-serif;text-align:center\">\n"
            + "<h1>开通会员</h1><p>会员可观看蓝光画质与全部剧集</p><p>在线支付暂未开放</p>\n"
            + "</body></html>\n";

    private static BackendStub instance;

    private final HttpsServer server;
    private final JsonObject data;
    private final Map<Integer, JsonObject> videos = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> topics = new LinkedHashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();     // by mobile
    private final Map<String, Token> tokens = new HashMap<>();         // by access token
    private final Map<String, String[]> pending = new HashMap<>();     // service_id -> {mobile, code, expiry}
    private final Map<String, String> lastCodes = new ConcurrentHashMap<>();
    private final Set<String> apkPaths = new HashSet<>();
    private final byte[] apk = new byte[32 * 1024];
    private int nextHistoryId = 1;

    private static final class User {
        int uid, member, loginNum;
        String mobile, nickname, icon, passwordMd5;
        long lastLogin;
        final Set<Integer> follows = new LinkedHashSet<>();
        final List<History> history = new ArrayList<>();
    }

    private static final class History {
        int id, vId, serialId, number, progressAt, type;
        long updatedAt;
    }

    private static final class Token {
        final User user;
        final long expiredAt;

        Token(User user, long expiredAt) {
            this.user = user;
            this.expiredAt = expiredAt;
        }
    }

    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** A business error: becomes HTTP status + {"code","msg","data":null}. */
    private static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** Starts the stand-in once per JVM (later calls return the running one); it does not keep the JVM alive. */
    public static BackendStub start() {
        return start(true);
    }

    private static synchronized BackendStub start(boolean daemon) {
        if (instance == null) {
            try {
                instance = new BackendStub(Integer.getInteger("stub.port", 443),
                        Paths.get(System.getProperty("stub.data", "stubs/server/data.json")),
                        Paths.get(System.getProperty("stub.keystore", "target/stub.jks")),
                        System.getProperty("stub.storepass", "changeit").toCharArray());
                // The server's dispatcher thread takes its daemon flag from the thread that starts it.
                Thread starter = new Thread(instance.server::start);
                starter.setDaemon(daemon);
                starter.start();
                starter.join();
            } catch (IOException | GeneralSecurityException | InterruptedException e) {
                throw new IllegalStateException("backend stand-in did not start (keystore from build/stub-cert.sh?): " + e, e);
            }
        }
        return instance;
    }

    /** The last SMS code sent to this phone, or null. */
    public static String lastCode(String phone) {
        BackendStub s = instance;
        return s == null ? null : s.lastCodes.get(phone);
    }

    public static void main(String[] args) {
        BackendStub s = start(false);
        System.out.println("Backend stand-in listening on https://127.0.0.1:" + s.port());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private BackendStub(int port, Path dataFile, Path keystore, char[] storepass) throws IOException, GeneralSecurityException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("videos")) {
            videos.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("topics")) {
            topics.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.uid = o.get("uid").getAsInt();
            u.mobile = o.get("mobile").getAsString();
            u.nickname = o.get("nickname").getAsString();
            u.icon = o.get("icon").getAsString();
            u.passwordMd5 = o.get("password_md5").getAsString();
            u.member = o.get("member").getAsInt();
            users.put(u.mobile, u);
        }
        apkPaths.add(URI.create(data.getAsJsonObject("version").get("download_url").getAsString()).getPath());
        apkPaths.add(URI.create(data.getAsJsonObject("upgrade").getAsJsonObject("info").get("download_url").getAsString()).getPath());
        // Fills the download with 32 KiB of random bytes from a fixed seed, so every run serves
        // the same bytes at both upgrade paths, and they are not an installable package as a real
        // release file would be.
        new Random(100).nextBytes(apk);

        KeyStore ks = KeyStore.getInstance("JKS");
        try (InputStream in = Files.newInputStream(keystore)) {
            ks.load(in, storepass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, storepass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            byte[] body = readAll(ex.getRequestBody());
            synchronized (this) {
                r = route(ex.getRequestMethod(), ex.getRequestURI(), ex.getRequestHeaders().getFirst("Authorization"), body);
            }
        } catch (Fail f) {
            r = json(f.status, envelope(f.status, f.getMessage(), JsonNull.INSTANCE));
        } catch (RuntimeException e) {
            e.printStackTrace();
            r = json(500, envelope(500, "服务器错误: " + e, JsonNull.INSTANCE));
        }
        ex.getResponseHeaders().set("Content-Type", r.type);
        ex.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(r.body);
        }
    }

    private Reply route(String method, URI uri, String auth, byte[] body) {
        String path = uri.getPath();
        if ("GET".equals(method) && (path.equals("/sk.json") || path.equals("/domain/sk.json"))) {
            JsonObject a = data.getAsJsonObject("server_address").deepCopy();
            if (port() != 443) {
                a.addProperty("new_url", a.get("new_url").getAsString() + ":" + port());
                a.addProperty("h5_url", a.get("h5_url").getAsString() + ":" + port());
            }
            return json(200, a);
        }
        if ("GET".equals(method) && path.equals("/TV_web/index.html")) {
            return new Reply(200, "text/html; charset=utf-8", VIP_PAGE.getBytes(StandardCharsets.UTF_8));
        }
        if ("GET".equals(method) && apkPaths.contains(path)) {
            return new Reply(200, "application/vnd.android.package-archive", apk);
        }
        if (!path.startsWith("/v2d4/")) {
            throw new Fail(404, "没有这个地址: " + path);
        }
        return json(200, api(method + " " + path.substring(6), query(uri.getRawQuery()), auth, body));
    }

    private JsonObject api(String call, Map<String, String> q, String auth, byte[] body) {
        String[] g;
        if (match(call, "GET versionInfo") != null) {
            return ok(data.get("version"));
        }
        if (match(call, "GET isNeedUpgrade") != null) {
            return ok(data.get("upgrade"));
        }
        if (match(call, "GET types") != null) {
            JsonArray out = new JsonArray();
            for (JsonElement t : data.getAsJsonArray("types")) {
                out.add(pick(t.getAsJsonObject(), "id", "name", "type_mid"));
            }
            return ok(page(out, q));
        }
        if (match(call, "GET users/info") != null) {
            User u = user(auth, true);
            JsonObject o = new JsonObject();
            o.addProperty("uid", String.valueOf(u.uid));
            o.addProperty("nickname", u.nickname);
            o.addProperty("icon", u.icon);
            o.addProperty("vuk", vuk(u));
            o.addProperty("mobile", u.mobile);
            o.addProperty("gender", 3);
            o.addProperty("points", 0);
            o.addProperty("description", "");
            o.addProperty("login_num", u.loginNum);
            o.addProperty("last_login_time", u.lastLogin);
            return ok(o);
        }
        if ((g = match(call, "GET users/([^/]*)/member")) != null) {
            User u = user(auth, true);
            if (!g[0].isEmpty() && !g[0].equals(String.valueOf(u.uid))) {
                throw new Fail(403, "无权查看该用户的会员信息");
            }
            return ok(member(u));
        }
        if (match(call, "GET banner_advert_index") != null) {
            return ok(page(data.getAsJsonArray("banners"), q));
        }
        if (match(call, "GET index/topics") != null) {
            JsonArray out = new JsonArray();
            for (JsonObject t : topicList(data.getAsJsonArray("home_topics"))) {
                JsonObject o = pick(t, "id", "name");
                JsonObject config = new JsonObject();
                config.add("category", t.get("category"));
                o.add("config", config);
                o.add("elements", elements(t, "id", "name", "pic"));
                out.add(o);
            }
            return ok(page(out, q));
        }
        if (match(call, "GET trending/recommend") != null) {
            JsonArray out = new JsonArray();
            for (JsonObject t : topicList(data.getAsJsonArray("guides"))) {
                out.add(pick(t, "id", "name", "pic"));
            }
            return ok(page(out, q));
        }
        if ((g = match(call, "GET topics/(\\d+)/elements")) != null) {
            JsonObject t = topics.get(Integer.parseInt(g[0]));
            if (t == null) {
                throw new Fail(404, "专题不存在");
            }
            return ok(page(elements(t, "id", "name", "pic", "remarks"), q));
        }
        if (match(call, "GET top-trending") != null) {
            JsonArray out = new JsonArray();
            for (JsonObject t : topicList(data.getAsJsonArray("trending"))) {
                out.add(pick(t, "id", "name"));
            }
            return ok(page(out, q));
        }
        if ((g = match(call, "GET types/(\\d+)/topics")) != null) {
            JsonObject type = type(Integer.parseInt(g[0]));
            JsonArray out = new JsonArray();
            if (type.has("topics")) {
                for (JsonObject t : topicList(type.getAsJsonArray("topics"))) {
                    JsonObject o = pick(t, "id", "name");
                    o.add("exposure", elements(t, "id", "name", "pic"));
                    out.add(o);
                }
            }
            return ok(page(out, q));
        }
        if (match(call, "GET suixinkan/entry") != null) {
            JsonObject type = type(num(q.get("typeId"), -1));
            return ok(page(type.has("channels") ? type.getAsJsonArray("channels") : new JsonArray(), q));
        }
        if (match(call, "GET search") != null) {
            String wd = q.get("wd");
            String keyword = wd == null || wd.isEmpty() ? "" : keyword(wd).trim().toLowerCase();
            JsonArray found = new JsonArray();
            for (JsonObject v : videos.values()) {
                if (!keyword.isEmpty() && v.get("name").getAsString().toLowerCase().contains(keyword)) {
                    found.add(pick(v, "id", "name", "season", "score", "year", "director", "actors", "area", "class", "pic", "remarks"));
                }
            }
            JsonObject o = new JsonObject();
            o.add("video", page(found, q));
            return ok(o);
        }
        if (match(call, "POST login/mobile") != null) {
            JsonObject b = body(body);
            if ("1".equals(q.get("step"))) {
                String mobile = str(b, "mobile");
                if (!mobile.matches("1\\d{10}")) {
                    throw new Fail(400, "手机号格式不正确");
                }
                String serviceId = hex(8), code = String.format("%06d", RANDOM.nextInt(1000000));
                pending.put(serviceId, new String[]{mobile, code, String.valueOf(now() + CODE_TTL)});
                lastCodes.put(mobile, code);
                // The code only reaches standard output and lastCodes, which lastCode reads; no
                // message is sent to the phone, unlike a real SMS login.
                System.out.println("SMS to " + mobile + ": code " + code);
                JsonObject o = new JsonObject();
                o.addProperty("service_id", serviceId);
                return ok(o);
            }
            if ("2".equals(q.get("step"))) {
                String[] p = pending.get(str(b, "service_id"));
                if (p == null || Long.parseLong(p[2]) < now()) {
                    throw new Fail(400, "验证码已失效，请重新获取");
                }
                if (!p[1].equals(str(b, "code"))) {
                    throw new Fail(400, "验证码错误");
                }
                pending.remove(str(b, "service_id"));
                User u = users.get(p[0]);
                if (u == null) {
                    u = register(p[0]);
                }
                return ok(login(u));
            }
            throw new Fail(400, "step 参数错误");
        }
        if (match(call, "POST login") != null) {
            JsonObject b = body(body);
            User u = users.get(str(b, "mobile"));
            if (u == null || u.passwordMd5 == null || !u.passwordMd5.equalsIgnoreCase(str(b, "password"))) {
                throw new Fail(400, "手机号或密码错误");
            }
            return ok(login(u));
        }
        if (match(call, "POST logout") != null) {
            user(auth, true);
            tokens.remove(bearer(auth));
            return envelope(200, "退出登录成功", JsonNull.INSTANCE);
        }
        if ((g = match(call, "GET protocols/(private|user)")) != null) {
            JsonObject o = new JsonObject();
            o.addProperty("title", g[0].equals("private") ? "隐私政策" : "用户协议");
            o.add("content", data.getAsJsonObject("agreements").get(g[0]));
            return ok(o);
        }
        if (match(call, "GET follow/videos") != null) {
            User u = user(auth, true);
            List<Integer> ids = new ArrayList<>(u.follows);
            JsonArray out = new JsonArray();
            for (int i = ids.size() - 1; i >= 0; i--) {
                out.add(pick(videos.get(ids.get(i)), "id", "name", "pic", "remarks"));
            }
            return ok(page(out, q));
        }
        if ((g = match(call, "POST follow/videos/(\\d+)")) != null) {
            User u = user(auth, true);
            u.follows.add(video(Integer.parseInt(g[0])).get("id").getAsInt());
            return ok(new JsonObject());
        }
        if (match(call, "DELETE follow/videos") != null) {
            User u = user(auth, true);
            int n = 0;
            for (int id : ids(q.get("vod_ids"))) {
                n += u.follows.remove(id) ? 1 : 0;
            }
            return ok(affected(n));
        }
        if ((g = match(call, "GET getwatchehistory/(\\d+)")) != null) {
            User u = user(auth, true);
            List<History> list = new ArrayList<>(u.history);
            list.sort((a, b) -> a.updatedAt != b.updatedAt ? Long.compare(b.updatedAt, a.updatedAt) : b.id - a.id);
            JsonArray out = new JsonArray();
            for (History h : list) {
                if (h.type == Integer.parseInt(g[0])) {
                    JsonObject o = pick(videos.get(h.vId), "name", "pic");
                    o.addProperty("id", h.id);
                    o.addProperty("v_id", h.vId);
                    o.addProperty("serial_id", h.serialId);
                    o.addProperty("number", h.number);
                    o.addProperty("progress_at", h.progressAt);
                    o.addProperty("type", h.type);
                    o.addProperty("updated_at", h.updatedAt);
                    o.addProperty("remarks", "第" + h.number + "集");
                    out.add(o);
                }
            }
            return ok(page(out, q));
        }
        if (match(call, "POST delwatchehistory") != null) {
            User u = user(auth, true);
            JsonElement id = body(body).get("id");
            Set<Integer> del = new HashSet<>(ids(id == null || id.isJsonNull() ? null : id.getAsString()));
            int n = 0;
            for (Iterator<History> it = u.history.iterator(); it.hasNext(); ) {
                if (del.contains(it.next().id)) {
                    it.remove();
                    n++;
                }
            }
            return ok(affected(n));
        }
        if (match(call, "POST watchehistory") != null) {
            User u = user(auth, true);
            JsonObject b = body(body);
            int vId = video(intOf(b, "v_id")).get("id").getAsInt(), type = intOf(b, "type");
            History h = null;
            for (History x : u.history) {
                if (x.vId == vId && x.type == type) {
                    h = x;
                }
            }
            if (h == null) {
                h = new History();
                h.id = nextHistoryId++;
                h.vId = vId;
                h.type = type;
                u.history.add(h);
            }
            h.serialId = intOf(b, "serial_id");
            h.number = intOf(b, "number");
            h.progressAt = intOf(b, "progress_at");
            h.updatedAt = now();
            return ok(new JsonObject());
        }
        if (match(call, "GET videos/serial/info") != null) {
            int id = num(q.get("id"), 0);
            JsonObject v = videos.get(id / 1000);
            if (v == null || id % 1000 < 1 || id % 1000 > episodes(v)) {
                throw new Fail(404, "剧集不存在");
            }
            return ok(serial(v, id % 1000));
        }
        if ((g = match(call, "GET videos/(\\d+)/serials")) != null) {
            JsonObject v = video(Integer.parseInt(g[0]));
            JsonArray out = new JsonArray();
            for (int n = 1; n <= episodes(v); n++) {
                out.add(serial(v, n));
            }
            return ok(page(out, q));
        }
        if ((g = match(call, "GET videos/(\\d+)")) != null) {
            JsonObject v = video(Integer.parseInt(g[0]));
            JsonObject o = pick(v, "id", "name", "pic", "score", "year", "area", "class", "actors", "director", "content", "remarks");
            User u = user(auth, false);
            JsonObject me = new JsonObject();
            me.addProperty("is_followed", u != null && u.follows.contains(v.get("id").getAsInt()));
            o.add("me", me);
            JsonArray related = new JsonArray();
            for (JsonElement r : v.getAsJsonArray("related")) {
                JsonObject rv = videos.get(r.getAsInt());
                if (rv != null) {
                    related.add(pick(rv, "id", "name", "pic"));
                }
            }
            o.add("serial_vod", related);
            return ok(o);
        }
        throw new Fail(404, "没有这个接口: " + call);
    }

    // ---- users and tokens

    private User user(String auth, boolean required) {
        String t = bearer(auth);
        Token token = tokens.get(t);
        if (token != null && token.expiredAt < now()) {
            tokens.remove(t);
            token = null;
        }
        if (token == null && required) {
            throw new Fail(401, t.isEmpty() ? "请先登录" : "登录已失效，请重新登录");
        }
        return token == null ? null : token.user;
    }

    private static String bearer(String auth) {
        String t = auth == null ? "" : auth.trim();
        return t.regionMatches(true, 0, "Bearer ", 0, 7) ? t.substring(7).trim() : t;
    }

    private User register(String mobile) {
        User u = new User();
        for (User x : users.values()) {
            u.uid = Math.max(u.uid, x.uid + 1);
        }
        u.mobile = mobile;
        u.nickname = "用户" + mobile.substring(7);
        u.icon = "";
        users.put(mobile, u);
        return u;
    }

    private JsonObject login(User u) {
        u.loginNum++;
        u.lastLogin = now();
        String access = hex(16), refresh = hex(16);
        tokens.put(access, new Token(u, now() + ACCESS_TTL));
        JsonObject o = new JsonObject();
        o.add("access_token", tokenJson(access, now() + ACCESS_TTL));
        o.add("refresh_token", tokenJson(refresh, now() + REFRESH_TTL));
        return o;
    }

    private static JsonObject tokenJson(String value, long expiredAt) {
        JsonObject o = new JsonObject();
        o.addProperty("value", value);
        o.addProperty("expired_at", expiredAt);
        return o;
    }

    /** Membership as the data has it; nothing here makes a user paid. */
    private static JsonObject member(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.uid);
        o.addProperty("is_member", u.member > now());
        o.addProperty("member", u.member);
        o.addProperty("member_fhd", u.member);
        for (String k : new String[]{"member_download", "member_barrage", "member_share_screen", "silver", "gold"}) {
            o.addProperty(k, 0);
        }
        o.addProperty("cash", 0.0);
        o.addProperty("cash_withdrawal", 0.0);
        o.addProperty("luck_turntable_at", false);
        o.addProperty("new_user_prized", false);
        o.addProperty("member_download_limit", 0);
        o.addProperty("member_download_count", 0);
        o.addProperty("is_forever_member", 0);
        return o;
    }

    /** api.md §3: base64(11 letters + per-user 32-hex key + "1olry" + letters). */
    private static String vuk(User u) {
        String key = md5Hex("vuk:" + u.uid);
        String plain = letters(11) + key + "1olry" + letters(4);
        return Base64.getEncoder().encodeToString(plain.getBytes(StandardCharsets.UTF_8));
    }

    /** api.md §4: wd = base64(base64(AES-128-CBC(keyword, key = iv = k)) + "::" + k). */
    private static String keyword(String wd) {
        try {
            String outer = new String(Base64.getMimeDecoder().decode(wd.replace(' ', '+')), StandardCharsets.UTF_8);
            int i = outer.lastIndexOf("::");
            byte[] k = outer.substring(i + 2).getBytes(StandardCharsets.UTF_8);
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k, "AES"), new IvParameterSpec(k));
            byte[] cipherText = Base64.getMimeDecoder().decode(outer.substring(0, i).replace(' ', '+'));
            return new String(c.doFinal(cipherText), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new Fail(400, "搜索关键词无法解析");
        }
    }

    // ---- data

    private JsonObject video(int id) {
        JsonObject v = videos.get(id);
        if (v == null) {
            throw new Fail(404, "视频不存在");
        }
        return v;
    }

    private JsonObject type(int id) {
        for (JsonElement t : data.getAsJsonArray("types")) {
            if (t.getAsJsonObject().get("id").getAsInt() == id) {
                return t.getAsJsonObject();
            }
        }
        throw new Fail(404, "分类不存在");
    }

    private List<JsonObject> topicList(JsonArray ids) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : ids) {
            if (topics.containsKey(id.getAsInt())) {
                out.add(topics.get(id.getAsInt()));
            }
        }
        return out;
    }

    private JsonArray elements(JsonObject topic, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonElement id : topic.getAsJsonArray("elements")) {
            JsonObject v = videos.get(id.getAsInt());
            if (v != null) {
                out.add(pick(v, keys));
            }
        }
        return out;
    }

    private static int episodes(JsonObject v) {
        return v.getAsJsonObject("episodes").get("count").getAsInt();
    }

    /** Episode n of a video; its id is vod_id * 1000 + n, every quality present (url may be ""). */
    private static JsonObject serial(JsonObject v, int n) {
        JsonObject e = v.getAsJsonObject("episodes");
        int vodId = v.get("id").getAsInt();
        JsonObject s = new JsonObject();
        s.addProperty("id", vodId * 1000 + n);
        s.addProperty("vod_id", vodId);
        s.addProperty("number", String.format("%02d", n));
        for (String quality : new String[]{"sd", "hd", "fhd"}) {
            JsonObject u = new JsonObject();
            u.addProperty("url", e.has(quality) ? e.get(quality).getAsString().replace("{n}", String.valueOf(n)) : "");
            s.add(quality, u);
        }
        return s;
    }

    // ---- JSON and HTTP helpers

    private static String[] match(String call, String regex) {
        Matcher m = Pattern.compile(regex).matcher(call);
        if (!m.matches()) {
            return null;
        }
        String[] groups = new String[m.groupCount()];
        for (int i = 0; i < groups.length; i++) {
            groups[i] = m.group(i + 1);
        }
        return groups;
    }

    private static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            if (src.has(k)) {
                o.add(k, src.get(k).deepCopy());
            }
        }
        return o;
    }

    /** page/page_size on a list; without page_size the whole list. */
    private static JsonArray page(JsonArray all, Map<String, String> q) {
        if (!q.containsKey("page_size") && !q.containsKey("page")) {
            return all;
        }
        int size = Math.max(1, num(q.get("page_size"), 20)), page = Math.max(1, num(q.get("page"), 1));
        JsonArray out = new JsonArray();
        for (long i = (long) (page - 1) * size; i < Math.min(all.size(), (long) page * size); i++) {
            out.add(all.get((int) i));
        }
        return out;
    }

    private static JsonObject affected(int n) {
        JsonObject o = new JsonObject();
        o.addProperty("affected_rows", n);
        return o;
    }

    private static JsonObject ok(JsonElement data) {
        return envelope(200, "success", data);
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    private static Reply json(int status, JsonObject o) {
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject body(byte[] body) {
        String s = new String(body, StandardCharsets.UTF_8).trim();
        try {
            return s.isEmpty() ? new JsonObject() : JsonParser.parseString(s).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail(400, "请求内容不是 JSON 对象");
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int intOf(JsonObject o, String key) {
        try {
            JsonElement e = o.get(key);
            return e == null || e.isJsonNull() ? 0 : e.getAsInt();
        } catch (RuntimeException e) {
            throw new Fail(400, key + " 不是数字");
        }
    }

    private static int num(String s, int dflt) {
        if (s == null || s.isEmpty()) {
            return dflt;
        }
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw new Fail(400, "参数不是数字: " + s);
        }
    }

    private static List<Integer> ids(String s) {
        if (s == null || s.trim().isEmpty()) {
            throw new Fail(400, "缺少 id");
        }
        List<Integer> out = new ArrayList<>();
        for (String part : s.split(",")) {
            if (!part.trim().isEmpty()) {
                out.add(num(part, 0));
            }
        }
        return out;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) {
            return q;
        }
        try {
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                q.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"),
                        i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        } catch (IOException | IllegalArgumentException e) {
            throw new Fail(400, "查询参数编码错误");
        }
        return q;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private static String letters(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(LETTERS.charAt(RANDOM.nextInt(LETTERS.length())));
        }
        return sb.toString();
    }

    private static String md5Hex(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
