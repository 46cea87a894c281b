/*
 * Supplies interceptors for the image-service client. tokenInterceptor appends the stored user id
 * and token, package and channel data, device brand, model and OS version, and noAes=1 to each
 * request URL, keeping the method and body unchanged. LogInterceptor returns a logger whose log
 * method is empty.
 */
package com.green.mainlibrary.retrofit.http;

import android.os.Build;

import apache.rio.kluas_base.base.App;
import apache.rio.kluas_base.utils.SPUtils;

import com.green.mainlibrary.info.PackageUtilLib;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

public class InterceptorUtil_image {

  public static String TAG = "InterceptorUtil";

  public static final Charset UTF8 = StandardCharsets.UTF_8;

  private static String Token = "";
  public static HttpLoggingInterceptor LogInterceptor() {
    //修改okhttp日志输出
    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
      @Override
      public void log(String message) {

      }
    });
      // No setLevel call is made, so the interceptor keeps HttpLoggingInterceptor's default level
      // NONE and logs nothing.
      return interceptor;
  }

    public static Interceptor tokenInterceptor() {
        Interceptor interceptor=(Interceptor.Chain chain)->{
            // Missing preferences default to "0" for both user id and token.
            String user_id=((String)SPUtils.get(App.mContext,SPUtils.getUserId(),"0"));
            String token=((String)SPUtils.get(App.mContext,SPUtils.getToken(),"0"));

            Request request=chain.request();
            // Scheme and host are set to the URL's own values, so the origin stays the same and
            // only the appended query parameters change the URL.
            HttpUrl.Builder builder= request.url()
                    .newBuilder()
                    //添加域名前缀
                    .scheme(request.url().scheme())
                    //添加主机名称（域名部分）
                    .host(request.url().host())
                    .addQueryParameter("user_id",user_id)
                    .addQueryParameter("token",token)
                    .addQueryParameter("package_name", PackageUtilLib.getInstance().getPackageName() )
                    .addQueryParameter("version", PackageUtilLib.getInstance().getVersionCode() + "")
                    .addQueryParameter("channel", PackageUtilLib.getInstance().getChannel())
                    .addQueryParameter("brand", Build.BRAND)
                    .addQueryParameter("model", Build.MODEL)
                    .addQueryParameter("os_version", Build.VERSION.RELEASE)

                    .addQueryParameter("noAes", "1");

            HttpUrl httpUrl= builder.build();
            // Existing query parameters are kept; a name that is already present gains a second
            // value, because addQueryParameter appends.
            return  chain.proceed(
                    request.newBuilder()
                    .method(request.method(),request.body())
                    .url(httpUrl)
                    .build());
        };
        return  interceptor;
    }
}
