/*
 * Loads one rewarded video ad for an id, shows it on the configured activity as soon as it loads,
 * and relays playback and reward events to a KsRewardVideoCallback. load clears the previous ad
 * and goes on only for the reward video type. loadRewardVideoAd copies the callback, activity and
 * reward flag from mKsAdTypeConfig, builds the scene and starts the asynchronous request. The load
 * listener stores the first ad and calls showRewardVideoAd, which attaches the interaction
 * listener and shows the ad only if the ad reports itself enabled. Fields written during loading
 * are read later from the listeners.
 */
package com.lanvilor.ks.factory;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.lanvilor.ks.Configs;
import com.lanvilor.ks.callbacks.KsRewardVideoCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 激励视频
 **/
public class RewardVideoAdv extends AbstarctKsAdFacroty{
    private static final String TAG = "RewardVideoAdv";
    /**
     * First ad of the most recent successful load; it is cleared at the start of every load call.
     */
    private KsRewardVideoAd mRewardVideoAd;
    private KsRewardVideoCallback mCallback;
    private Activity mActivity;
    /**
     * Copy of the config's flag, refreshed on every load; it decides whether reward callback data
     * is attached to the scene.
     */
    private boolean mIsUseCallback;


    public RewardVideoAdv(KsAdConfig ksAdConfig){
        super(ksAdConfig);

    }

    @Override
    public void load(long adId) {
        mRewardVideoAd = null;
        if (null != mKsAdTypeConfig && mKsAdTypeConfig.getType() == Configs.type_reward_video_int) {
            loadRewardVideoAd(adId);
        }
    }

    /**
     * 加载激励视频广告
     */
    private void loadRewardVideoAd(long adId) {
        // The stored callback is replaced only by a KsRewardVideoCallback; otherwise the one from
        // an earlier load stays in use.
        if (mKsAdTypeConfig.getCallback() != null && mKsAdTypeConfig.getCallback() instanceof KsRewardVideoCallback) {
            mCallback = (KsRewardVideoCallback) mKsAdTypeConfig.getCallback();
        }

        if (mKsAdTypeConfig.getActivity() != null) {
            mActivity = mKsAdTypeConfig.getActivity();
        }
        mIsUseCallback = mKsAdTypeConfig.isUseCallback();
        // screenOrientation(1) is passed every time, and the config's portrait flag is not read
        // here.
        KsScene.Builder builder = new KsScene.Builder(adId)
                .screenOrientation(1);
        // Extra data is attached only when the config asks for it: the user the server credits,
        // as the config gives it, and a fixed string.
        if (mIsUseCallback) {
            Map<String, String> extraData = new HashMap<>();
            // If no user id was set, the value is null; HashMap accepts null values, so the map is
            // still built.
            extraData.put("thirdUserId", mKsAdTypeConfig.getThirdUserId());
            extraData.put("extraData", "testExtraData");
            builder.rewardCallbackExtraData(extraData);
        }
        KsScene scene = builder.build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                showTips("激励视频广告请求失败" + code + msg);
                if (mCallback != null) {
                    mCallback.onError(code, msg);
                }
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                // For a null or empty list nothing is stored or shown, and the callback is not
                // notified.
                if (null != list && list.size() > 0) {
                    mRewardVideoAd = list.get(0);
                    showTips("激励视频广告请求成功");

                    // Passes null as the play config, unlike the interstitial loader, which builds
                    // one with sound enabled.
                    showRewardVideoAd(null);
                }
            }


            // Left empty, so showing is driven only by onRewardVideoAdLoad.
            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> list) {
            }
        });
    }

    /**
     * 显示激励视频广告
     *
     * @param videoPlayConfig 播放配置
     */
    private void showRewardVideoAd(final KsVideoPlayConfig videoPlayConfig) {
        // isAdEnable is also checked, so an ad that loaded but is not enabled falls through to the
        // tip and is not shown.
        if (null != mRewardVideoAd && mRewardVideoAd.isAdEnable()) {
            mRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    showTips("激励视频广告点击");
                    if (mCallback != null) {
                        mCallback.onAdClick();
                    }
                }

                // Dismissing the page is the only event reported to the callback as onClose.
                @Override
                public void onPageDismiss() {
                    showTips("激励视频广告关闭");
                    if (mCallback != null) {
                        mCallback.onClose();
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    showTips("激励视频广告播放出错");
                }

                @Override
                public void onVideoPlayEnd() {
                    showTips("激励视频广告播放完成");
                    if (mCallback != null) {
                        mCallback.onAdPlayEnd();
                    }
                }

                // A skip to the end is reported the same way as a finished video, so the callback
                // sees onAdPlayEnd in both cases.
                @Override
                public void onVideoSkipToEnd(long skipTime) {
                    showTips("激励视频广告播放完成");
                    if (mCallback != null) {
                        mCallback.onAdPlayEnd();
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    showTips("激励视频广告播放开始");
                    if (mCallback != null) {
                        mCallback.onAdPlayStart();
                    }
                }

                // Reward verification is forwarded as onRewardVerify; the extra and step reward
                // events below do nothing.
                @Override
                public void onRewardVerify() {
                    showTips("激励视频广告获取激励");
                    if (null != mCallback) {
                        mCallback.onRewardVerify();
                    }
                }

                @Override
                public void onExtraRewardVerify(int extraRewardType) {

                }

                @Override
                public void onRewardStepVerify(int taskType, int currentTaskStep) {

                }
            });
            // With no activity the ad is neither shown nor reported, and no tip is given either.
            if (mActivity != null) {
                mRewardVideoAd.showRewardVideoAd(mActivity, videoPlayConfig);
            }
        } else {
            showTips("暂无可用激励视频广告，请等待缓存加载或者重新刷新");
        }
    }
}
