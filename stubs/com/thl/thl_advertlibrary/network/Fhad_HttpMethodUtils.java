// Stand-in for the advert library's network helper: fetches the app's free-time rules from the advert
// server (GET /LR_WaterMark/AppData/GetFreeTime?appName=<package>) into AdvertConfig.freeTimeModel.
package com.thl.thl_advertlibrary.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.thl.thl_advertlibrary.config.AdvertConfig;
import com.thl.thl_advertlibrary.network.bean.FreeTimeModel;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Fhad_HttpMethodUtils {
    private static final String URL = "http://adv-service.example:8080/LR_WaterMark/AppData/GetFreeTime?appName=";

    public static void setAdvertFreeTime(Context context) {
        String url = URL + context.getPackageName();
        new Thread(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                JsonObject body = new Gson().fromJson(response.body().string(), JsonObject.class);
                FreeTimeModel model = new Gson().fromJson(body.get("data"), FreeTimeModel.class);
                new Handler(Looper.getMainLooper()).post(() -> AdvertConfig.freeTimeModel = model);
            } catch (Exception e) {
                // keeps the rules it had
            }
        }).start();
    }
}
