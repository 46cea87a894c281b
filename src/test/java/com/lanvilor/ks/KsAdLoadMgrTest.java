/*
 * Robolectric test of how KsAdLoadMgr routes a load by ad type when no ad is filled. load() builds
 * a config whose callback is a dynamic proxy implementing all five callback interfaces and
 * recording each method name called, so one object serves every type. The recorded list shows
 * which callback the manager reached: hideAdvView then skip for splash, onError for the four other
 * loaded types, and nothing for native ads or a zero position id.
 */
package com.lanvilor.ks;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;

import com.lanvilor.ks.callbacks.KsAdBaseCallback;
import com.lanvilor.ks.callbacks.KsFullScreenVideoCallback;
import com.lanvilor.ks.callbacks.KsInterstitialAdCallback;
import com.lanvilor.ks.callbacks.KsRewardVideoCallback;
import com.lanvilor.ks.callbacks.KsSingleFeedCallback;
import com.lanvilor.ks.callbacks.KsSplashCallback;
import com.lanvilor.ks.factory.KsAdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KsAdLoadMgrTest {
    /**
     * Shared by load() and the proxy. It is cleared at the start of each load and copied on
     * return, so later loads do not change lists already returned.
     */
    private final List<String> calls = new ArrayList<>();

    private List<String> load(int type, long posId) {
        calls.clear();
        Context context = RuntimeEnvironment.getApplication();
        // The handler returns null for every method, which works for void or object returns; a
        // callback method with a primitive return would throw a NullPointerException when called
        // through this proxy.
        KsAdBaseCallback callback = (KsAdBaseCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{KsSplashCallback.class, KsFullScreenVideoCallback.class, KsRewardVideoCallback.class,
                        KsSingleFeedCallback.class, KsInterstitialAdCallback.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        KsAdConfig config = new KsAdConfig.Builder().setType(type).setCallback(callback).setContext(context)
                .setAdContainer(new FrameLayout(context)).build();
        // The calls are read as soon as loadAdv returns, so the test expects the no-fill callbacks
        // to have run by then.
        KsAdLoadMgr.get().loadAdv(config, posId);
        return new ArrayList<>(calls);
    }

    @Test
    public void eachAdTypeReachesItsCallbackWhenNoAdFills() {
        assertEquals(Arrays.asList("hideAdvView", "skip"), load(Configs.type_splash_screen_int, 6056000001L));
        assertEquals(Collections.singletonList("onError"), load(Configs.type_full_screen_video_int, 6056000002L));
        assertEquals(Collections.singletonList("onError"), load(Configs.type_reward_video_int, 6056000003L));
        assertEquals(Collections.singletonList("onError"), load(Configs.type_feed_ad_int, 6056000004L));
        assertEquals(Collections.singletonList("onError"), load(Configs.type_interstitial_ad_int, 6056000015L));
        // no factory for native ads, and no load without a position id
        assertEquals(Collections.emptyList(), load(Configs.type_native_ad_int, 6056000005L));
        assertEquals(Collections.emptyList(), load(Configs.type_interstitial_ad_int, 0));
    }
}
