/*
 * Feeds three generated clips to the concatenation screen, trims the first one and checks the
 * joined file it sends to the preview. The screen shows one slot per input, so the test waits for
 * the third slot and requires the fourth to stay hidden. The output is expected at 1080 by 1920
 * with an AAC audio stream.
 */
package com.cynera.record.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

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
public class VideoConcatActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void concatenatesTheTrimmedVideosInOrder() {
        ArrayList<CharSequence> paths = new ArrayList<>(Arrays.asList(
                Media.video(tmp.getRoot(), "a.mp4", 2, true),
                Media.video(tmp.getRoot(), "b.mp4", 2, true),
                Media.video(tmp.getRoot(), "c.mp4", 1, false)));
        Intent intent = Media.intentOf(a -> VideoConcatActivity.actionStart(a, paths));
        Activity activity = Robolectric.buildActivity(VideoConcatActivity.class, intent).setup().get();
        // Three paths fill slots 1 to 3; waiting on slot 3 makes sure all inputs are bound before
        // the drag.
        Media.await(() -> activity.findViewById(R.id.ll_video_3).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_video_4).getVisibility());

        // the first video keeps only its first half
        Media.drag(activity.findViewById(R.id.rsb_duration_video_1), 1, 0.5);
        activity.findViewById(R.id.tv_title_action).performClick();

        Intent preview = Media.awaitNext(activity);
        String out = preview.getStringExtra(EditResultPreviewActivity.KPreviewSourcePath);
        // Durations of 2, 2 and 1 s, with the first cut to half, give 1 + 2 + 1 = 4 s, checked
        // within 0.25 s.
        assertEquals(4.0, Media.duration(out), 0.25);
        assertEquals("1080", Media.entry(out, "v:0", "stream=width"));
        assertEquals("1920", Media.entry(out, "v:0", "stream=height"));
        assertEquals("aac", Media.entry(out, "a:0", "stream=codec_name"));
    }
}
