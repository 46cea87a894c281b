/*
 * Holds one lazily created Retrofit instance for the image API and hands out service proxies from
 * it. Its OkHttp client adds the image token interceptor before the logging interceptor, so logged
 * URLs already carry the appended parameters.
 */
package com.green.mainlibrary.retrofit.http;

import com.cynera.record.net.retrofit.MGsonConverterFactory;
import com.green.mainlibrary.config.HttpConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitFactory_image {
  private static RetrofitFactory_image mRetrofitFactory;
  private final Retrofit mRetrofit;

  private RetrofitFactory_image() {
    OkHttpClient client = new OkHttpClient.Builder()
        .connectTimeout(5, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .addInterceptor(InterceptorUtil_image.tokenInterceptor())
        .addInterceptor(InterceptorUtil.LogInterceptor())
        .build();


    mRetrofit = new Retrofit.Builder()
        .baseUrl(HttpConfig.BASE_URL)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(MGsonConverterFactory.create(false))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .client(client)
        .build();
  }

  public static RetrofitFactory_image getInstance() {
    // The lock is taken only while the instance is still null, and the inner check stops two
    // threads from each building one.
    if (mRetrofitFactory == null) {
      synchronized (RetrofitFactory_image.class) {
        if (mRetrofitFactory == null) {
          mRetrofitFactory = new RetrofitFactory_image();

        }
      }
    }
    return mRetrofitFactory;
  }

  public <T> T create(Class<T> clz) {
    return mRetrofit.create(clz);
  }
}
