/*
 * Defines a string code and an int code for each ad kind the library names: splash, full-screen
 * video, reward video, single feed, multi feed (native), interstitial and draw. The int codes are
 * the values that KsAdFactoryProducer switches on and that each loader's load compares
 * KsAdConfig.getType() against.
 */
package com.lanvilor.ks;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 通用配置
 */
public class Configs {

    /*
        开屏广告
     */
    public static final String type_splash_screen_str = "type_splash_screen";
    public static final int type_splash_screen_int = 1;

    /*
        全屏视频广告
     */
    public static final String type_full_screen_video_str = "type_full_screen_video";
    public static final int type_full_screen_video_int = 2;

    /*
        激励视频广告
     */
    public static final String type_reward_video_str = "type_reward_video";
    public static final int type_reward_video_int = 3;

    /*
        信息流单个广告
     */
    public static final String type_feed_ad_str = "type_feed_ad";
    public static final int type_feed_ad_int = 4;

    /*
        信息流 多个广告
     */
    public static final String type_native_ad_str = "type_native_ad";
    public static final int type_native_ad_int = 5;

    /*
        插屏广告，全屏形式
     */
    public static final String type_interstitial_ad_str = "type_interstitial_ad";
    public static final int type_interstitial_ad_int = 6;

    /*
        模板渲染 draw广告跳转
     */
    public static final String type_draw_ad_str = "type_draw_ad";
    public static final int type_draw_ad_int = 7;

    // 使用 注解 限定广告类型的 int 取值
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.PARAMETER)
    public @interface KsAdType {
        /**
         * These annotation members repeat the outer int codes 1 to 7 one for one. The annotation
         * is kept only in source and may mark parameters, so any change to an outer code has to be
         * made here as well.
         */
        int type_splash_screen_int = 1;
        int type_full_screen_video_int = 2;
        int type_reward_video_int = 3;
        int type_feed_ad_int = 4;
        int type_native_ad_int = 5;
        int type_interstitial_ad_int = 6;
        int type_draw_ad_int = 7;
    }
}
