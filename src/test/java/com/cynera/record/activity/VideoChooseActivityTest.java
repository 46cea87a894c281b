/*
 * Tests the video picker that opens each editing tool. setUp empties the shared video list from
 * AudioChooseActivityTest and registers its media provider, so the picker lists only the files a
 * test adds. picker starts the screen for an operation_type and waits for the grid to show the
 * expected number of videos. The first test runs every type from 1 to 13 and checks which tool
 * opens and which paths it receives. The second shows a file over the size limit being refused.
 */
package com.cynera.record.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cynera.record.R;
import com.cynera.record.TestServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoChooseActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The tool screen of each operation_type 1..13. */
    private static final Class<?>[] TOOLS = {VideoClipActivity.class, VideoBuiltInAudioChangeActivity.class,
            VideoConcatActivity.class, VideoToGifActivity.class, VideoWaterMarkEraseActivity.class,
            VideoWaterMarkAddActivity.class, VideosPuzzleActivity.class, VideoDurationClipActivity.class,
            VideoRectClipActivity.class, VideoCameraPuzzleActivity.class, VideoFilterActivity.class,
            VideoReverseActivity.class, VideoSpeedActivity.class};

    @Before
    public void setUp() {
        // sVideos is static and shared with AudioChooseActivityTest, so it must be emptied before
        // each test adds its own files.
        AudioChooseActivityTest.sVideos.clear();
        Robolectric.setupContentProvider(AudioChooseActivityTest.MediaLibrary.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The picker as the tools tab starts it, with the device's videos listed. */
    private Activity picker(int type, int videos) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoChooseActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP matches how the tools tab starts the picker.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("operation_type", type);
        Activity activity = Robolectric.buildActivity(VideoChooseActivity.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rcv_media_for_choose);
        // Videos are listed asynchronously, so the activity is returned only once the grid shows
        // exactly the expected count.
        Media.await(() -> grid.getChildCount() == videos);
        return activity;
    }

    /** Each operation_type takes the number of videos it needs and opens its tool with the chosen paths. */
    @Test
    public void eachTypeOpensItsToolWithTheChosenVideos() {
        List<String> videos = AudioChooseActivityTest.sVideos;
        videos.add(Media.video(tmp.getRoot(), "a.mp4", 1, false));
        videos.add(Media.video(tmp.getRoot(), "b.mp4", 1, false));
        for (int type = 1; type <= 13; type++) {
            Activity activity = picker(type, 2);
            RecyclerView grid = activity.findViewById(R.id.rcv_media_for_choose);
            // Only the concat and puzzle types take two videos, so only they get a second tap.
            boolean multi = type == VideoChooseActivity.KChooseForVideoConcat || type == VideoChooseActivity.KChooseForVideoPuzzle;
            grid.getChildAt(0).performClick();
            if (multi)
                grid.getChildAt(1).performClick();
            activity.findViewById(R.id.tv_title_action).performClick();

            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(TOOLS[type - 1].getName(), next.getComponent().getClassName());
            // All extras are gathered by value, so the comparison below also shows that the tool
            // receives exactly one extra.
            List<Object> extras = new ArrayList<>();
            for (String key : next.getExtras().keySet())
                extras.add(next.getExtras().get(key));
            // Multi-video tools expect an ArrayList<CharSequence> of both paths in listing order,
            // and the others expect only the first path as a string.
            Object expected = multi ? new ArrayList<CharSequence>(videos) : videos.get(0);
            assertEquals("type " + type, Arrays.asList(expected), extras);
        }
    }

    /** A file over 10 MB is refused, so nothing is chosen and nothing opens. */
    @Test
    public void aFileOverTheSizeLimitIsRefused() throws Exception {
        String big = tmp.newFile("big.mp4").getPath();
        try (RandomAccessFile f = new RandomAccessFile(big, "rw")) {
            // setLength makes the file 10,000,001 bytes without writing data, one byte over the
            // 10,000,000-byte limit.
            f.setLength(10_000_001);
        }
        AudioChooseActivityTest.sVideos.add(big);
        Activity activity = picker(VideoChooseActivity.KChooseForVideoClip, 1);
        ((RecyclerView) activity.findViewById(R.id.rcv_media_for_choose)).getChildAt(0).performClick();
        assertEquals("文件过大，处理不了啦", TestServer.toastText());
        activity.findViewById(R.id.tv_title_action).performClick();
        // Because the oversized file was not selected, pressing the title action gives the
        // choose-a-video toast instead of opening a tool.
        assertEquals(activity.getString(R.string.choose_video_string), TestServer.toastText());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
