/*
 * Requests watermark templates and categories over the network and mirrors the results into the
 * local LitePal database. Each call subscribes on the io scheduler and observes on the Android
 * main thread, so the database writes in the success callbacks run on the main thread. updateWater
 * and updateWaterApp send different request variants and identifiers. Both read the newest stored
 * template date once and fire update, delete and category requests without waiting for one
 * another. They add the account's own templates only when logged in.
 */
package com.thl.waterframe.utils;

import android.content.Context;

import com.thl.utils.CommonPackageUtil;
import com.thl.waterframe.bean.WaterClassfyModel;
import com.thl.waterframe.bean.WaterModel;
import com.thl.waterframe.bean.base.BaseModel;
import com.thl.waterframe.http.BaseObserver;
import com.thl.waterframe.http.RetrofitHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.litepal.LitePal;

public class HttpMethodUtils {
    public static void GetPintuDetailList(Context context, BaseObserver<BaseModel<List<WaterModel>>> observer) {
         // Identifies the app by the context's package name and version code; the caller's
         // observer gets the result on the main thread.
         RetrofitHelper.getInstance().GetPintuDetailList(CommonPackageUtil.getPackageName(context), CommonPackageUtil.getVersionCode(context))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);

    }

    public static void updateWater(Context context, boolean isLogin, String accout) {
        // The newest modification date among stored templates serves as the sync point for the
        // incremental requests below.
        final WaterModel waterModel = LitePal.order("F_ModifyDate desc").findFirst(WaterModel.class);
        // With no stored template the fixed early date is sent. This variant sends a fixed package
        // name, not the context's.
        RetrofitHelper.getInstance().GetDetailListByItemIdAll(waterModel == null ? "1990-01-01" : waterModel.getF_ModifyDate(), "com.chaoyoutek.weishang", CommonPackageUtil.getVersionCode(context))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .subscribe(new BaseObserver<BaseModel<List<WaterModel>>>() {
                @Override
                public void success(BaseModel<List<WaterModel>> listBaseModel) {
                    // A null data list leaves the stored templates untouched.
                    if (listBaseModel.getData() != null) {
                        for (WaterModel waterModel : listBaseModel.getData()) {
                            // A template already held is updated in its row, keeping its local
                            // download path and use time.
                            waterModel.saveOrUpdate("F_TempletId = ?", waterModel.getF_TempletId());
                        }
                    }
                }
            });
        // Uses the same date read at the start. This response and the update response may be
        // handled in either order.
        RetrofitHelper.getInstance().GetDeleteDetailListByItemId(waterModel == null ? "1990-01-01" : waterModel.getF_ModifyDate(), "com.chaoyoutek.weishang", CommonPackageUtil.getVersionCode(context))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .subscribe(new BaseObserver<BaseModel<List<WaterModel>>>() {
                @Override
                public void success(BaseModel<List<WaterModel>> listBaseModel) {
                    if (listBaseModel.getData() != null) {
                        for (WaterModel waterModel : listBaseModel.getData()) {
                            // Rows are matched by template id; ids not stored locally are skipped.
                            WaterModel model = LitePal.where("F_TempletId = ?", waterModel.getF_TempletId()).findFirst(WaterModel.class);
                            if (model != null) {
                                model.delete();
                            }
                        }
                    }
                }
            });
        RetrofitHelper.getInstance().GetWM_CategoryList("com.chaoyoutek.weishang", CommonPackageUtil.getVersionCode(context))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .subscribe(new BaseObserver<BaseModel<List<WaterClassfyModel>>>() {
                @Override
                public void success(BaseModel<List<WaterClassfyModel>> waterClassfyModelRootEntity) {
                    if (waterClassfyModelRootEntity.getData() != null) {
                        // The category table is replaced wholesale, and only when data is present,
                        // so a null payload keeps the old categories.
                        LitePal.deleteAll(WaterClassfyModel.class);
                        LitePal.saveAll(waterClassfyModelRootEntity.getData());
                    }
                }
            });
        // Without login the three shared requests above still run; only the account request is
        // skipped.
        if (!isLogin) {
            return;
        }
        // Fetches the account's own templates by account string, with the other two filters empty.
        RetrofitHelper.getInstance().GetMyDetailListByItemId("", accout, "", CommonPackageUtil.getVersionCode(context))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .subscribe(new BaseObserver<BaseModel<List<WaterModel>>>() {
                @Override
                public void success(BaseModel<List<WaterModel>> listBaseModel) {
                    if (listBaseModel.getData() != null) {
                        for (WaterModel waterModel : listBaseModel.getData()) {
                            // Matches on template id, so a template the account owns that already
                            // exists becomes an update and not a duplicate.
                            waterModel.saveOrUpdate("F_TempletId = ?", waterModel.getF_TempletId());
                        }
                    }
                }
            });
    }

    public static void updateWaterApp(Context context, boolean isLogin, String accout) {
        // Same sync-point query as in updateWater, read once for both incremental requests.
        final WaterModel waterModel = LitePal.order("F_ModifyDate desc").findFirst(WaterModel.class);
        // The app variants send the context's package name and no version code.
        RetrofitHelper.getInstance().GetDetailListByItemIdAllApp(waterModel == null ? "1990-01-01" : waterModel.getF_ModifyDate(), CommonPackageUtil.getPackageName(context))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .subscribe(new BaseObserver<BaseModel<List<WaterModel>>>() {
                @Override
                public void success(BaseModel<List<WaterModel>> listBaseModel) {
                    if (listBaseModel.getData() != null) {
                        for (WaterModel waterModel : listBaseModel.getData()) {
                            waterModel.saveOrUpdate("F_TempletId = ?", waterModel.getF_TempletId());
                        }
                    }
                }
            });
        RetrofitHelper.getInstance().GetDeleteDetailListByItemIdApp(waterModel == null ? "1990-01-01" : waterModel.getF_ModifyDate(), CommonPackageUtil.getPackageName(context))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .subscribe(new BaseObserver<BaseModel<List<WaterModel>>>() {
                @Override
                public void success(BaseModel<List<WaterModel>> listBaseModel) {
                    if (listBaseModel.getData() != null) {
                        for (WaterModel waterModel : listBaseModel.getData()) {
                            // Deletion works as in updateWater: match by template id and skip
                            // unknown ids.
                            WaterModel model = LitePal.where("F_TempletId = ?", waterModel.getF_TempletId()).findFirst(WaterModel.class);
                            if (model != null) {
                                model.delete();
                            }
                        }
                    }
                }
            });
        RetrofitHelper.getInstance().GetWM_CategoryListByApp(CommonPackageUtil.getPackageName(context))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .subscribe(new BaseObserver<BaseModel<List<WaterClassfyModel>>>() {
                @Override
                public void success(BaseModel<List<WaterClassfyModel>> waterClassfyModelRootEntity) {
                    if (waterClassfyModelRootEntity.getData() != null) {
                        // Again, categories are replaced only when data is present.
                        LitePal.deleteAll(WaterClassfyModel.class);
                        LitePal.saveAll(waterClassfyModelRootEntity.getData());
                    }
                }
            });
        if (!isLogin) {
            return;
        }
        // The logged-in request is the same call updateWater makes, including the version code.
        RetrofitHelper.getInstance().GetMyDetailListByItemId("", accout, "", CommonPackageUtil.getVersionCode(context))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .subscribe(new BaseObserver<BaseModel<List<WaterModel>>>() {
                @Override
                public void success(BaseModel<List<WaterModel>> listBaseModel) {
                    if (listBaseModel.getData() != null) {
                        for (WaterModel waterModel : listBaseModel.getData()) {
                            waterModel.saveOrUpdate("F_TempletId = ?", waterModel.getF_TempletId());
                        }
                    }
                }
            });
    }
}
