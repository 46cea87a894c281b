/*
 * Taps a point in the top-left of the watermark erase preview, composes, and checks that only that
 * region of the output changed. It then replays a save from the preview and expects the screen to
 * finish with result 222.
 */
package com.cynera.record.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cynera.record.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoWaterMarkEraseActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void regionTappedInTheTopLeftIsErased() {
        String src = Media.video(tmp.getRoot(), "src.mp4", 2, true);
        Intent intent = Media.intentOf(a -> VideoWaterMarkEraseActivity.actionStart(a, src));
        Activity activity = Robolectric.buildActivity(VideoWaterMarkEraseActivity.class, intent).setup().get();
        TextView total = activity.findViewById(R.id.tv_mark_erase_time_total);
        // The total-time label reading 00:00:02 shows that the 2 s source has loaded and the
        // layout has a size to tap into.
        Media.await(() -> total.getText().toString().equals("00:00:02"));

        View layout = activity.findViewById(R.id.vmel_mark_erase_preview);
        // A quarter of the width and height is the centre of the top-left quadrant, for example
        // (80, 60) in a 320 by 240 view.
        float x = layout.getWidth() / 4f, y = layout.getHeight() / 4f;
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up at the same point 10 ms apart form a tap rather than a drag.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        activity.findViewById(R.id.tv_title_action).performClick();

        Intent preview = Media.awaitNext(activity);
        assertEquals(EditResultPreviewActivity.class.getName(), preview.getComponent().getClassName());
        String out = preview.getStringExtra(EditResultPreviewActivity.KPreviewSourcePath);
        assertEquals(2.0, Media.duration(out), 0.2);
        // The top-left quadrant holds the tap and should change; the bottom-right quadrant is the
        // control, and the erased value must exceed twice the control plus 1.
        double erased = Colour.difference(src, out, "iw/2:ih/2:0:0");
        double untouched = Colour.difference(src, out, "iw/2:ih/2:iw/2:ih/2");
        assertTrue(erased + " vs " + untouched, erased > 2 * untouched + 1);

        // saving in the preview closes this screen and tells the video picker to close too
        shadowOf(activity).receiveResult(preview, 56, new Intent().putExtra("preview_result", "preview_result_save_click"));
        assertTrue(activity.isFinishing());
        assertEquals(222, shadowOf(activity).getResultCode());
    }
}
