/*
 * Builds OkHttp interceptors that stamp each request with the stored user id and token plus device
 * and app fields, either as an encrypted form body, as query parameters or as headers. Each method
 * returns a new lambda that reads SPUtils and MainApplication at request time, so a changed login
 * is picked up on the next call. headerInterceptor and LogInterceptor are the pair the Retrofit
 * factories add.
 */
package com.cynera.record.net.retrofit;

import android.os.Build;

import apache.rio.kluas_base.utils.SPUtils;

import com.blankj.utilcode.util.LogUtils;
import com.green.mainlibrary.aes.FH_CipherUtilWithPHP;
import com.cynera.record.app.MainApplication;

import java.nio.charset.Charset;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

public class InterceptorUtil {
  public static final Charset UTF8 = Charset.forName("UTF-8");

  /**
   * 统一修改或增加请求过滤器
   */
  public static Interceptor tokenInterceptor() {
    // Collects the common fields and the URL's query parameters into one JSON object, encrypts it
    // with FH_CipherUtilWithPHP, and sends it as the single form field APIDATA.
    return chain -> {
      String user_id = SPUtils.getUserId();
      String token = SPUtils.getToken();
      Request originalRequest = chain.request();

      //旧的请求地址
      HttpUrl oldHttpUrl = originalRequest.url();
      Set<String> names = oldHttpUrl.queryParameterNames();
      JSONObject jsonObject = new JSONObject();
      String APIDATA = null;
      try {
        jsonObject.put("user_id", user_id);
        jsonObject.put("token", token);
        jsonObject.put("package_name", MainApplication.getInstance().getPackageName());
        jsonObject.put("version", "1003");
        jsonObject.put("channel", "oppo");
        jsonObject.put("brand", Build.BRAND);
        jsonObject.put("model", Build.MODEL);
        jsonObject.put("os_version", Build.VERSION.RELEASE);
        // Query parameters are put after the fixed fields, so a parameter with the same name wins:
        // ?version=5 sends version 5, not 1003. queryParameter gives only the first value of a
        // repeated name.
        for (String value : names) {
          jsonObject.put(value, oldHttpUrl.queryParameter(value));
        }
        FH_CipherUtilWithPHP fh_cipherUtilWithPHP = new FH_CipherUtilWithPHP();
        APIDATA = fh_cipherUtilWithPHP
            .encrypt(jsonObject.toString().getBytes());
      } catch (JSONException e) {
        // On a JSONException, APIDATA stays null, and that null is still passed to the form
        // builder below.
        e.printStackTrace();
      }
      FormBody.Builder formBuilder = new FormBody.Builder();
      formBuilder.add("APIDATA", APIDATA);
      RequestBody body = formBuilder.build();
      // A fresh Request.Builder is used, so only the URL carries over. The original headers and
      // body are dropped, and the call goes out as POST with the query string still on the URL.
      return chain.proceed(
          new Request.Builder()
              .url(originalRequest.url())
              .post(body)
              .build());
    };
  }

  private void printParams(RequestBody body) {
  }

  private Request addParam(Request request){
    HttpUrl.Builder urlBuilder = request.url().newBuilder();

    return request.newBuilder()
        .method(request.method(), request.body())
        .url(urlBuilder.build())
        .build();
  }


  public static Interceptor headerInterceptor() {
    return chain -> {
      Request request = chain.request();
      String packageName = MainApplication.getInstance().getPackageName();
      // Uses addHeader, so a header already on the request gets a second value rather than being
      // replaced.
      return chain.proceed(
          request.newBuilder()
              .addHeader("Content-Type", "application/json")
              .addHeader("package", packageName)
              .addHeader("version", "1003")
              .addHeader("channel", "oppo")
              .build());
    };
  }

  /**
   * 统一修改或增加请求过滤器
   */
  public static Interceptor tokenInterceptor_NoAes() {
    return chain -> {
      String user_id = SPUtils.getUserId();
      String token = SPUtils.getToken();

      //获取request的创建者builder
      Request originalRequest = chain.request();
      Request.Builder builder = originalRequest.newBuilder();
      //从request中获取原有的HttpUrl实例oldHttpUrl
      HttpUrl oldHttpUrl = originalRequest.url();


      // query(null) clears the query, and the loop re-adds every value of every name, keeping
      // repeats: ?a=1&a=2 stays a=1&a=2 before the common parameters are appended. A name already
      // present, such as user_id, ends up twice.
      HttpUrl.Builder oldHttpUrlBuilder = oldHttpUrl.newBuilder().query(null);
      //老的参数
      Set<String> names = oldHttpUrl.queryParameterNames();
      for (String param_name : names) {
        for (String param_value : oldHttpUrl.queryParameterValues(param_name)) {
          //添加原有的参数
          oldHttpUrlBuilder.addQueryParameter(param_name, param_value);
        }
      }

      oldHttpUrlBuilder
          //添加自己的新的参数
          .addQueryParameter("user_id", user_id)
          //添加公共参数,添加到builder中
          .addQueryParameter("token", token)
          .addQueryParameter("package_name", MainApplication.getInstance().getPackageName())
          .addQueryParameter("version", "1003")
          .addQueryParameter("channel", "oppo")
          .addQueryParameter("brand", Build.BRAND)
          .addQueryParameter("model", Build.MODEL)
          .addQueryParameter("os_version", Build.VERSION.RELEASE)
          .addQueryParameter("noAes", "1");

      // Method, body and headers are kept, so unlike tokenInterceptor a GET stays a GET.
      Request newRequest = builder
          //重新设置 请求方法，和 body
          .method(originalRequest.method(), originalRequest.body())
          //重新设置 url 为已经添加了新参数的 HttpUrl
          .url(oldHttpUrlBuilder.build())
          .build();

      return chain.proceed(newRequest);
    };
  }

  public static Interceptor headerInterceptor2() {
    return chain -> {
      Request request = chain.request();
      String packageName = MainApplication.getInstance().getPackageName();
      // Unlike headerInterceptor, this sends the token as a header and sets no Content-Type.
      String token = SPUtils.getToken();
      return chain.proceed(
          request.newBuilder()
              .addHeader("package", packageName)
              .addHeader("version", "1003")
              .addHeader("channel", "oppo")
              .addHeader("token", token)
              .build());
    };
  }

  public static HttpLoggingInterceptor LogInterceptor() {
    // Level BASIC logs only the request and response lines, not headers or bodies.
    return new HttpLoggingInterceptor(s -> {
      LogUtils.d("aaaaa called :" + s);
    }).setLevel(HttpLoggingInterceptor.Level.BASIC);
  }

  public static Interceptor RetrofitLgInterceptor() {
    return chain -> {
      Request request = chain.request();

      long t1 = System.currentTimeMillis();

      // Only POST form bodies are gathered, as encoded name=value pairs joined by commas. The
      // request is passed on unchanged either way.
      if ("POST".equals(request.method())) {
        StringBuilder sb = new StringBuilder();
        if (request.body() instanceof FormBody) {
          FormBody body = (FormBody) request.body();
          for (int i = 0; i < body.size(); i++) {
            sb.append(body.encodedName(i) + "=" + body.encodedValue(i) + ",");
          }
          // 去掉末尾的逗号
          if (sb.length() > 0) {
            sb.delete(sb.length() - 1, sb.length());
          }
        }
      }

      return chain.proceed(request);
    };
  }

}
