/*
 * Loads one feed ad and places its view in the config's container. load runs only for the feed
 * type code. loadSingleFeedAd reads the container, an optional KsSingleFeedCallback and the
 * context from KsAdConfig, and requests one ad sized to the container's width. On success it
 * registers an interaction listener, then replaces the container's children with the ad view.
 * Problems found here reach the callback as onError with code 0, while SDK failures keep the SDK's
 * own code.
 */
package com.lanvilor.ks.factory;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.lanvilor.ks.Configs;
import com.lanvilor.ks.callbacks.KsSingleFeedCallback;
import com.lanvilor.ks.util.ToastUtil;

import java.util.List;

/**
 * 信息流 单个广告位
 */
public class FeedSingleAdv extends  AbstarctKsAdFacroty{

    private static  final String TAG = "FeedSingleAdv";
    private KsSingleFeedCallback mCallback;
    private ViewGroup mAdContainer;
    private Context mContext;

    public FeedSingleAdv(KsAdConfig ksAdTypeConfig) {
        super(ksAdTypeConfig);
    }

    @Override
    public void load(long posId) {
        // A config of any other type makes load do nothing, with no log and no callback.
        if (mKsAdTypeConfig != null && mKsAdTypeConfig.getType() == Configs.type_feed_ad_int) {

            loadSingleFeedAd(posId);

        }
    }


    private void loadSingleFeedAd(long posId) {
        mAdContainer = mKsAdTypeConfig.getAdContainer();
        if (mAdContainer == null ) {
            return;
        }
        // getWidth() returns 0 until the container has been laid out, and that value goes straight
        // into the scene.
        int width = mAdContainer.getWidth();

        // Any other callback type leaves mCallback null, so later events are only logged.
        if (mKsAdTypeConfig.getCallback() != null &&
                mKsAdTypeConfig.getCallback() instanceof KsSingleFeedCallback){
            mCallback = (KsSingleFeedCallback) mKsAdTypeConfig.getCallback();
        }
        // This check and the container check above both return before any callback is notified;
        // only this one writes a log.
        if (mKsAdTypeConfig.getContext() == null) {
            showTips("FeedSingleAdv: context is null");
            return;
        }
        mContext = mKsAdTypeConfig.getContext();

        // adNum(1) asks for a single ad; only list.get(0) is used below.
        KsScene scene = new KsScene.Builder(posId).width(width).adNum(1).build();
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {

            public void onError(int code, String msg) {
                ToastUtil.showLog("code :"+code+"; msg:"+msg);
                if (mCallback != null) {
                    mCallback.onError(code,msg);
                }
            }

            public void onFeedAdLoad(List<KsFeedAd> list) {
                // A null or empty list is logged and reported to the callback with code 0.
                if (list == null || list.isEmpty()) {
                    ToastUtil.showLog("广告数据为空");
                    if (mCallback != null) {
                        mCallback.onError(0,"广告数据为空");
                    }
                    return;
                } else {
                    KsFeedAd ksFeedAd =  list.get(0);
                    if (ksFeedAd == null) {
                        if (mCallback != null) {
                            mCallback.onError(0,"广告数据为空");
                        }
                        return;
                    }
                    if (mAdContainer == null) {

                        if (mCallback != null) {
                            mCallback.onError(0,"广告容器空");
                        }
                        return;
                    }
                    // 监听 广告
                    ksFeedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            showTips("广告点击回调");
                            if (mCallback != null) {
                                mCallback.onAdClick();
                            }
                        }

                        @Override
                        public void onAdShow() {
                            showTips("广告曝光回调");
                            if (mCallback != null) {
                                mCallback.onAdShow();
                            }
                        }

                        @Override
                        public void onDislikeClicked() {
                            showTips("广告不喜欢回调");
                            if (mCallback != null) {
                                mCallback.onAdDislikeClicked();
                            }
                            // Dislike empties the whole container, which removes the ad and any
                            // other child views.
                            if (mAdContainer != null) {
                                mAdContainer.removeAllViews();
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {

                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {

                        }
                    });

                    View view = ksFeedAd.getFeedView(mContext);
                    // A view that already has a parent is rejected, because ViewGroup.addView
                    // throws IllegalStateException for such a child.
                    if (view == null || view.getParent() != null) {
                        if (mCallback != null) {
                            mCallback.onError(0,"广告数据异常");
                        }
                        return;
                    }
                    // Clearing first keeps exactly one ad view in the container and replaces any
                    // view from an earlier load.
                    mAdContainer.removeAllViews();
                    mAdContainer.addView(view);
                }
            }
        });
    }
}
