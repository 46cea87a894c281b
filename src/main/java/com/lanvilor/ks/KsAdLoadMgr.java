/*
 * Single entry point for loading an ad: it checks the input, gets a loader from
 * KsAdFactoryProducer and starts it.
 */
package com.lanvilor.ks;

import com.lanvilor.ks.factory.KsAdConfig;
import com.lanvilor.ks.factory.KsAdvInterface;
import com.lanvilor.ks.util.ToastUtil;

/**
 * 加载广告的总入口
 */
public class KsAdLoadMgr {

    private KsAdLoadMgr(){}

    private static class Holder {
        private static KsAdLoadMgr instance = new KsAdLoadMgr();
    }

    /**
     * 获取 全局单例，入口
     */
    public static KsAdLoadMgr get() {
        return Holder.instance;
    }

    /**
     * 加载广告
     */
    public void loadAdv(KsAdConfig ksAdConfig, long posId){
        // A null config or a posId of 0 or below (for example -1) is only logged; no loader is
        // created and no callback fires.
        if (ksAdConfig == null  || posId <= 0 ) {
            ToastUtil.showLog("广告参数异常，暂不加载广告---- posID："+posId );
            return;
        }
        // 生成具体的 KsAdvInterface , 并执行对应的 广告加载
        KsAdvInterface ksAdvInterface = KsAdFactoryProducer.get().getAdvFactory(ksAdConfig);
        // Null means the type has no factory case; this also ends with a log only.
        if (ksAdvInterface == null) {
            ToastUtil.showLog("广告类型异常错误---- ksAdvInterface ："+ksAdvInterface );
            return;
        }
        // 真正的 执行加载广告的 地方，此处 执行 不同的加载快手广告方法
        ksAdvInterface.load(posId);
    }



}
