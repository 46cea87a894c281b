/*
 * Turns app actions into calls on APIFunctions: most request methods fill a request bean, wrap it
 * in a ContentRequestBean and subscribe the caller's BaseObserver. The HTTP work runs on the
 * RxJava io scheduler and results arrive on the Android main thread. Wrapping follows one pattern:
 * MyUtils stamps device info onto the bean, then the content is either the bean itself when
 * MyUtils.isMyDebug() is true, or the string MyUtils.encryptString returns for its toString(). The
 * user-scoped helpers also copy the id from the static MainApplication.userInfo, so each body
 * depends on login state at call time.
 */
package com.cynera.record.net;

import android.content.Context;

import com.cynera.record.app.MainApplication;
import com.cynera.record.bean.BaseEntity;
import com.cynera.record.bean.request.AddCollectBean;
import com.cynera.record.bean.request.BaseRequestBean;
import com.cynera.record.bean.request.ContentRequestBean;
import com.cynera.record.bean.request.HotVideoModelBean;
import com.cynera.record.bean.request.LoginRequestBean;
import com.cynera.record.bean.request.PackageUpdateRequestBean;
import com.cynera.record.bean.request.PayRequestBean;
import com.cynera.record.bean.request.SuggestRequestBean;
import com.cynera.record.bean.request.UserCancelRequestBean;
import com.cynera.record.bean.request.UserCollectionlBean;
import com.cynera.record.bean.request.UserRequestBean;
import com.cynera.record.bean.request.VideoModelBean;
import com.cynera.record.bean.request.VideoProcessRequestBean;
import com.cynera.record.bean.request.VideoProcessResultRequestBean;
import com.cynera.record.bean.response.ConfigCsdSerVo;
import com.cynera.record.bean.response.ConfigPackageUpdateVo;
import com.cynera.record.bean.response.ConfigShareVo;
import com.cynera.record.bean.response.GoodsInfoCliVo;
import com.cynera.record.bean.response.OrderVo;
import com.cynera.record.bean.response.SuggestVo;
import com.cynera.record.bean.response.UserVo;
import com.cynera.record.bean.response.VideoModelTypeVo;
import com.cynera.record.bean.response.VideoModelVo;
import com.cynera.record.net.retrofit.BaseObserver;
import com.cynera.record.net.retrofit.RetrofitFactory_Adv;
import com.cynera.record.net.retrofit.RetrofitFactory_Buss;
import com.cynera.record.utils.MyUtils;
import com.thl.thl_advertlibrary.network.bean.AdvertModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MethodsRequest {
    public static String TAG = MethodsRequest.class.getName();

    /**
     * Sends only device info and the current user id, via getContentUserRequestBean. Nothing is
     * returned, so results and errors reach the caller only through the observer.
     */
    public static void appStart(BaseObserver<BaseEntity<UserVo>> observer) {
        ContentRequestBean userRequestBean = getContentUserRequestBean(new UserRequestBean());
        // subscribeOn moves the network call onto the io scheduler, and observeOn delivers
        // callbacks on the main thread so the observer may touch views. The request starts at
        // subscribe. The other business calls in this class repeat this chain.
        RetrofitFactory_Buss.getInstence()
                .create(APIFunctions.class)
                .appStart(userRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Same body as appStart: device info plus the current user id.
     */
    public static void getUserInfo(BaseObserver<BaseEntity<UserVo>> observer) {
        ContentRequestBean userRequestBean = getContentUserRequestBean(new UserRequestBean());
        RetrofitFactory_Buss.getInstence()
                .create(APIFunctions.class)
                .getUserInfo(userRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Builds the body without any user id, unlike the user-scoped helpers. The login data comes
     * wholly from the caller's LoginRequestBean plus device info.
     */
    public static void login(LoginRequestBean requestBean, BaseObserver<BaseEntity<UserVo>> observer) {
        MyUtils.setDeviceInfoToBaseRequestBean(requestBean);
        ContentRequestBean bean = new ContentRequestBean();
        // Chooses the form of the content: the bean object when MyUtils.isMyDebug() is true,
        // otherwise the string MyUtils.encryptString returns for requestBean.toString(). That
        // string is built here, so every field must be set before this point.
        if (MyUtils.isMyDebug()) {
            bean.setContent(requestBean);
        } else {
            bean.setContent(MyUtils.encryptString(requestBean.toString()));
        }
        RetrofitFactory_Buss.getInstence()
                .create(APIFunctions.class)
                .login(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Builds the body the same way as login, inlined here. Only the endpoint and the untyped
     * Object payload differ.
     */
    public static void bandLogin(LoginRequestBean requestBean, BaseObserver<BaseEntity<Object>> observer) {
        MyUtils.setDeviceInfoToBaseRequestBean(requestBean);
        ContentRequestBean bean = new ContentRequestBean();
        if (MyUtils.isMyDebug()) {
            bean.setContent(requestBean);
        } else {
            bean.setContent(MyUtils.encryptString(requestBean.toString()));
        }
        RetrofitFactory_Buss.getInstence()
                .create(APIFunctions.class)
                .bandLogin(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The logout body matches getUserInfo: device info plus the current id.
     */
    public static void quitLogin(BaseObserver<BaseEntity<UserVo>> observer) {
        ContentRequestBean userRequestBean = getContentUserRequestBean(new UserRequestBean());
        RetrofitFactory_Buss.getInstence()
                .create(APIFunctions.class)
                .quitLogin(userRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Identifies the account through a one-element ids array, built by
     * getContentUserCancelRequestBean, instead of a userId field.
     */
    public static void cancelAccount(BaseObserver<BaseEntity<UserVo>> observer) {
        ContentRequestBean userRequestBean = getContentUserCancelRequestBean(new UserCancelRequestBean());
        RetrofitFactory_Buss.getInstence()
                .create(APIFunctions.class)
                .cancelAccount(userRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getShare(BaseObserver<BaseEntity<ConfigShareVo>> observer) {
        ContentRequestBean userRequestBean = getContentUserRequestBean(new UserRequestBean());
        RetrofitFactory_Buss.getInstence()
                .create(APIFunctions.class)
                .getShare(userRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Uses the helper that adds no user id, so this check does not depend on login state. The
     * fixed code 1003 is the only field this method sets itself.
     */
    public static void getPackageUpdateStatus(BaseObserver<BaseEntity<ConfigPackageUpdateVo>> observer) {
        PackageUpdateRequestBean bean = new PackageUpdateRequestBean();
        bean.setCode(1003);
        ContentRequestBean contentRequestBean = getContentRequestBean(bean);
        RetrofitFactory_Buss.getInstence()
                .create(APIFunctions.class)
                .getPackageUpdateStatus(contentRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends device info and the current user id, with no other fields.
     */
    public static void getVipInfo(BaseObserver<BaseEntity<List<GoodsInfoCliVo>>> observer) {
        ContentRequestBean userRequestBean = getContentUserRequestBean(new UserRequestBean());
        RetrofitFactory_Buss.getInstence()
                .create(APIFunctions.class)
                .getVipInfo(userRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends a bare BaseRequestBean carrying only device info, so no user id is attached.
     */
    public static void getServerQQ(BaseObserver<BaseEntity<List<ConfigCsdSerVo>>> observer) {
        ContentRequestBean contentRequestBean = getContentRequestBean(new BaseRequestBean());
        RetrofitFactory_Buss.getInstence()
                .create(APIFunctions.class)
                .getServerQQ(contentRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The caller's SuggestRequestBean gets device info and the current user id added before
     * wrapping. When userInfo is non-null, any userId the caller set is overwritten.
     */
    public static void suggestion(SuggestRequestBean requestBean, BaseObserver<BaseEntity<SuggestVo>> observer) {
        ContentRequestBean userRequestBean = getContentUserRequestBean(requestBean);
        RetrofitFactory_Buss.getInstence()
                .create(APIFunctions.class)
                .suggestion(userRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Both payment methods send the same wrapped PayRequestBean to the same path. The WX variant
     * types the payload as OrderVo and the Ali variant leaves it as Object.
     */
    public static void payForVipWithWX(PayRequestBean requestBean, BaseObserver<BaseEntity<OrderVo>> observer) {
        ContentRequestBean userRequestBean = getContentUserRequestBean(requestBean);
        RetrofitFactory_Buss.getInstence()
                .create(APIFunctions.class)
                .payForVipWithWX(userRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void payForVipWithAli(PayRequestBean requestBean, BaseObserver<BaseEntity<Object>> observer) {
        ContentRequestBean userRequestBean = getContentUserRequestBean(requestBean);
        RetrofitFactory_Buss.getInstence()
                .create(APIFunctions.class)
                .payForVipWithAli(userRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Stamps device info onto the given bean through MyUtils and then wraps it. No user id is
     * added, so callers that need one use getContentUserRequestBean instead.
     */
    public static ContentRequestBean getContentRequestBean(BaseRequestBean requestBean) {
        MyUtils.setDeviceInfoToBaseRequestBean(requestBean);
        ContentRequestBean bean = new ContentRequestBean();
        if (MyUtils.isMyDebug()) {
            bean.setContent(requestBean);
        } else {
            bean.setContent(MyUtils.encryptString(requestBean.toString()));
        }
        return bean;
    }

    /**
     * Adds the current user id before wrapping. Worked cases: a userInfo id of 57 sends userId 57,
     * and an id of -1 sends 0. When userInfo is null, setUserId is not called and the bean keeps
     * whatever userId it already had.
     */
    public static ContentRequestBean getContentUserRequestBean(UserRequestBean requestBean) {
        MyUtils.setDeviceInfoToBaseRequestBean(requestBean);
        if (MainApplication.userInfo != null) {
            if (MainApplication.userInfo.getId() == -1) {
                requestBean.setUserId(0);
            } else {
                requestBean.setUserId(MainApplication.userInfo.getId());
            }
        }
        ContentRequestBean bean = new ContentRequestBean();
        if (MyUtils.isMyDebug()) {
            bean.setContent(requestBean);
        } else {
            bean.setContent(MyUtils.encryptString(requestBean.toString()));
        }
        return bean;
    }

    /**
     * Same steps as getContentUserRequestBean, but the id goes into a single-element ids array. An
     * id of 57 gives [57], an id of -1 gives [0], and a null userInfo leaves ids untouched.
     */
    public static ContentRequestBean getContentUserCancelRequestBean(UserCancelRequestBean requestBean) {
        MyUtils.setDeviceInfoToBaseRequestBean(requestBean);
        if (MainApplication.userInfo != null) {
            if (MainApplication.userInfo.getId() == -1) {
                requestBean.setIds(new long[]{0});
            } else {
                requestBean.setIds(new long[]{MainApplication.userInfo.getId()});
            }
        }
        ContentRequestBean bean = new ContentRequestBean();
        if (MyUtils.isMyDebug()) {
            bean.setContent(requestBean);
        } else {
            bean.setContent(MyUtils.encryptString(requestBean.toString()));
        }
        return bean;
    }


    /**
     * Repeats getContentRequestBean's steps inline, so the availability check sends device info
     * only and no user id.
     */
    public static void isProcessVideoLink(BaseObserver<BaseEntity<Object>> observer) {
        BaseRequestBean requestBean = new BaseRequestBean();
        MyUtils.setDeviceInfoToBaseRequestBean(requestBean);
        ContentRequestBean bean = new ContentRequestBean();
        if (MyUtils.isMyDebug()) {
            bean.setContent(requestBean);
        } else {
            bean.setContent(MyUtils.encryptString(requestBean.toString()));
        }
        RetrofitFactory_Buss.getInstence()
                .create(APIFunctions.class)
                .isProcessVideoLink(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void processVideoLink(Context context, String url, BaseObserver<BaseEntity<Object>> observer) {
        VideoProcessRequestBean requestBean = new VideoProcessRequestBean();
        // The url must be set before the content is built a few lines down, because in the
        // non-debug case the content is a string fixed at that moment.
        requestBean.setUrl(url);
        MyUtils.setDeviceInfoToBaseRequestBean(requestBean);
        ContentRequestBean bean = new ContentRequestBean();
        if (MyUtils.isMyDebug()) {
            bean.setContent(requestBean);
        } else {
            bean.setContent(MyUtils.encryptString(requestBean.toString()));
        }
        // The package name goes on the wrapper itself, beside content, so it is sent as given and
        // never passes through encryptString.
        bean.setPackageName(context.getPackageName());
        RetrofitFactory_Buss.getInstence()
                .create(APIFunctions.class)
                .processVideoLink(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Looks up the outcome of a submission by orderId, wrapped the same way as processVideoLink,
     * including the package name on the wrapper. Nothing here repeats or waits, so any re-checking
     * is up to the caller.
     */
    public static void getVideoLinkProcessResult(Context context, String orderId, BaseObserver<BaseEntity<Object>> observer) {
        VideoProcessResultRequestBean requestBean = new VideoProcessResultRequestBean();
        requestBean.setOrderId(orderId);
        MyUtils.setDeviceInfoToBaseRequestBean(requestBean);
        ContentRequestBean bean = new ContentRequestBean();
        if (MyUtils.isMyDebug()) {
            bean.setContent(requestBean);
        } else {
            bean.setContent(MyUtils.encryptString(requestBean.toString()));
        }
        bean.setPackageName(context.getPackageName());
        RetrofitFactory_Buss.getInstence()
                .create(APIFunctions.class)
                .getVideoLinkProcessResult(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * The one call with no ContentRequestBean. It uses the advert Retrofit factory and sends
     * packageName as the appName query parameter, with no device info, user id or encryptString
     * step.
     */
    public static void updateAdvert(String packageName, BaseObserver<BaseEntity<List<AdvertModel>>> observer) {
        RetrofitFactory_Adv.getAdvInstance().createAdv(APIFunctions.class)
                .updateAdvert(packageName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * Template categories take no paging, so only device info and the user id are sent.
     */
    public static void getTemplateTypeList(BaseObserver<BaseEntity<List<VideoModelTypeVo>>> observer) {
        ContentRequestBean userRequestBean = getContentUserRequestBean(new UserRequestBean());
        RetrofitFactory_Buss.getInstence()
                .create(APIFunctions.class)
                .getTemplateTypeList(userRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * HotVideoModelBean is accepted by getContentUserRequestBean, so it is a UserRequestBean and
     * gets the user id as well. pageNum and pageSize pass through unchecked, so their range and
     * starting value are whatever the server expects.
     */
    public static void getHotTemplateList(int pageNum, int pageSize, BaseObserver<BaseEntity<VideoModelVo>> observer) {
        HotVideoModelBean hotVideoModelBean = new HotVideoModelBean();
        hotVideoModelBean.setPageNum(pageNum);
        hotVideoModelBean.setPageSize(pageSize);
        ContentRequestBean bean = getContentUserRequestBean(hotVideoModelBean);

        RetrofitFactory_Buss.getInstence()
                .create(APIFunctions.class)
                .getHotTemplateList(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Like getHotTemplateList with templateTypeId added to the paging fields. For example, pageNum
     * 1, pageSize 20 and templateTypeId 3 put those three values, the user id and device info into
     * one body.
     */
    public static void getTemplateList(int pageNum, int pageSize, int templateTypeId, BaseObserver<BaseEntity<VideoModelVo>> observer) {
        VideoModelBean videoModelBean = new VideoModelBean();
        videoModelBean.setPageNum(pageNum);
        videoModelBean.setPageSize(pageSize);
        videoModelBean.setTemplateTypeId(templateTypeId);
        ContentRequestBean bean = getContentUserRequestBean(videoModelBean);
        RetrofitFactory_Buss.getInstence()
                .create(APIFunctions.class)
                .getTemplateList(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The user is identified only by the id getContentUserRequestBean fills in. With userInfo
     * null, this code sets no id at all.
     */
    public static void getUserCollections(int pageNum, int pageSize, BaseObserver<BaseEntity<VideoModelVo>> observer) {
        UserCollectionlBean collectionlBean = new UserCollectionlBean();
        collectionlBean.setPageNum(pageNum);
        collectionlBean.setPageSize(pageSize);
        ContentRequestBean bean = getContentUserRequestBean(collectionlBean);

        RetrofitFactory_Buss.getInstence()
                .create(APIFunctions.class)
                .getUserCollections(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Builds an AddCollectBean by hand instead of through getContentUserRequestBean, using the
     * same rule that turns an id of -1 into 0. The id is set before device info and wrapping, so
     * it ends up inside the content.
     */
    public static void addCollection(long templateId, BaseObserver<BaseEntity<Boolean>> observer) {
        AddCollectBean addCollectBean = new AddCollectBean();
        addCollectBean.setTemplateId(templateId);
        if (MainApplication.userInfo != null) {
            if (MainApplication.userInfo.getId() == -1) {
                addCollectBean.setUserId(0);
            } else {
                addCollectBean.setUserId(MainApplication.userInfo.getId());
            }
        }
        MyUtils.setDeviceInfoToBaseRequestBean(addCollectBean);
        ContentRequestBean bean = new ContentRequestBean();
        if (MyUtils.isMyDebug()) {
            bean.setContent(addCollectBean);
        } else {
            bean.setContent(MyUtils.encryptString(addCollectBean.toString()));
        }
        RetrofitFactory_Buss.getInstence()
                .create(APIFunctions.class)
                .addCollection(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Reuses AddCollectBean for removal. The body matches addCollection exactly and only the
     * endpoint differs, so the path alone tells the server whether to add or delete.
     */
    public static void deleteCollection(long templateId, BaseObserver<BaseEntity<Boolean>> observer) {
        AddCollectBean deleteCollectBean = new AddCollectBean();
        deleteCollectBean.setTemplateId(templateId);
        if (MainApplication.userInfo != null) {
            if (MainApplication.userInfo.getId() == -1) {
                deleteCollectBean.setUserId(0);
            } else {
                deleteCollectBean.setUserId(MainApplication.userInfo.getId());
            }
        }
        MyUtils.setDeviceInfoToBaseRequestBean(deleteCollectBean);
        ContentRequestBean bean = new ContentRequestBean();
        if (MyUtils.isMyDebug()) {
            bean.setContent(deleteCollectBean);
        } else {
            bean.setContent(MyUtils.encryptString(deleteCollectBean.toString()));
        }
        RetrofitFactory_Buss.getInstence()
                .create(APIFunctions.class)
                .deleteCollection(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
