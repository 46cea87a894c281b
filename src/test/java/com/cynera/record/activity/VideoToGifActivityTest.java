/*
 * Covers the GIF maker's success path and its failure on a source that has no video. On success,
 * the range thumbs pick 1 s to 3 s of a 4 s clip, and the preview receives a GIF 320 pixels wide
 * with the image save-edit-share preview type. On failure, the screen must show a toast and then a
 * dialog with the tool's error message and a visible action button, and must start nothing.
 */
package com.cynera.record.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cynera.record.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoToGifActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void convertsTheChosenRangeToAGif() {
        String src = Media.video(tmp.getRoot(), "src.mp4", 4, true);
        Intent intent = Media.intentOf(a -> VideoToGifActivity.actionStart(a, src));
        Activity activity = Robolectric.buildActivity(VideoToGifActivity.class, intent).setup().get();

        // A quarter of 4 s is 1 s, which the start label shows as 00:00:01; three quarters ends at
        // 3 s, giving the 2 s checked below.
        Media.drag(activity.findViewById(R.id.rsb_time_range_source), 0, 0.25);
        Media.drag(activity.findViewById(R.id.rsb_time_range_source), 1, 0.75);
        assertEquals("00:00:01", ((TextView) activity.findViewById(R.id.tv_time_start_source)).getText().toString());
        activity.findViewById(R.id.tv_title_action).performClick();

        Intent preview = Media.awaitNext(activity);
        assertEquals(EditResultPreviewActivity.KPreViewTypeImageSaveEditShare,
                preview.getIntExtra(EditResultPreviewActivity.KPreviewType, -1));
        String out = preview.getStringExtra(EditResultPreviewActivity.KPreviewSourcePath);
        assertEquals("gif", Media.entry(out, "v:0", "stream=codec_name"));
        assertEquals(2.0, Media.duration(out), 0.3);
        assertEquals("320", Media.entry(out, "v:0", "stream=width"));
    }

    @Test
    public void aSourceWithoutVideoShowsTheToolsError() {
        // An audio-only file has no video stream, so the conversion has to fail.
        String src = Media.audio(tmp.getRoot(), "sound.m4a", 2);
        Intent intent = Media.intentOf(a -> VideoToGifActivity.actionStart(a, src));
        Activity activity = Robolectric.buildActivity(VideoToGifActivity.class, intent).setup().get();

        activity.findViewById(R.id.tv_title_action).performClick();
        // Polls until the failure toast is the latest toast shown.
        Media.await(() -> "制作失败！".equals(ShadowToast.getTextOfLatestToast()));

        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog text must match the error message word for word, including the source path.
        assertEquals("no video stream: " + src, ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_action).getVisibility());
        // No preview may start after the failure.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
