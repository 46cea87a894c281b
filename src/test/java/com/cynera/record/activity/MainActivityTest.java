/*
 * Tests MainActivity: leaving the app with two presses of back while a quit advert is stored, and
 * a finished recording appearing on the works tab. setUp starts the test server and builds a fresh
 * MainActivity for each test. backTwiceLeaves installs a SecurityManager to catch System.exit, and
 * tearDown removes it.
 */
package com.cynera.record.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cynera.record.R;
import com.cynera.record.TestServer;
import com.cynera.record.app.MainApplication;
import com.google.gson.Gson;
import com.norbelia.screenrec.evt.EvtScreenStop;
import com.thl.thl_advertlibrary.network.bean.AdvertModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.security.Permission;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Built in setUp; backTwiceLeaves replaces it with a new activity on each pass.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        TestServer.start();
        main = Robolectric.buildActivity(MainActivity.class, new Intent(MainApplication.getInstance(), MainActivity.class)).setup().get();
    }

    @After
    public void tearDown() {
        // Removes the SecurityManager that backTwiceLeaves installs, so System.exit is no longer
        // intercepted after that test.
        System.setSecurityManager(null);
    }

    /**
     * Sends a down and then an up key event, as a real press does. Idling runs the work the press
     * posts, such as the toast.
     */
    private void back() {
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Back twice leaves the app (System.exit is caught here), with a quit advert of type 14 that
     * can't be shown and with a quit advert of another type.
     */
    @Test
    @SuppressWarnings("removal")
    public void backTwiceLeaves() {
        // A one-element array lets the anonymous SecurityManager record the exit status; -1 means
        // no exit happened.
        int[] exit = {-1};
        // checkPermission allows every other check. checkExit records the status and throws, so
        // System.exit never stops the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exit[0] = status;
                throw new SecurityException("exit");
            }
        });
        // Two passes: type 14, an advert that cannot be shown, and type 1, another type.
        for (int type : new int[]{14, 1}) {
            main = Robolectric.buildActivity(MainActivity.class, new Intent(MainApplication.getInstance(), MainActivity.class)).setup().get();
            // The table is emptied first so exactly one quit advert is stored. Gson accepts the
            // unquoted keys and single quotes in this JSON.
            LitePal.deleteAll(AdvertModel.class);
            new Gson().fromJson("{advert_location:'quit',advert_type:" + type + ",advert_param_1:'7'}", AdvertModel.class).save();
            // The exit status and toasts are reset on each pass, so the checks read only this
            // pass's results.
            exit[0] = -1;
            ShadowToast.reset();
            back();
            assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
            // The first press only warns; the activity keeps running.
            assertFalse(main.isFinishing());
            try {
                // The second press calls System.exit, which the SecurityManager turns into this
                // exception.
                back();
            } catch (SecurityException expected) {
            }
            // The app exited with status 0 and was finishing.
            assertEquals(0, exit[0]);
            assertTrue(main.isFinishing());
        }
    }

    @Test
    public void aStoppedRecordingShowsOnTheWorksTab() {
        // A one-second video without audio, made by ffmpeg in the app's external cache folder.
        String video = Media.video(RuntimeEnvironment.getApplication().getExternalCacheDir(), "rec.mp4", 1, false);
        // Robolectric's retriever reports only the metadata added through its shadow, so the 1000
        // ms duration is registered here by hand.
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        EventBus.getDefault().post(new EvtScreenStop(video));
        // The event's work is run by advancing the main looper one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        ViewPager pager = main.findViewById(R.id.vp_main);
        // The pager switched to index 2, the tab that shows the list of works.
        assertEquals(2, pager.getCurrentItem());
        RecyclerView works = main.findViewById(R.id.rcv_my_mades);
        assertEquals(1, works.getAdapter().getItemCount());
    }
}
