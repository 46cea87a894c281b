package com.thl.thl_advertlibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.thl.thl_advertlibrary.activity.Fhad_WebPageActivity;
import com.thl.thl_advertlibrary.network.bean.AdvertModel;

import org.litepal.LitePal;

import java.util.List;

/**
 * Stand-in for the advert library's helpers: adverts are looked up in the local LitePal table by
 * location; a click opens the advert's link in the library's web page; display and click reports
 * only log (the advert service is not rebuilt).
 */
public class AdvertUtils {
    private static final String TAG = "AdvertUtils";

    public static List<AdvertModel> searchAdvertByLocation(String location) {
        return LitePal.where("advert_location = ?", location).find(AdvertModel.class);
    }

    public static AdvertModel searchFirstAdvertByLocation(String location) {
        return LitePal.where("advert_location = ?", location).findFirst(AdvertModel.class);
    }

    public static void showAdvertRecord(Activity activity, AdvertModel model) {
        Log.d(TAG, "show " + model.getAdvert_location() + " " + model.getAdvert_param_0());
    }

    public static void showAdvert(Context context, AdvertModel model, View view) {
        Log.d(TAG, "show " + model.getAdvert_location() + " " + model.getAdvert_param_0());
    }

    public static void clickAdvert(Context context, AdvertModel model) {
        Log.d(TAG, "click " + model.getAdvert_location() + " " + model.getAdvert_param_1());
        if (!TextUtils.isEmpty(model.getAdvert_param_1())) {
            Fhad_WebPageActivity.openActivity(context, model.getAdvert_param_1(), "");
        }
    }
}
