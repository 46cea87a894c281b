/*
 * Retrofit interface for the watermark server; RetrofitHelper builds it and converts each String
 * reply. Every path sits under PATH, relative to the base URL, and @Query values go into the URL's
 * query string.
 */
package com.thl.waterframe.http;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The watermark server's calls; every reply is the JSON of a BaseModel.
 */
interface WaterApi {

    /**
     * No leading slash, so Retrofit appends this to the base URL's path instead of resolving it
     * from the host root.
     */
    String PATH = "LR_WaterMark/AppData/";

    @GET(PATH + "GetDetailListByItemIdAll")
    Observable<String> GetDetailListByItemIdAll(@Query("F_ModifyDate") String modifyDate, @Query("appName") String appName, @Query("version") int version);

    @GET(PATH + "GetDeleteDetailListByItemId")
    Observable<String> GetDeleteDetailListByItemId(@Query("F_ModifyDate") String modifyDate, @Query("appName") String appName, @Query("version") int version);

    @GET(PATH + "GetWM_CategoryList")
    Observable<String> GetWM_CategoryList(@Query("appName") String appName, @Query("version") int version);

    @GET(PATH + "GetMyDetailListByItemId")
    Observable<String> GetMyDetailListByItemId(@Query("F_ItemId") String itemId, @Query("F_CreateUserId") String userId, @Query("F_ModifyDate") String modifyDate, @Query("version") int version);

    /**
     * This and the next two reuse the paths above, with version left off the query string.
     */
    @GET(PATH + "GetDetailListByItemIdAll")
    Observable<String> GetDetailListByItemIdAllApp(@Query("F_ModifyDate") String modifyDate, @Query("appName") String appName);

    @GET(PATH + "GetDeleteDetailListByItemId")
    Observable<String> GetDeleteDetailListByItemIdApp(@Query("F_ModifyDate") String modifyDate, @Query("appName") String appName);

    @GET(PATH + "GetWM_CategoryList")
    Observable<String> GetWM_CategoryListByApp(@Query("appName") String appName);

    @GET(PATH + "GetPintuDetailList")
    Observable<String> GetPintuDetailList(@Query("appName") String appName, @Query("version") int version);

    /**
     * Though this is a POST, its arguments travel as query parameters, not in a body.
     */
    @POST(PATH + "DeleteUserTemplet")
    Observable<String> DeleteUserTemplet(@Query("F_TempletId") String templetId, @Query("F_CreateUserId") String userId);

    /**
     * The caller builds the part, with its own form field name and content type.
     */
    @Multipart
    @POST(PATH + "UploadFile")
    Observable<String> uploadFile(@Part MultipartBody.Part file);

    /**
     * The RequestBody carries its own content type, so none is set here.
     */
    @POST(PATH + "SaveUserTemplet")
    Observable<String> SaveUserTemplet(@Body RequestBody json);
}
