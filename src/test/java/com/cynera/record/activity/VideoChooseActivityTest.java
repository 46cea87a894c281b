package com.cynera.record.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cynera.record.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.RandomAccessFile;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class VideoChooseActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Activity open(int operationType, String... videos) {
        AudioChooseActivityTest.sVideos.clear();
        AudioChooseActivityTest.sVideos.addAll(Arrays.asList(videos));
        Robolectric.setupContentProvider(AudioChooseActivityTest.MediaLibrary.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoChooseActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("operation_type", operationType);
        Activity activity = Robolectric.buildActivity(VideoChooseActivity.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rcv_media_for_choose);
        Media.await(() -> grid.getChildCount() == videos.length);
        return activity;
    }

    @Test
    public void concatTakesTwoToFourVideosAndClosesAfterTheToolSaves() {
        String a = Media.video(tmp.getRoot(), "a.mp4", 1, true), b = Media.video(tmp.getRoot(), "b.mp4", 1, true);
        Activity activity = open(3, a, b);
        RecyclerView grid = activity.findViewById(R.id.rcv_media_for_choose);

        grid.getChildAt(0).performClick();
        activity.findViewById(R.id.tv_title_action).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        grid.getChildAt(1).performClick();
        activity.findViewById(R.id.tv_title_action).performClick();
        ShadowActivity.IntentForResult concat = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(VideoConcatActivity.class.getName(), concat.intent.getComponent().getClassName());
        assertEquals(111, concat.requestCode);
        assertEquals(Arrays.asList(a, b), concat.intent.getCharSequenceArrayListExtra("source_file_Paths"));

        shadowOf(activity).receiveResult(concat.intent, 222, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aVideoOverTenMillionBytesIsRefused() throws Exception {
        String big = Media.video(tmp.getRoot(), "big.mp4", 1, false);
        try (RandomAccessFile file = new RandomAccessFile(big, "rw")) {
            file.setLength(10_000_001);
        }
        Activity activity = open(12, big);

        ((RecyclerView) activity.findViewById(R.id.rcv_media_for_choose)).getChildAt(0).performClick();
        activity.findViewById(R.id.tv_title_action).performClick();

        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
