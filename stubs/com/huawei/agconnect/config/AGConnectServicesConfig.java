// Stand-in for the AppGallery Connect config reader: reads assets/agconnect-services.json.
package com.huawei.agconnect.config;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class AGConnectServicesConfig {
    private JSONObject root = new JSONObject();

    public static AGConnectServicesConfig fromContext(Context context) {
        AGConnectServicesConfig config = new AGConnectServicesConfig();
        try (InputStream in = context.getAssets().open("agconnect-services.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            config.root = new JSONObject(out.toString("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return config;
    }

    /** A path such as "client/api_key"; "" when it is not in the file. */
    public String getString(String path) {
        JSONObject node = root;
        String[] keys = path.split("/");
        for (int i = 0; i < keys.length - 1; i++) {
            node = node.optJSONObject(keys[i]);
            if (node == null) return "";
        }
        return node.optString(keys[keys.length - 1], "");
    }
}
