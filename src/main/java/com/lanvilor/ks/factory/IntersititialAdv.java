/*
 * Loads one interstitial ad for a given ad id, shows it as soon as it arrives and forwards SDK
 * events to the caller's callback. load clears the previous ad and goes on only when
 * mKsAdTypeConfig is present and its type equals the interstitial type constant.
 * loadInterstitialAd copies the callback and activity out of that config and starts an
 * asynchronous request through the SDK load manager. The load listener keeps the first returned ad
 * in mKsInterstitialAd and calls showInterstitialAd, which attaches an interaction listener and
 * shows the ad on the stored activity. The ad, callback and activity fields are written while
 * loading and read later from the SDK listeners.
 */
package com.lanvilor.ks.factory;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.lanvilor.ks.Configs;
import com.lanvilor.ks.callbacks.KsInterstitialAdCallback;

import java.util.List;

/**
 * 插屏广告
 **/
public class IntersititialAdv extends AbstarctKsAdFacroty{
    private static final String TAG = "IntersititialAdv";

    /**
     * Holds the first ad of the most recent successful load; it is reset to null at the start of
     * every load call.
     */
    private KsInterstitialAd mKsInterstitialAd;

    /**
     * 数据状态回调 设置
     */
    private KsInterstitialAdCallback mCallback;
    /**
     * Activity the ad is shown on; it is assigned only when the config holds one, so a value from
     * an earlier load stays otherwise.
     */
    private Activity mActivity;

    public IntersititialAdv(KsAdConfig ksAdConfig){
        super(ksAdConfig);
    }

    @Override
    public void load(long adId) {
        mKsInterstitialAd = null;
        // For a config of any other type, load only clears the ad: no request is sent and no
        // callback fires.
        if (null != mKsAdTypeConfig && mKsAdTypeConfig.getType() == Configs.type_interstitial_ad_int) {
            loadInterstitialAd(adId);
        }
    }

    /**
     * 加载插屏广告
     */
    private void loadInterstitialAd(long adId) {

        // The stored callback is replaced only when the config holds a KsInterstitialAdCallback;
        // with any other callback type the one from an earlier load, if any, stays in use.
        if (mKsAdTypeConfig.getCallback() != null && mKsAdTypeConfig.getCallback() instanceof KsInterstitialAdCallback) {
            mCallback = (KsInterstitialAdCallback) mKsAdTypeConfig.getCallback();
        }

        if (mKsAdTypeConfig.getActivity() != null) {
            mActivity = mKsAdTypeConfig.getActivity();
        }

        KsScene scene;
        scene = new KsScene.Builder(adId).build();
        // The request is asynchronous; the listener runs later, and its results reach the caller
        // only through mCallback.
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {


            @Override
            public void onError(int code, String msg) {
                // A failed request is passed to the callback with the SDK's code and message, and
                // nothing is shown.
                showTips("插屏广告请求失败" + code + msg);
                if (mCallback != null) {
                    mCallback.onError(code, msg);
                }
            }

            @Override
            public void onRequestResult(int adNumber) {
                showTips("插屏广告请求填充个数 " + adNumber);
            }

            @Override
            public void onInterstitialAdLoad(final List<KsInterstitialAd> list) {
                // A null or empty list is ignored: nothing is shown and the callback gets neither
                // an error nor an ad. When several ads come back, only the first is used.
                if (null != list && list.size() > 0) {
                    mKsInterstitialAd = list.get(0);
                    showTips("插屏广告请求成功");
                    // Playback is configured with sound enabled before showing.
                    KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                            .videoSoundEnable(true)
                            .build();
                    showInterstitialAd(videoPlayConfig);
                }
            }


        });
    }

    /**
     * 显示插屏广告
     *
     * @param videoPlayConfig 播放配置
     */
    private void showInterstitialAd(KsVideoPlayConfig videoPlayConfig) {

        // Called only from onInterstitialAdLoad right after the ad is stored, so the ad is
        // normally non-null here.
        if (null != mKsInterstitialAd) {
            // The listener maps SDK events onto the callback: click, show, manual close, play
            // start, play end and skip are forwarded, while page dismiss and play errors only
            // produce a tip.
            mKsInterstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    showTips("插屏广告点击");
                    if (mCallback != null) {
                        mCallback.onAdClick();
                    }
                }

                @Override
                public void onAdShow() {
                    showTips("插屏广告曝光");
                    if (mCallback != null) {
                        mCallback.onAdShow();
                    }
                }

                @Override
                public void onAdClosed() {
                    showTips("用户点击插屏关闭按钮");
                    if (mCallback != null) {
                        mCallback.onAdManualClosed();
                    }
                }

                @Override
                public void onPageDismiss() {
                    showTips("插屏广告关闭");
                }

                @Override
                public void onVideoPlayError(int i, int i1) {
                    showTips("插屏广告播放出错");
                }

                @Override
                public void onVideoPlayEnd() {
                    showTips("插屏广告播放完成");
                    if (mCallback != null) {
                        mCallback.onAdPlayEnd();
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    showTips("插屏广告播放开始");
                    if (mCallback != null) {
                        mCallback.onAdPlayStart();
                    }
                }

                @Override
                public void onSkippedAd() {
                    showTips("插屏广告播放跳过");
                    if (mCallback != null) {
                        mCallback.onSkip();
                    }
                }
            });
            // Without an activity the ad stays loaded but is not shown, and the callback is not
            // told.
            if (mActivity != null) {
                mKsInterstitialAd.showInterstitialAd(mActivity, videoPlayConfig);
            }else{
                showTips("activity is null ");
            }
        } else {
            showTips("暂无可用插屏广告，请等待缓存加载或者重新刷新");
        }
    }
}
