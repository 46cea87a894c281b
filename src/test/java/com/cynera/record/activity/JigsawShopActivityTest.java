/*
 * Drives the collage flow under Robolectric against the test server. It starts with the template
 * grid in JigsawShopActivity, fakes the photo picker's result, builds the collage in
 * JigsawActivity and saves it from EditResultPreviewActivity. Robolectric does not launch
 * activities on its own, so each screen is built from the Intent the previous one started, and
 * results are fed back with receiveResult. The second test adds a template with an unreachable
 * file URL to the server's template array and checks that tapping it gives an error toast instead
 * of a picker.
 */
package com.cynera.record.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.cynera.record.R;
import com.cynera.record.TestServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import apache.rio.kluas_base.utils.SPUtils;

@RunWith(RobolectricTestRunner.class)
public class JigsawShopActivityTest {
    /**
     * Each test gets a fresh directory for its ffmpeg-made photos, and the directory is removed
     * when the test ends.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void collageOfChosenPhotosIsSavedAsImage() {
        TestServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Both storage permissions are granted on the application's shadow before any screen is
        // built, so the flow runs as if the user had already allowed them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Two solid-colour single-frame JPEGs of different shapes: red is 120x90 (landscape) and
        // blue is 90x120 (portrait).
        String red = Media.make(tmp.getRoot(), "red.jpg", "-f", "lavfi", "-i", "color=c=red:s=120x90", "-frames:v", "1");
        String blue = Media.make(tmp.getRoot(), "blue.jpg", "-f", "lavfi", "-i", "color=c=blue:s=90x120", "-frames:v", "1");

        // the server's templates are listed; the first takes two photos, no fewer
        JigsawShopActivity shop = Robolectric.buildActivity(JigsawShopActivity.class).setup().get();
        RecyclerView grid = shop.findViewById(R.id.ajs_rv_image);
        // The null check covers the time before the grid's adapter is attached; the count of 2 is
        // the number of templates the test server lists.
        TestServer.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2);
        // Robolectric does not lay out views by itself. Measuring and laying out at 1080x1920
        // creates the child views that getChildAt and performClick need.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        ShadowActivity shadowShop = shadowOf(shop);
        // one photo is fewer than the template's slots: the collage does not open
        grid.getChildAt(0).performClick();
        // The picker is started after the click rather than inside it, so the test waits for it
        // before taking it from the shadow.
        TestServer.await(() -> shadowShop.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pick = shadowShop.getNextStartedActivityForResult();
        // A single Uri in getData stands for one chosen photo, which is fewer than the template's
        // two slots.
        shadowShop.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(red))));
        shadowOf(Looper.getMainLooper()).idle();
        // The next started screen is still a content picker, not JigsawActivity.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowShop.getNextStartedActivity().getAction());

        // Tapping the template again starts a new picker, which gets the two-photo answer.
        grid.getChildAt(0).performClick();
        TestServer.await(() -> shadowShop.peekNextStartedActivityForResult() != null);
        pick = shadowShop.getNextStartedActivityForResult();
        // A multi-select picker returns ClipData. newRawUri with an empty label holds red, and
        // addItem appends blue, giving two items for the template's two slots.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(new File(red)));
        clip.addItem(new ClipData.Item(Uri.fromFile(new File(blue))));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowShop.receiveResult(pick.intent, Activity.RESULT_OK, picked);
        shadowOf(Looper.getMainLooper()).idle();
        // With two photos the shop moves on, and this Intent is used to build the jigsaw screen by
        // hand.
        Intent toJigsaw = shadowShop.getNextStartedActivity();
        assertEquals(JigsawActivity.class.getName(), toJigsaw.getComponent().getClassName());

        // the collage is made and handed to the result preview as an image
        JigsawActivity jigsaw = Robolectric.buildActivity(JigsawActivity.class, toJigsaw).setup().get();
        // Advances the main looper by one second so work posted by JigsawActivity runs before its
        // title action is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        jigsaw.findViewById(R.id.tv_title_action).performClick();
        Intent toPreview = shadowOf(jigsaw).getNextStartedActivity();
        // target_path is where the preview will save; its .jpg ending shows the collage is kept as
        // an image.
        String target = toPreview.getStringExtra("target_path");
        assertTrue(target.endsWith(".jpg"));
        // source_path is the rendered collage, so it must already exist and be non-empty.
        assertTrue(new File(toPreview.getStringExtra("source_path")).length() > 0);
        // The -1 default makes a missing preview_type extra fail, instead of passing by accident.
        assertEquals(3, toPreview.getIntExtra("preview_type", -1));

        // saved with a free save left; the jigsaw screen closes
        SPUtils.put(app, "video_local_times_remain", 1);
        EditResultPreviewActivity preview = Robolectric.buildActivity(EditResultPreviewActivity.class, toPreview).setup().get();
        preview.findViewById(R.id.tv_action_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After save the file at target_path exists and holds data.
        assertTrue(new File(target).length() > 0);
        // The preview's result code and intent are handed back to the jigsaw screen by hand, which
        // then finishes.
        shadowOf(jigsaw).receiveResult(toPreview, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        assertTrue(jigsaw.isFinishing());
    }

    @Test
    public void aTemplateThatCannotBeDownloadedAsksForNoPhotos() {
        // A template whose mark file points at a host and file that cannot be fetched.
        JsonObject broken = new JsonObject();
        broken.addProperty("F_MarkFileUrl", "http://host.example:8080/pintu/missing.svg");
        broken.addProperty("F_IsDefault", 2);
        // Appending to the server's template array makes the grid list three entries instead of
        // two.
        JsonArray templates = TestServer.start().pintu;
        templates.add(broken);
        try {
            JigsawShopActivity shop = Robolectric.buildActivity(JigsawShopActivity.class).setup().get();
            RecyclerView grid = shop.findViewById(R.id.ajs_rv_image);
            TestServer.await(() -> grid.getAdapter().getItemCount() == 3);
            grid.measure(1080, 1920);
            grid.layout(0, 0, 1080, 1920);
            // Index 2 is the third child, the broken template appended above.
            grid.getChildAt(2).performClick();
            // The toast may come after the download fails, so the test waits for it before
            // comparing the text.
            TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("出现异常，请检查网络", ShadowToast.getTextOfLatestToast());
            // No picker was started for result, so the user is never asked for photos.
            assertNull(shadowOf(shop).getNextStartedActivityForResult());
        } finally {
            // The broken entry is removed in finally, so the array is back to its former contents
            // even when an assertion fails.
            templates.remove(broken);
        }
    }
}
