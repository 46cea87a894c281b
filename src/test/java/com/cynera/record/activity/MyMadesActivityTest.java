/*
 * Tests MyMadesActivity's two works pages. The fragment at index 0 lists videos and the one at
 * index 1 lists photos. Works reach the pages as EvtVideoEdit events and are stored as LitePal
 * MediaData records. A photo opens in a viewer and a video in VideoPlayerActivity. Works can be
 * deleted from the player or from the photo page's select mode. A second test checks that a video
 * whose file has gone is removed from the list instead of being played. Each test sets controller,
 * and tearDown destroys it.
 */
package com.cynera.record.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynera.record.R;
import com.cynera.record.TestServer;
import com.cynera.record.activity.fragment.MyMadesFragment;
import com.cynera.record.bean.MediaData;
import com.norbelia.screenrec.evt.EvtVideoEdit;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MyMadesActivityTest {
    /**
     * Set by each test, and must be set, because tearDown destroys it without a null check.
     */
    private ActivityController<MyMadesActivity> controller;

    /** The works pages listen on EventBus until destroyed. */
    @After
    public void tearDown() {
        controller.destroy();
    }

    /**
     * Advances the main looper one second so event handling and list updates run.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * The list is measured and laid out on every call, so its child views match the adapter's
     * current data before getChildAt is used.
     */
    private static RecyclerView list(MyMadesFragment fragment) {
        RecyclerView recyclerView = fragment.getView().findViewById(R.id.rcv_my_mades);
        recyclerView.measure(1080, 1920);
        recyclerView.layout(0, 0, 1080, 1920);
        return recyclerView;
    }

    /**
     * The drawable on the first row's iv_action remembers the resource it was created from, which
     * is compared with the mipmap ids for unselected and selected.
     */
    private static int actionIcon(MyMadesFragment fragment) {
        ImageView icon = list(fragment).getChildAt(0).findViewById(R.id.iv_action);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /**
     * Taps the positive button of the newest dialog, then idles so the confirmed action completes.
     */
    private static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void savedWorksAreListedOpenedAndDeleted() {
        TestServer.start();
        File dir = RuntimeEnvironment.getApplication().getExternalCacheDir();
        // Real files are made because the delete checks below test for the files' existence.
        String video = Media.video(dir, "record.mp4", 1, false);
        String photo = Media.make(dir, "collage.jpg", "-f", "lavfi", "-i", "color=c=red:s=64x64", "-frames:v", "1");
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");

        controller = Robolectric.buildActivity(MyMadesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyMadesActivity.class)).setup();
        MyMadesActivity activity = controller.get();
        ShadowActivity shadowActivity = shadowOf(activity);
        // results as the preview screen and the recorder send them
        EventBus.getDefault().post(new EvtVideoEdit(video, true));
        EventBus.getDefault().post(new EvtVideoEdit(photo, true));
        idle();
        // The fragment manager holds the two pages in order: videos first, then photos.
        MyMadesFragment videos = (MyMadesFragment) activity.getSupportFragmentManager().getFragments().get(0);
        MyMadesFragment photos = (MyMadesFragment) activity.getSupportFragmentManager().getFragments().get(1);
        assertEquals(1, list(videos).getAdapter().getItemCount());
        assertEquals(1, list(photos).getAdapter().getItemCount());

        // a photo opens in a viewer
        list(photos).getChildAt(0).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowActivity.getNextStartedActivity().getAction());

        // a video opens in the player, whose delete removes file, record and list entry
        list(videos).getChildAt(0).performClick();
        // A video opens for result, so the list can react to what the player returns.
        ShadowActivity.IntentForResult play = shadowActivity.getNextStartedActivityForResult();
        assertEquals(VideoPlayerActivity.class.getName(), play.intent.getComponent().getClassName());
        // The extra key is spelled as the player reads it, and it carries the listed file's path.
        assertEquals(video, play.intent.getStringExtra("source_file_Path"));
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, play.intent).setup().get();
        player.findViewById(R.id.tv_title_action).performClick();
        // Deleting from the player asks for confirmation first; confirm taps it.
        confirm();
        assertTrue(player.isFinishing());
        // The player's result is handed back by hand; after it the file is gone and the video page
        // is empty.
        shadowActivity.receiveResult(play.intent, shadowOf(player).getResultCode(), shadowOf(player).getResultIntent());
        idle();
        assertFalse(new File(video).exists());
        assertEquals(0, list(videos).getAdapter().getItemCount());

        // select and delete on the photo page
        TextView action = activity.findViewById(R.id.tv_title_action);
        // Tapping the photo title switches to the photo page before the title action is used.
        activity.findViewById(R.id.tv_photo_title).performClick();
        idle();
        // The first tap of the title action enters delete mode, and each row shows the unselected
        // icon.
        action.performClick();
        assertTrue(photos.getIsDeleteMode());
        assertEquals(R.mipmap.icon_zhifu_weixuan, actionIcon(photos));
        // In delete mode tapping a row selects it instead of opening it, and the icon changes to
        // selected.
        list(photos).getChildAt(0).performClick();
        assertEquals(R.mipmap.icon_xiaoguoxuanzhong, actionIcon(photos));
        photos.getView().findViewById(R.id.tv_delete).performClick();
        confirm();
        assertFalse(new File(photo).exists());
        // timeMillis>0 matches every stored record. Since the video was deleted earlier, zero
        // means the photo's record is gone too.
        assertEquals(0, LitePal.where("timeMillis>?", "0").find(MediaData.class).size());
        assertFalse(photos.getIsDeleteMode());
        // the select cycle starts again after a delete
        action.performClick();
        assertEquals("全选", action.getText().toString());
        assertTrue(photos.getIsDeleteMode());
    }

    @Test
    public void aVideoWhoseFileIsGoneIsClearedInsteadOfPlayed() {
        File dir = RuntimeEnvironment.getApplication().getExternalCacheDir();
        String video = Media.video(dir, "gone.mp4", 1, false);
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        // This test builds the activity without an explicit Intent and does not start the test
        // server.
        controller = Robolectric.buildActivity(MyMadesActivity.class).setup();
        MyMadesActivity activity = controller.get();
        EventBus.getDefault().post(new EvtVideoEdit(video, true));
        idle();
        MyMadesFragment videos = (MyMadesFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The file is deleted after the video is listed, so the list entry and record remain while
        // the file is gone.
        new File(video).delete();

        list(videos).getChildAt(0).performClick();
        idle();
        // No screen is started for the missing file.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals(0, list(videos).getAdapter().getItemCount());
        // Both the list entry and the stored record for that path are removed.
        assertEquals(0, LitePal.where("filePath=?", video).find(MediaData.class).size());
    }
}
