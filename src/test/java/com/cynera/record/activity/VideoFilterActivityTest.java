/*
 * Checks that the filter screen composes the chosen colour style into its output, and keeps the
 * original colours when no style is tapped. start builds the screen on a 2 s clip. composed taps
 * the title action, confirms that the preview opens and that the result still lasts 2 s, and
 * returns the output path. Colour saturation over the whole frame tells the two cases apart.
 */
package com.cynera.record.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynera.record.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoFilterActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Activity start() {
        String src = Media.video(tmp.getRoot(), "src.mp4", 2, true);
        Intent intent = Media.intentOf(a -> VideoFilterActivity.actionStart(a, src));
        return Robolectric.buildActivity(VideoFilterActivity.class, intent).setup().get();
    }

    private static String composed(Activity activity) {
        activity.findViewById(R.id.tv_title_action).performClick();
        Intent preview = Media.awaitNext(activity);
        assertEquals(EditResultPreviewActivity.class.getName(), preview.getComponent().getClassName());
        String out = preview.getStringExtra(EditResultPreviewActivity.KPreviewSourcePath);
        assertEquals(2.0, Media.duration(out), 0.2);
        return out;
    }

    @Test
    public void blackAndWhiteStyleIsComposedAndPreviewed() {
        Activity activity = start();
        RecyclerView strip = activity.findViewById(R.id.rcv_filter);
        // The item at position 1 is clicked only after its holder exists and its thumbnail has a
        // drawable, so the click lands on a bound, loaded item.
        Media.await(() -> {
            RecyclerView.ViewHolder item = strip.findViewHolderForAdapterPosition(1);
            return item != null && ((ImageView) item.itemView.findViewById(R.id.iv_content)).getDrawable() != null;
        });
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Runs the work the click posted before saving, so the style is set when composition
        // starts.
        shadowOf(Looper.getMainLooper()).idle();

        // Below 1 means almost no colour is left; the original clip measures above 20 in the other
        // test.
        assertTrue(Colour.saturation(composed(activity), "iw:ih:0:0") < 1);
    }

    @Test
    public void savingWithNoStyleTappedComposesTheOriginalColours() {
        assertTrue(Colour.saturation(composed(start()), "iw:ih:0:0") > 20);
    }
}
