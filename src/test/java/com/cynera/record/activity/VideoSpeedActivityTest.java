/*
 * Sets the speed slider of the speed screen to 100, composes, and checks that a 4 s clip comes
 * back as 2 s with AAC audio in the preview.
 */
package com.cynera.record.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.SeekBar;

import com.cynera.record.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoSpeedActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void doubleSpeedHalvesTheVideo() {
        String src = Media.video(tmp.getRoot(), "src.mp4", 4, true);
        Intent intent = Media.intentOf(a -> VideoSpeedActivity.actionStart(a, src));
        Activity activity = Robolectric.buildActivity(VideoSpeedActivity.class, intent).setup().get();

        ((SeekBar) activity.findViewById(R.id.sb_speed)).setProgress(100);
        activity.findViewById(R.id.tv_title_action).performClick();

        Intent preview = Media.awaitNext(activity);
        assertEquals(EditResultPreviewActivity.class.getName(), preview.getComponent().getClassName());
        String out = preview.getStringExtra(EditResultPreviewActivity.KPreviewSourcePath);
        // one frame of the source at most
        assertEquals(2.0, Media.duration(out), 0.04);
        // The audio track must survive the speed change as well.
        assertEquals("aac", Media.entry(out, "a:0", "stream=codec_name"));
    }
}
