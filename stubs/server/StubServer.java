// Stand-in for the app's back-end services: the business API (main-service.example), the advert list
// (adv-service.example:8080) and the link-erase tool (tool-service.example). One small HTTP server on
// this machine, bound to the address main-service.example resolves to (stubs/hosts), ports 80 and 8080.
// State lives in memory, seeded from the JSON files in stubs/server/data/. Start: main(), or start()
// from tests (once per run). More endpoints: route(path, handler); a path ending in "/" matches a prefix.
// Any other GET is answered from stubs/server/data/www/<path> when that file exists.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class StubServer {

    /** Status codes of the app's BaseEntity (MyUtils.isResponseSuccess / isResponseInvalid). */
    public static final int OK = 200, INVALID = 401, FAILED = 500;

    public interface Handler {
        /** Returns the reply's data (a File or byte[] is sent as it is); throws Fail for an error reply. */
        Object handle(Req req) throws Exception;
    }

    public static class Req {
        public String path;
        public String method;
        public JsonObject content = new JsonObject();
        public Map<String, String> query = new HashMap<>();
        public Map<String, String> headers = new HashMap<>();
        public byte[] body;

        public long userId() {
            return content.has("userId") ? content.get("userId").getAsLong() : 0;
        }

        public String str(String name) {
            JsonElement e = content.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
    }

    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static StubServer instance;
    public static File dataDir = new File(System.getProperty("stub.data", "stubs/server/data"));
    private static final Gson gson = new Gson();

    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final List<HttpServer> servers = new ArrayList<>();
    public final JsonObject config = seed("config.json").getAsJsonObject();
    public final JsonArray goods = seed("goods.json").getAsJsonArray();
    public final JsonArray adverts = seed("adverts.json").getAsJsonArray();
    public final JsonObject templates = seed("templates.json").getAsJsonObject();
    public WaterRoutes water;
    public final JsonArray pintu = seed("pintu.json").getAsJsonArray();
    public final Map<Long, JsonObject> users = new LinkedHashMap<>();
    /** "userType:openid" -> user id */
    public final Map<String, Long> identities = new HashMap<>();
    /** device id -> its anonymous account */
    public final Map<String, Long> devices = new HashMap<>();
    public final Map<Long, Set<Long>> collections = new HashMap<>();
    public final List<JsonObject> orders = new ArrayList<>();
    public final List<JsonObject> feedback = new ArrayList<>();
    public final Map<String, String> linkOrders = new LinkedHashMap<>();
    /** order id -> the erased video (a File), or the error text once the erase failed */
    public final Map<String, Object> linkResults = new java.util.concurrent.ConcurrentHashMap<>();
    private long nextId = 10001;

    /** Starts the server once per run (per class loader: a server left by another loader is stopped). */
    public static synchronized StubServer start() throws IOException {
        if (instance == null) {
            Object old = System.getProperties().get("stub.server");
            if (old instanceof Runnable) ((Runnable) old).run();
            StubServer s = new StubServer();
            InetAddress address = InetAddress.getByName("main-service.example");
            for (int port : new int[]{80, 8080}) {
                HttpServer http = HttpServer.create(new InetSocketAddress(address, port), 0);
                http.createContext("/", s::serve);
                http.start();
                s.servers.add(http);
            }
            System.getProperties().put("stub.server", (Runnable) () -> s.servers.forEach(h -> h.stop(0)));
            instance = s;
        }
        return instance;
    }

    public static StubServer get() {
        return instance;
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("stand-in server on " + InetAddress.getByName("main-service.example") + " ports 80, 8080");
    }

    public static JsonElement seed(String name) {
        try {
            return new JsonParser().parse(new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("seed file " + name, e);
        }
    }

    public synchronized void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    private StubServer() {
        WaterRoutes.register(this);
        route("videoedit/common/appStart", r -> {
            JsonObject user = users.get(r.userId());
            return user != null ? user : deviceAccount(r);
        });
        route("videoedit/personal/getUserInfo", this::user);
        route("videoedit/personal/login", r -> {
            String key = identity(r);
            Long id = identities.get(key);
            JsonObject user = id == null ? newUser() : users.get(id);
            user.addProperty("userType", r.content.get("userType").getAsInt());
            user.addProperty("nickname", r.str("nickname"));
            user.addProperty("avatar", r.str("avatar"));
            identities.put(key, user.get("id").getAsLong());
            return user;
        });
        route("videoedit/personal/bind", r -> {
            String key = identity(r);
            JsonObject user = user(r);
            user.addProperty("userType", r.content.get("userType").getAsInt());
            user.addProperty("nickname", r.str("nickname"));
            user.addProperty("avatar", r.str("avatar"));
            identities.put(key, user.get("id").getAsLong());
            return true;
        });
        route("videoedit/personal/quit", r -> {
            user(r);
            return deviceAccount(r);
        });
        route("videoedit/personal/cancel", r -> {
            for (JsonElement id : r.content.getAsJsonArray("ids")) {
                long uid = id.getAsLong();
                if (users.remove(uid) == null) throw new Fail(FAILED, "用户不存在");
                identities.values().removeIf(v -> v == uid);
                devices.values().removeIf(v -> v == uid);
                collections.remove(uid);
            }
            return deviceAccount(r);
        });
        route("videoedit/common/getShare", r -> config.get("share"));
        route("videoedit/common/packageUpdateStatus", r -> config.get("update"));
        route("videoedit/common/getVipInfo", r -> goods);
        route("videoedit/common/getCsdInfog", r -> config.get("csd"));
        route("videoedit/leavingMessage/addLeavingMessage", r -> {
            if (r.str("message") == null || r.str("message").trim().isEmpty()) throw new Fail(FAILED, "留言不能为空");
            JsonObject msg = r.content.deepCopy();
            msg.addProperty("id", feedback.size() + 1);
            feedback.add(msg);
            return msg;
        });
        route("videoedit/personal/createOrder", this::createOrder);
        route("videoedit/common/checkRemoveWatermarkAvailable", r -> true);
        route("videoedit/process/filter", r -> {
            String url = r.str("url");
            if (url == null || !url.matches("https?://.+")) throw new Fail(FAILED, "链接无效");
            String orderId = "LE" + (nextId++);
            linkOrders.put(orderId, url);
            new Thread(() -> linkResults.put(orderId, eraseLinkedVideo(orderId, url)), "linkerase").start();
            return orderId;
        });
        route("videoedit/process/checkfilter", r -> {
            if (!linkOrders.containsKey(r.str("orderId"))) throw new Fail(FAILED, "订单不存在");
            Object result = linkResults.get(r.str("orderId"));
            if (result == null) throw new Fail(FAILED, "处理中");
            // a failed erase answers success without a link, which the app takes as final
            return result instanceof File ? "http://tool-service.example/linkerase/" + r.str("orderId") + ".mp4" : null;
        });
        route("linkerase/", r -> {
            Object result = linkResults.get(r.path.substring("linkerase/".length()).replace(".mp4", ""));
            if (!(result instanceof File)) throw new Fail(FAILED, "订单不存在");
            return result;
        });
        route("videoedit/achievement/getBackgroundImageType", r -> config.get("backgroundImageTypes"));
        route("videoedit/common/packageStatus", r -> config.get("packageStatus"));
        route("LR_WaterMark/AppData/GetAllAdList", r -> adverts);
        // the jigsaw templates, in the template library's own reply format {"success", "data"}
        route("LR_WaterMark/AppData/GetPintuDetailList", r -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("success", true);
            reply.add("data", pintu);
            return reply.toString().getBytes(StandardCharsets.UTF_8);
        });
        route("LR_WaterMark/AppData/GetFreeTime", r -> config.get("freeTime"));
        route("videoedit/videoTemplate/templateTypeList", r -> templates.get("types"));
        route("videoedit/videoTemplate/hotTemplateList", r -> page(r, t -> t.has("hot") && t.get("hot").getAsBoolean()));
        route("videoedit/videoTemplate/templateList", r -> page(r, t -> t.get("templateTypeId").getAsInt() == r.content.get("templateTypeId").getAsInt()));
        route("videoedit/videoTemplate/userCollections", r -> {
            Set<Long> mine = collections.getOrDefault(user(r).get("id").getAsLong(), new LinkedHashSet<>());
            return page(r, t -> mine.contains(t.get("id").getAsLong()));
        });
        route("videoedit/videoTemplate/collect", r -> {
            long uid = user(r).get("id").getAsLong();
            return collections.computeIfAbsent(uid, k -> new LinkedHashSet<>()).add(template(r).get("id").getAsLong());
        });
        route("videoedit/videoTemplate/collectionDelete", r -> {
            long uid = user(r).get("id").getAsLong();
            return collections.getOrDefault(uid, new LinkedHashSet<>()).remove(template(r).get("id").getAsLong());
        });
        route("templates/", r -> templateFile(r.path.substring("templates/".length())));
    }

    // ---- accounts ----

    private JsonObject newUser() {
        JsonObject user = new JsonObject();
        user.addProperty("id", nextId++);
        user.addProperty("vip", 0);
        user.addProperty("userType", 1);
        user.addProperty("videoFreeSaveTimes", config.get("videoFreeSaveTimes").getAsInt());
        users.put(user.get("id").getAsLong(), user);
        return user;
    }

    private JsonObject deviceAccount(Req r) {
        String device = r.str("deviceId");
        Long id = devices.get(device);
        if (id == null || !users.containsKey(id)) {
            id = newUser().get("id").getAsLong();
            devices.put(device, id);
        }
        return users.get(id);
    }

    private JsonObject user(Req r) {
        JsonObject user = users.get(r.userId());
        if (user == null) throw new Fail(INVALID, "用户不存在");
        return user;
    }

    private String identity(Req r) {
        String openid = r.str("openid");
        if (openid == null || openid.isEmpty()) throw new Fail(FAILED, "缺少openid");
        return r.content.get("userType").getAsInt() + ":" + openid;
    }

    // ---- orders: created unpaid; payment is only ever confirmed by the (stand-in) pay channels ----

    private Object createOrder(Req r) throws Exception {
        JsonObject user = user(r);
        JsonObject item = null;
        for (JsonElement g : goods) {
            if (g.getAsJsonObject().get("id").getAsString().equals(r.str("goodsId"))) item = g.getAsJsonObject();
        }
        if (item == null) throw new Fail(FAILED, "商品不存在");
        String orderNo = "NO" + System.currentTimeMillis() + (nextId++);
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", orderNo);
        order.addProperty("goodsId", item.get("id").getAsString());
        order.addProperty("payType", r.content.get("payType").getAsInt());
        order.addProperty("userId", user.get("id").getAsLong());
        order.addProperty("amount", item.get("disPrice").getAsDouble());
        order.addProperty("paid", false);
        orders.add(order);
        JsonObject pay = config.getAsJsonObject("pay");
        if (order.get("payType").getAsInt() == 1) {
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", pay.get("wxAppId").getAsString());
            wx.addProperty("mch_id", pay.get("wxMchId").getAsString());
            wx.addProperty("prepay_id", "wx" + orderNo);
            wx.addProperty("nonce_str", UUID.randomUUID().toString().replace("-", ""));
            wx.addProperty("package", "Sign=WXPay");
            wx.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("sign", md5(wx.toString() + pay.get("signKey").getAsString()));
            return wx;
        }
        String info = "app_id=" + pay.get("aliAppId").getAsString() + "&method=alipay.trade.app.pay&biz_content="
                + "{\"out_trade_no\":\"" + orderNo + "\",\"total_amount\":\"" + item.get("disPrice").getAsString()
                + "\",\"subject\":\"" + item.get("title").getAsString() + "\"}";
        return info + "&sign=" + md5(info + pay.get("signKey").getAsString());
    }

    // ---- templates ----

    private JsonObject template(Req r) {
        for (JsonElement t : templates.getAsJsonArray("templates")) {
            if (t.getAsJsonObject().get("id").getAsLong() == r.content.get("templateId").getAsLong()) return t.getAsJsonObject();
        }
        throw new Fail(FAILED, "模板不存在");
    }

    private JsonObject page(Req r, java.util.function.Predicate<JsonObject> filter) {
        Set<Long> mine = collections.getOrDefault(r.userId(), new LinkedHashSet<>());
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement t : templates.getAsJsonArray("templates")) {
            if (!filter.test(t.getAsJsonObject())) continue;
            JsonObject copy = t.getAsJsonObject().deepCopy();
            copy.addProperty("collected", mine.contains(copy.get("id").getAsLong()));
            all.add(copy);
        }
        int size = r.content.get("pageSize").getAsInt(), from = r.content.get("pageNum").getAsInt() * size;
        JsonObject page = new JsonObject();
        page.addProperty("total", all.size());
        page.add("data", gson.toJsonTree(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))));
        return page;
    }

    // ---- template files: <id>.zip (data.json, images/, music.mp3 of data/templates/<id>/), <id>.png (its
    // first image), <id>.mp4 (a preview made by ffmpeg from its images and music) ----

    private Object templateFile(String name) throws Exception {
        File dir = new File(dataDir, "templates/" + name.replaceFirst("\\.[a-z0-9]+$", ""));
        File[] images = new File(dir, "images").listFiles();
        if (name.contains("..") || images == null || images.length == 0) throw new Fail(FAILED, "模板不存在");
        Arrays.sort(images);
        if (name.endsWith(".png")) return images[0];
        if (name.endsWith(".mp4")) return templatePreview(dir, images);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes); Stream<Path> files = Files.walk(dir.toPath())) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile).sorted()::iterator) {
                zip.putNextEntry(new ZipEntry(dir.toPath().relativize(file).toString().replace(File.separatorChar, '/')));
                zip.write(Files.readAllBytes(file));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    private File templatePreview(File dir, File[] images) throws Exception {
        File out = new File(System.getProperty("java.io.tmpdir"), "stub-template-" + ProcessHandle.current().pid() + "-" + dir.getName() + ".mp4");
        if (!out.exists()) {
            out.deleteOnExit();
            List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-loglevel", "error"));
            StringBuilder filter = new StringBuilder(), concat = new StringBuilder();
            for (int i = 0; i < images.length; i++) {
                cmd.addAll(Arrays.asList("-loop", "1", "-t", "1", "-i", images[i].getPath()));
                filter.append("[").append(i).append(":v]scale=360:640,setsar=1[v").append(i).append("];");
                concat.append("[v").append(i).append("]");
            }
            File music = new File(dir, "music.mp3");
            if (music.isFile()) cmd.addAll(Arrays.asList("-i", music.getPath(), "-map", images.length + ":a", "-shortest"));
            cmd.addAll(Arrays.asList("-filter_complex", filter + concat.toString() + "concat=n=" + images.length + ":v=1:a=0[v]", "-map", "[v]"));
            cmd.addAll(Arrays.asList("-pix_fmt", "yuv420p", out.getPath()));
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            p.getInputStream().readAllBytes();
            if (p.waitFor() != 0) throw new Fail(FAILED, "预览生成失败");
        }
        return out;
    }

    // ---- link erase: fetch the linked video, blur away the watermark corner (top left) ----

    private Object eraseLinkedVideo(String orderId, String url) {
        File dir = new File(System.getProperty("java.io.tmpdir"));
        File in = new File(dir, "stub-linkerase-" + orderId + "-in"), out = new File(dir, "stub-linkerase-" + orderId + ".mp4");
        try (InputStream stream = new java.net.URL(url).openStream()) {
            Files.copy(stream, in.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-i", in.getPath(), "-filter_complex",
                    "[0:v]split[a][b];[b]crop=iw/3:ih/8:0:0,gblur=sigma=8[c];[a][c]overlay=0:0,format=yuv420p",
                    "-c:a", "aac", out.getPath()).redirectErrorStream(true).start();
            String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            return p.waitFor() == 0 ? out : "处理失败: " + log;
        } catch (Exception e) {
            return "下载失败: " + e;
        } finally {
            in.delete();
        }
    }

    // ---- wire format: {"content": <bean> | "<encrypted bean>", "cipher", "noAes"} -> {"code","msg","data"} ----

    private void serve(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.get(0)));
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String kv : rawQuery.split("&")) {
                String[] p = kv.split("=", 2);
                r.query.put(URLDecoder.decode(p[0], "UTF-8"), p.length > 1 ? URLDecoder.decode(p[1], "UTF-8") : "");
            }
        }
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        boolean encrypted = false;
        JsonObject reply = new JsonObject();
        Object data = null;
        try {
            r.body = body;
            if (body.length > 0 && body[0] == '{') {
                JsonObject outer = new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                JsonElement content = outer.get("content");
                if (content != null && content.isJsonPrimitive()) {
                    encrypted = true;
                    r.content = new JsonParser().parse(decrypt(content.getAsString())).getAsJsonObject();
                } else if (content != null && content.isJsonObject()) {
                    r.content = content.getAsJsonObject();
                }
                if (outer.has("packageName")) r.content.addProperty("packageName", outer.get("packageName").getAsString());
            }
            Handler handler = null;
            synchronized (this) {
                for (Map.Entry<String, Handler> e : routes.entrySet()) {
                    String key = e.getKey();
                    if (key.equals(r.path) || key.endsWith("/") && r.path.startsWith(key)) handler = e.getValue();
                }
                if (handler != null) data = handler.handle(r);
            }
            if (handler == null) {
                File file = new File(new File(dataDir, "www"), r.path);
                if (!"GET".equals(r.method) || r.path.contains("..") || !file.isFile()) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                data = file;
            }
            if (data instanceof File) data = Files.readAllBytes(((File) data).toPath());
            if (data instanceof byte[]) {
                send(ex, 200, r.path.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream", (byte[]) data);
                return;
            }
            reply.addProperty("code", OK);
            reply.addProperty("msg", "success");
        } catch (Fail f) {
            reply.addProperty("code", f.code);
            reply.addProperty("msg", f.getMessage());
            data = null;
        } catch (Exception e) {
            reply.addProperty("code", FAILED);
            reply.addProperty("msg", String.valueOf(e));
            data = null;
        }
        JsonElement tree = gson.toJsonTree(data);
        if (encrypted && !tree.isJsonNull()) {
            reply.addProperty("data", encrypt(tree.toString()));
        } else {
            reply.add("data", tree);
        }
        send(ex, 200, "application/json;charset=UTF-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // The app's payload cipher (MyUtils.encryptString / decryptString): AES/ECB/PKCS5, Base64 text.
    private Cipher cipher(int mode) throws Exception {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(mode, new SecretKeySpec(config.get("aesKey").getAsString().getBytes(StandardCharsets.UTF_8), "AES"));
        return c;
    }

    public String encrypt(String text) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String decrypt(String text) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    private static String md5(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
