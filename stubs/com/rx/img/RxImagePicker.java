// Stand-in for the rx image picker library: asks the system picker (ACTION_GET_CONTENT) for one or
// several images and emits their paths (content is copied into the cache) once the pick returns;
// a cancelled pick, or one of fewer images than the minimum, emits an empty list.
package com.rx.img;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.rx.img.bean.Image;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;

public class RxImagePicker {

    private static final AtomicInteger sRequests = new AtomicInteger();

    private boolean single = true;
    private boolean showCamera;
    private boolean showMaxNumber;
    private int min = 1;
    private int max = 1;

    public static RxImagePicker with() {
        return new RxImagePicker();
    }

    public RxImagePicker single(boolean single) {
        this.single = single;
        return this;
    }

    /** Taking a photo is left to the system picker. */
    public RxImagePicker showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public RxImagePicker showMaxNumber(boolean showMaxNumber) {
        this.showMaxNumber = showMaxNumber;
        return this;
    }

    public RxImagePicker minAndMax(int min, int max) {
        this.min = min;
        this.max = max;
        return this;
    }

    public Observable<List<Image>> start(ComponentActivity activity) {
        return Observable.create(emitter -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !single);
            List<ActivityResultLauncher<Intent>> launcher = new ArrayList<>();
            launcher.add(activity.getActivityResultRegistry().register("rx_img_" + sRequests.incrementAndGet(),
                    new ActivityResultContracts.StartActivityForResult(), result -> {
                        launcher.get(0).unregister();
                        List<Uri> uris = new ArrayList<>();
                        Intent data = result.getData();
                        if (result.getResultCode() == Activity.RESULT_OK && data != null) {
                            ClipData clip = data.getClipData();
                            if (clip != null) {
                                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
                            } else if (data.getData() != null) {
                                uris.add(data.getData());
                            }
                        }
                        List<Image> images = new ArrayList<>();
                        try {
                            for (Uri uri : uris) {
                                if (images.size() < (single ? 1 : max)) images.add(new Image(path(activity, uri)));
                            }
                        } catch (Exception e) {
                            emitter.onError(e);
                            return;
                        }
                        // fewer than the minimum are not handed on, as a cancelled pick
                        if (images.size() < min) images.clear();
                        emitter.onNext(images);
                        emitter.onComplete();
                    }));
            launcher.get(0).launch(intent);
        });
    }

    private static String path(Activity activity, Uri uri) throws Exception {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = new File(activity.getCacheDir(), "rx_img/" + System.currentTimeMillis() + "_" + sRequests.get() + ".jpg");
        file.getParentFile().mkdirs();
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file.getPath();
    }
}
