/*
 * Lists device media from MediaStore as MediaFile entries: the external video table always, and
 * the audio table too for EAudioAndVideo. Each table is read newest-first by date added, and its
 * rows are appended after the previous table's, so in a mixed list every video comes before any
 * audio. A query failure is printed and leaves whatever rows were already added.
 */
package com.cynera.record.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.cynera.record.model.MediaFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Reads the device's media from MediaStore (call it off the main thread). */
public class MediaUtils {

    public enum EMediaType {EVideo, EAudioAndVideo}

    /** The existing files of the type, newest first. */
    public static List<MediaFile> getLocalMedia(Context context, EMediaType mediaType) {
        List<MediaFile> list = new ArrayList<>();
        // Video rows are tagged with type 0 and audio rows with type 2.
        query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 0, list);
        if (mediaType == EMediaType.EAudioAndVideo)
            query(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 2, list);
        return list;
    }

    private static void query(Context context, Uri uri, int type, List<MediaFile> list) {
        String[] columns = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME, "duration"};
        try (Cursor cursor = context.getContentResolver().query(uri, columns, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows whose stored path is null or not an existing file are skipped.
                if (path != null && new File(path).isFile())
                    list.add(new MediaFile(type, path, cursor.getString(1), cursor.getLong(2)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
