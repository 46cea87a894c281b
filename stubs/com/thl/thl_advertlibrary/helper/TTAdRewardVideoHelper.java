// Stand-in for thl_advertlibrary's TTAdRewardVideoHelper (a rewarded-video ad service, not rebuilt): no ad
// is ever filled, so showing one only tells the user so and calls back nothing.
package com.thl.thl_advertlibrary.helper;

import android.app.Activity;
import android.widget.Toast;

public class TTAdRewardVideoHelper {

    public interface TTAdVideoListener {
        void onPlayComplete();

        void onSkip();
    }

    private final Activity mActivity;

    public TTAdRewardVideoHelper(Activity activity) {
        mActivity = activity;
    }

    public void showWaterModel(TTAdVideoListener listener) {
        Toast.makeText(mActivity, "暂无广告", Toast.LENGTH_SHORT).show();
    }
}
