/*
 * Supplies OkHttp interceptor factories; the logging one asks for BODY level, but its logger drops
 * every line, so nothing reaches the log.
 */
package com.green.mainlibrary.retrofit.http;

import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

public class InterceptorUtil_chengdu {

    public static final Charset UTF8 = Charset.forName("UTF-8");

    public static HttpLoggingInterceptor LogInterceptor() {
        //修改okhttp日志输出
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {

            }
        });
        // At BODY level, headers and bodies are still read and formatted for each call before the
        // empty logger discards them.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }

    public static Interceptor headerInterceptor() {
        Interceptor interceptor = (Interceptor.Chain chain) -> {
            chain.request();
            return null;
        };
        return interceptor;
    }
}
