/*
 * Robolectric tests of the watermark template dialog opened from ImageWaterMarkAddActivity, run
 * against the test server and the LitePal database. Each test makes a real image with an ffmpeg
 * process, opens the activity on it, waits until the synced classify and template rows are stored,
 * and then opens the dialog. Rows are checked by template id, or by F_Origin "1" for the user's
 * own pictures. The tests cover a paid template for users who are and are not VIP, repeated syncs
 * that must not duplicate rows, and an own picture being added and then deleted on the server.
 * MainApplication.userInfo is static, so each test sets it or resets it.
 */
package com.cynera.record.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.cynera.record.R;
import com.cynera.record.TestServer;
import com.cynera.record.activity.ImageWaterMarkAddActivity;
import com.cynera.record.activity.VIPCenterActivity;
import com.cynera.record.app.MainApplication;
import com.cynera.record.bean.response.UserVo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.thl.waterframe.bean.WaterClassfyModel;
import com.thl.waterframe.bean.WaterModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class WaterSelectDialogTest {

    /**
     * Needs ffmpeg on the PATH, and waitFor blocks until the image is written. The last click
     * opens the dialog that the other helpers then reach through ShadowDialog.getLatestDialog.
     */
    private ImageWaterMarkAddActivity open() throws Exception {
        TestServer.start();
        Application app = RuntimeEnvironment.getApplication();
        File source = new File(app.getCacheDir(), "photo.jpg");
        // "-update 1" writes one image file rather than a numbered sequence, so the activity gets
        // a real 320x240 black picture at this path.
        new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "color=c=black:s=320x240", "-frames:v", "1", "-update", "1", source.getPath()).start().waitFor();
        Intent intent = new Intent(app, ImageWaterMarkAddActivity.class).putExtra("source_image_Path", source.getPath());
        ImageWaterMarkAddActivity activity = Robolectric.buildActivity(ImageWaterMarkAddActivity.class, intent).setup().get();
        // The dialog is opened only after 3 classify rows and 3 template rows are stored, so its
        // lists have items to click.
        TestServer.await(() -> LitePal.findAll(WaterClassfyModel.class).size() == 3 && LitePal.findAll(WaterModel.class).size() == 3);
        activity.findViewById(R.id.ll_mark_template).performClick();
        return activity;
    }

    /**
     * Classify position 2 and its first template are the paid template the assertions look up as
     * t-vip-stamp.
     */
    private static void clickPaidTemplate() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        com.cynera.record.activity.WaterMarkTestSupport.clickItem(dialog, R.id.rv_water_classify, 2);
        com.cynera.record.activity.WaterMarkTestSupport.clickItem(dialog, R.id.rv_water_select, 0);
    }

    /** In the open template dialog, 我的 → add: a red picture chosen, applied and uploaded as the user's own watermark. */
    private static android.app.Dialog addOwnPicture(ImageWaterMarkAddActivity activity) throws Exception {
        File picture = new File(activity.getCacheDir(), "mine.png");
        new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "color=c=red:s=80x80", "-frames:v", "1", "-update", "1", picture.getPath()).start().waitFor();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // Classify position 0 with its first item starts a picker for a result, which is answered
        // below.
        com.cynera.record.activity.WaterMarkTestSupport.clickItem(dialog, R.id.rv_water_classify, 0);
        com.cynera.record.activity.WaterMarkTestSupport.clickItem(dialog, R.id.rv_water_select, 0);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Answers the picker with a file URI of the red picture, as a gallery would.
        shadowOf(activity).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        // The own picture counts as registered once a row with F_Origin "1" exists.
        TestServer.await(() -> LitePal.where("F_Origin = ?", "1").findFirst(WaterModel.class) != null);
        return dialog;
    }

    /** A paid template is locked for a user who is not VIP and leads to the VIP screen. */
    @Test
    public void paidTemplateLeadsNonVipUserToVipCenter() throws Exception {
        MainApplication.userInfo = null;
        ImageWaterMarkAddActivity activity = open();
        clickPaidTemplate();
        // A user who is not VIP is sent to the VIP screen, started for a result.
        Intent next = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(VIPCenterActivity.class.getName(), next.getComponent().getClassName());
        // The locked template's local file path stays null, so nothing was downloaded for it.
        assertNull(LitePal.where("F_TempletId = ?", "t-vip-stamp").findFirst(WaterModel.class).getF_MarkFileLocalUrl());
    }

    /** A VIP user downloads the paid template and applies it. */
    @Test
    public void vipUserAppliesPaidTemplate() throws Exception {
        // The finally block resets userInfo even when an assertion fails, so later tests start
        // without a user.
        MainApplication.userInfo = new Gson().fromJson("{\"id\":7,\"vip\":1}", UserVo.class);
        try {
            ImageWaterMarkAddActivity activity = open();
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            com.cynera.record.activity.WaterMarkTestSupport.clickItem(dialog, R.id.rv_water_classify, 2);
            // The first click downloads the template; the second click, made after the local path
            // is stored, applies it.
            com.cynera.record.activity.WaterMarkTestSupport.clickItem(dialog, R.id.rv_water_select, 0);
            TestServer.await(() -> LitePal.where("F_TempletId = ?", "t-vip-stamp").findFirst(WaterModel.class).getF_MarkFileLocalUrl() != null);
            com.cynera.record.activity.WaterMarkTestSupport.clickItem(dialog, R.id.rv_water_select, 0);
            // The applied watermark adds exactly one child to the photo editor view, and no VIP
            // screen is started.
            assertEquals(1, ((android.view.ViewGroup) activity.findViewById(R.id.photoEditorView)).getChildCount());
            assertNull(shadowOf(activity).getNextStartedActivityForResult());
        } finally {
            MainApplication.userInfo = null;
        }
    }

    /** Each opening syncs again: a signed-in user's own picture and a template the server changed stay one row each, the own one keeping its local file and use time. */
    @Test
    public void repeatedSyncsKeepOneRowPerTemplate() throws Exception {
        // start returns the stub server, whose water data the test edits in place. A login name
        // built from nanoTime gives each run a new user.
        server.StubServer server = TestServer.start();
        TestServer.login("water-" + System.nanoTime());
        // Template index 1 is the one the server changes, and its modify date is saved so the
        // finally block can put it back.
        JsonObject changed = server.water.templates.get(1).getAsJsonObject();
        String date = changed.get("F_ModifyDate").getAsString();
        try {
            ImageWaterMarkAddActivity activity = open();
            addOwnPicture(activity);
            JsonObject mine = server.water.userTemplates.get(0).getAsJsonObject();

            String id = changed.get("F_TempletId").getAsString();
            // Three openings, each giving the own picture a new sort code, so that waiting for
            // that code proves each sync ran; before the third opening the template gets a later
            // modify date and sort code 9.
            for (int i = 1; i <= 3; i++) {
                String sort = "" + i;
                mine.addProperty("F_SortCode", i);
                if (i == 3) {
                    // the server changes a template before the last opening
                    changed.addProperty("F_ModifyDate", "2099-01-01 10:00:00");
                    changed.addProperty("F_SortCode", 9);
                }
                // A second activity on the same intent starts another sync.
                Robolectric.buildActivity(ImageWaterMarkAddActivity.class, activity.getIntent()).setup();
                TestServer.await(() -> LitePal.where("F_Origin = ? and F_SortCode = ?", "1", sort).findFirst(WaterModel.class) != null);
            }
            TestServer.await(() -> LitePal.where("F_TempletId = ? and F_SortCode = ?", id, "9").findFirst(WaterModel.class) != null);
            // Both the new sort code and a single row for this id show that the changed template
            // is updated in place rather than added again.
            assertEquals(1, LitePal.where("F_TempletId = ?", id).find(WaterModel.class).size());
            // After the syncs there is still exactly one own row, with a use_time above 0 and a
            // local file that exists.
            assertEquals(1, LitePal.where("F_Origin = ? and use_time > ?", "1", "0").find(WaterModel.class).size());
            assertEquals(1, LitePal.where("F_Origin = ?", "1").find(WaterModel.class).size());
            assertTrue(new File(LitePal.where("F_Origin = ?", "1").findFirst(WaterModel.class).getF_MarkFileLocalUrl()).isFile());
        } finally {
            // Puts the server data back and empties the user's templates, so later tests see the
            // starting data.
            changed.addProperty("F_ModifyDate", date);
            changed.addProperty("F_SortCode", 2);
            while (server.water.userTemplates.size() > 0) server.water.userTemplates.remove(0);
            MainApplication.userInfo = null;
        }
    }

    /** The user's own picture: applied at once, uploaded and registered in "我的"; deleting it removes it from the server. */
    @Test
    public void ownPictureIsAppliedUploadedAndDeleted() throws Exception {
        MainApplication.userInfo = null;
        ImageWaterMarkAddActivity activity = open();
        server.StubServer server = TestServer.start();
        android.app.Dialog dialog = addOwnPicture(activity);
        assertEquals(1, ((android.view.ViewGroup) activity.findViewById(R.id.photoEditorView)).getChildCount());
        // The upload leaves exactly one own template on the server.
        assertEquals(1, server.water.userTemplates.size());
        assertEquals("cce50979-cffe-4a74-898a-f3a288322e57", server.water.userTemplates.get(0).getAsJsonObject().get("F_ItemId").getAsString());

        androidx.recyclerview.widget.RecyclerView list = com.cynera.record.activity.WaterMarkTestSupport.list(dialog, R.id.rv_water_select);
        // The list shows two entries, the add entry at 0 and the new picture at 1, and the delete
        // icon of the picture is clicked.
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_delete).performClick();
        // Deleting is asynchronous: the server entry and the local row both go, and exactly one
        // deletion is logged.
        TestServer.await(() -> server.water.userTemplates.size() == 0);
        assertNull(LitePal.where("F_Origin = ?", "1").findFirst(WaterModel.class));
        assertEquals(1, server.water.deleted.size());
        // Clears the deletion log so later tests begin with it empty.
        server.water.deleted.remove(0);
    }
}
