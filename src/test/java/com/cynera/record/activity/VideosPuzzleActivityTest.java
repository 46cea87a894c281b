/*
 * Puts three generated clips of 2, 1 and 1 s into the puzzle screen and checks the composed file.
 * It must be a 1080 square with AAC audio and last 2 s, which is the length of the longest input.
 */
package com.cynera.record.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.cynera.record.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class VideosPuzzleActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void threeVideosInOneSquareFrame() {
        ArrayList<CharSequence> paths = new ArrayList<>(Arrays.asList(Media.video(tmp.getRoot(), "a.mp4", 2, true),
                Media.video(tmp.getRoot(), "b.mp4", 1, true), Media.video(tmp.getRoot(), "c.mp4", 1, false)));
        Intent intent = Media.intentOf(a -> VideosPuzzleActivity.actionStart(a, paths));
        Activity activity = Robolectric.buildActivity(VideosPuzzleActivity.class, intent).setup().get();
        // Runs posted main-thread work so the screen's setup finishes before the save tap.
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.tv_title_action).performClick();

        Intent preview = Media.awaitNext(activity);
        assertEquals(EditResultPreviewActivity.class.getName(), preview.getComponent().getClassName());
        String out = preview.getStringExtra(EditResultPreviewActivity.KPreviewSourcePath);
        assertEquals("1080", Media.entry(out, "v:0", "stream=width"));
        assertEquals("1080", Media.entry(out, "v:0", "stream=height"));
        // The longest input is 2 s, so the output follows it rather than the 4 s sum of all three.
        assertEquals(2.0, Media.duration(out), 0.2);
        assertEquals("aac", Media.entry(out, "a:0", "stream=codec_name"));
    }
}
