/*
 * Lazily creates a single Retrofit client for the main service host with no interceptors, so
 * requests go out without the shared headers or logging. create returns service proxies from it.
 */
package com.cynera.record.net.retrofit;

import com.cynera.record.utils.MyUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitFactory_image {

    private static RetrofitFactory_image mRetrofitFactory;
    private final Retrofit mRetrofit;
    /**
     * Set by the field initializer before the constructor runs, so response decryption is on
     * except in debug builds.
     */
    private boolean isAes = !MyUtils.isMyDebug();

    public static RetrofitFactory_image getInstence() {
        if (mRetrofitFactory == null) {
            synchronized (RetrofitFactory_image.class) {
                if (mRetrofitFactory == null) {
                    mRetrofitFactory = new RetrofitFactory_image();
                }
            }
        }
        return mRetrofitFactory;
    }

    //业务
    private RetrofitFactory_image() {
        // The read timeout of 20 seconds sits between the 10 of the Adv client and the 60 of the
        // Buss client.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();

        mRetrofit = new Retrofit.Builder()
                .baseUrl("http://main-service.example/")
                .addConverterFactory(MGsonConverterFactory.create(isAes))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    public <T> T create(Class<T> service) {
        return mRetrofit.create(service);
    }

}
