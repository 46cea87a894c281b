/*
 * Runs the watermark-adding screen end to end against the local test server. ffmpeg makes a black
 * 2 s clip, a white 64 by 64 picture and a slow clip at 2 frames a second. The slow clip only
 * checks that the loading dialog closes. The main screen then waits for three template categories
 * in the LitePal store, applies a clock-in template, adds a text layer and the picture, and
 * composes. The composed video must reach the preview with a bright pixel, and saving from a real
 * preview screen must write the target file and make this screen report 222.
 */
package com.cynera.record.activity;

import static com.cynera.record.activity.WaterMarkTestSupport.applyTemplate;
import static com.cynera.record.activity.WaterMarkTestSupport.brightest;
import static com.cynera.record.activity.WaterMarkTestSupport.ffmpeg;
import static com.cynera.record.activity.WaterMarkTestSupport.templateCells;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.cynera.record.R;
import com.cynera.record.TestServer;
import com.cynera.record.app.MainApplication;
import com.thl.waterframe.bean.WaterClassfyModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import apache.rio.kluas_base.utils.SPUtils;
import ja.burhanrashid52.photoeditor.PhotoEditorView;

@RunWith(RobolectricTestRunner.class)
public class VideoWaterMarkAddActivityTest {

    /** A template, a text layer and a picture layer composed into the video and saved through the preview. */
    @Test
    public void templateTextAndPictureAreComposedIntoTheVideoAndSaved() throws Exception {
        TestServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Grants storage, network and location permissions up front so the screen does not stop to
        // ask for them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.INTERNET, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // Starts with no signed-in user.
        MainApplication.userInfo = null;
        File video = new File(app.getCacheDir(), "clip.mp4");
        ffmpeg("-f", "lavfi", "-i", "color=c=black:s=320x240:d=2", "-f", "lavfi", "-i", "sine=d=2", "-shortest", "-pix_fmt", "yuv420p", video.getPath());
        File picture = new File(app.getCacheDir(), "logo.png");
        // A single frame written with -update 1 gives one still picture rather than an image
        // sequence.
        ffmpeg("-f", "lavfi", "-i", "color=c=white:s=64x64", "-frames:v", "1", "-update", "1", picture.getPath());

        // at 2 frames a second every frame is kept, and the loading dialog still closes at the end
        File slow = new File(app.getCacheDir(), "slow.mp4");
        ffmpeg("-f", "lavfi", "-i", "color=c=black:s=320x240:d=2:r=2", "-pix_fmt", "yuv420p", slow.getPath());
        ActivityController<VideoWaterMarkAddActivity> slowScreen = Robolectric.buildActivity(VideoWaterMarkAddActivity.class,
                new Intent(app, VideoWaterMarkAddActivity.class).putExtra("source_video_Path", slow.getPath())).setup();
        // Waits on the slow screen's own dialog, then destroys that screen so only one screen is
        // active for the main run.
        TestServer.await(() -> !slowScreen.get().customLoadingDialog.isShowing());
        slowScreen.destroy();

        Intent intent = new Intent(app, VideoWaterMarkAddActivity.class).putExtra("source_video_Path", video.getPath());
        VideoWaterMarkAddActivity activity = Robolectric.buildActivity(VideoWaterMarkAddActivity.class, intent).setup().get();
        // Three categories in the database show that the template lists have arrived from the
        // server before the template dialog is opened.
        TestServer.await(() -> LitePal.findAll(WaterClassfyModel.class).size() == 3);
        // the loading dialog closes once the frames come in
        TestServer.await(() -> !activity.customLoadingDialog.isShowing());

        applyTemplate(activity, 1, 0, "t-clock-in");
        // Cells are the views with an Integer tag inside the MoveLayout boxes on the editor.
        java.util.List<android.view.View> cells = templateCells(activity.<PhotoEditorView>findViewById(R.id.photoEditorView));
        // The clock-in template is expected to give four tagged cells, the last of them showing
        // the location.
        assertEquals(4, cells.size());
        // the location cell shows the place the location service reports (assets/amap_location.json)
        assertEquals("天安门广场", ((android.widget.TextView) cells.get(3)).getText().toString());

        activity.findViewById(R.id.ll_text_add).performClick();
        ((EditText) activity.findViewById(R.id.et_input_content)).setText("HELLO");
        activity.findViewById(R.id.fl_confirm_text).performClick();

        activity.findViewById(R.id.ll_image_add).performClick();
        // Adding a picture starts a content picker for a result; the reply hands it the white PNG
        // as a file URI.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        activity.findViewById(R.id.tv_title_action).performClick();
        // Composition finishes later, so the test polls until the preview has been started for a
        // result before taking its intent.
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent preview = shadowOf(activity).getNextStartedActivityForResult().intent;
        String composed = preview.getStringExtra("source_path");
        assertEquals(2.0, WaterMarkTestSupport.duration(composed), 0.2);
        // A value above 200 on a black clip shows that the white picture or text was burned into
        // the frames.
        assertTrue(brightest(composed) > 200);

        // Sets the count stored under this key to 1 before the save tap.
        SPUtils.put(app, "video_local_times_remain", 1);
        EditResultPreviewActivity result = Robolectric.buildActivity(EditResultPreviewActivity.class, preview).setup().get();
        result.findViewById(R.id.tv_action_save).performClick();
        File saved = new File(preview.getStringExtra("target_path"));
        assertTrue(saved.isFile() && brightest(saved.getPath()) > 200);
        // Passes the real preview's result back to this screen; 222 is the code the other screens
        // in these tests report after a save.
        shadowOf(activity).receiveResult(preview, shadowOf(result).getResultCode(), shadowOf(result).getResultIntent());
        assertEquals(222, shadowOf(activity).getResultCode());
    }
}
