/*
 * Serves a fake media library through a content provider under the "media" authority, then opens
 * AudioChooseActivity for a result. The provider answers queries from the static sVideos and
 * sAudios lists. The test checks that the grid shows the video first and the audio second, and
 * that choosing the audio returns its path with the request code as the result code.
 */
package com.cynera.record.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynera.record.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AudioChooseActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * These lists are static so the provider instance made by Robolectric can read them; static
     * lists outlive a test, so the test clears them before filling them.
     */
    public static final List<String> sVideos = new ArrayList<>(), sAudios = new ArrayList<>();

    /** The device's media library, holding the files of sVideos and sAudios. */
    public static class MediaLibrary extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Selection, arguments and sort order are ignored. Each row fills the caller's columns
            // with path, file name and 2000, in that order, so MatrixCursor accepts it only when
            // the projection has exactly three columns. A URI path containing "audio" gets
            // sAudios; any other path gets sVideos.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String path : uri.getPath().contains("audio") ? sAudios : sVideos)
                cursor.addRow(new Object[]{path, new File(path).getName(), 2000});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Writes are not supported: insert returns null, and delete and update report zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void listsAudioAndVideoAndReturnsTheChosenFile() {
        sVideos.clear();
        sVideos.add(Media.video(tmp.getRoot(), "video.mp4", 1, true));
        sAudios.clear();
        sAudios.add(Media.audio(tmp.getRoot(), "music.m4a", 2));
        // "media" is the MediaStore authority, so the activity's MediaStore queries reach this
        // provider.
        Robolectric.setupContentProvider(MediaLibrary.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The intent started from a plain host activity is replayed into a real build of the
        // chooser.
        AudioChooseActivity.actionStartForResult(host, 46);
        Activity activity = Robolectric.buildActivity(AudioChooseActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().get();

        RecyclerView grid = activity.findViewById(R.id.rcv_media_for_choose);
        // The media loads asynchronously, so the test waits until both items are laid out.
        Media.await(() -> grid.getChildCount() == 2);
        assertEquals("视频", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_type)).getText().toString());
        assertEquals("音频", ((TextView) grid.getChildAt(1).findViewById(R.id.tv_type)).getText().toString());
        grid.getChildAt(1).performClick();
        activity.findViewById(R.id.tv_title_action).performClick();

        // The activity returns the request code it was given, 46, as its result code.
        assertEquals(46, shadowOf(activity).getResultCode());
        assertEquals(sAudios.get(0), shadowOf(activity).getResultIntent().getStringExtra("choose_result"));
    }
}
