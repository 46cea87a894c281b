/*
 * Declares the HTTP endpoints the app calls as Retrofit service methods, each returning an RxJava
 * Observable of a BaseEntity wrapper around the response payload. Except for the advert list,
 * every method is a POST whose only argument is a ContentRequestBean body, so all request fields
 * travel inside that wrapper. MethodsRequest builds those bodies, picks the threads and
 * subscribes. Retrofit Observables are cold, so no request is sent until something subscribes.
 */
package com.cynera.record.net;

import com.cynera.record.bean.BaseEntity;
import com.cynera.record.bean.request.ContentRequestBean;
import com.cynera.record.bean.response.ConfigCsdSerVo;
import com.cynera.record.bean.response.ConfigPackageUpdateVo;
import com.cynera.record.bean.response.ConfigShareVo;
import com.cynera.record.bean.response.GoodsInfoCliVo;
import com.cynera.record.bean.response.OrderVo;
import com.cynera.record.bean.response.SuggestVo;
import com.cynera.record.bean.response.UserVo;
import com.cynera.record.bean.response.VideoModelTypeVo;
import com.cynera.record.bean.response.VideoModelVo;
import com.thl.thl_advertlibrary.network.bean.AdvertModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Relative paths resolve against the base URL of whichever Retrofit instance creates the proxy.
 * MethodsRequest uses one factory for the business calls and another for the advert call.
 */
public interface APIFunctions {


    /**
     * MethodsRequest.appStart puts the current user id into the body, and the reply has the same
     * UserVo shape as login.
     */
    @POST("videoedit/common/appStart")
    Observable<BaseEntity<UserVo>> appStart(@Body ContentRequestBean requestBean);

    @POST("videoedit/personal/getUserInfo")
    Observable<BaseEntity<UserVo>> getUserInfo(@Body ContentRequestBean requestBean);

    @POST("videoedit/personal/login")
    Observable<BaseEntity<UserVo>> login(@Body ContentRequestBean requestBean);

    /**
     * The payload is typed as Object, so no fixed response class is imposed and callers must
     * inspect it themselves.
     */
    @POST("videoedit/personal/bind")
    Observable<BaseEntity<Object>> bandLogin(@Body ContentRequestBean requestBean);

    @POST("videoedit/personal/quit")
    Observable<BaseEntity<UserVo>> quitLogin(@Body ContentRequestBean requestBean);

    @POST("videoedit/personal/cancel")
    Observable<BaseEntity<UserVo>> cancelAccount(@Body ContentRequestBean requestBean);

    @POST("videoedit/common/getShare")
    Observable<BaseEntity<ConfigShareVo>> getShare(@Body ContentRequestBean requestBean);

    @POST("videoedit/common/packageUpdateStatus")
    Observable<BaseEntity<ConfigPackageUpdateVo>> getPackageUpdateStatus(@Body ContentRequestBean requestBean);

    @POST("videoedit/common/getVipInfo")
    Observable<BaseEntity<List<GoodsInfoCliVo>>> getVipInfo(@Body ContentRequestBean requestBean);

    @POST("videoedit/common/getCsdInfog")
    Observable<BaseEntity<List<ConfigCsdSerVo>>> getServerQQ(@Body ContentRequestBean requestBean);

    @POST("videoedit/leavingMessage/addLeavingMessage")
    Observable<BaseEntity<SuggestVo>> suggestion(@Body ContentRequestBean requestBean);

    /**
     * Shares its path with payForVipWithAli. The two differ only in the payload type, OrderVo here
     * versus Object there.
     */
    @POST("videoedit/personal/createOrder")
    Observable<BaseEntity<OrderVo>> payForVipWithWX(@Body ContentRequestBean requestBean);

    @POST("videoedit/personal/createOrder")
    Observable<BaseEntity<Object>> payForVipWithAli(@Body ContentRequestBean requestBean);

    /**
     * MethodsRequest uses the three video-link calls as a sequence: this availability check, then
     * submitting a URL, then looking up the result by orderId.
     */
    @POST("videoedit/common/checkRemoveWatermarkAvailable")
    Observable<BaseEntity<Object>> isProcessVideoLink(@Body ContentRequestBean requestBean);

    @POST("videoedit/process/filter")
    Observable<BaseEntity<Object>> processVideoLink(@Body ContentRequestBean requestBean);

    @POST("videoedit/process/checkfilter")
    Observable<BaseEntity<Object>> getVideoLinkProcessResult(@Body ContentRequestBean requestBean);
    @POST("videoedit/achievement/getBackgroundImageType")
    Observable<BaseEntity<List<String>>> getAchievementCardSort(@Body ContentRequestBean requestBean);
    @POST("videoedit/common/packageStatus")
    Observable<BaseEntity<Object>> getPackageStatus(@Body ContentRequestBean requestBean);

    /**
     * The only GET, with appName as a query parameter. The leading slash makes Retrofit resolve
     * the path from the host root, dropping any path part of the base URL.
     */
    @GET("/LR_WaterMark/AppData/GetAllAdList")
    Observable<BaseEntity<List<AdvertModel>>> updateAdvert(@Query("appName") String appName);

    @POST("videoedit/videoTemplate/templateTypeList")
    Observable<BaseEntity<List<VideoModelTypeVo>>> getTemplateTypeList(@Body ContentRequestBean requestBean);

    @POST("videoedit/videoTemplate/hotTemplateList")
    Observable<BaseEntity<VideoModelVo>> getHotTemplateList(@Body ContentRequestBean requestBean);

    @POST("videoedit/videoTemplate/templateList")
    Observable<BaseEntity<VideoModelVo>> getTemplateList(@Body ContentRequestBean requestBean);

    /**
     * Collect and collectionDelete both report success as a Boolean payload.
     */
    @POST("videoedit/videoTemplate/collect")
    Observable<BaseEntity<Boolean>> addCollection(@Body ContentRequestBean requestBean);

    @POST("videoedit/videoTemplate/collectionDelete")
    Observable<BaseEntity<Boolean>> deleteCollection(@Body ContentRequestBean requestBean);

    @POST("videoedit/videoTemplate/userCollections")
    Observable<BaseEntity<VideoModelVo>> getUserCollections(@Body ContentRequestBean requestBean);
}
