/*
 * Carries the settings the ad loaders read: ad type, callback, activity, context, container, video
 * count, orientation and the reward callback data flag. The Builder collects them with chained
 * setters, and build passes them to the constructor. The loaders in this package read them through
 * the getters each time load runs. The third-party user id is set by neither the Builder nor the
 * constructor, so it can only be given on a built config through setThirdUserId.
 */
package com.lanvilor.ks.factory;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.lanvilor.ks.callbacks.KsAdBaseCallback;

/**
 *广告配置
 **/
public class KsAdConfig {

    /**
     * The only constructor overwrites these initial values, so the defaults that take effect come
     * from the Builder.
     */
    private int mType = 1;


    /**
     * 数据状态
     */
    private KsAdBaseCallback mCallback;
    private Activity mActivity;
    private Context mContext;
    private ViewGroup mAdContainer;
    private int mVideoCount = 1;
    //是否是竖屏
    private boolean mIsPortrait = true;

    /**
     * RewardVideoAdv reads this flag. When it is true, the reward callback data (the user id below
     * and a fixed string) is added to the scene.
     */
    private boolean mIsUseCallback = false;
    /**
     * Sent as thirdUserId in the reward callback data; it stays null unless setThirdUserId is
     * called after construction.
     */
    private String mThirdUserId;


    /**
     * Stores each argument as given, with no null or range checks; a missing activity or context
     * is only noticed later by the loaders.
     */
    public KsAdConfig(int type, KsAdBaseCallback callback, Activity activity, Context context, ViewGroup adContainer, int videoCount, boolean isPortrait, boolean isUseCallback) {
        mType = type;
        mCallback = callback;
        mActivity = activity;
        mContext = context;
        mAdContainer =adContainer;
        mVideoCount = videoCount;
        mIsPortrait = isPortrait;
        mIsUseCallback = isUseCallback;

    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Setters change this config in place; a loader sees new values at its next load call, because
     * it reads the config then.
     */
    public void setContext(Context context) {
        mContext = context;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }



    public KsAdBaseCallback getCallback() {
        return mCallback;
    }

    public void setCallback(KsAdBaseCallback callback) {
        mCallback = callback;
    }



    public Activity getActivity() {
        return mActivity;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public ViewGroup getAdContainer() {
        return mAdContainer;
    }

    public void setAdContainer(ViewGroup adContainer) {
        mAdContainer = adContainer;
    }

    public int getVideoCount() {
        return mVideoCount;
    }

    public void setVideoCount(int videoCount) {
        mVideoCount = videoCount;
    }

    public boolean isPortrait() {
        return mIsPortrait;
    }

    public void setPortrait(boolean portrait) {
        mIsPortrait = portrait;
    }

    public boolean isUseCallback() {
        return mIsUseCallback;
    }

    public void setUseCallback(boolean useCallback) {
        mIsUseCallback = useCallback;
    }

    public String getThirdUserId() {
        return mThirdUserId;
    }

    public void setThirdUserId(String thirdUserId) {
        mThirdUserId = thirdUserId;
    }

    /**
     * Builder defaults: type 1, one video, portrait, no reward callback data; callback, activity,
     * context and container start as null.
     */
    public static class Builder {
        private int mType = 1;

        /**
         * 数据状态
         */
        private KsAdBaseCallback mCallback;
        private Activity mActivity;
        private ViewGroup mAdContainer;
        private Context mContext;
        private int mVideoCount = 1;
        //是否是竖屏
        private boolean mIsPortrait = true;

        private boolean mIsUseCallback = false;


        public Builder setContext(Context context) {
            mContext = context;
            return this;
        }

        public Builder setType(int type) {
            mType = type;
            return this;
        }



        public Builder setCallback(KsAdBaseCallback callback) {
            mCallback = callback;
            return this;
        }

        public Builder setActivity(Activity activity) {
            mActivity = activity;
            return this;
        }

        public Builder setAdContainer(ViewGroup adContainer) {
            mAdContainer = adContainer;
            return this;
        }

        public Builder setVideoCount(int videoCount) {
            mVideoCount = videoCount;
            return this;
        }

        public Builder setPortrait(boolean portrait) {
            mIsPortrait = portrait;
            return this;
        }

        public Builder setUseCallback(boolean useCallback) {
            mIsUseCallback = useCallback;
            return this;
        }

        /**
         * Each build creates a new config from the current values, so the Builder can be reused
         * and later setter calls do not change configs already built.
         */
        public KsAdConfig build() {
            return new KsAdConfig(mType, mCallback, mActivity, mContext, mAdContainer, mVideoCount, mIsPortrait, mIsUseCallback);
        }
    }
}
