/*
 * Initializes KsAdSDK with the app id, the app name and a night-theme asset file name;
 * KsApplication.onCreate calls it before it registers lifecycle callbacks.
 */
package com.lanvilor.ks;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

public class KsSdkInitHelper {

    private static  final  String TAG = "KsSdkInitHelper";

    public static void initSdk(Context context, String appId, String appName) {
        
        KsAdSDK.init(context, new SdkConfig.Builder()
                .appId(appId)
                .appName(appName)
                .nightThemeStyleAssetsFileName("ks_adsdk_night_styles.xml")//night theme style config
                .build());
    }
}
