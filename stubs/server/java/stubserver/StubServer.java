// Stand-in for the app's backend (the exam service every screen talks to), which no registry serves:
// a small HTTP server on the JDK's com.sun.net.httpserver that answers the URLs the app posts to.
// It loads its seed from the class path (stubserver/seed.json), keeps users, SMS codes, bindings,
// wrong items, collections, comments, ... in memory and answers every request from that state.
// Wire format: form POST with one field `jsonstr` (the parameters as JSON) and the header
// `access_code`; the reply is compact JSON {"flag","code","msg","message","time","userid","data"}
// with HTTP 200. Pre-login calls go to <root>/api/v1/<name>.html; the log-in reply hands out the
// other bases as <root>/<prefix>/ (app, my, score, err, analysis, improve, interaction).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.drametro.wuyuexin.tools.AESEncryptUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

public class StubServer {

    /** LoginBean field → path prefix of that base on this server. */
    private static final String[][] BASES = {{"app_url", "app"}, {"myown_url", "my"}, {"score_url", "score"},
            {"erritem_url", "err"}, {"analysis_url", "analysis"}, {"improve_url", "improve"},
            {"interaction_url", "interaction"}};
    private static final Pattern API = Pattern.compile("^/(?:(\\w+)/)?api/v1/(\\w+)\\.html$");
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final String[] LEVELS = {"province", "city", "district", "school", "grade", "class"};
    private static final long SMS_VALID_MS = 10 * 60 * 1000L;

    interface Route {
        Reply run(Req r) throws Exception;
    }

    /** One request: its parameters (jsonstr merged with plain form fields), the signed-in user, uploads. */
    static class Req {
        String base;
        JSONObject p = new JSONObject();
        JSONObject user;
        List<byte[]> files = new ArrayList<>();

        String s(String key) {
            String v = p.getString(key);
            return v == null ? "" : v.trim();
        }

        String uid() {
            return user.getString("userid");
        }
    }

    static class Reply {
        int flag;
        String msg;
        Object data;
        String userid;

        Reply(int flag, String msg, Object data) {
            this.flag = flag;
            this.msg = msg;
            this.data = data;
        }

