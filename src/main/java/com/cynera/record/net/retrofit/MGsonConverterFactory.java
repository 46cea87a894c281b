/*
 * Retrofit converter factory that writes request objects as JSON and reads responses with Gson,
 * optionally decrypting the data field of a response first. The isAes flag given to create reaches
 * both converters, but only the response side acts on it. Each conversion builds its own Gson with
 * HTML escaping off, so characters such as < and = are written as they are.
 */
package com.cynera.record.net.retrofit;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.cynera.record.bean.BaseEntity;
import com.cynera.record.utils.MyUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class MGsonConverterFactory extends Converter.Factory {

    private Gson gson;
    private boolean isAes;

    public static MGsonConverterFactory create(boolean isAes) {
        return new MGsonConverterFactory(isAes);
    }

    private MGsonConverterFactory(boolean isAes) {
        this.isAes = isAes;
        gson = new Gson();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return new RequestBodyConverter<>(type, isAes, gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {

        return new ResponseBodyConverter<>(type, isAes);
    }

    public static class RequestBodyConverter<T> implements Converter<T, RequestBody> {

        private static final MediaType MEDIA_TYPE = MediaType
                .parse("application/wxt;charset=UTF-8");
        private static final MediaType MEDIA_TYPE1 = MediaType
                .parse("application/json;charset=UTF-8");
        private Gson gson;
        private Type type;
        private boolean isAes;

        RequestBodyConverter(Type type, boolean isAes, Gson gson) {
            this.isAes = isAes;
            this.gson = gson;
            this.type = type;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            // A new Gson replaces the shared one on each call. The type and isAes fields are not
            // read, so encrypted and plain factories send the same JSON body.
            gson = new GsonBuilder().disableHtmlEscaping().create();
            String json = gson.toJson(value);
            return RequestBody.create(json, MEDIA_TYPE1);
        }
    }

    /**
     * A non-static inner class, so each instance holds a reference to its factory.
     */
    public class ResponseBodyConverter<T> implements Converter<ResponseBody, T> {

        private Type type;
        private boolean isAes;

        ResponseBodyConverter(Type type, boolean isAes) {
            this.isAes = isAes;
            this.type = type;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            try {
                // Encrypted path: the response text is read once and parsed as BaseEntity, and the
                // casts require its data to be a String or null. Null or empty data leaves the
                // response untouched. Otherwise the data is decrypted, and
                // MyUtils.getAssembleResult merges it back into the response text before the final
                // parse into the target type.
                if (isAes) {
                    String response = value.string();
                    String phpResponse = MyUtils.getPasswordOfAES();

                    BaseEntity baseEntity = new Gson().fromJson(response, BaseEntity.class);
                    String tempResult = "";
                    if (!TextUtils.isEmpty((CharSequence) baseEntity.getData())) {
                        String encryptedDataResult = MyUtils.decryptString((String) baseEntity.getData());
                        tempResult = MyUtils.getAssembleResult(response, encryptedDataResult);
                    } else {
                        tempResult = response;
                    }
                    Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                    T result = gson.fromJson(tempResult, type);
                    return result;
                } else {
                    String response = value.string();
                    Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                    T result = gson.fromJson(response, type);
                    return result;
                }
            }finally {
                value.close();
            }
        }
    }

}
