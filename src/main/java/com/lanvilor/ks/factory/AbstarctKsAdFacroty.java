/*
 * Base for each ad loader: it stores the config given at construction for the subclass's load to
 * read, and sends tips to the log through ToastUtil.showLog.
 */
package com.lanvilor.ks.factory;

import com.lanvilor.ks.util.ToastUtil;

public abstract class  AbstarctKsAdFacroty implements KsAdvInterface
{
    private static final String TAG = "AbstarctKsAdFacroty";
    protected KsAdConfig mKsAdTypeConfig;
    public AbstarctKsAdFacroty(KsAdConfig ksAdTypeConfig) {
        mKsAdTypeConfig = ksAdTypeConfig;
    }


    protected void showTips(String msg) {
        ToastUtil.showLog(msg);
    }

}
