// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): no ad is ever filled.
package com.kwad.sdk.api;

import android.app.Activity;

public interface KsRewardVideoAd {
    boolean isAdEnable();

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void showRewardVideoAd(Activity activity, KsVideoPlayConfig config);

    interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long skipTime);

        void onVideoPlayStart();

        void onRewardVerify();

        void onExtraRewardVerify(int extraRewardType);

        void onRewardStepVerify(int taskType, int currentTaskStep);
    }
}
