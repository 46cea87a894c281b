/*
 * Reverses a clip that is black for its first second and white for its second, then checks that
 * the preview file starts bright, still lasts 2 s and carries AAC audio.
 */
package com.cynera.record.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.cynera.record.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoReverseActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void reversesTheVideo() {
        // one second black, then one second white: reversed, it starts white
        String src = Media.make(tmp.getRoot(), "src.mp4", "-f", "lavfi", "-i",
                "color=c=black:s=320x240:d=1,format=yuv420p[a];color=c=white:s=320x240:d=1,format=yuv420p[b];[a][b]concat",
                "-f", "lavfi", "-i", "sine=duration=2", "-c:v", "libx264", "-preset", "ultrafast", "-c:a", "aac", "-shortest");
        // Confirms the source really starts dark, so a bright first frame in the output can only
        // come from the reversal.
        assertTrue(Media.firstFrameBrightness(src) < 40);
        Intent intent = Media.intentOf(a -> VideoReverseActivity.actionStart(a, src));
        Activity activity = Robolectric.buildActivity(VideoReverseActivity.class, intent).setup().get();

        activity.findViewById(R.id.tv_process).performClick();

        Intent preview = Media.awaitNext(activity);
        String out = preview.getStringExtra(EditResultPreviewActivity.KPreviewSourcePath);
        assertEquals(2.0, Media.duration(out), 0.2);
        assertTrue(Media.firstFrameBrightness(out) > 200);
        assertEquals("aac", Media.entry(out, "a:0", "stream=codec_name"));
    }
}
