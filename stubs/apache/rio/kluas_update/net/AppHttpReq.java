// Stand-in for the kluas_update library's downloader: fetches a URL with OkHttp into a folder, reporting
// the percentage done; every callback arrives on the main thread.
package apache.rio.kluas_update.net;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import apache.rio.kluas_update.listener.UpdateListener;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AppHttpReq {
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void doDownload(String url, String saveDir, UpdateListener listener) {
        doDownloadWithFileName(url, saveDir, url.substring(url.lastIndexOf('/') + 1), listener);
    }

    public static void doDownloadWithFileName(String url, String saveDir, String fileName, UpdateListener listener) {
        new Thread(() -> {
            File file = new File(saveDir, fileName);
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) throw new Exception("HTTP " + response.code());
                long total = response.body().contentLength();
                new File(saveDir).mkdirs();
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    long done = 0;
                    int n, last = -1;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        done += n;
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        if (percent != last) {
                            last = percent;
                            handler.post(() -> listener.inProgress(percent));
                        }
                    }
                }
                handler.post(() -> listener.onSuccess(file.getPath()));
            } catch (Exception e) {
                file.delete();
                handler.post(() -> listener.onFailed(String.valueOf(e.getMessage())));
            }
        }).start();
    }
}
