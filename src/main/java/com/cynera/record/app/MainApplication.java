package com.cynera.record.app;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.cynera.record.R;
import com.cynera.record.bean.response.UserVo;
import com.lanvilor.ks.base.KsApplication;

import apache.rio.kluas_base.base.App;

/**
 * The application: holds the current user and the one-shot tab-switch flags of the main screen.
 */
public class MainApplication extends KsApplication {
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

    @Override
    public void initFilterActivity() {
        // no return-to-app ad over the splash screen, which shows its own
        mClsName.add("com.cynera.record.SplashActivity");
    }

    @Override
    public boolean checkIsVip() {
        return userInfo != null && userInfo.getVip() > 0;
    }

    @Override
    public String configAppId() {
        return "605600001";
    }

    @Override
    public String configAppName() {
        return getString(R.string.app_name);
    }

    /**
     * Analytics (com.umeng) is started by the splash screen once the agreement is accepted.
     */
    @Override
    public void preinitUmeng() {
    }

    /**
     * SDK set-up that waits until the user has accepted the privacy agreement.
     */
    public void initData() {
    }
}
