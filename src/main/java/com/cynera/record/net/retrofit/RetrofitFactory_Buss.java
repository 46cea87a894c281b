/*
 * Lazily creates the single Retrofit client for the main service. It combines the shared header
 * and log interceptors with a converter whose decryption depends on the build, and hands out
 * service proxies through create.
 */
package com.cynera.record.net.retrofit;

import com.cynera.record.utils.MyUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitFactory_Buss {

    private static RetrofitFactory_Buss mRetrofitFactory;
    private final Retrofit mRetrofit;
    /**
     * Instance initializers run before the constructor body, so isAes is already set when the
     * converter is built: true outside debug, and false in debug, where responses are read as
     * plain JSON.
     */
    private boolean isAes = !MyUtils.isMyDebug();

    public static RetrofitFactory_Buss getInstence() {
        if (mRetrofitFactory == null) {
            synchronized (RetrofitFactory_Buss.class) {
                if (mRetrofitFactory == null) {
                    mRetrofitFactory = new RetrofitFactory_Buss();
                }
            }
        }
        return mRetrofitFactory;
    }

    //业务
    private RetrofitFactory_Buss() {
        // Read and write each allow 60 seconds; connecting allows 5.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(InterceptorUtil.headerInterceptor())
                .addInterceptor(InterceptorUtil.LogInterceptor())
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
