/*
 * Checks the image watermark screen against the server's templates. setUp draws a black 640x480
 * source image with ffmpeg. The tests check that the first opening fills the empty local template
 * tables and a later opening adds only what changed. They also edit a template's text and location
 * cells, add a text layer, compose, and save through EditResultPreviewActivity. On the black
 * source, a brightest pixel above 200 shows a watermark was drawn. Composing with nothing added is
 * refused.
 */
package com.cynera.record.activity;

import static com.cynera.record.activity.WaterMarkTestSupport.applyTemplate;
import static com.cynera.record.activity.WaterMarkTestSupport.brightest;
import static com.cynera.record.activity.WaterMarkTestSupport.ffmpeg;
import static com.cynera.record.activity.WaterMarkTestSupport.tap;
import static com.cynera.record.activity.WaterMarkTestSupport.templateCells;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.cynera.record.R;
import com.cynera.record.TestServer;
import com.cynera.record.app.MainApplication;
import com.google.gson.JsonObject;
import com.thl.waterframe.bean.WaterClassfyModel;
import com.thl.waterframe.bean.WaterModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import apache.rio.kluas_base.utils.SPUtils;
import ja.burhanrashid52.photoeditor.PhotoEditorView;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ImageWaterMarkAddActivityTest {

    private StubServer server;
    private Application app;
    private File source;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // No user is set, so saving later depends on the free local save set in the test.
        MainApplication.userInfo = null;
        source = new File(app.getCacheDir(), "photo.jpg");
        // A single black frame written as a still image, so any light pixel in the output comes
        // from the watermark.
        ffmpeg("-f", "lavfi", "-i", "color=c=black:s=640x480", "-frames:v", "1", "-update", "1", source.getPath());
    }

    /**
     * Returns the controller after setup, with the source passed in the "source_image_Path" extra.
     */
    private ActivityController<ImageWaterMarkAddActivity> open() {
        Intent intent = new Intent(app, ImageWaterMarkAddActivity.class).putExtra("source_image_Path", source.getPath());
        return Robolectric.buildActivity(ImageWaterMarkAddActivity.class, intent).setup();
    }

    /**
     * Waits until the template table has the given count and the classification table has 3 rows;
     * the sync is asynchronous.
     */
    private static void awaitSync(int templates) {
        TestServer.await(() -> LitePal.findAll(WaterModel.class).size() == templates && LitePal.findAll(WaterClassfyModel.class).size() == 3);
    }

    /** Opening the screen the first time fills the empty local tables; a later opening takes what changed since. */
    @Test
    public void openingSyncsTemplatesFirstTimeAndThenWhatChanged() {
        // The local template table is empty before the first opening.
        assertEquals(0, LitePal.findAll(WaterModel.class).size());
        open();
        awaitSync(3);

        // A copy of the first template with a new id and a later modify date is added to the
        // server's list. The next opening brings the table to 4, while t-clock-in still has one
        // row, so nothing already stored is added again.
        JsonObject added = server.water.templates.get(0).getAsJsonObject().deepCopy();
        added.addProperty("F_TempletId", "t-added");
        added.addProperty("F_ModifyDate", "2026-02-01 10:00:00");
        server.water.templates.add(added);
        try {
            open();
            awaitSync(4);
            assertEquals(1, LitePal.where("F_TempletId = ?", "t-clock-in").find(WaterModel.class).size());
        } finally {
            // The server's list is restored even on failure, since the server's state is shared by
            // later tests.
            server.water.templates.remove(added);
        }
    }

    /** A template, its text and location cells edited, a text layer, saved through the preview. */
    @Test
    public void templateTextAndLocationAreComposedAndSaved() throws Exception {
        ImageWaterMarkAddActivity activity = open().get();
        awaitSync(3);

        // Applies the template with id t-work-note, which has three cells.
        applyTemplate(activity, 2, 1, "t-work-note");
        PhotoEditorView editorView = activity.findViewById(R.id.photoEditorView);
        List<View> cells = templateCells(editorView);
        assertEquals(3, cells.size());

        // the plain text cell in the cell editor
        tap(cells.get(1));
        // Tapping the second cell opens the cell editor as the latest dialog; confirming writes
        // the typed text into that cell.
        Dialog editor = ShadowDialog.getLatestDialog();
        ((EditText) editor.findViewById(R.id.et_input_content)).setText("Site A");
        editor.findViewById(R.id.fl_confirm_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Site A", ((TextView) templateCells(editorView).get(1)).getText().toString());

        // the location cell: the typed place is offered first and chosen
        tap(templateCells(editorView).get(2));
        Dialog location = ShadowDialog.getLatestDialog();
        ((EditText) location.findViewById(R.id.et_input_content)).setText("North Gate");
        // Place suggestions arrive asynchronously; the first suggestion, the typed place, is
        // clicked and written into the cell.
        TestServer.await(() -> WaterMarkTestSupport.list(location, R.id.recycler_view).getChildCount() > 0);
        WaterMarkTestSupport.clickItem(location, R.id.recycler_view, 0);
        assertEquals("North Gate", ((TextView) templateCells(editorView).get(2)).getText().toString());

        // a text layer
        activity.findViewById(R.id.ll_text_add).performClick();
        ((EditText) activity.findViewById(R.id.et_input_content)).setText("HELLO");
        // Confirming adds "HELLO" as a separate text layer on the image.
        activity.findViewById(R.id.fl_confirm_text).performClick();

        activity.findViewById(R.id.tv_title_action).performClick();
        // Composing finishes asynchronously, so the test waits until the preview is started for a
        // result.
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent preview = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(EditResultPreviewActivity.class.getName(), preview.getComponent().getClassName());
        String composed = preview.getStringExtra("source_path");
        // The source is black, so a brightest value above 200 shows the watermarks were drawn into
        // the composed image.
        assertTrue(brightest(composed) > 200);

        // One free local save lets the preview save without a VIP user.
        SPUtils.put(app, "video_local_times_remain", 1);
        EditResultPreviewActivity result = Robolectric.buildActivity(EditResultPreviewActivity.class, preview).setup().get();
        result.findViewById(R.id.tv_action_save).performClick();
        File saved = new File(preview.getStringExtra("target_path"));
        // The saved file keeps the source's name and holds the watermarked image.
        assertTrue(saved.getPath().endsWith("photo.jpg") && brightest(saved.getPath()) > 200);
        // The preview's result is passed back to the watermark screen, which then finishes.
        shadowOf(activity).receiveResult(preview, shadowOf(result).getResultCode(), shadowOf(result).getResultIntent());
        assertTrue(activity.isFinishing());
    }

    /** Nothing added: the screen refuses to compose. */
    @Test
    public void composingWithoutAnyWatermarkIsRefused() {
        ImageWaterMarkAddActivity activity = open().get();
        activity.findViewById(R.id.tv_title_action).performClick();
        // The main looper is idled so the posted toast shows; no activity starts and the toast
        // reports that nothing was added.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals("尚未添加任何水印！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
