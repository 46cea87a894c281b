/*
 * Lazily built singleton around the WaterApi Retrofit interface. Each call returns the server's
 * raw reply as a String through the scalars converter, and read turns it into the wanted BaseModel
 * type with Gson, using the TypeToken types held as constants. Nothing here picks threads, so
 * subscribeOn and observeOn are up to the caller, and parsing runs on whatever thread emits the
 * reply.
 */
package com.thl.waterframe.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.thl.waterframe.bean.WaterClassfyModel;
import com.thl.waterframe.bean.WaterModel;
import com.thl.waterframe.bean.base.BaseModel;

import java.lang.reflect.Type;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Calls of the watermark server (templates, categories, the user's own watermarks), each reply
 * read into a BaseModel.
 */
public class RetrofitHelper {

    public static final String BASE_URL = "http://host.example:8080/";

    private static RetrofitHelper instance;
    private final WaterApi api;
    private final Gson gson = new Gson();

    /**
     * Generic types are erased at run time, so these anonymous TypeToken subclasses keep the full
     * BaseModel<...> type Gson needs to build the inner lists and objects.
     */
    private static final Type WATER_LIST = new TypeToken<BaseModel<List<WaterModel>>>() {}.getType();
    private static final Type CLASS_LIST = new TypeToken<BaseModel<List<WaterClassfyModel>>>() {}.getType();
    private static final Type WATER = new TypeToken<BaseModel<WaterModel>>() {}.getType();
    private static final Type OBJECT = new TypeToken<BaseModel<Object>>() {}.getType();

    private RetrofitHelper() {
        // Only the scalars converter is added, which is why every WaterApi method returns
        // Observable<String>.
        api = new Retrofit.Builder().baseUrl(BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(WaterApi.class);
    }

    /**
     * synchronized keeps two threads from each building an instance on first use.
     */
    public static synchronized RetrofitHelper getInstance() {
        if (instance == null) {
            instance = new RetrofitHelper();
        }
        return instance;
    }

    /**
     * A malformed reply makes fromJson throw inside map, which reaches the observer as onError;
     * the unchecked <T> must agree with type, or a ClassCastException shows up later at the
     * caller.
     */
    private <T> Observable<T> read(Observable<String> call, Type type) {
        return call.map(json -> gson.<T>fromJson(json, type));
    }

    public Observable<BaseModel<List<WaterModel>>> GetDetailListByItemIdAll(String modifyDate, String appName, int version) {
        return read(api.GetDetailListByItemIdAll(modifyDate, appName, version), WATER_LIST);
    }

    public Observable<BaseModel<List<WaterModel>>> GetDeleteDetailListByItemId(String modifyDate, String appName, int version) {
        return read(api.GetDeleteDetailListByItemId(modifyDate, appName, version), WATER_LIST);
    }

    public Observable<BaseModel<List<WaterClassfyModel>>> GetWM_CategoryList(String appName, int version) {
        return read(api.GetWM_CategoryList(appName, version), CLASS_LIST);
    }

    public Observable<BaseModel<List<WaterModel>>> GetMyDetailListByItemId(String itemId, String userId, String modifyDate, int version) {
        return read(api.GetMyDetailListByItemId(itemId, userId, modifyDate, version), WATER_LIST);
    }

    /**
     * Same endpoint as GetDetailListByItemIdAll, but without the version query parameter.
     */
    public Observable<BaseModel<List<WaterModel>>> GetDetailListByItemIdAllApp(String modifyDate, String appName) {
        return read(api.GetDetailListByItemIdAllApp(modifyDate, appName), WATER_LIST);
    }

    public Observable<BaseModel<List<WaterModel>>> GetDeleteDetailListByItemIdApp(String modifyDate, String appName) {
        return read(api.GetDeleteDetailListByItemIdApp(modifyDate, appName), WATER_LIST);
    }

    public Observable<BaseModel<List<WaterClassfyModel>>> GetWM_CategoryListByApp(String appName) {
        return read(api.GetWM_CategoryListByApp(appName), CLASS_LIST);
    }

    public Observable<BaseModel<List<WaterModel>>> GetPintuDetailList(String appName, int version) {
        return read(api.GetPintuDetailList(appName, version), WATER_LIST);
    }

    public Observable<BaseModel<Object>> DeleteUserTemplet(String templetId, String userId) {
        return read(api.DeleteUserTemplet(templetId, userId), OBJECT);
    }

    public Observable<BaseModel<Object>> uploadFile(MultipartBody.Part file) {
        return read(api.uploadFile(file), OBJECT);
    }

    public Observable<BaseModel<WaterModel>> SaveUserTemplet(String json) {
        // The string is sent as-is with an application/json content type; the reply's data is read
        // as one WaterModel.
        return read(api.SaveUserTemplet(RequestBody.create(json, MediaType.parse("application/json"))), WATER);
    }
}
