/*
 * Loads a splash screen ad and attaches its view to the configured container, using
 * KsSplashCallback to tell the caller when to show the ad area and when to move on through skip.
 * load goes on only for the splash type. loadSplashAd builds a scene with the mini window enabled,
 * copies the callback, container and context from mKsAdTypeConfig, stops with an error and skip
 * when no context is available, and otherwise starts the asynchronous request. On load the
 * callback is told to show the ad view, and addView puts the SDK's view into the container. A load
 * failure, a display error, the end of display and a user skip each lead to callback.skip.
 */
package com.lanvilor.ks.factory;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.lanvilor.ks.Configs;
import com.lanvilor.ks.callbacks.KsSplashCallback;

/**
 * 开屏广告
 **/
public class SplashScreenAdv extends AbstarctKsAdFacroty {

    //回调接口
    private KsSplashCallback callback;
    //广告容器
    private ViewGroup adContainer;
    /**
     * Context used to create the ad view; it is kept from an earlier load when the config holds
     * none.
     */
    private Context context;

    //构造函数 获取成员变量配置
    public SplashScreenAdv(KsAdConfig ksAdConfig){
        super(ksAdConfig);
    }



    @Override
    public void load(long adId) {
        // Unlike the other loaders, nothing is cleared here: the callback, container and context
        // keep earlier values until the config replaces them.
        if (null != mKsAdTypeConfig && mKsAdTypeConfig.getType() == Configs.type_splash_screen_int) {
            loadSplashAd(adId);
        }
    }

    private void loadSplashAd(long adId) {

        KsScene scene = new KsScene.Builder(adId)
                .needShowMiniWindow(true) // 开屏是否需要小窗
                .build();

        // Only a KsSplashCallback is taken; any other callback type leaves the field unchanged.
        if (mKsAdTypeConfig.getCallback() != null && mKsAdTypeConfig.getCallback() instanceof KsSplashCallback) {
            callback = (KsSplashCallback) mKsAdTypeConfig.getCallback();
        }

        if (mKsAdTypeConfig.getAdContainer() != null) {
            adContainer = mKsAdTypeConfig.getAdContainer();
        }

        if (mKsAdTypeConfig.getContext() != null) {
            context = mKsAdTypeConfig.getContext();
        }

        // Checked after the copy, so a context from an earlier load still counts; with none at all
        // the request is never sent, and the callback gets error code 0 and then skip.
        if (context == null) {
            if (callback != null) {
                callback.onError(0, "上下文context 为空");
                callback.skip();
            }
            return;
        }


        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                // A load failure hides the ad area and skips without passing the code or message
                // to the callback.
                if (callback != null) {
                    callback.hideAdvView();
                    callback.skip();
                }
            }

            @Override
            public void onRequestResult(int adNumber) {
                showTips("开屏广告广告填充" + adNumber);
            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
                // showAdvView is called here on load and again in onAdShowStart.
                if (callback != null) {
                    callback.showAdvView();
                }
                showTips("开始数据返回成功");
                // Uses the stored context field, which may come from an earlier load.
                addView(context, ksSplashScreenAd);
            }
        });
    }

    private void addView(final Context context, KsSplashScreenAd ksSplashScreenAd) {
        KsSplashScreenAd.SplashScreenAdInteractionListener splashInteractionListener = new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                showTips("开屏广告点击");
                if (callback != null) {
                    callback.onAdClick();
                }
            }

            @Override
            public void onAdShowError(int code, String extra) {
                showTips("开屏广告显示错误 " + code + " extra " + extra);
                if (callback != null) {
                    callback.onError(code, extra);
                    callback.skip();
                }
            }

            @Override
            public void onAdShowEnd() {
                showTips("开屏广告显示结束");
                if (callback != null) {
                    callback.skip();
                }
            }

            @Override
            public void onAdShowStart() {
                showTips("开屏广告显示开始");
                if (callback != null) {
                    callback.showAdvView();
                }
            }

            @Override
            public void onSkippedAd() {
                showTips("用户跳过开屏广告");
                if (callback != null) {
                    callback.skip();
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {

            }

            @Override
            public void onDownloadTipsDialogDismiss() {

            }

            @Override
            public void onDownloadTipsDialogCancel() {

            }
        };
        // The view is created before the activity check, so it is built even when it is then not
        // attached.
        View view = ksSplashScreenAd.getView(context, splashInteractionListener);
        // The view is attached only when the context is an Activity that is not finishing. A plain
        // Context never shows the ad. Without a container, or when not attached, the caller skips.
        if (adContainer != null && context != null && context instanceof Activity && !((Activity) context).isFinishing()) {
            // Removes whatever the container already holds, so the ad view becomes its only child,
            // filling it in both directions.
            adContainer.removeAllViews();
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            adContainer.addView(view);
        } else if (callback != null) {
            callback.hideAdvView();
            callback.skip();
        }
    }
}