        Reply as(String uid) {
            userid = uid;
            return this;
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final JSONObject db;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, JSONObject> areas = new LinkedHashMap<>();
    private final Map<String, String[]> sms = new HashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();
    /** Per user and list: how many batches of "换一换" were handed out. */
    private final Map<String, Integer> batches = new HashMap<>();
    private final Random random = new Random();

    private StubServer(int port) throws IOException {
        db = JSON.parseObject(readSeed(), Feature.OrderedField);
        indexAreas(db.getJSONArray("areas"), null);
        registerRoutes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on 127.0.0.1 at the given port (0 = any free port). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server failed to start on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The root address, without a trailing "/" (what Global.getApiUrl() should return). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The live state (seed plus changes). Lock on it when changing it from a test. */
    public JSONObject state() {
        return db;
    }

    /** The SMS code last sent to this (plain) phone number, or null. */
    public String smsCode(String phone) {
        synchronized (db) {
            String[] c = sms.get(phone);
            return c == null ? null : c[0];
        }
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer server = start(Integer.getInteger("stub.port", 8080));
        System.out.println("Stub server listening on " + server.baseUrl());
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------------------------------
    // HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        try {
            // from the raw request target: a leading "//" would otherwise be read as an authority
            String path = ex.getRequestURI().toString().replaceFirst("^[a-z]+://[^/]*", "")
                    .replaceFirst("[?#].*$", "").replaceAll("/{2,}", "/");
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null ? "127.0.0.1:" + port() : host) + "/";
            if (path.startsWith("/img/")) {
                send(ex, "image/png", image(path.substring(5)));
            } else if (path.startsWith("/upload/") && files.containsKey(path.substring(8))) {
                byte[] b = files.get(path.substring(8));
                send(ex, b.length > 3 && b[1] == 'P' ? "image/png" : "image/jpeg", b);
            } else if (path.equals("/static/app.apk")) {
                send(ex, "application/vnd.android.package-archive", apk());
            } else if (path.startsWith("/media/")) {
                send(ex, "video/mp4", mp4());
            } else if (path.equals("/api/v1/share.html")) {
                send(ex, "text/html; charset=utf-8", db.getString("share_page").getBytes(StandardCharsets.UTF_8));
            } else {
                Matcher m = API.matcher(path);
                String prefix = m.matches() && m.group(1) != null ? m.group(1) : "";
                Route route = m.matches() ? routes.get(prefix + ":" + m.group(2)) : null;
                if (route == null) {
                    ex.sendResponseHeaders(404, -1);
                    return;
                }
                Req r = new Req();
                Reply reply = null;
                try {
                    r = parse(ex);
                } catch (RuntimeException e) {
                    reply = new Reply(0, "请求参数格式错误", null);
                }
                if (reply == null) {
                    synchronized (db) {
                        try {
                            r.user = prefix.isEmpty() ? null
                                    : userBy("access_code", ex.getRequestHeaders().getFirst("access_code"));
                            reply = !prefix.isEmpty() && r.user == null
                                    ? new Reply(-3, "您的账号已在其他设备登录，请重新登录", null) : route.run(r);
                        } catch (Exception e) {
                            reply = new Reply(0, "服务器处理失败：" + e, null);
                        }
                    }
                }
                r.base = base;
                send(ex, "application/json; charset=utf-8", envelope(reply, r).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private String envelope(Reply reply, Req r) {
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("flag", reply.flag);
        env.put("code", String.valueOf(reply.flag));
        env.put("msg", reply.msg);
        env.put("message", reply.msg);
        env.put("time", now());
        env.put("userid", reply.userid != null ? reply.userid : r.user != null ? r.uid() : r.s("userid"));
        env.put("data", reply.data);
        String json = JSON.toJSONString(env, SerializerFeature.DisableCircularReferenceDetect,
                SerializerFeature.WriteMapNullValue);
        return json.replace("{base}", r.base);
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        Map<String, String> fields = new LinkedHashMap<>();
        form(ex.getRequestURI().getRawQuery(), fields);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).split(";")[0];
            multipart(body, boundary.replace("\"", "").trim(), fields, r.files);
        } else {
            form(new String(body, StandardCharsets.ISO_8859_1), fields);
        }
        String jsonstr = fields.remove("jsonstr");
        if (jsonstr != null && !jsonstr.trim().isEmpty()) {
            r.p.putAll(JSON.parseObject(jsonstr));
        }
        for (Map.Entry<String, String> f : fields.entrySet()) {
            r.p.putIfAbsent(f.getKey(), f.getValue());
        }
        return r;
    }

    private static void form(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static void multipart(byte[] body, String boundary, Map<String, String> fields, List<byte[]> uploads) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Matcher name = PART_NAME.matcher(head);
            if (head.contains("filename=")) {
                uploads.add(data);
            } else if (name.find()) {
                fields.put(name.group(1), new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String readSeed() throws IOException {
        InputStream in = StubServer.class.getClassLoader().getResourceAsStream("stubserver/seed.json");
        if (in == null) {
            throw new IOException("stubserver/seed.json not on the class path");
        }
        try (InputStream s = in) {
            return new String(readAll(s), StandardCharsets.UTF_8);
        }
    }

    // ------------------------------------------------------------------------------------------
    // Served files: generated images, uploads, the update apk, video bytes

    /** A small solid PNG whose colour follows its name; banners and the launch ad get their shape. */
    private byte[] image(String name) throws IOException {
        byte[] cached = files.get("img/" + name);
        if (cached != null) {
            return cached;
        }
        int w = name.startsWith("banner") ? 150 : name.startsWith("launch") ? 90 : 64;
        int h = name.startsWith("banner") ? 84 : name.startsWith("launch") ? 160 : 64;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (name.hashCode() & 0xBFBFBF);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        files.put("img/" + name, out.toByteArray());
        return out.toByteArray();
    }

    /** The download of the latest version: a small zip archive, as an apk is one. */
    private byte[] apk() throws IOException {
        byte[] cached = files.get("static/app.apk");
        if (cached == null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("version.txt"));
                zip.write(String.valueOf(db.getJSONObject("latest_version")).getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            cached = out.toByteArray();
            files.put("static/app.apk", cached);
        }
        return cached;
    }

    /** Bytes for a video URL: an MP4 file-type box only (the player here is never fed real frames). */
    private static byte[] mp4() {
        return new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
                'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
    }

    /** Stores an uploaded image and returns its URL (with the {base} placeholder). */
    private String storeUpload(String name, byte[] bytes) {
        files.put(name, bytes);
        return "{base}upload/" + name;
    }

    // ------------------------------------------------------------------------------------------
    // Small helpers over the state

    private JSONArray table(String name) {
        JSONArray a = db.getJSONArray(name);
        if (a == null) {
            a = new JSONArray();
            db.put(name, a);
        }
        return a;
    }

    private List<JSONObject> rows(String table, Predicate<JSONObject> keep) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < table(table).size(); i++) {
            JSONObject o = table(table).getJSONObject(i);
            if (keep.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    private JSONObject row(String table, String key, String value) {
        List<JSONObject> l = rows(table, o -> value != null && value.equals(o.getString(key)));
        return l.isEmpty() ? null : l.get(0);
    }

    private JSONObject userBy(String key, String value) {
        return value == null || value.isEmpty() ? null : row("users", key, value);
    }

    private int nextId(String table, String key) {
        int max = 0;
        for (JSONObject o : rows(table, o -> true)) {
            try {
                max = Math.max(max, Integer.parseInt(o.getString(key)));
            } catch (NumberFormatException ignored) {
                // non-numeric ids are left out of the count
            }
        }
        int next = Math.max(max, lastIds.getOrDefault(table, 0)) + 1;
        lastIds.put(table, next);
        return next;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static <T> List<T> page(List<T> all, String pageno, int size) {
        int page;
        try {
            page = Math.max(1, Integer.parseInt(pageno));
        } catch (NumberFormatException e) {
            page = 1;
        }
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /**
     * Past page 1, only items stamped at or before the anchor time the client sends back (the time
     * of its first page), so items added meanwhile do not shift the later pages.
     */
    private static boolean upTo(String stamp, Req r) {
        String anchor = r.s("time");
        return "1".equals(r.s("pageno")) || !anchor.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")
                || stamp.compareTo(anchor) <= 0;
    }

    private static JSONObject pick(JSONObject src, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String k : keys) {
            o.put(k, src.get(k));
        }
        return o;
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    private static double round1(double v) {
        return Math.round(v * 10) / 10.0;
    }

    private static String pct(double part, double whole) {
        return (whole <= 0 ? 0 : Math.round(part * 100 / whole)) + "%";
    }

    private static Reply ok(Object data, String msg) {
        return new Reply(1, msg, data);
    }

    private static Reply fail(int flag, String msg) {
        return new Reply(flag, msg, null);
    }

    static String md5(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private boolean checkSms(String phone, String code) {
        String[] c = sms.get(phone);
        return c != null && c[0].equals(code) && System.currentTimeMillis() - Long.parseLong(c[1]) < SMS_VALID_MS;
    }

    private String avatar(JSONObject user) {
        String a = user == null ? "" : user.getString("avatar");
        return a == null || a.isEmpty() ? "{base}img/avatar_default.png" : a;
    }

    private String nick(JSONObject user, String id) {
        if (user == null) {
            return "用户" + id;
        }
        String n = user.getString("nickname");
        return n == null || n.isEmpty() ? user.getString("name") : n;
    }

    // ------------------------------------------------------------------------------------------
    // Address tree: province → city → district → school → grade → class

    private void indexAreas(JSONArray nodes, String parent) {
        if (nodes == null) {
            return;
        }
        for (int i = 0; i < nodes.size(); i++) {
            JSONObject n = nodes.getJSONObject(i);
            n.put("parent", parent);
            areas.put(n.getString("id"), n);
            indexAreas(n.getJSONArray("c"), n.getString("id"));
        }
    }

    /** The six names of an id path "p_c_d_s_g_c", or null when it is not a path down the tree. */
    private String[] areaNames(String path) {
        String[] ids = path == null ? new String[0] : path.split("_");
        if (ids.length != 6) {
            return null;
        }
        String[] names = new String[6];
        String parent = null;
        for (int i = 0; i < 6; i++) {
            JSONObject n = areas.get(ids[i]);
            if (n == null || (parent == null ? n.getString("parent") != null : !parent.equals(n.getString("parent")))) {
                return null;
            }
            names[i] = n.getString("name");
            parent = ids[i];
        }
        return names;
    }

    private Reply areaChildren(String parent) {
        JSONArray out = new JSONArray();
        for (JSONObject n : areas.values()) {
            if (parent == null ? n.getString("parent") == null : parent.equals(n.getString("parent"))) {
                out.add(pick(n, "id", "name"));
            }
        }
        return ok(out, "");
    }

    private void putAreaNames(JSONObject into, String path) {
        String[] names = areaNames(path);
        for (int i = 0; i < 6; i++) {
            into.put(LEVELS[i] + "name", names == null ? "" : names[i]);
        }
    }

    // ------------------------------------------------------------------------------------------
    // Routes

    private void registerRoutes() {
        // pre-login, on the root (Global.getApiUrl())
        routes.put(":launch_ad", r -> ok(db.getJSONObject("launch_ad"), ""));
        routes.put(":login", this::login);
        routes.put(":sms_code", this::smsSend);
        routes.put(":phone_occupied", r -> userBy("phone", r.s("phone")) == null
                ? ok(null, "该手机号可以使用") : fail(0, "该手机号已被占用"));
        routes.put(":regSubmitOne", this::registerOne);
        routes.put(":register", this::registerOne);
        routes.put(":regSubmitTwo", this::registerTwo);
        routes.put(":regSubmitThree", this::registerThree);
        routes.put(":test_phone", this::validateUser);
        routes.put(":reset_password", this::resetPassword);
        routes.put(":getJdProvince", r -> areaChildren(null));
        routes.put(":getJdCity", r -> areaChildren(r.s("provinceId")));
        routes.put(":getJdDistrict", r -> areaChildren(r.s("cityId")));
        routes.put(":getJdSchool", r -> areaChildren(r.s("districtId")));
        routes.put(":getJdGrade", r -> areaChildren(r.s("schoolId")));
        routes.put(":getJdClass", r -> areaChildren(r.s("gradeId")));
        routes.put(":userinfo_avatar", this::userAvatar);
        routes.put(":userinfo_avatar_list", this::userAvatars);
        routes.put(":about_us", r -> ok(obj("about", db.getString("about")), ""));
        routes.put(":app_license", r -> ok(obj("license", db.getString("license")), ""));
        // app_url
        routes.put("app:banner_ad", r -> ok(obj("ads", db.getJSONArray("banner_ads")), ""));
        routes.put("app:getJdAdressSelectInit", this::areaInit);
        routes.put("app:editStuArea", this::editArea);
        routes.put("app:ownBingding", this::bind);
        routes.put("app:toRelieveBingding", this::bindings);
        routes.put("app:relieveBingding", this::unbind);
        routes.put("app:subjects", r -> ok(obj("subjects", db.getJSONArray("subjects")), ""));
        routes.put("app:grades", r -> ok(obj("grades", db.getJSONArray("grades")), ""));
        routes.put("app:knowledge", this::knowledge);
        // myown_url
        routes.put("my:userinfo", this::userInfo);
        routes.put("my:upload_avatar", this::uploadAvatar);
        routes.put("my:verify_sms_code", this::updatePhone);
        routes.put("my:mypackage", r -> r.user.getBooleanValue("hasPackage")
                ? ok(obj("hasPackage", true), "") : new Reply(1, "您还没有开通套餐", obj("hasPackage", false)));
        routes.put("my:my_view", this::myViews);
        routes.put("my:delete_view", this::deleteViews);
        routes.put("my:my_collection", this::myCollection);
        routes.put("my:delete_collection", this::deleteCollection);
        routes.put("my:sys_msgs", this::sysMsgs);
        routes.put("my:sys_msg", this::sysMsg);
        routes.put("my:latest_version", r -> ok(db.getJSONObject("latest_version"), ""));
        routes.put("my:problems", this::problems);
        routes.put("my:problem", this::problem);
        routes.put("my:problem_helpful", this::problemHelpful);
        routes.put("my:post_problem", this::postProblem);
        // score_url
        routes.put("score:projects", this::projects);
        routes.put("score:my_score", this::myScore);
        routes.put("score:fullmark_score", this::fullScore);
        routes.put("score:fullmark_class_order", r -> orders(r, "classorder", "classsize", "classorderList"));
        routes.put("score:fullmark_school_order", r -> orders(r, "schoolorder", "gradesize", "schoolorderList"));
        routes.put("score:fullmark_city_order", r -> orders(r, "lkorder", "citysize", "lkorderList"));
        routes.put("score:paper_error_item", this::paperItemsTable);
        routes.put("score:paper_knowledge", this::paperKnowledge);
        routes.put("score:paper_items", this::paperItems);
        routes.put("score:paper_item", this::paperItem);
        // erritem_url
        routes.put("err:exist_item", r -> savedItem(r) != null ? ok(null, "已加入题库") : fail(0, "未加入题库"));
        routes.put("err:save_item", this::saveItem);
        routes.put("err:item_list", this::wrongList);
        routes.put("err:item_detail", this::wrongDetail);
        routes.put("err:item_delete", this::wrongDelete);
        // analysis_url
        routes.put("analysis:fullmark_history_order", this::historyOrder);
        routes.put("analysis:paper_history_order", this::paperHistoryOrder);
        routes.put("analysis:paper_history_knowledge", this::paperHistoryKnowledge);
        // improve_url
        routes.put("improve:banner_video", r -> ok(newVideos(rows("videos", v -> v.getBooleanValue("banner"))), ""));
        routes.put("improve:new_video", r -> ok(newVideos(batch(r, "createtime")), ""));
        routes.put("improve:hot_video", r -> ok(newVideos(batch(r, "views")), ""));
        routes.put("improve:list_video", this::listVideos);
        routes.put("improve:watch_video", this::watchVideo);
        routes.put("improve:relative_video", this::relatedVideos);
        routes.put("improve:video_viewcn", r -> count(r, v -> v.getIntValue("views")));
        routes.put("improve:video_collectcn", r -> count(r, v -> v.getJSONArray("collectors").size()));
        routes.put("improve:video_likecn", r -> count(r, v -> v.getJSONArray("likers").size()));
        routes.put("improve:video_dislikecn", r -> count(r, v -> v.getJSONArray("dislikers").size()));
        routes.put("improve:video_commentcn", r -> count(r, v -> rows("video_comments",
                c -> c.getString("videoid").equals(v.getString("videoid"))).size()));
        routes.put("improve:collect_video", r -> toggle(r, "collectors", "收藏成功", "已取消收藏"));
        routes.put("improve:like_video", r -> toggle(r, "likers", "点赞成功", "已取消点赞"));
        routes.put("improve:dislike_video", r -> toggle(r, "dislikers", "已踩", "已取消踩"));
        routes.put("improve:video_comment", this::videoComments);
        routes.put("improve:post_comment", this::postVideoComment);
        routes.put("improve:delete_video_comment", this::deleteVideoComment);
        routes.put("improve:report_video", r -> report(r, "video", r.s("videoid"), r.s("reason")));
        routes.put("improve:report_comment", r -> report(r, "video_comment", r.s("commentid"), r.s("reason")));
        routes.put("improve:update_video_playtime", this::playTime);
        // interaction_url
        routes.put("interaction:notices", this::notices);
        routes.put("interaction:notice", this::notice);
        routes.put("interaction:comments", this::comments);
        routes.put("interaction:post_comment", this::postComment);
        routes.put("interaction:delete_comment", this::deleteComment);
        routes.put("interaction:delete_notice", this::deleteNotice);
        routes.put("interaction:post_notice", this::postNotice);
        routes.put("interaction:post_report", r -> r.s("cid").isEmpty()
                ? report(r, "notice", r.s("tid"), r.s("content")) : report(r, "comment", r.s("cid"), r.s("content")));
        routes.put("interaction:report_type_list", r -> ok(db.getJSONArray("report_types"), ""));
        routes.put("interaction:upload_img", this::uploadImages);
    }

    // ---- account -----------------------------------------------------------------------------

    private boolean complete(JSONObject u) {
        return !u.getString("name").isEmpty() && areaNames(u.getString("area")) != null;
    }

    private Reply login(Req r) throws Exception {
        JSONObject u = userBy("phone", r.s("userid"));
        if (u == null) {
            return fail(0, "该手机号未注册");
        }
        if (!md5(u.getString("password")).equalsIgnoreCase(r.s("password"))) {
            return fail(0, "用户名或密码错误");
        }
        String uid = u.getString("userid");
        if (!complete(u)) {
            return fail(2, "请先完善个人信息").as(uid);
        }
        String code = UUID.randomUUID().toString().replace("-", "");
        u.put("access_code", code);
        JSONObject bean = obj("userid", uid, "roleid", u.getString("roleid"), "access_code", code,
                "tags", "user_" + uid, "author_id", uid, "whether", false);
        for (String[] b : BASES) {
            bean.put(b[0], "{base}" + b[1] + "/");
        }
        bean.putAll(obj("secret_key", "", "access_key", "", "endpoint", "", "bucket_name", ""));
        return ok(bean, "登录成功").as(uid);
    }

    private Reply smsSend(Req r) {
        String phone = AESEncryptUtils.decrypt(r.s("phone"));
        if (!phone.matches("1\\d{10}")) {
            return fail(0, "手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis())});
        return ok(obj("code", AESEncryptUtils.encrypt(code)), "验证码已发送，请注意查收");
    }

    private Reply registerOne(Req r) {
        String phone = r.s("phone");
        String pwd = r.s("password");
        if (!phone.matches("1\\d{10}")) {
            return fail(0, "手机号格式不正确");
        }
        if (userBy("phone", phone) != null) {
            return fail(0, "该手机号已被占用");
        }
        if (!checkSms(phone, r.s("captcha"))) {
            return fail(0, "验证码错误或已过期");
        }
        if (pwd.length() < 6 || pwd.length() > 16) {
            return fail(0, "密码长度为6-16位");
        }
        if (!pwd.equals(r.s("repassword"))) {
            return fail(0, "两次输入的密码不一致");
        }
        sms.remove(phone);
        String uid = String.valueOf(nextId("users", "userid"));
        table("users").add(obj("userid", uid, "phone", phone, "password", pwd, "name", "", "nickname", "",
                "roleid", "3", "area", "", "avatar", "", "hasPackage", false,
                "bindings", new JSONArray(), "history", new JSONArray()));
        return ok(null, "注册成功").as(uid);
    }

    private Reply registerTwo(Req r) {
        JSONObject u = userBy("userid", r.s("userid"));
        if (u == null) {
            return fail(0, "用户不存在");
        }
        if (areaNames(r.s("area")) == null) {
            return fail(0, "地区选择不完整");
        }
        if (r.s("name").isEmpty()) {
            return fail(0, "请输入真实姓名");
        }
        u.put("name", r.s("name"));
        u.put("nickname", r.s("name"));
        u.put("area", r.s("area"));
        JSONArray candidates = new JSONArray();
        for (JSONObject s : rows("students", s -> s.getString("name").equals(r.s("name"))
                && s.getString("area").equals(r.s("area")) && boundBy(s.getString("userid")) == null)) {
            candidates.add(pick(s, "userid", "zkzh", "createtime"));
        }
        return candidates.isEmpty() ? ok(new JSONArray(), "注册成功")
                : new Reply(2, "找到与您匹配的考生信息，请选择绑定", candidates);
    }

    private Reply registerThree(Req r) {
        JSONObject u = userBy("userid", r.s("userid"));
        JSONObject s = row("students", "userid", r.s("optionuserid"));
        if (u == null || s == null) {
            return fail(0, "用户或考生不存在");
        }
        JSONObject owner = boundBy(s.getString("userid"));
        if (owner != null) {
            return fail(0, owner == u ? "您已绑定该考生" : "该考生已被其他账号绑定");
        }
        u.getJSONArray("bindings").add(obj("student", s.getString("userid"), "createtime", now()));
        return ok(obj("msg", "绑定成功", "flag", "1", "userid", u.getString("userid")), "绑定成功");
    }

    private Reply validateUser(Req r) {
        JSONObject u = userBy("phone", r.s("phone"));
        if (u == null) {
            return fail(0, "该手机号未注册");
        }
        if (!u.getString("name").equals(r.s("username"))) {
            return fail(0, "姓名与手机号不匹配");
        }
        return checkSms(r.s("phone"), r.s("sms_code")) ? ok(null, "验证成功") : fail(0, "验证码错误或已过期");
    }

    private Reply resetPassword(Req r) {
        JSONObject u = userBy("phone", r.s("phone"));
        if (u == null) {
            return fail(0, "该手机号未注册");
        }
        if (!checkSms(r.s("phone"), r.s("sms_code"))) {
            return fail(0, "验证码错误或已过期");
        }
        if (r.s("password").length() < 6 || r.s("password").length() > 16) {
            return fail(0, "密码长度为6-16位");
        }
        sms.remove(r.s("phone"));
        u.put("password", r.s("password"));
        return ok(null, "重置密码成功");
    }

    private Reply updatePhone(Req r) {
        String phone = r.s("phone");
        JSONObject other = userBy("phone", phone);
        if (!phone.matches("1\\d{10}")) {
            return fail(0, "手机号格式不正确");
        }
        if (other != null && other != r.user) {
            return fail(0, "该手机号已被占用");
        }
        if (!checkSms(phone, r.s("sms_code"))) {
            return fail(0, "验证码错误或已过期");
        }
        sms.remove(phone);
        r.user.put("phone", phone);
        return ok(null, "修改手机号成功");
    }

    private Reply userAvatar(Req r) {
        JSONObject u = userBy("userid", r.s("userid"));
        return u == null ? fail(0, "用户不存在")
                : ok(obj("avatar", avatar(u), "username", nick(u, r.s("userid"))), "");
    }

    private Reply userAvatars(Req r) {
        JSONArray out = new JSONArray();
        for (String id : r.s("userids").split(",")) {
            if (!id.trim().isEmpty()) {
                JSONObject u = userBy("userid", id.trim());
                out.add(obj("avatar", avatar(u), "username", nick(u, id.trim())));
            }
        }
        return ok(out, "");
    }

    private Reply userInfo(Req r) {
        JSONObject u = r.user;
        String[] names = areaNames(u.getString("area"));
        return ok(obj("nickname", nick(u, r.uid()), "schoolname", names == null ? "" : names[3],
                "classname", names == null ? "" : names[4] + names[5], "telelphone", u.getString("phone"),
                "avatar", avatar(u)), "");
    }

    private Reply uploadAvatar(Req r) {
        byte[] img = !r.files.isEmpty() ? r.files.get(0)
                : Base64.getMimeDecoder().decode(r.s("imgarray").replaceAll("\\s", ""));
        if (img.length == 0) {
            return fail(0, "请选择头像图片");
        }
        String name = "avatar_" + r.uid() + "_" + System.nanoTime() + (img[1] == 'P' ? ".png" : ".jpg");
        r.user.put("avatar", storeUpload(name, img));
        return ok(null, "头像更改成功");
    }

    private Reply uploadImages(Req r) {
        List<byte[]> imgs = new ArrayList<>(r.files);
        if (!r.s("imgarray").isEmpty()) {
            imgs.add(Base64.getMimeDecoder().decode(r.s("imgarray").replaceAll("\\s", "")));
        }
        if (imgs.isEmpty()) {
            return fail(0, "请选择图片");
        }
        List<String> urls = new ArrayList<>();
        for (byte[] img : imgs) {
            urls.add(storeUpload("img_" + r.uid() + "_" + System.nanoTime() + (img.length > 3 && img[1] == 'P' ? ".png" : ".jpg"), img));
        }
        return ok(String.join(",", urls), "上传成功");
    }

    // ---- area and exam-ticket bindings -----------------------------------------------------

    /** The signed-in user who has bound this exam-ticket student, or null. */
    private JSONObject boundBy(String studentId) {
        List<JSONObject> l = rows("users", u -> u.getJSONArray("bindings").stream()
                .anyMatch(b -> studentId.equals(((JSONObject) b).getString("student"))));
        return l.isEmpty() ? null : l.get(0);
    }

    private Reply areaInit(Req r) {
        String[] ids = r.user.getString("area").split("_");
        if (areaNames(r.user.getString("area")) == null) {
            return fail(0, "请先选择所在地区");
        }
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < 6; i++) {
            o.put(LEVELS[i] + "id", ids[i]);
        }
        putAreaNames(o, r.user.getString("area"));
        return ok(o, "");
    }

    private Reply editArea(Req r) {
        if (areaNames(r.s("area")) == null) {
            return fail(0, "地区选择不完整");
        }
        r.user.put("area", r.s("area"));
        return ok(null, "修改成功");
    }

    private Reply bind(Req r) {
        JSONObject s = row("students", "zkzh", r.s("zkzh"));
        if (s == null) {
            return fail(0, "准考证号不存在");
        }
        JSONObject owner = boundBy(s.getString("userid"));
        if (owner == r.user) {
            return fail(0, "您已绑定过该准考证号");
        }
        if (owner != null) {
            return fail(0, "该准考证号已被其他账号绑定");
        }
        if (!s.getString("name").equals(r.user.getString("name")) || !s.getString("area").equals(r.s("area"))) {
            return fail(0, "准考证号与姓名或地区不符");
        }
        r.user.getJSONArray("bindings").add(obj("student", s.getString("userid"), "createtime", now()));
        if (r.p.getBooleanValue("isEditUserAreaFlag")) {
            r.user.put("area", r.s("area"));
        }
        return ok(null, "绑定成功");
    }

    private Reply bindings(Req r) {
        JSONArray out = new JSONArray();
        for (Object o : r.user.getJSONArray("bindings")) {
            JSONObject b = (JSONObject) o;
            JSONObject s = row("students", "userid", b.getString("student"));
            JSONObject item = obj("relievebingdinguserid", s.getString("userid"), "zkzh", s.getString("zkzh"),
                    "createtime", b.getString("createtime"));
            putAreaNames(item, s.getString("area"));
            out.add(item);
        }
        return out.isEmpty() ? fail(0, "系统没有该用户可解绑考生数据") : ok(out, "");
    }

    private Reply unbind(Req r) {
        JSONArray list = r.user.getJSONArray("bindings");
        if (list.isEmpty()) {
            return fail(0, "您还没有绑定考生，请去自我绑定");
        }
        boolean removed = list.removeIf(b -> r.s("relievebingdinguserid").equals(((JSONObject) b).getString("student")));
        return removed ? ok(null, "解绑成功") : fail(0, "未找到该绑定记录");
    }

    private Reply knowledge(Req r) {
        JSONArray out = new JSONArray();
        for (JSONObject k : rows("knowledge", k -> k.getString("subjectid").equals(r.s("subjectid")))) {
            out.add(pick(k, "knowledgeid", "knowledgename"));
        }
        return out.isEmpty() ? fail(0, "没有相关知识点！") : ok(obj("knowledges", out), "");
    }

    // ---- user centre -------------------------------------------------------------------------

    private JSONObject video(String id) {
        return row("videos", "videoid", id);
    }

    private JSONObject videoRow(JSONObject v, String playtime, String totaltime) {
        return obj("videoid", v.getIntValue("videoid"), "videoname", v.getString("videoname"),
                "videourl", videoUrl(v), "TOTALTIME", totaltime == null || totaltime.isEmpty() ? v.getString("totaltime") : totaltime,
                "DESCRIP", v.getString("descrip"), "THUMBNAIL", thumb(v), "playtime", playtime);
    }

    private Reply myViews(Req r) {
        JSONArray out = new JSONArray();
        for (Object o : r.user.getJSONArray("history")) {
            JSONObject h = (JSONObject) o;
            JSONObject v = video(h.getString("videoid"));
            if (v != null) {
                out.add(videoRow(v, h.getString("playtime"), h.getString("totaltime")));
            }
        }
        return ok(out, "");
    }

    private Reply deleteViews(Req r) {
        List<String> ids = Arrays.asList(r.s("videoids").split("_"));
        r.user.getJSONArray("history").removeIf(h -> ids.contains(((JSONObject) h).getString("videoid")));
        return ok(null, "删除成功");
    }

    private Reply myCollection(Req r) {
        JSONArray out = new JSONArray();
        for (JSONObject v : rows("videos", v -> v.getJSONArray("collectors").contains(r.uid()))) {
            out.add(videoRow(v, "", ""));
        }
        return ok(out, "");
    }

    private Reply deleteCollection(Req r) {
        for (String id : r.s("videoids").split("_")) {
            JSONObject v = video(id);
            if (v != null) {
                v.getJSONArray("collectors").remove(r.uid());
            }
        }
        return ok(null, "删除成功");
    }

    private Reply sysMsgs(Req r) {
        List<JSONObject> all = rows("sys_msgs", m -> true);
        all.sort(Comparator.comparing((JSONObject m) -> m.getString("createTime")).reversed());
        JSONArray info = new JSONArray();
        for (JSONObject m : page(all, r.s("pageno"), 10)) {
            info.add(pick(m, "tid", "title", "createTime", "contentdesc"));
        }
        return ok(obj("total", all.size(), "information", info), "");
    }

    private Reply sysMsg(Req r) {
        JSONObject m = row("sys_msgs", "tid", r.s("tid"));
        if (m == null) {
            return fail(0, "消息不存在");
        }
        JSONArray out = new JSONArray();
        out.add(obj("content", m.getString("content")));
        return ok(out, "");
    }

    private Reply problems(Req r) {
        JSONArray out = new JSONArray();
        String kw = r.s("keyword");
        for (JSONObject p : rows("problems", p -> p.getString("problemdescription").contains(kw)
                || p.getString("problemanswer").contains(kw))) {
            out.add(pick(p, "problemid", "problemdescription", "problemanswer"));
        }
        return ok(out, "");
    }

    private Reply problem(Req r) {
        JSONObject p = row("problems", "problemid", r.s("problemid"));
        return p == null ? fail(0, "问题不存在")
                : ok(obj("title", p.getString("problemdescription"), "problemanswer", p.getString("problemanswer")), "");
    }

    private Reply problemHelpful(Req r) {
        JSONObject p = row("problems", "problemid", r.s("problemid"));
        if (p == null) {
            return fail(0, "问题不存在");
        }
        String key = "true".equals(r.s("is_helpful")) ? "helpful" : "unhelpful";
        p.put(key, p.getIntValue(key) + 1);
        return ok(null, "感谢您的反馈");
    }

    private Reply postProblem(Req r) {
        if (r.s("title").isEmpty() || r.s("content").isEmpty()) {
            return fail(0, "请填写标题和内容");
        }
        table("feedbacks").add(obj("userid", r.uid(), "title", r.s("title"), "content", r.s("content"),
                "phone", r.s("phone"), "createtime", now()));
        return ok(null, "感谢您的建议，我们会尽快处理");
    }

    // ---- scores --------------------------------------------------------------------------------

    /** The exam-ticket student ids bound to this user. */
    private List<String> studentIds(JSONObject user) {
        return user.getJSONArray("bindings").stream().map(b -> ((JSONObject) b).getString("student"))
                .collect(Collectors.toList());
    }

    /** The projects this user has results in, newest exam first. */
    private List<JSONObject> myProjects(JSONObject user) {
        List<String> ids = studentIds(user);
        List<JSONObject> l = rows("projects", p -> ids.stream().anyMatch(p.getJSONObject("results")::containsKey));
        l.sort(Comparator.comparing((JSONObject p) -> p.getString("exam_time")).reversed());
        return l;
    }

    private JSONObject myProject(Req r, String projectid) {
        return myProjects(r.user).stream().filter(p -> p.getString("projectid").equals(projectid)).findFirst().orElse(null);
    }

    private JSONObject result(JSONObject user, JSONObject project) {
        for (String id : studentIds(user)) {
            if (project.getJSONObject("results").containsKey(id)) {
                return project.getJSONObject("results").getJSONObject(id);
            }
        }
        return null;
    }

    private static List<JSONObject> list(JSONObject o, String key) {
        return o.getJSONArray(key).stream().map(x -> (JSONObject) x).collect(Collectors.toList());
    }

    /** Paper figures of one student: score, full mark, class average and the result row. */
    private static double[] paperSums(JSONObject paper, JSONObject res) {
        JSONArray dfs = res.getJSONObject("papers").getJSONObject(paper.getString("paperid")).getJSONArray("dfs");
        double score = 0, full = 0, avg = 0;
        List<JSONObject> items = list(paper, "items");
        for (int i = 0; i < items.size(); i++) {
            score += dfs.getDoubleValue(i);
            full += items.get(i).getDoubleValue("fullmark");
            avg += items.get(i).getDoubleValue("avg");
        }
        return new double[]{score, full, round1(avg), paper.getDoubleValue("scavg")};
    }

    private static String wz(int order, int size) {
        return "前" + Math.max(1, (int) Math.ceil(order * 100.0 / size)) + "%";
    }

    private Reply projects(Req r) {
        JSONArray out = new JSONArray();
        for (JSONObject p : myProjects(r.user)) {
            if (p.getString("exam_time").startsWith(r.s("exam_time")) && p.getString("projectname").contains(r.s("keyword"))) {
                out.add(pick(p, "projectid", "projectname"));
            }
        }
        return ok(obj("projects", out), "");
    }

    private Reply myScore(Req r) {
        JSONObject p = myProject(r, r.s("projectid"));
        if (p == null) {
            return fail(0, "没有该考试的成绩");
        }
        JSONObject res = result(r.user, p);
        double total = 0;
        JSONArray list = new JSONArray();
        for (JSONObject paper : list(p, "papers")) {
            double[] s = paperSums(paper, res);
            total += s[0];
            list.add(obj("paperid", paper.getString("paperid"), "subjectid", paper.getIntValue("subjectid"),
                    "papername", paper.getString("papername"), "score", s[0]));
        }
        int co = res.getIntValue("classorder"), so = res.getIntValue("schoolorder");
        String report = "本次" + p.getString("projectname") + "你的总分为" + (int) total + "分，"
                + ("1".equals(p.getString("orderShow")) ? "班级排名第" + co + "名，年级排名第" + so + "名。"
                : "位于班级" + wz(co, p.getIntValue("classsize")) + "，年级" + wz(so, p.getIntValue("gradesize")) + "。");
        return ok(obj("fullmark", total, "orderShow", p.getString("orderShow"), "classorder", co, "schoolorder", so,
                "classwz", wz(co, p.getIntValue("classsize")), "schoolwz", wz(so, p.getIntValue("gradesize")),
                "report", report, "scoreList", list), "");
    }

    private Reply fullScore(Req r) {
        JSONObject p = myProject(r, r.s("projectid"));
        if (p == null) {
            return fail(0, "没有该考试的成绩");
        }
        JSONObject res = result(r.user, p);
        JSONArray info = new JSONArray();
        double[] tot = new double[4];
        int max = 0;
        for (JSONObject paper : list(p, "papers")) {
            double[] s = paperSums(paper, res);
            JSONObject pr = res.getJSONObject("papers").getJSONObject(paper.getString("paperid"));
            for (int i = 0; i < 4; i++) {
                tot[i] += s[i];
            }
            max = Math.max(max, (int) s[1]);
            info.add(markRow(p, paper.getString("papername"), s, pr));
        }
        info.add(markRow(p, "总分", new double[]{tot[0], tot[1], round1(tot[2]), round1(tot[3])}, res));
        JSONObject head = obj("papername", "科目", "fullmark", "满分", "df", "得分", "avg", "班级平均分",
                "classorder", "班级排名", "scAvg", "年级平均分", "schoolorder", "年级排名");
        return ok(obj("maxscore", max, "orderShow", p.getString("orderShow"), "tableHead", head, "markInfo", info), "");
    }

    private JSONObject markRow(JSONObject p, String name, double[] s, JSONObject ranks) {
        int co = ranks.getIntValue("classorder"), so = ranks.getIntValue("schoolorder");
        return obj("papername", name, "fullmark", (int) s[1], "df", (int) s[0], "avg", s[2], "scAvg", s[3],
                "classorder", co, "schoolorder", so, "classwz", wz(co, p.getIntValue("classsize")),
                "schoolwz", wz(so, p.getIntValue("gradesize")));
    }

    /** Bar chart of ranks: each value is size − rank, so the client's label maxOrder − v is the rank. */
    private Reply orders(Req r, String rankKey, String sizeKey, String listKey) {
        JSONObject p = myProject(r, r.s("projectid"));
        if (p == null) {
            return fail(0, "没有该考试的成绩");
        }
        if (!p.containsKey(sizeKey)) {
            return fail(-1, "本次考试不是联考");
        }
        int size = p.getIntValue(sizeKey);
        JSONObject res = result(r.user, p);
        JSONArray values = new JSONArray(), names = new JSONArray();
        for (JSONObject paper : list(p, "papers")) {
            values.add((double) (size - res.getJSONObject("papers").getJSONObject(paper.getString("paperid")).getIntValue(rankKey)));
            names.add(paper.getString("papername"));
        }
        values.add((double) (size - res.getIntValue(rankKey)));
        names.add("总分");
        return ok(obj("maxOrder", (double) size, "orderShow", p.getString("orderShow"), listKey, values,
                "papernameList", names), "");
    }

    /** The project, paper and result a paper-level request names, or null. */
    private JSONObject[] paperOf(Req r) {
        JSONObject p = myProject(r, r.s("projectid"));
        JSONObject paper = p == null ? null : list(p, "papers").stream()
                .filter(x -> x.getString("paperid").equals(r.s("paperid"))).findFirst().orElse(null);
        return paper == null ? null : new JSONObject[]{p, paper,
                result(r.user, p).getJSONObject("papers").getJSONObject(paper.getString("paperid"))};
    }

    private Reply paperItemsTable(Req r) {
        JSONObject[] x = paperOf(r);
        if (x == null) {
            return fail(0, "没有该试卷的成绩");
        }
        JSONArray info = new JSONArray();
        List<JSONObject> items = list(x[1], "items");
        for (int i = 0; i < items.size(); i++) {
            JSONObject it = items.get(i);
            int df = x[2].getJSONArray("dfs").getIntValue(i);
            info.add(obj("itemName", it.getString("itemname"), "df", df, "classAvg", it.getString("avg"),
                    "dfl", pct(df, it.getDoubleValue("fullmark")), "fullmark", it.getIntValue("fullmark"),
                    "Dvalue", round1(df - it.getDoubleValue("avg"))));
        }
        JSONObject head = obj("itemName", "题号", "df", "得分", "classAvg", "班级均分", "dfl", "得分率",
                "fullmark", "满分", "Dvalue", "与均分差");
        return ok(obj("papername", x[1].getString("papername"), "tableHead", head, "itemInfo", info), "");
    }

    private String pointName(Object pointid) {
        JSONObject k = row("knowledge", "knowledgeid", String.valueOf(pointid));
        return k == null ? "其他" : k.getString("knowledgename");
    }

    private Reply paperKnowledge(Req r) {
        JSONObject[] x = paperOf(r);
        if (x == null) {
            return fail(0, "没有该试卷的成绩");
        }
        Map<String, JSONObject> points = new LinkedHashMap<>();
        List<JSONObject> items = list(x[1], "items");
        for (int i = 0; i < items.size(); i++) {
            JSONObject it = items.get(i);
            int df = x[2].getJSONArray("dfs").getIntValue(i);
            JSONObject pt = points.computeIfAbsent(it.getString("pointid"), id -> obj("pointname", pointName(id),
                    "full", 0.0, "df", 0.0, "avg", 0.0, "iteminfo", new JSONArray()));
            pt.put("full", pt.getDoubleValue("full") + it.getDoubleValue("fullmark"));
            pt.put("df", pt.getDoubleValue("df") + df);
            pt.put("avg", pt.getDoubleValue("avg") + it.getDoubleValue("avg"));
            pt.getJSONArray("iteminfo").add(obj("itemid", it.getString("itemname"), "fullmark", it.getString("fullmark"),
                    "df", String.valueOf(df), "dfl", pct(df, it.getDoubleValue("fullmark")), "itemAvg", it.getString("avg")));
        }
        JSONArray info = new JSONArray();
        for (JSONObject pt : points.values()) {
            info.add(obj("pointname", pt.getString("pointname"),
                    "avgGraspDegree", pct(pt.getDoubleValue("avg"), pt.getDoubleValue("full")),
                    "graspDegree", pct(pt.getDoubleValue("df"), pt.getDoubleValue("full")),
                    "itemlength", pt.getJSONArray("iteminfo").size(), "iteminfo", pt.getJSONArray("iteminfo")));
        }
        JSONObject head = obj("pointname", "知识点", "itemid", "题号", "itemAvg", "班级均分", "df", "得分",
                "avgGraspDegree", "班级掌握度", "dfl", "得分率", "fullmark", "满分", "graspDegree", "掌握度");
        return ok(obj("tableHead", head, "pointInfo", info), "");
    }

    private Reply paperItems(Req r) {
        JSONObject[] x = paperOf(r);
        if (x == null) {
            return fail(0, "没有该试卷的成绩");
        }
        JSONArray out = new JSONArray();
        List<JSONObject> items = list(x[1], "items");
        for (int i = 0; i < items.size(); i++) {
            double rate = x[2].getJSONArray("dfs").getDoubleValue(i) / items.get(i).getDoubleValue("fullmark");
            out.add(obj("itemid", items.get(i).getString("itemid"), "itemname", items.get(i).getString("itemname"),
                    "dfl", String.format(Locale.ROOT, "%.2f", rate)));
        }
        return ok(obj("items", out), "");
    }

    private Reply paperItem(Req r) {
        JSONObject[] x = paperOf(r);
        List<JSONObject> items = x == null ? Collections.emptyList() : list(x[1], "items");
        for (int i = 0; i < items.size(); i++) {
            JSONObject it = items.get(i);
            if (it.getString("itemid").equals(r.s("itemid"))) {
                String key = x[1].getString("paperid") + "_" + it.getString("itemid");
                String name = x[1].getString("papername") + "第" + it.getString("itemname") + "题";
                return ok(obj("itemid", it.getString("itemid"), "paperid", x[1].getString("paperid"),
                        "projectid", x[0].getString("projectid"), "userid", r.uid(), "subitemid", "0", "cardtype", "1",
                        "gradeid", x[0].getString("gradeid"), "pointid", it.getString("pointid"),
                        "questioncontent", it.containsKey("q") ? it.getString("q") : name + "（" + pointName(it.get("pointid")) + "）",
                        "itemcontent", "得分：" + x[2].getJSONArray("dfs").getIntValue(i) + "/" + it.getString("fullmark"),
                        "answercontent", it.containsKey("a") ? it.getString("a") : name + "的参考答案与解析",
                        "questionimgurl", "{base}img/q_" + key + ".png", "itemimgurl", "{base}img/my_" + key + ".png",
                        "answerimgurl", "{base}img/a_" + key + ".png"), "");
            }
        }
        return fail(0, "没有该题目");
    }

    // ---- wrong-question book -----------------------------------------------------------------

    private JSONObject savedItem(Req r) {
        List<JSONObject> l = rows("wrong_items", w -> w.getString("userid").equals(r.uid())
                && r.s("projectid").equals(w.getString("projectid")) && r.s("paperid").equals(w.getString("paperid"))
                && r.s("itemid").equals(w.getString("itemid")));
        return l.isEmpty() ? null : l.get(0);
    }

    private Reply saveItem(Req r) {
        if (savedItem(r) != null) {
            return fail(0, "该题已在题库中");
        }
        if (r.s("description").isEmpty()) {
            return fail(0, "请填写错题描述");
        }
        JSONObject[] x = paperOf(r);
        String subject = x == null ? "" : x[1].getString("subjectid");
        table("wrong_items").add(0, obj("eid", String.valueOf(nextId("wrong_items", "eid")), "userid", r.uid(),
                "gradeid", r.s("gradeid"), "subjectid", subject, "knowledgeid", r.s("pointid"),
                "title", r.s("questioncontent"), "desc", r.s("description"), "img", r.s("questionimgurl"),
                "myanswers", r.s("itemimgurl"), "answers", r.s("answerimgurl"), "myanswer", r.s("itemcontent"),
                "answer", r.s("answercontent"), "analysis", "", "time", now().substring(0, 10),
                "projectid", r.s("projectid"), "paperid", r.s("paperid"), "itemid", r.s("itemid")));
        return ok(null, "加入题库成功");
    }

    private List<JSONObject> wrongItems(String uid, String gradeid, String subjectid, String keyword) {
        return rows("wrong_items", w -> w.getString("userid").equals(uid)
                && (gradeid.isEmpty() || gradeid.equals(w.getString("gradeid")))
                && (subjectid.isEmpty() || subjectid.equals(w.getString("subjectid")))
                && (w.getString("title").contains(keyword) || w.getString("desc").contains(keyword)
                || wrongName(w).contains(keyword)));
    }

    /** The names a list row shows (grade, subject, knowledge point): a keyword also finds these. */
    private String wrongName(JSONObject w) {
        JSONObject g = row("grades", "gradeid", w.getString("gradeid"));
        JSONObject s = row("subjects", "subjectid", w.getString("subjectid"));
        JSONObject k = row("knowledge", "knowledgeid", w.getString("knowledgeid"));
        return (g == null ? "" : g.getString("gradename")) + (s == null ? "" : s.getString("subjectname"))
                + (k == null ? "" : " - " + k.getString("knowledgename"));
    }

    private String img(JSONObject w, String key, String prefix) {
        String v = w.getString(key);
        return v != null ? v : "{base}img/" + prefix + "_" + w.getString("eid") + ".png";
    }

    private Reply wrongList(Req r) {
        JSONArray out = new JSONArray();
        for (JSONObject w : page(wrongItems(r.uid(), r.s("gradeid"), r.s("subjectid"), r.s("keyword")), r.s("pageno"), 10)) {
            JSONObject g = row("grades", "gradeid", w.getString("gradeid"));
            JSONObject s = row("subjects", "subjectid", w.getString("subjectid"));
            JSONObject k = row("knowledge", "knowledgeid", w.getString("knowledgeid"));
            out.add(obj("eid", w.getString("eid"), "gradeid", w.getString("gradeid"), "subjectid", w.getString("subjectid"),
                    "gradename", g == null ? "" : g.getString("gradename"), "subjectname", s == null ? "" : s.getString("subjectname"),
                    "knowledgename", k == null ? "" : k.getString("knowledgename"), "title", w.getString("title"),
                    "desc", w.getString("desc"), "img", img(w, "img", "wrong"), "time", w.getString("time")));
        }
        return ok(out, "");
    }

    private Reply wrongDetail(Req r) {
        JSONObject w = row("wrong_items", "eid", r.s("eid"));
        if (w == null || !w.getString("userid").equals(r.uid())) {
            return fail(0, "该错题不存在");
        }
        List<JSONObject> same = wrongItems(r.uid(), w.getString("gradeid"), w.getString("subjectid"), "");
        int i = same.indexOf(w);
        JSONObject o = pick(w, "eid", "title", "myanswer", "answer", "analysis", "gradeid", "subjectid");
        o.put("img", img(w, "img", "wrong"));
        o.put("myanswers", img(w, "myanswers", "my"));
        o.put("answers", img(w, "answers", "answer"));
        o.put("previous_itemid", i > 0 ? same.get(i - 1).getString("eid") : "");
        o.put("next_itemid", i < same.size() - 1 ? same.get(i + 1).getString("eid") : "");
        return ok(o, "");
    }

    private Reply wrongDelete(Req r) {
        boolean removed = table("wrong_items").removeIf(w -> ((JSONObject) w).getString("eid").equals(r.s("eid"))
                && ((JSONObject) w).getString("userid").equals(r.uid()));
        return removed ? ok(null, "移除错题成功") : fail(0, "该错题不存在");
    }

    // ---- comparisons across exams -----------------------------------------------------------

    private List<JSONObject> listed(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (String id : r.s("projectList").replaceAll("[\\[\\]\"]", "").split("[_,]")) {
            JSONObject p = myProject(r, id.trim());
            if (p != null) {
                out.add(p);
            }
        }
        return out;
    }

    private static int maxGrade(List<JSONObject> ps) {
        return ps.stream().mapToInt(p -> p.getIntValue("gradesize")).max().orElse(0);
    }

    private Reply historyOrder(Req r) {
        List<JSONObject> ps = listed(r);
        JSONArray names = new JSONArray(), cls = new JSONArray(), grd = new JSONArray(), info = new JSONArray();
        for (JSONObject p : ps) {
            JSONObject res = result(r.user, p);
            double total = 0, cavg = 0, gavg = 0;
            for (JSONObject paper : list(p, "papers")) {
                double[] s = paperSums(paper, res);
                total += s[0];
                cavg += s[2];
                gavg += s[3];
            }
            names.add(p.getString("projectname"));
            cls.add(res.getIntValue("classorder"));
            grd.add(res.getIntValue("schoolorder"));
            info.add(obj("projectname", p.getString("projectname"), "classorder", res.getIntValue("classorder"),
                    "gradeorder", res.getIntValue("schoolorder"), "classpjf", round1(cavg), "gradepjf", round1(gavg), "zf", (int) total));
        }
        return ok(obj("maxOrder", maxGrade(ps), "orderShow", "1", "projectnameList", names, "classorderList", cls,
                "gradeorderList", grd, "examInfo", info), "");
    }

    private JSONObject subjectPaper(JSONObject p, String subjectid) {
        return list(p, "papers").stream().filter(x -> x.getString("subjectid").equals(subjectid)).findFirst().orElse(null);
    }

    private Reply paperHistoryOrder(Req r) {
        List<JSONObject> ps = listed(r);
        JSONArray names = new JSONArray(), cls = new JSONArray(), grd = new JSONArray(), info = new JSONArray();
        for (JSONObject p : ps) {
            JSONObject paper = subjectPaper(p, r.s("subjectid"));
            if (paper != null) {
                JSONObject res = result(r.user, p);
                JSONObject pr = res.getJSONObject("papers").getJSONObject(paper.getString("paperid"));
                double[] s = paperSums(paper, res);
                names.add(p.getString("projectname"));
                cls.add(pr.getIntValue("classorder"));
                grd.add(pr.getIntValue("schoolorder"));
                info.add(obj("projectName", p.getString("projectname"), "classOrder", pr.getIntValue("classorder"),
                        "gradeOrder", pr.getIntValue("schoolorder"), "classPjf", s[2], "gradePjf", s[3], "df", (int) s[0]));
            }
        }
        return ok(obj("maxOrder", maxGrade(ps), "orderShow", "1", "projectName", names, "classOrder", cls,
                "gradeOrder", grd, "tableInfo", info), "");
    }

    private Reply paperHistoryKnowledge(Req r) {
        Map<String, JSONObject> rowsByPoint = new LinkedHashMap<>();
        for (JSONObject p : listed(r)) {
            JSONObject paper = subjectPaper(p, r.s("subjectid"));
            if (paper == null) {
                continue;
            }
            JSONArray dfs = result(r.user, p).getJSONObject("papers").getJSONObject(paper.getString("paperid")).getJSONArray("dfs");
            Map<String, double[]> sums = new LinkedHashMap<>();
            List<JSONObject> items = list(paper, "items");
            for (int i = 0; i < items.size(); i++) {
                double[] s = sums.computeIfAbsent(pointName(items.get(i).get("pointid")), k -> new double[2]);
                s[0] += dfs.getDoubleValue(i);
                s[1] += items.get(i).getDoubleValue("fullmark");
            }
            for (Map.Entry<String, double[]> e : sums.entrySet()) {
                rowsByPoint.computeIfAbsent(e.getKey(), k -> obj("pointname", k, "dflAvg", 0.0, "projects", new JSONArray()))
                        .getJSONArray("projects").add(obj("projectid", p.getString("projectid"),
                                "dfl", round1(e.getValue()[0] * 100 / e.getValue()[1])));
            }
        }
        JSONArray data = new JSONArray();
        for (JSONObject row : rowsByPoint.values()) {
            row.put("dflAvg", round1(row.getJSONArray("projects").stream()
                    .mapToDouble(x -> ((JSONObject) x).getDoubleValue("dfl")).average().orElse(0)));
            data.add(row);
        }
        return ok(obj("type", "1", "tableHead", obj("pointname", "知识点", "dflAvg", "平均得分率", "dfl", "得分率"),
                "tableData", data), "");
    }

    // ---- videos ----------------------------------------------------------------------------------

    private static String thumb(JSONObject v) {
        return v.containsKey("thumbnail") ? v.getString("thumbnail") : "{base}img/video_" + v.getString("videoid") + ".png";
    }

    private static String videoUrl(JSONObject v) {
        return v.containsKey("videourl") ? v.getString("videourl") : "{base}media/" + v.getString("videoid") + ".mp4";
    }

    private static JSONArray newVideos(List<JSONObject> vs) {
        JSONArray out = new JSONArray();
        for (JSONObject v : vs) {
            out.add(obj("videoid", v.getIntValue("videoid"), "videoname", v.getString("videoname"),
                    "descrip", v.getString("descrip"), "thumbnail", thumb(v)));
        }
        return out;
    }

    /** The first n videos by a key, largest first (newest for createtime, most watched for views). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private List<JSONObject> top(String key, int n) {
        List<JSONObject> all = rows("videos", v -> true);
        all.sort((a, b) -> ((Comparable) b.get(key)).compareTo(a.get(key)));
        return all.subList(0, Math.min(n, all.size()));
    }

    /** "换一换": each call gives the user the next 4 videos of the list ordered by key, wrapping round. */
    private List<JSONObject> batch(Req r, String key) {
        List<JSONObject> all = top(key, Integer.MAX_VALUE);
        int start = all.isEmpty() ? 0 : (batches.merge(r.uid() + "/" + key, 1, Integer::sum) - 1) * 4 % all.size();
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < Math.min(4, all.size()); i++) {
            out.add(all.get((start + i) % all.size()));
        }
        return out;
    }

    private Reply listVideos(Req r) {
        List<JSONObject> vs = rows("videos", v -> (r.s("subjectid").isEmpty() || r.s("subjectid").equals(v.getString("subjectid")))
                && (r.s("pointid").isEmpty() || r.s("pointid").equals(v.getString("pointid")))
                && v.getString("videoname").contains(r.s("keyword")));
        return ok(newVideos(page(vs, r.s("pageno"), 10)), "");
    }

    private Reply watchVideo(Req r) {
        JSONObject v = video(r.s("videoid"));
        if (v == null) {
            return fail(0, "视频不存在");
        }
        v.put("views", v.getIntValue("views") + 1);
        JSONArray history = r.user.getJSONArray("history");
        JSONObject h = history.stream().map(x -> (JSONObject) x).filter(x -> x.getString("videoid").equals(r.s("videoid")))
                .findFirst().orElse(obj("videoid", v.getIntValue("videoid"), "playtime", "00:00:00", "totaltime", v.getString("totaltime")));
        history.remove(h);
        history.add(0, h);
        String uid = r.uid();
        return ok(obj("videoname", v.getString("videoname"), "source", v.getString("source"), "compere", v.getString("compere"),
                "createtime", v.getString("createtime"), "descrip", v.getString("descrip"), "videourl", videoUrl(v),
                "thumbnail", thumb(v), "collectflag", v.getJSONArray("collectors").contains(uid) ? "1" : "0",
                "likeflag", v.getJSONArray("likers").contains(uid) ? "1" : "0",
                "dislikeflag", v.getJSONArray("dislikers").contains(uid) ? "1" : "0"), "");
    }

    private Reply relatedVideos(Req r) {
        JSONObject v = video(r.s("videoid"));
        if (v == null) {
            return fail(0, "视频不存在");
        }
        List<JSONObject> rel = new ArrayList<>();
        for (Object id : v.getJSONArray("related")) {
            JSONObject x = video(String.valueOf(id));
            if (x != null) {
                rel.add(x);
            }
        }
        if (rel.isEmpty()) {
            rel = rows("videos", x -> x != v && x.getString("subjectid").equals(v.getString("subjectid")));
        }
        if (rel.isEmpty()) {
            rel = rows("videos", x -> x != v);
        }
        return ok(newVideos(rel), "");
    }

    private Reply count(Req r, ToIntFunction<JSONObject> f) {
        JSONObject v = video(r.s("videoid"));
        return v == null ? fail(0, "视频不存在") : ok(f.applyAsInt(v), "");
    }

    private Reply toggle(Req r, String set, String on, String off) {
        JSONObject v = video(r.s("videoid"));
        if (v == null) {
            return fail(0, "视频不存在");
        }
        JSONArray users = v.getJSONArray(set);
        users.remove(r.uid());
        if ("1".equals(r.s("actionflag"))) {
            users.add(r.uid());
        }
        return ok(null, "1".equals(r.s("actionflag")) ? on : off);
    }

    private Reply videoComments(Req r) {
        List<JSONObject> cs = rows("video_comments", c -> c.getString("videoid").equals(r.s("videoid"))
                && upTo(c.getString("createtime"), r));
        cs.sort(Comparator.comparing((JSONObject c) -> c.getString("createtime")).reversed());
        JSONArray out = new JSONArray();
        for (JSONObject c : page(cs, r.s("pageno"), 10)) {
            out.add(pick(c, "commentid", "userid", "content", "createtime", "replayid"));
        }
        return ok(out, "");
    }

    private Reply postVideoComment(Req r) {
        if (video(r.s("videoid")) == null) {
            return fail(0, "视频不存在");
        }
        if (r.s("comment").isEmpty()) {
            return fail(0, "请输入有效评论内容");
        }
        table("video_comments").add(obj("commentid", String.valueOf(nextId("video_comments", "commentid")),
                "videoid", video(r.s("videoid")).getIntValue("videoid"), "userid", r.uid(), "content", r.s("comment"),
                "createtime", now(), "replayid", r.s("replayid")));
        return ok(null, "评论成功");
    }

    private Reply deleteVideoComment(Req r) {
        JSONObject c = row("video_comments", "commentid", r.s("commentid"));
        if (c == null || !c.getString("userid").equals(r.uid())) {
            return fail(0, "只能删除自己的评论");
        }
        table("video_comments").remove(c);
        return ok(null, "删除成功");
    }

    private Reply playTime(Req r) {
        JSONObject v = video(r.s("videoid"));
        if (v == null) {
            return fail(0, "视频不存在");
        }
        JSONArray history = r.user.getJSONArray("history");
        history.removeIf(h -> ((JSONObject) h).getString("videoid").equals(r.s("videoid")));
        history.add(0, obj("videoid", v.getIntValue("videoid"), "playtime", r.s("playtime"), "totaltime", r.s("totaltime")));
        return ok(null, "");
    }

    private Reply report(Req r, String kind, String target, String reason) {
        if (target.isEmpty() || r.s("reporttype").isEmpty()) {
            return fail(0, "请选择举报类型");
        }
        if (!rows("reports", x -> x.getString("userid").equals(r.uid()) && x.getString("kind").equals(kind)
                && x.getString("target").equals(target)).isEmpty()) {
            return fail(0, "您已举报过");
        }
        table("reports").add(obj("userid", r.uid(), "kind", kind, "target", target, "reason", reason,
                "reporttype", r.s("reporttype"), "createtime", now()));
        return ok(null, "举报成功");
    }

    // ---- teacher interaction -------------------------------------------------------------------

    private int commentCount(String tid) {
        return rows("comments", c -> c.getString("tid").equals(tid)).size();
    }

    private Reply notices(Req r) {
        List<JSONObject> ns = rows("notices", n -> n.getString("notice_type").equals(r.s("notice_type"))
                && upTo(n.getString("last_update_time"), r));
        ns.sort(Comparator.comparing((JSONObject n) -> n.getBooleanValue("isTop"))
                .thenComparing(n -> n.getString("last_update_time")).reversed());
        JSONArray out = new JSONArray();
        for (JSONObject n : page(ns, r.s("pageno"), 10)) {
            JSONObject o = pick(n, "tid", "noticetitle", "author_id", "last_update_time", "isTop", "isHot");
            o.put("author", nick(userBy("userid", n.getString("author_id")), n.getString("author_id")));
            o.put("comment_count", String.valueOf(commentCount(n.getString("tid"))));
            o.put("view_count", n.getString("views"));
            out.add(o);
        }
        return ok(out, "");
    }

    private Reply notice(Req r) {
        JSONObject n = row("notices", "tid", r.s("tid"));
        if (n == null) {
            return fail(0, "该内容已被删除");
        }
        n.put("views", n.getIntValue("views") + 1);
        JSONObject o = pick(n, "tid", "noticetitle", "author_id", "last_update_time", "content", "imgs", "isHot");
        o.put("author", nick(userBy("userid", n.getString("author_id")), n.getString("author_id")));
        o.put("comment_count", String.valueOf(commentCount(n.getString("tid"))));
        o.put("view_count", n.getString("views"));
        return ok(o, "");
    }

    private Reply comments(Req r) {
        List<JSONObject> cs = rows("comments", c -> c.getString("tid").equals(r.s("tid"))
                && upTo(c.getString("create_time"), r));
        // newest first: the client's first page is its "latest comments", later pages keep the time anchor
        cs.sort(Comparator.comparing((JSONObject c) -> c.getString("create_time")).reversed());
        JSONArray out = new JSONArray();
        for (JSONObject c : page(cs, r.s("pageno"), 8)) {
            JSONObject a = userBy("userid", c.getString("author_id"));
            JSONObject o = pick(c, "cid", "author_id", "comment", "create_time");
            o.put("author", nick(a, c.getString("author_id")));
            o.put("avatar", avatar(a));
            out.add(o);
        }
        return ok(out, "");
    }

    private Reply postComment(Req r) {
        JSONObject n = row("notices", "tid", r.s("tid"));
        if (n == null) {
            return fail(0, "该内容已被删除");
        }
        if (r.s("comment").isEmpty()) {
            return fail(0, "请输入评论内容");
        }
        String t = now();
        table("comments").add(obj("cid", String.valueOf(nextId("comments", "cid")), "tid", r.s("tid"),
                "author_id", r.uid(), "comment", r.s("comment"), "create_time", t));
        n.put("last_update_time", t);
        return ok(null, "评论成功");
    }

    private Reply deleteComment(Req r) {
        JSONObject c = row("comments", "cid", r.s("cid"));
        if (c == null || !c.getString("author_id").equals(r.uid())) {
            return fail(0, "只能删除自己的评论");
        }
        table("comments").remove(c);
        return ok(null, "删除成功");
    }

    private Reply deleteNotice(Req r) {
        JSONObject n = row("notices", "tid", r.s("tid"));
        if (n == null || !n.getString("author_id").equals(r.uid())) {
            return fail(0, "只能删除自己发布的内容");
        }
        table("notices").remove(n);
        table("comments").removeIf(c -> ((JSONObject) c).getString("tid").equals(r.s("tid")));
        return ok(null, "删除成功");
    }

    private Reply postNotice(Req r) {
        if (r.s("title").isEmpty() || r.s("content").isEmpty()) {
            return fail(0, "请填写标题和内容");
        }
        if (!r.s("notice_type").matches("[012]")) {
            return fail(0, "发布类型错误");
        }
        String tid = String.valueOf(nextId("notices", "tid"));
        table("notices").add(obj("tid", tid, "notice_type", r.s("notice_type"), "author_id", r.uid(),
                "noticetitle", r.s("title"), "content", r.s("content"), "imgs", r.s("imgs"), "last_update_time", now(),
                "isTop", false, "isHot", false, "views", 0));
        return ok(tid, "发布成功");
    }
}
