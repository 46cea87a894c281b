/*
 * Loads a full-screen video ad and shows it as soon as it arrives. load clears any earlier ad and
 * runs only for the full-screen type code. loadFullScreenVideoAd reads the optional
 * KsFullScreenVideoCallback, the Activity and the portrait flag from KsAdConfig, then requests an
 * ad in the matching orientation. The load listener keeps the first ad and calls the portrait or
 * landscape show method, and both end in showFullScreenVideoAd, which attaches the interaction
 * listener and shows the ad on the Activity.
 */
package com.lanvilor.ks.factory;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.lanvilor.ks.Configs;
import com.lanvilor.ks.callbacks.KsFullScreenVideoCallback;

import java.util.List;

/**
 * 全屏视频广告
 */
public class FullScreenVideoAdv extends AbstarctKsAdFacroty {
    private static final String TAG = "FullScreenVideoAdv";
    private Activity mActivity;
    private boolean mIsShowPortrait = false;
    private KsFullScreenVideoCallback mCallback;
    private KsFullScreenVideoAd mFullScreenVideoAd;
    private int screenOrientation = 1;// 横屏or竖屏

    public FullScreenVideoAdv(KsAdConfig ksAdTypeConfig) {
        super(ksAdTypeConfig);
    }

    @Override
    public void load(long posId) {
        // Cleared before the type check, so even a call for another type drops a previously loaded
        // ad.
        mFullScreenVideoAd = null;
        if (mKsAdTypeConfig != null && mKsAdTypeConfig.getType() == Configs.type_full_screen_video_int) {

            loadFullScreenVideoAd(posId);
        }
    }

    private void loadFullScreenVideoAd(long posId) {

        if (mKsAdTypeConfig.getCallback() != null &&
                mKsAdTypeConfig.getCallback() instanceof KsFullScreenVideoCallback){
            mCallback = (KsFullScreenVideoCallback) mKsAdTypeConfig.getCallback();
        }
        // A null Activity keeps the earlier value, which is null on a fresh loader; in that case
        // the ad still loads but is never shown.
        if (mKsAdTypeConfig.getActivity() != null  ) {
            mActivity = mKsAdTypeConfig.getActivity();
        }

        mIsShowPortrait = mKsAdTypeConfig.isPortrait();
        // 全屏广告 横竖屏的切换。
        initScreenOrientation();


        KsScene scene = new KsScene.Builder(posId)
                .screenOrientation(screenOrientation)
                .build();

        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene,
                new KsLoadManager.FullScreenVideoAdListener() {

                    public void onError(int i, String s) {
                        showTips("全屏视频广告请求失败" + i + s);

                        if (mCallback != null) {
                            mCallback.onError(i,s);
                        }
                    }

                    // Only logs; the ad to show is taken in onFullScreenVideoAdLoad.
                    public void onFullScreenVideoResult(List<KsFullScreenVideoAd> list) {
                        showTips("全屏视频广告请求填充个数 ");
                    }

                    public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list) {
                        // A null or empty list ends here with neither a callback nor a log.
                        if (list != null && list.size() > 0) {
                            mFullScreenVideoAd = list.get(0);
                            showTips("全屏视频广告请求成功");

                            // 根据配置选择竖屏或横屏展示
                            if (mIsShowPortrait) {
                                realShowPortrait();
                            }else {
                                realShowLandscape();
                            }

                        }
                    }
                });

    }


    // 1: 竖屏, 2: 横屏
    private void initScreenOrientation() {
        // Example: isPortrait() true gives 1 and false gives 2, which overrides the field's
        // initial value of 1.
        screenOrientation = mIsShowPortrait ? 1 : 2;
    }


    /**
     * Passes a null play config, unlike realShowLandscape, which builds one with
     * showLandscape(true).
     */
    public void realShowPortrait() {
        // 竖屏播放
        showFullScreenVideoAd(null);
    }


    public void realShowLandscape() {
        // 横屏播放
        KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder()
                .showLandscape(true)
                .build();
        // 横屏播放
        showFullScreenVideoAd(playConfig);
    }


    private  void   showFullScreenVideoAd(KsVideoPlayConfig playConfig) {
        // Returns with a log when no ad has loaded since the last load(), or when isAdEnable()
        // reports false; the callback is not told.
        if (mFullScreenVideoAd == null || !mFullScreenVideoAd.isAdEnable()) {
            showTips("暂无可用全屏视频广告，请等待缓存加载或者重新刷新");
            return;
        }

        // Each show replaces the ad's interaction listener. Dismiss and play errors are only
        // logged, while click, play start, play end and skip are also forwarded to mCallback when
        // it is set.
        mFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            public void onAdClicked() {
                showTips("全屏视频广告点击");
                if (mCallback != null) {
                    mCallback.onAdClick();
                }
            }

            public void onPageDismiss() {
                showTips("全屏视频广告关闭");
            }

            public void onVideoPlayError(int i, int i1) {
                showTips("全屏视频广告播放出错");
            }

            public void onVideoPlayEnd() {
                showTips("全屏视频广告播放完成");
                if (mCallback != null) {
                    mCallback.onAdPlayEnd();
                }
            }

            public void onVideoPlayStart() {
                showTips("全屏视频广告播放开始");
                if (mCallback != null) {
                    mCallback.onAdPlayStart();
                }
            }

            public void onSkippedVideo() {
                showTips("全屏视频广告播放跳过");
                if (mCallback != null) {
                    mCallback.onSkippedVideo();
                }
            }

        });


        if (mActivity != null) {
            mFullScreenVideoAd.showFullScreenVideoAd(mActivity, playConfig);
        }
    }


}
