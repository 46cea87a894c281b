package com.cynera.record.app;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.cynera.record.bean.response.UserVo;

import apache.rio.kluas_base.base.App;

/**
 * The application: holds the current user and the one-shot tab-switch flags of the main screen.
 */
public class MainApplication extends Application {
    public static UserVo userInfo;
    public static boolean isShouldSwitchHomeTab;
    public static boolean isShouldSwitchPersonalTab;
    private static MainApplication instance;

    public static MainApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        instance = this;
        App.mContext = this;
        // utilcodex's own start-up provider is not merged into this build's manifest
        Utils.init(this);
        super.onCreate();
    }

    /**
     * SDK set-up that waits until the user has accepted the privacy agreement.
     */
    public void initData() {
    }
}
