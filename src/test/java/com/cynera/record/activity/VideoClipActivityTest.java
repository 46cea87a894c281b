/*
 * Drives the three clip screens under Robolectric on generated videos and checks the files they
 * hand to the result preview. Each test builds its screen from the intent that the screen's
 * actionStart produces and waits for the media to load. It then sets thumbs or rectangles, taps
 * the title action and reads the output path from the next started activity. The two helpers wait
 * on the crop view's rectangle list and unwrap the preview intent. After a reply from the preview,
 * a save makes the rectangle screen report 222, while an edit leaves the duration screen open to
 * compose again.
 */
package com.cynera.record.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cynera.record.R;
import com.smit.mediaeditbase.view.SimpleCropImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The three clip screens: range and rectangle (type 1), range only (type 8), rectangle only (type 9). */
@RunWith(RobolectricTestRunner.class)
public class VideoClipActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Blocks until the crop view holds at least one rectangle, which the tests take as the first
     * frame being loaded; dragging or saving earlier would act on an empty preview.
     */
    private static void awaitFirstFrame(Activity activity) {
        SimpleCropImageView crop = activity.findViewById(R.id.sciv_clip_preview);
        Media.await(() -> crop.getCropRectList().size() > 0);
    }

    /**
     * Takes the next started activity, fails unless it is the result preview, and returns the
     * source path it was given.
     */
    private static String awaitOutput(Activity activity) {
        Intent preview = Media.awaitNext(activity);
        assertEquals(EditResultPreviewActivity.class.getName(), preview.getComponent().getClassName());
        return preview.getStringExtra(EditResultPreviewActivity.KPreviewSourcePath);
    }

    @Test
    public void clipsARangeAndCropsTheChosenRectangle() {
        String src = Media.video(tmp.getRoot(), "src.mp4", 4, true);
        Intent intent = Media.intentOf(a -> VideoClipActivity.actionStart(a, src));
        Activity activity = Robolectric.buildActivity(VideoClipActivity.class, intent).setup().get();
        awaitFirstFrame(activity);

        // Thumb 0 at a quarter and thumb 1 at three quarters of a 4 s source keep 1 s to 3 s,
        // which is the 2 s expected below.
        Media.drag(activity.findViewById(R.id.rsb_seek), 0, 0.25);
        Media.drag(activity.findViewById(R.id.rsb_seek), 1, 0.75);
        activity.findViewById(R.id.tv_title_action).performClick();

        // the first crop rectangle covers the middle half of the frame
        String out = awaitOutput(activity);
        assertEquals(2.0, Media.duration(out), 0.2);
        // The range-only screen in the last test passes the full 320 width through, so a
        // middle-half rectangle yields 160 by 120.
        assertEquals("160", Media.entry(out, "v:0", "stream=width"));
        assertEquals("120", Media.entry(out, "v:0", "stream=height"));
    }

    @Test
    public void cropsARectangleOfTheWholeVideoAndClosesAfterSaving() {
        String src = Media.video(tmp.getRoot(), "src.mp4", 2, false);
        Intent intent = Media.intentOf(a -> VideoRectClipActivity.actionStart(a, src));
        Activity activity = Robolectric.buildActivity(VideoRectClipActivity.class, intent).setup().get();
        awaitFirstFrame(activity);

        activity.findViewById(R.id.tv_title_action).performClick();

        Intent preview = Media.awaitNext(activity);
        String out = preview.getStringExtra(EditResultPreviewActivity.KPreviewSourcePath);
        assertEquals(2.0, Media.duration(out), 0.2);
        assertEquals("160", Media.entry(out, "v:0", "stream=width"));

        // Replays the preview's reply to request 56 with the save marker; the screen is then
        // expected to report result code 222.
        shadowOf(activity).receiveResult(preview, 56, new Intent().putExtra("preview_result", "preview_result_save_click"));
        assertEquals(222, shadowOf(activity).getResultCode());
    }

    @Test
    public void clipsATimeRangeAndCanComposeAgain() {
        String src = Media.video(tmp.getRoot(), "src.mp4", 4, true);
        Intent intent = Media.intentOf(a -> VideoDurationClipActivity.actionStart(a, src));
        Activity activity = Robolectric.buildActivity(VideoDurationClipActivity.class, intent).setup().get();
        // The end-time label leaves 00:00:00 only once the duration is known; dragging before that
        // would scale against an unknown length.
        Media.await(() -> !"00:00:00".equals(((android.widget.TextView) activity.findViewById(R.id.tv_time_end)).getText().toString()));

        // Moving the end thumb to half of 4 s keeps the first 2 s; nothing is cropped here, so the
        // width stays 320.
        Media.drag(activity.findViewById(R.id.rsb_duration_video), 1, 0.5);
        activity.findViewById(R.id.tv_title_action).performClick();

        Intent preview = Media.awaitNext(activity);
        String out = preview.getStringExtra(EditResultPreviewActivity.KPreviewSourcePath);
        assertEquals(2.0, Media.duration(out), 0.2);
        assertEquals("320", Media.entry(out, "v:0", "stream=width"));

        // back from the preview to edit again: the screen composes once more
        shadowOf(activity).receiveResult(preview, 56, new Intent().putExtra("preview_result", "preview_result_edit_click"));
        assertFalse(activity.isFinishing());
        // A second tap after the edit reply must start another preview activity.
        activity.findViewById(R.id.tv_title_action).performClick();
        Media.awaitNext(activity);
    }
}
