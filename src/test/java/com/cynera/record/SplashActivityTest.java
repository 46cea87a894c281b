/*
 * Covers the splash screen on a first launch and on a later one. On a first launch the agreement
 * panel shows; its first link opens a web page, declining finishes the screen and keeps is_first,
 * and accepting clears is_first and opens the four-tab main screen, which offers the VIP screen in
 * a dialog. On a later launch with is_first already false and a stored login, the panel stays
 * hidden and the saved user is loaded before the main screen opens.
 */
package com.cynera.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.cynera.record.activity.MainActivity;
import com.cynera.record.activity.VIPCenterActivity;
import com.cynera.record.app.MainApplication;
import com.thl.thl_advertlibrary.activity.Fhad_WebPageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import apache.rio.kluas_base.utils.SPUtils;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        // The splash talks to the server, so the server is started before each test.
        TestServer.start();
    }

    /**
     * Builds the splash through setup with the launcher intent; all launches in one test share the
     * application, so preference values carry over from one launch to the next.
     */
    static SplashActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(MainApplication.getInstance(), SplashActivity.class);
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    /** Waits out the splash's second, then returns the screen it started. */
    static Intent startedAfterSplash(SplashActivity splash) {
        // 1100 ms leaves a margin past the splash's one-second delay before the next started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstStartAsksForTheAgreementThenOpensMainWithTheVipOffer() {
        // is_first is not set yet, so this launch shows the agreement panel, whose first child
        // holds the two clickable links.
        SplashActivity declined = launch();
        ViewGroup content = declined.findViewById(R.id.rl_content);
        assertEquals(View.VISIBLE, content.getVisibility());
        TextView agreement = (TextView) content.getChildAt(0);
        ClickableSpan[] links = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // Following the first link sets isOpenWeb and starts the web page activity.
        links[0].onClick(agreement);
        assertTrue(declined.isOpenWeb);
        assertEquals(Fhad_WebPageActivity.class.getName(), shadowOf(declined).getNextStartedActivity().getComponent().getClassName());
        ((Button) content.getChildAt(content.getChildCount() - 1)).performClick();
        // Declining through the panel's last child finishes the splash and leaves is_first true,
        // so the next launch asks again.
        assertTrue(declined.isFinishing());
        assertTrue((Boolean) SPUtils.get(declined, "is_first", true));

        SplashActivity splash = launch();
        // Accepting writes is_first false at once, before the delayed start of the main screen.
        splash.findViewById(R.id.bt_confirm).performClick();
        assertFalse((Boolean) SPUtils.get(splash, "is_first", true));
        Intent next = startedAfterSplash(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Main is built from the intent the splash started, so it gets the same extras a real
        // launch would.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewGroup tabs = main.findViewById(R.id.ctl_main);
        assertEquals(4, tabs.getChildCount());
        String[] titles = {"录屏", "工具", "作品", "我的"};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], ((TextView) tabs.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        // The latest dialog after main's setup is the VIP offer; its tv_sure button starts
        // VIPCenterActivity.
        Dialog offer = ShadowDialog.getLatestDialog();
        assertNotNull(offer);
        offer.findViewById(R.id.tv_sure).performClick();
        assertEquals(VIPCenterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterStartSkipsTheAgreementAndLoadsTheSavedUser() {
        // A fresh openid from nanoTime gives a new server user on every run; login also stores it
        // and sets the login flag.
        TestServer.login("splash-" + System.nanoTime());
        SPUtils.put(MainApplication.getInstance(), "is_first", false);
        MainApplication.userInfo = null;

        SplashActivity splash = launch();
        assertEquals(View.GONE, splash.findViewById(R.id.rl_content).getVisibility());
        // userInfo is already set right after setup, with no waiting, so the stored user is loaded
        // during the splash's own start.
        assertNotNull(MainApplication.userInfo);
        assertEquals(MainActivity.class.getName(), startedAfterSplash(splash).getComponent().getClassName());
    }
}
