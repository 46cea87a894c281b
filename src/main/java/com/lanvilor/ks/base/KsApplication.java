/*
 * Tracks when the app goes to background and comes back, to decide whether an ad should be shown.
 * onCreate first lets the subclass fill the activity filter list, then initializes KsAdSDK with
 * the subclass's app id and name, then registers lifecycle callbacks. Those callbacks count
 * started activities. When the count falls to zero, onLeaveApp records the time and marks the app
 * as in background, and the next start calls onBack2App, which sets or clears shouldShowAd for
 * subclasses to read.
 */
package com.lanvilor.ks.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.lanvilor.ks.KsSdkInitHelper;
import com.lanvilor.ks.util.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class KsApplication extends Application {

    private static final String TAG = "KsApplication";

    @Override
    public void onCreate() {
        super.onCreate();


        // 初始化需要过滤的 activity 列表
        initFilterActivity();

        initksSdk(configAppId(),configAppName());

        registerLifeCycleListener();
    }

    /**
     * Fills mClsName. That list already exists here, because it is initialized with the instance
     * before onCreate runs.
     */
    public abstract void initFilterActivity();
    /**
     * Queried on every return from background; a true result forces shouldShowAd to false.
     */
    public abstract boolean checkIsVip();
    public abstract String configAppId();
    public abstract String configAppName();


    protected void initksSdk(String appId, String appName){
        KsSdkInitHelper.initSdk(this, appId, appName);
    }

    /**
     * 友盟预初始化
     */
    public abstract void preinitUmeng();

    /**
     * Number of activities between onStart and onStop. Example: A starts (1), B starts (2), A
     * stops (1), B stops (0); only the last step counts as leaving the app.
     */
    private int appCount;

    private void registerLifeCycleListener() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                appCount++;
                ToastUtil.showLog("xxxxx,onActivityStarted",appCount+"---"+activity);
                // backFrom background
                if (isRunInBackground) {
                    // The flag stays false until the count first reaches zero, so the app's first
                    // activity start never calls onBack2App.
                    onBack2App(activity);
                }

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                appCount--;
                ToastUtil.showLog("xxxxx,onActivityStopped",appCount+"---"+activity);
                // all activities stopped, the app goes to background
                if (appCount == 0) {
                    onLeaveApp(activity);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /*校验的 时间 */
    private boolean isRunInBackground = false;
    protected boolean shouldShowAd = false;
    private long minBackgroundTimeMs = 5000;// 这个离开后，要从后台弹出到前台超过这时间，才校验
    private  long startTimeCount = 0;
    private long endTimeCount = 0;
    protected List<String> mClsName = new ArrayList<>();

    protected void onBack2App(Activity activity) {
        isRunInBackground = false;

        endTimeCount = System.currentTimeMillis();
        ToastUtil.showLog("xxxxx,back to forground","endTimeCount ="+endTimeCount+" ; activity" + activity);

        long backgroundDuration = endTimeCount-startTimeCount;
        ToastUtil.showLog("xxxxx,back to forground","endTimeCount-startTimeCount ="+backgroundDuration);

        // Example: leaving at 10000 ms and returning at 16000 ms gives 6000 > 5000, so the flag is
        // set. A return after exactly 5000 ms does not set it, and a short absence leaves any
        // earlier value of shouldShowAd unchanged.
        if (backgroundDuration > minBackgroundTimeMs) {
            ToastUtil.showLog("xxxxx,back to forground,timetemp is  enough to show ad",""+activity);
            shouldShowAd = true;
        }
        // The filter and VIP checks run after the timing check, so either one overrides it.
        if (filterAcitivity(activity)) {
            shouldShowAd = false;
        }
        if (checkIsVip()) {
            shouldShowAd = false;
        }
    }

    protected void onLeaveApp(Activity activity) {
        startTimeCount = System.currentTimeMillis();
        ToastUtil.showLog("xxxxx,got to background","startTimeCount ="+startTimeCount+" ; activity" + activity);
        isRunInBackground = true;
        // A finishing or destroyed state is only logged; the leave time and the flag are recorded
        // either way.
        if (activity.isFinishing() || activity.isDestroyed()) {
            ToastUtil.showLog("xxxxx,activity is destoryed or isFinishing ",""+activity);
        }
    }


    /**
     * 判断当前 activity 是否在过滤列表中
     */
    protected boolean filterAcitivity(Activity activity) {
        String shortClassName= "";
        boolean ret = false;
        // Returns false for an empty list, or for a null, finishing or destroyed activity.
        // Otherwise it matches when a listed string contains the activity's short class name, for
        // example the entry com.app.SplashActivity and the short name .SplashActivity.
        if (mClsName != null && mClsName.size() != 0) {
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                // 判断 拦截的activity
                for (String  cls : mClsName) {
                    shortClassName = activity.getComponentName().getShortClassName();
                    ToastUtil.showLog("xxxxx,got to forground,",
                            "filterAcitivity() , shortClassName =" + shortClassName );
                    ret = cls.contains(shortClassName);
                    if (ret) {
                        break;
                    }
                }
            }
        }
        return ret;
    }

}
