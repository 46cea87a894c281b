/*
 * Checks the camera split-screen tool: it records with the second filter beside a 2 s source video
 * and hands a square 1080x1080 result to the preview screen. The test clocks the main looper
 * forward 3 s so the recording ends on its own. It then compares colour saturation in the left
 * half, the camera, and the right half, the source video.
 */
package com.cynera.record.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.cynera.record.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VideoCameraPuzzleActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void cameraRecordingInBlackAndWhiteBesideTheVideo() {
        String src = Media.video(tmp.getRoot(), "src.mp4", 2, true);
        Intent intent = Media.intentOf(a -> VideoCameraPuzzleActivity.actionStart(a, src));
        Activity activity = Robolectric.buildActivity(VideoCameraPuzzleActivity.class, intent).setup().get();
        // Idling runs the work that setup posted before the filter strip is used.
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.ll_filter).performClick();
        RecyclerView strip = activity.findViewById(R.id.rcv_filter);
        shadowOf(Looper.getMainLooper()).idle();
        // The view holder exists only after the strip has been laid out, which the idle above
        // ensures. Position 1 is the black-and-white filter.
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        activity.findViewById(R.id.iv_record).performClick();
        // the recording stops by itself once it is as long as the video
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        activity.findViewById(R.id.tv_title_action).performClick();

        Intent preview = Media.awaitNext(activity);
        assertEquals(EditResultPreviewActivity.class.getName(), preview.getComponent().getClassName());
        String out = preview.getStringExtra(EditResultPreviewActivity.KPreviewSourcePath);
        assertEquals("1080", Media.entry(out, "v:0", "stream=width"));
        assertEquals("1080", Media.entry(out, "v:0", "stream=height"));
        // The length may be 2.5 s within 0.6 s, allowing for when the recording stopped.
        assertEquals(2.5, Media.duration(out), 0.6);
        // The crop iw/2:ih:0:0 takes the left half and iw/2:ih:iw/2:0 the right, so a near-zero
        // saturation on the left and over 20 on the right show the filter reached only the camera
        // side.
        assertTrue("camera half in black and white", Colour.saturation(out, "iw/2:ih:0:0") < 1);
        assertTrue("video half in colour", Colour.saturation(out, "iw/2:ih:iw/2:0") > 20);
    }
}
