/*
 * Checks the device account across two app starts. A splash launch with the agreement already
 * accepted makes the server create a user. The app holds that user in MainApplication.userInfo,
 * stores it encrypted under "login_info" and sets both video save counters from the server config.
 * A later MainActivity launch with userInfo cleared must bring back the same user, take the
 * server's changed nickname and write it to the stored copy.
 */
package com.cynera.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cynera.record.activity.MainActivity;
import com.cynera.record.app.MainApplication;
import com.cynera.record.bean.response.UserVo;
import com.cynera.record.utils.MyUtils;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import apache.rio.kluas_base.utils.SPUtils;
import server.StubServer;

/** The anonymous device account: made by the server at a start, stored by the app, refreshed at the next start. */
@RunWith(RobolectricTestRunner.class)
public class AccountStartTest {

    /**
     * Reads the stored login the way the app writes it: the preference string is decrypted by
     * MyUtils and then parsed by Gson as a UserVo.
     */
    private static UserVo saved() {
        String stored = (String) SPUtils.get(MainApplication.getInstance(), "login_info", "");
        return new Gson().fromJson(MyUtils.decryptString(stored), UserVo.class);
    }

    @Test
    public void startGetsTheDeviceAccountStoresItAndRefreshesItNextTime() {
        StubServer server = TestServer.start();
        MainApplication app = MainApplication.getInstance();
        // With is_first false the splash skips the agreement and logs in at once; clearing
        // userInfo makes the wait below pass only once a user has arrived from the server.
        SPUtils.put(app, "is_first", false);
        MainApplication.userInfo = null;

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Runs the splash's delayed work; the server reply arrives on another thread, so the next
        // line polls while idling the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestServer.await(() -> MainApplication.userInfo != null);

        UserVo user = MainApplication.userInfo;
        assertTrue(server.users.containsKey(user.getId()));
        assertEquals(user.getId(), saved().getId());
        // Both save counters start at the server config's videoFreeSaveTimes value.
        assertEquals(server.config.get("videoFreeSaveTimes").getAsInt(), SPUtils.get(app, "video_server_times_use", 0));
        assertEquals(server.config.get("videoFreeSaveTimes").getAsInt(), SPUtils.get(app, "video_server_times", 0));
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        // a new process: the main screen restores the saved user and takes the server's copy
        server.users.get(user.getId()).addProperty("nickname", "renamed-" + user.getId());
        MainApplication.userInfo = null;
        Robolectric.buildActivity(MainActivity.class, main).setup();
        // The wait also needs the renamed nickname, so it passes only once the server's copy has
        // replaced the one restored from storage, not right after the local restore.
        TestServer.await(() -> MainApplication.userInfo != null && ("renamed-" + user.getId()).equals(MainApplication.userInfo.getNickname()));
        assertEquals(user.getId(), MainApplication.userInfo.getId());
        assertEquals("renamed-" + user.getId(), saved().getNickname());
    }
}
