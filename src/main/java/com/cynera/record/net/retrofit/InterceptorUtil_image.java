/*
 * Supplies three interceptors. tokenInterceptor appends the login and app fields as query
 * parameters, headerInterceptor passes each request through untouched, and LogInterceptor's logger
 * discards every line it receives.
 */
package com.cynera.record.net.retrofit;

import apache.rio.kluas_base.utils.SPUtils;

import com.green.mainlibrary.info.PackageUtilLib;

import java.nio.charset.Charset;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

public class InterceptorUtil_image {

  public static String TAG = InterceptorUtil.class.getSimpleName();
  public static final Charset UTF8 = Charset.forName("UTF-8");
  private static String Token = "";

  /**
   * 统一修改或增加请求过滤器
   */
  public static Interceptor tokenInterceptor() {
    return chain -> {
      String user_id = SPUtils.getUserId();
      String token = SPUtils.getToken();
      Request originalRequest = chain.request();
      HttpUrl originalUrl = originalRequest.url();

      // Rebuilds from the original URL, so existing query parameters stay and the new ones follow
      // them. Scheme and host are set to their own values. Package, version and channel come from
      // PackageUtilLib rather than fixed strings, and noAes=1 is always added.
      HttpUrl url = originalRequest.url().newBuilder()
          .scheme(originalUrl.scheme())
          .host(originalUrl.host())
          .addQueryParameter("user_id", user_id)
          .addQueryParameter("token", token)
          .addQueryParameter("package_name", PackageUtilLib.getInstance().getPackageName())
          .addQueryParameter("version", "" + PackageUtilLib.getInstance().getVersionCode())
          .addQueryParameter("channel", PackageUtilLib.getInstance().getChannel())
          .addQueryParameter("noAes", "1")
          .build();

      Request.Builder builder = originalRequest.newBuilder()
          .method(originalRequest.method(), originalRequest.body())
          .url(url);
      Request newRequest = builder.build();
      return chain.proceed(newRequest);
    };
  }

  public static Interceptor headerInterceptor() {
    return chain -> {
      Request request = chain.request();

      return chain.proceed(request);
    };
  }


  public static HttpLoggingInterceptor LogInterceptor() {
    // No level is set, so the library's default level applies.
    return new HttpLoggingInterceptor(s -> {
    });
  }
}
