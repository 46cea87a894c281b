/*
 * Robolectric test of the tools tab inside a full MainActivity, run against the test server. It
 * grants every permission the manifest requests, so startup is not held up by a permission
 * request, and then switches to the second bottom tab. It drains the activities started during
 * startup, clicks each tile and reads the next started Intent to see where the tile leads. Daily
 * tiles are clicked twice: the first click opens the editor and the second opens the VIP screen,
 * unless the user is VIP. The static MainApplication.userInfo is shared state, and the test resets
 * it to null before and after the VIP case.
 */
package com.cynera.record.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.cynera.record.R;
import com.cynera.record.TestServer;
import com.cynera.record.activity.EditVedioActivity;
import com.cynera.record.activity.MainActivity;
import com.cynera.record.activity.VIPCenterActivity;
import com.cynera.record.activity.VideoChooseActivity;
import com.cynera.record.activity.VideoLinkMarkEraseActivity;
import com.cynera.record.app.MainApplication;
import com.cynera.record.bean.response.UserVo;
import com.google.gson.Gson;
import com.huawei.hms.videoeditor.ui.api.EditorStandInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ToolsFragmentTest {

    /**
     * The ten tiles that allow one free use per day. The count is kept per tile, since each tile's
     * first click still opens the editor after earlier tiles were used up.
     */
    private static final int[] DAILY_TILES = {R.id.ll_video_mark_add, R.id.ll_shichangjiancai, R.id.ll_hot_peiyue,
            R.id.ll_quyujiancai, R.id.ll_sucaipinjie, R.id.ll_lvjing, R.id.ll_hot_pinjie, R.id.ll_daofang,
            R.id.ll_biansu, R.id.ll_shipshuiyin};

    /** The tools tab of the main screen: daily tiles free once a day, then the VIP screen (a VIP goes on); the other entries open their screens. */
    @Test
    public void toolsTabTilesOpenTheirScreens() throws Exception {
        TestServer.start();
        // A null userInfo is treated as a user who is not VIP, which is what the second-click
        // assertions depend on.
        MainApplication.userInfo = null;
        // the permissions the manifest declares, as the system grants them
        MainApplication app = MainApplication.getInstance();
        // Reads requestedPermissions from the app's own package info and grants all of them on the
        // shadow application.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(MainApplication.getInstance(), MainActivity.class)).setup().get();
        ((ViewGroup) main.findViewById(R.id.ctl_main)).getChildAt(1).performClick();
        // Runs the work posted to the main looper, so the page switch is done before
        // getCurrentItem is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
        // The empty loop below throws away every Intent started during startup, so each later
        // getNextStartedActivity returns only what a tile click started.
        ShadowActivity shadow = shadowOf(main);
        while (shadow.getNextStartedActivity() != null) ;

        for (int tile : DAILY_TILES) {
            main.findViewById(tile).performClick();
            assertEquals(EditorStandInActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
            main.findViewById(tile).performClick();
            // A second click on the same tile on the same day leads to the VIP screen instead of
            // the editor.
            assertEquals(VIPCenterActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }
        // a VIP uses a tile again the same day
        MainApplication.userInfo = new Gson().fromJson("{\"id\":7,\"vip\":1}", UserVo.class);
        // ll_biansu was already used up in the loop, so reaching the editor again shows that a VIP
        // skips the daily limit.
        main.findViewById(R.id.ll_biansu).performClick();
        assertEquals(EditorStandInActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // Reset so that VIP status does not reach the remaining clicks.
        MainApplication.userInfo = null;

        main.findViewById(R.id.ll_hepai).performClick();
        Intent next = shadow.getNextStartedActivity();
        assertEquals(VideoChooseActivity.class.getName(), next.getComponent().getClassName());
        // The two picker entries open the same screen and differ only by the TYPE extra, 10 here
        // and 5 below; the default 0 makes a missing extra fail the check.
        assertEquals(10, next.getIntExtra(VideoChooseActivity.TYPE, 0));
        main.findViewById(R.id.wuhen_qushuiyin).performClick();
        next = shadow.getNextStartedActivity();
        assertEquals(VideoChooseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getIntExtra(VideoChooseActivity.TYPE, 0));
        main.findViewById(R.id.link_qushuiyin).performClick();
        assertEquals(VideoLinkMarkEraseActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.rl_work).performClick();
        assertEquals(EditVedioActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
