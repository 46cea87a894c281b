/*
 * Answers app-identity questions through one eagerly made instance, reading the package name and
 * version code from App.mContext and the channel from the build flavor.
 */
package com.green.mainlibrary.info;

import android.content.pm.PackageManager;

import apache.rio.kluas_base.base.App;

import com.cynera.record.BuildConfig;

/**
 * Package name, version and channel of the running app, sent with the library's requests.
 */
public class PackageUtilLib {
    private static final PackageUtilLib INSTANCE = new PackageUtilLib();

    public static PackageUtilLib getInstance() {
        return INSTANCE;
    }

    public String getPackageName() {
        return App.mContext.getPackageName();
    }

    public int getVersionCode() {
        try {
            return App.mContext.getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that cannot be found reports version 0 instead of throwing.
            return 0;
        }
    }

    public String getChannel() {
        return BuildConfig.FLAVOR;
    }
}
