/*
 * Drives the settings screen against the stub server, each test starting from a freshly logged-in
 * account. The tests cover logging out and deleting the account, which fall back to the device
 * account, and withdrawing consent, which clears app data after two confirmations and a delay.
 * They also check that the legal pages open with the right URLs and that the about page shows the
 * version and filing line. assertServed fetches a page over HTTP and checks its title.
 */
package com.cynera.record.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.cynera.record.R;
import com.cynera.record.TestServer;
import com.cynera.record.app.MainApplication;
import com.cynera.record.bean.response.UserVo;
import com.cynera.record.constants.URLConfig;
import com.cynera.record.utils.MyUtils;
import com.thl.thl_advertlibrary.activity.Fhad_WebPageActivity;
import com.thl.thl_advertlibrary.config.AdvertConfig;
import com.thl.thl_advertlibrary.network.Fhad_HttpMethodUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import apache.rio.kluas_base.utils.SPUtils;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private StubServer server;
    private UserVo user;

    @Before
    public void setUp() {
        server = TestServer.start();
        // System.nanoTime makes the login name unique, so every test gets its own account on the
        // shared stub server.
        user = TestServer.login("setting-" + System.nanoTime());
    }

    private SettingActivity open() {
        // setup() takes the activity through create, start and resume, so its views and click
        // handlers are ready when open returns.
        return Robolectric.buildActivity(SettingActivity.class, new Intent(MainApplication.getInstance(), SettingActivity.class)).setup().get();
    }

    @Test
    public void logOutGivesBackTheDeviceAccount() {
        SettingActivity activity = open();
        activity.findViewById(R.id.tv_logout).performClick();
        // Logging out is asynchronous, and it is done once the current user's id no longer matches
        // the logged-in account.
        TestServer.await(() -> MainApplication.userInfo.getId() != user.getId());

        assertFalse(MyUtils.isLogin());
        assertEquals(0, MainApplication.userInfo.getVip());
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_logout).getVisibility());
        // Logging out only swaps the local user, so the account must still exist on the server.
        assertTrue(server.users.containsKey(user.getId()));
    }

    @Test
    public void deleteAccountOnlyAfterConfirmation() {
        SettingActivity activity = open();
        activity.findViewById(R.id.ll_unregister).performClick();
        // The unregister prompt is an androidx AlertDialog, while the consent prompts below use
        // the platform AlertDialog, so each cast must match its dialog.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Running the main looper empties its queue, so anything the negative button posted has
        // happened before the checks that nothing changed.
        shadowOf(Looper.getMainLooper()).idle();
        // 否 keeps the account and its saved login
        assertTrue(server.users.containsKey(user.getId()));
        // SPUtils falls back to the empty string, so a non-empty value means the saved login
        // survived the refusal.
        assertFalse(((String) SPUtils.get(activity, "login_info", "")).isEmpty());

        // A second attempt, this time confirmed, must delete the account and fall back to a
        // different user.
        activity.findViewById(R.id.ll_unregister).performClick();
        dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> MainApplication.userInfo.getId() != user.getId());

        assertFalse(server.users.containsKey(user.getId()));
        assertFalse(MyUtils.isLogin());
        assertEquals("已注销账户", ShadowToast.getTextOfLatestToast());
        // After deletion the stored video_server_times_use counter is expected to read 1.
        assertEquals(1, SPUtils.get(activity, "video_server_times_use", 0));
        assertNotEquals(user.getId(), MainApplication.userInfo.getId());
    }

    @Test
    public void withdrawConsentWipesAppDataAfterTwoConfirmations() {
        SettingActivity activity = open();
        activity.findViewById(R.id.ll_cancel_user_data).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The first confirmation opens a second dialog, and idling lets it appear before
        // getLatestDialog fetches it.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // The clearing is delayed: it has not happened 1.5 s after the second confirmation but has
        // by 2.5 s, so the delay lies between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(shadowOf(am).isApplicationUserDataCleared());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(shadowOf(am).isApplicationUserDataCleared());
    }

    @Test
    public void legalPagesOpenTheirUrls() throws Exception {
        SettingActivity activity = open();
        activity.findViewById(R.id.ll_list).performClick();
        // getNextStartedActivity removes each started intent from the queue, so the second read at
        // the ll_third click sees only that click's intent.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Fhad_WebPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(URLConfig.PRIVACY_LIST, page.getStringExtra(Fhad_WebPageActivity.KEY_URL));
        activity.findViewById(R.id.ll_third).performClick();
        assertEquals(URLConfig.PRIVACY_THIRD, shadowOf(activity).getNextStartedActivity().getStringExtra(Fhad_WebPageActivity.KEY_URL));
        // every legal page the app links to is served with its title
        assertServed(URLConfig.PRIVACY_VIP, "会员服务协议");
        assertServed(URLConfig.PRIVACY_POLICY, "隐私政策");
        assertServed(URLConfig.USER_AGREEMENT, "用户协议");
        assertServed(URLConfig.PRIVACY_THIRD, "第三方信息共享清单");
        assertServed(URLConfig.PRIVACY_LIST, "用户权限申请清单");
    }

    /**
     * Requires an HTTP 200 answer whose body, decoded as UTF-8, contains a title element holding
     * exactly the given text.
     */
    private static void assertServed(String url, String title) throws Exception {
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        assertTrue(new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("<title>" + title + "</title>"));
    }

    @Test
    public void aboutShowsVersionAndFilingLine() throws Exception {
        // Resetting the static model first means the wait below passes only once setAdvertFreeTime
        // has loaded a new one.
        AdvertConfig.freeTimeModel = null;
        Fhad_HttpMethodUtils.setAdvertFreeTime(MainApplication.getInstance());
        TestServer.await(() -> AdvertConfig.freeTimeModel != null);

        SettingActivity activity = open();
        activity.findViewById(R.id.ll_about).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, next).setup().get();

        // The version label must read exactly V10.0.1003.
        assertEquals("V10.0.1003", ((android.widget.TextView) about.findViewById(R.id.tv_version)).getText().toString());
        android.widget.TextView beian = about.findViewById(R.id.beian);
        assertEquals(View.VISIBLE, beian.getVisibility());
        // The filing line is the fixed prefix followed by the filing code from the loaded model,
        // and tapping it opens the model's filing URL, which must serve a page titled with the
        // filing heading.
        assertEquals("ICP备案号：" + AdvertConfig.freeTimeModel.getF_BeianCode(), beian.getText().toString());
        beian.performClick();
        assertEquals(AdvertConfig.freeTimeModel.getF_BeianUrl(), shadowOf(about).getNextStartedActivity().getStringExtra(Fhad_WebPageActivity.KEY_URL));
        assertServed(AdvertConfig.freeTimeModel.getF_BeianUrl(), "应用备案");
    }
}
