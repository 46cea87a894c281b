/*
 * Builds OkHttp interceptors for the app's HTTP client. LogInterceptor sends OkHttp's BASIC-level
 * lines (method, URL, status, timing) to Logcat. tokenInterceptor gathers the stored user id and
 * token, package, device and language data, and every URL query parameter into one JSON object. It
 * encrypts that JSON and replaces the call with a POST to the same URL whose only form field is
 * APIDATA. tokenInterceptor_NoAes sends no ciphertext: it copies form fields into the query and
 * appends the common parameters with noAes=1.
 */
package com.green.mainlibrary.retrofit.http;

import android.os.Build;
import android.util.Log;

import apache.rio.kluas_base.base.App;
import apache.rio.kluas_base.utils.SPUtils;

import com.green.mainlibrary.aes.FH_CipherUtilWithPHP;
import com.green.mainlibrary.info.PackageUtilLib;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

public class InterceptorUtil {

    public static String TAG = "InterceptorUtil";

    public static final Charset UTF8 = StandardCharsets.UTF_8;

    public static HttpLoggingInterceptor LogInterceptor() {
        //修改okhttp日志输出
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message -> {
            Log.d(TAG, "LogInterceptor() called :" + message);

        });
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return interceptor;
    }

    public static Interceptor tokenInterceptor() {
        Interceptor interceptor = (Interceptor.Chain chain) -> {
            // Both values fall back to the string "0" when nothing is stored, so a signed-out user
            // sends user_id "0" and token "0".
            String user_id = ((String) SPUtils.get(App.mContext, SPUtils.getUserId(), "0"));
            String token = ((String) SPUtils.get(App.mContext, SPUtils.getToken(), "0"));
            Request request = chain.request();
            HttpUrl httpUrl = request.url();
            Set<String> encodedQueryNames = httpUrl.queryParameterNames();
            //公共参数与查询参数合并为JSON后加密，作为APIDATA提交
            JSONObject jsonObject = new JSONObject();
            String contentData = "";
            try {
                jsonObject.put("user_id", user_id);
                jsonObject.put("token", token);
                jsonObject.put("package_name", PackageUtilLib.getInstance().getPackageName());
                jsonObject.put("version", PackageUtilLib.getInstance().getVersionCode() + "");
                jsonObject.put("channel", PackageUtilLib.getInstance().getChannel());
                jsonObject.put("brand", Build.BRAND);
                jsonObject.put("model", Build.MODEL);
                jsonObject.put("os_version", Build.VERSION.RELEASE);
                String lang = Locale.getDefault().getLanguage();
                // Chinese is chosen by language or by country: zh_TW and en_CN both give "zh",
                // while en_US gives "en".
                if (lang.equals("zh") || Locale.getDefault().getCountry().equals("CN")) {
                    //中文操作
                    jsonObject.put("lang", "zh");
                } else {
                    jsonObject.put("lang", "en");
                }
                //遍历所有参数 继而二次添加参数
                for (String encodedName : encodedQueryNames) {
                    // Query values are added after the common fields, and JSONObject.put replaces
                    // an existing key, so a URL with ?token=abc sends token "abc" instead of the
                    // stored one. For a repeated query name, only its first value is kept.
                    jsonObject.put(encodedName, httpUrl.queryParameter(encodedName));
                }
                FH_CipherUtilWithPHP cipherUtil = new FH_CipherUtilWithPHP();
                // The JSON text becomes bytes in the platform default charset; if a put above
                // throws JSONException, this step is skipped and APIDATA goes out as an empty
                // string.
                contentData = cipherUtil.encrypt((jsonObject.toString().getBytes()));

            } catch (JSONException e) {
                e.printStackTrace();
            }
            FormBody.Builder formBodyBuilder = new FormBody.Builder();

            formBodyBuilder.add("APIDATA", contentData);
            // The new request is built from scratch: only the original URL and the new form body
            // carry over, so every call leaves as a POST without the original headers or body.
            return chain.proceed(
                    new okhttp3.Request.Builder().url(request.url())
                            .post(formBodyBuilder.build())
                            .build());
        };
        return interceptor;
    }

    public static Interceptor tokenInterceptor_NoAes() {
        Interceptor interceptor = (Interceptor.Chain chain) -> {
            String user_id = ((String) SPUtils.get(App.mContext, SPUtils.getUserId(), "0"));
            String token = ((String) SPUtils.get(App.mContext, SPUtils.getToken(), "0"));

            Request request = chain.request();
            HttpUrl.Builder builder = request.url()
                    .newBuilder();
            // Only FormBody fields are copied; other bodies add nothing. The body is kept as is,
            // so form fields travel in both the query and the body.
            if (request.body() instanceof FormBody) {
                FormBody formBody = (FormBody) request.body();
                for (int i = 0; i < formBody.size(); i++) {
                    Log.i("RequestFatory", formBody.name(i) + "---" + formBody.value(i));
                    builder.addQueryParameter(formBody.name(i), formBody.value(i));
                }
            }
            // addQueryParameter appends rather than replaces, so a query that already has user_id
            // ends up with two user_id entries.
            builder.addQueryParameter("user_id", user_id)
                    .addQueryParameter("token", token)
                    .addQueryParameter("package_name", PackageUtilLib.getInstance().getPackageName())
                    .addQueryParameter("version",PackageUtilLib.getInstance().getVersionCode() + "")
                    .addQueryParameter("channel", PackageUtilLib.getInstance().getChannel())
                    .addQueryParameter("noAes", "1");
            HttpUrl httpUrl = builder.build();
            return chain.proceed(request.newBuilder()
                    .method(request.method(), request.body())
                    .url(httpUrl)
                    .build());
        };
        return interceptor;
    }

    /**
     * Rebuilds the request with a copy of its own URL and the same method and body; no parameter
     * is added.
     */
    private Request addParam(Request request) {

        HttpUrl.Builder builder = request.url()
                .newBuilder();
        HttpUrl httpUrl = builder.build();
        return request.newBuilder()
                .method(request.method(), request.body())
                .url(httpUrl)
                .build();
    }
}
