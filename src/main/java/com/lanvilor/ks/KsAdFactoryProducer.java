/*
 * Maps an ad config's int type to a new loader object for that ad kind; KsAdLoadMgr is the caller
 * and runs load on the object it gets back.
 */
package com.lanvilor.ks;

import com.lanvilor.ks.factory.FeedSingleAdv;
import com.lanvilor.ks.factory.FullScreenVideoAdv;
import com.lanvilor.ks.factory.IntersititialAdv;
import com.lanvilor.ks.factory.KsAdConfig;
import com.lanvilor.ks.factory.KsAdvInterface;
import com.lanvilor.ks.factory.RewardVideoAdv;
import com.lanvilor.ks.factory.SplashScreenAdv;

/**
 * 加载广告的总入口---根据类型，分别返回对应的实现类，去处理  真实的加载逻辑
 */
public class KsAdFactoryProducer {

    private KsAdFactoryProducer(){}

    /**
     * Holder idiom: the instance is created on the first get() by JVM class initialization, which
     * is lazy and thread-safe.
     */
    private static class Holder {
        private static KsAdFactoryProducer instance = new KsAdFactoryProducer();
    }

    public static KsAdFactoryProducer get() {
        return Holder.instance;
    }

    /**
     * Creates a fresh loader on every call and caches nothing. The full-screen, splash, reward,
     * single feed and interstitial codes have cases; any other code, such as native 5 or draw 7,
     * returns null. The config must be non-null, because getType() is called on it directly.
     */
    public KsAdvInterface getAdvFactory(KsAdConfig ksAdConfig){
        KsAdvInterface ksAdvInterface = null;
        switch (ksAdConfig.getType()) {
            // 返回对应的具体加载执行类  ksAdvInterface 
            case Configs.type_full_screen_video_int:
                ksAdvInterface = new FullScreenVideoAdv(ksAdConfig);
                break;
            case Configs.type_splash_screen_int:
                ksAdvInterface = new SplashScreenAdv(ksAdConfig);
                break;
            case Configs.type_reward_video_int:
                ksAdvInterface = new RewardVideoAdv(ksAdConfig);
                break;
            case Configs.type_feed_ad_int:
                ksAdvInterface = new FeedSingleAdv(ksAdConfig);
                break;
            case Configs.type_interstitial_ad_int:
                ksAdvInterface = new IntersititialAdv(ksAdConfig);
                break;
        }
        return ksAdvInterface;
    }
}
