/*
 * Checks that replacing a video's sound with chosen music keeps the video's length and places the
 * music at the chosen offset. The test makes a 4 s video and a 2 s music file, feeds the music
 * back as the chooser's result, mutes the original sound and drags the music start to a quarter of
 * the way in. It then measures loudness in three windows of the output passed to the preview
 * screen.
 */
package com.cynera.record.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;

import com.cynera.record.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoBuiltInAudioChangeActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void replacesTheSoundWithTheChosenMusicFromWhereItIsPlaced() {
        String video = Media.video(tmp.getRoot(), "video.mp4", 4, true);
        String music = Media.audio(tmp.getRoot(), "music.m4a", 2);
        Intent intent = Media.intentOf(a -> VideoBuiltInAudioChangeActivity.actionStart(a, video));
        Activity activity = Robolectric.buildActivity(VideoBuiltInAudioChangeActivity.class, intent).setup().get();

        activity.findViewById(R.id.tv_choose_target).performClick();
        Intent choose = shadowOf(activity).getNextStartedActivity();
        assertEquals(AudioChooseActivity.class.getName(), choose.getComponent().getClassName());
        // The chooser's answer uses request code 46 and carries the music path in choose_result,
        // after which the music controls must become visible.
        shadowOf(activity).receiveResult(choose, 46, new Intent().putExtra("choose_result", music));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_target_control).getVisibility());

        // the video's own sound off; the music starts at 1 s
        ((SeekBar) activity.findViewById(R.id.sb_volume_source)).setProgress(0);
        // Dragging the range start to 0.25 of the 4 s video places the music at 1 s, so it plays
        // from 1 s to 3 s.
        Media.drag(activity.findViewById(R.id.rsb_time_range_source), 0, 0.25);
        activity.findViewById(R.id.tv_title_action).performClick();

        Intent preview = Media.awaitNext(activity);
        String out = preview.getStringExtra(EditResultPreviewActivity.KPreviewSourcePath);
        assertEquals(4.0, Media.duration(out), 0.2);
        // Below -60 dB before 1 s, above -20 dB between 1.3 s and 2.7 s, and below -60 dB after
        // the music ends at 3 s shows both the muted original and the music's placement.
        assertTrue(Media.maxVolume(out, 0.1, 0.8) < -60);
        assertTrue(Media.maxVolume(out, 1.3, 2.7) > -20);
        assertTrue(Media.maxVolume(out, 3.3, 3.9) < -60);
    }
}
