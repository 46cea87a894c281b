// Stand-in for the fh amap wrapper over the AMap SDK (a device service): the location is the one in
// the settings file assets/amap_location.json; place search and weather answer with no result. Every
// answer arrives later on the main thread, and none after destory().
package com.fh.amap.map.utils;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.fh.amap.api.base.AmapBaseObserver;
import com.fh.amap.api.bean.CoordinateModel;
import com.fh.amap.api.bean.WeatherModel;
import com.google.gson.Gson;

import java.io.InputStreamReader;

public class FhAmapLocationManager {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private final Context context;

    private FhAmapLocationManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static FhAmapLocationManager getInstance(Context context) {
        return new FhAmapLocationManager(context);
    }

    private AMapLocation settings() {
        try (InputStreamReader reader = new InputStreamReader(context.getAssets().open("amap_location.json"), "UTF-8")) {
            Settings s = new Gson().fromJson(reader, Settings.class);
            AMapLocation location = new AMapLocation("amap");
            location.setLatitude(s.latitude);
            location.setLongitude(s.longitude);
            location.aoiName = s.aoiName;
            location.poiName = s.poiName;
            location.street = s.street;
            location.streetNum = s.streetNum;
            location.district = s.district;
            location.address = s.address;
            location.adCode = s.adCode;
            location.cityCode = s.cityCode;
            return location;
        } catch (Exception e) {
            return null;
        }
    }

    private void answer(OnResultCallBack callBack) {
        HANDLER.post(() -> {
            AMapLocation location = settings();
            if (location == null) {
                callBack.onFailed(12, "定位服务不可用");
            } else {
                callBack.onSucceed(location);
            }
        });
    }

    public void queryCurrentLocation(OnResultCallBack callBack) {
        answer(callBack);
    }

    public void queryCurrentLocationByWebName(OnResultCallBack callBack) {
        answer(callBack);
    }

    public void startSearch(String keyword, String cityCode, LatLonPoint point, PoiSearch.OnPoiSearchListener listener) {
        HANDLER.post(() -> listener.onPoiSearched(new PoiResult(), AMapException.CODE_AMAP_SUCCESS));
    }

    public String getAddress(double latitude, double longitude) {
        AMapLocation location = settings();
        return location == null ? "" : location.getAddress();
    }

    public void regeobygps(Location location, AmapBaseObserver<CoordinateModel> observer) {
        HANDLER.post(() -> {
            observer.onNext(new CoordinateModel());
            observer.onComplete();
        });
    }

    public void weatherBaseInfo(String adcode, AmapBaseObserver<WeatherModel> observer) {
        HANDLER.post(() -> {
            observer.onNext(new WeatherModel());
            observer.onComplete();
        });
    }

    public void destory() {
        HANDLER.removeCallbacksAndMessages(null);
    }

    public interface OnResultCallBack {
        void onSucceed(AMapLocation location);

        void onSucceed(CoordinateModel coordinateModel);

        void onFailed(int errorCode, String errorInfo);
    }

    private static class Settings {
        double latitude, longitude;
        String aoiName, poiName, street, streetNum, district, address, adCode, cityCode;
    }
}
