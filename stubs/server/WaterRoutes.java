// Stand-in for the watermark template service (LR_WaterMark/AppData/…, on host.example:8080): categories
// and templates seeded from data/water_categories.json and data/water_templates.json (their files are in
// data/www/water/), the users' own watermarks (uploaded picture, registered template, deletion) in memory.
// Replies are the service's {"code": 0, "info", "data"}.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class WaterRoutes {

    private static final String PATH = "LR_WaterMark/AppData/";

    public final JsonArray categories = StubServer.seed("water_categories.json").getAsJsonArray();
    public final JsonArray templates = StubServer.seed("water_templates.json").getAsJsonArray();
    public final JsonArray userTemplates = new JsonArray();
    public final JsonArray deleted = new JsonArray();
    /** Uploaded pictures, by the path the service hands back (served under that path). */
    public final Map<String, byte[]> uploads = new HashMap<>();

    static void register(StubServer server) {
        WaterRoutes water = new WaterRoutes();
        server.water = water;
        server.route(PATH + "GetDetailListByItemIdAll", r -> reply(null, since(water.templates, r.query.get("F_ModifyDate"))));
        server.route(PATH + "GetDeleteDetailListByItemId", r -> reply(null, since(water.deleted, r.query.get("F_ModifyDate"))));
        server.route(PATH + "GetWM_CategoryList", r -> reply(null, water.categories));
        server.route(PATH + "GetMyDetailListByItemId", r -> {
            JsonArray mine = new JsonArray();
            for (JsonElement t : water.userTemplates) {
                if (t.getAsJsonObject().get("F_CreateUserId").getAsString().equals(r.query.get("F_CreateUserId"))) mine.add(t);
            }
            return reply(null, mine);
        });
        server.route(PATH + "DeleteUserTemplet", r -> {
            for (JsonElement t : water.userTemplates) {
                JsonObject o = t.getAsJsonObject();
                if (o.get("F_TempletId").getAsString().equals(r.query.get("F_TempletId"))
                        && o.get("F_CreateUserId").getAsString().equals(r.query.get("F_CreateUserId"))) {
                    water.userTemplates.remove(t);
                    o.addProperty("F_ModifyDate", now());
                    water.deleted.add(o);
                    return reply(null, true);
                }
            }
            return reply(null, false);
        });
        server.route(PATH + "UploadFile", r -> {
            String body = new String(r.body, StandardCharsets.ISO_8859_1);
            String boundary = "--" + r.headers.get("content-type").replaceFirst(".*boundary=", "");
            int start = body.indexOf("\r\n\r\n", body.indexOf("filename=")) + 4;
            String name = body.substring(body.indexOf("filename=\"") + 10, body.indexOf('"', body.indexOf("filename=\"") + 10));
            String path = "water/user/" + UUID.randomUUID() + "_" + name;
            water.uploads.put(path, body.substring(start, body.indexOf("\r\n" + boundary, start)).getBytes(StandardCharsets.ISO_8859_1));
            server.route(path, q -> water.uploads.get(path));
            return reply(path, null);
        });
        server.route(PATH + "SaveUserTemplet", r -> {
            JsonObject post = new JsonParser().parse(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject t = new JsonObject();
            t.addProperty("F_TempletId", UUID.randomUUID().toString());
            t.addProperty("F_ItemId", post.get("F_ItemId").getAsString());
            t.addProperty("F_EnabledMark", 1);
            t.addProperty("F_ModifyDate", now());
            t.addProperty("F_MarkFileUrl", post.get("F_MarkFile").getAsString());
            t.addProperty("F_DemoFileUrl", post.get("F_MarkFile").getAsString());
            t.addProperty("F_Origin", 1);
            t.addProperty("F_CreateUserId", post.has("F_CreateUserId") ? post.get("F_CreateUserId").getAsString() : "");
            water.userTemplates.add(t);
            return reply(null, t);
        });
    }

    /** Entries modified after the date (all when it is empty). */
    private static JsonArray since(JsonArray list, String date) {
        JsonArray result = new JsonArray();
        for (JsonElement t : list) {
            if (date == null || t.getAsJsonObject().get("F_ModifyDate").getAsString().compareTo(date) > 0) result.add(t);
        }
        return result;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static byte[] reply(String info, Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("info", info);
        reply.add("data", new Gson().toJsonTree(data));
        return reply.toString().getBytes(StandardCharsets.UTF_8);
    }
}
