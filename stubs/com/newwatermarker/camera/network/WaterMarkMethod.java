// Stand-in for the camera library's requests: the jigsaw template list and file downloads,
// over OkHttp on an io thread, answered on the main thread.
package com.newwatermarker.camera.network;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.green.mainlibrary.config.HttpConfig;
import com.green.mainlibrary.retrofit.http.bean.BaseModel;
import com.green.mainlibrary.retrofit.http.download.DownloadListener;
import com.newwatermarker.camera.bean.WaterModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WaterMarkMethod {
    private static final OkHttpClient sClient = new OkHttpClient();

    public static void GetPintuDetailList(Observer<BaseModel<List<WaterModel>>> observer) {
        Observable.fromCallable(() -> {
            try (Response response = sClient.newCall(new Request.Builder().url(HttpConfig.pintu_url + "LR_WaterMark/AppData/GetPintuDetailList").build()).execute()) {
                if (!response.isSuccessful())
                    throw new IOException("HTTP " + response.code());
                BaseModel<List<WaterModel>> model = new Gson().fromJson(response.body().string(), new TypeToken<BaseModel<List<WaterModel>>>() {
                }.getType());
                return model;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void downloadWaterMark(String url, String dest, DownloadListener listener) {
        listener.onStartDownload();
        Observable.<Object>create(emitter -> {
            try (Response response = sClient.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful())
                    throw new IOException("HTTP " + response.code());
                File file = new File(dest);
                file.getParentFile().mkdirs();
                long total = response.body().contentLength(), done = 0;
                try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                        done += n;
                        if (total > 0)
                            emitter.onNext((int) (done * 100 / total));
                    }
                }
                emitter.onNext(file);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(value -> {
            if (value instanceof File)
                listener.onFinishDownload((File) value);
            else
                listener.onProgress((Integer) value);
        }, listener::onFail);
    }
}
