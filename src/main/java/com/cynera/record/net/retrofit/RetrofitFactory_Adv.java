/*
 * Lazily builds one Retrofit client for a separate service and hands out API proxies from it
 * through createAdv.
 */
package com.cynera.record.net.retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitFactory_Adv {

    private static RetrofitFactory_Adv mAdvRetrofitFactory;
    private final Retrofit mAdvRetrofit;

    /**
     * Double-checked locking: the unsynchronized null check skips the lock once the instance
     * exists, and the second check inside stops two racing threads from each building one.
     */
    public static RetrofitFactory_Adv getAdvInstance() {
        if (mAdvRetrofitFactory == null) {
            synchronized (RetrofitFactory_Adv.class) {
                if (mAdvRetrofitFactory == null) {
                    mAdvRetrofitFactory = new RetrofitFactory_Adv();
                }
            }
        }
        return mAdvRetrofitFactory;
    }

    //广告
    private RetrofitFactory_Adv() {
        // The read timeout is 10 seconds, shorter than the 20 or 60 seconds the other factories
        // use. The shared header and log interceptors are added in that order.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(InterceptorUtil.headerInterceptor())
                .addInterceptor(InterceptorUtil.LogInterceptor())
                .build();

        // Passing false means responses are parsed as plain JSON with no decryption.
        mAdvRetrofit = new Retrofit.Builder()
                .baseUrl("http://adv-service.example:8080")
                .addConverterFactory(MGsonConverterFactory.create(false))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    public <T> T createAdv(Class<T> service) {
        return mAdvRetrofit.create(service);
    }

}
