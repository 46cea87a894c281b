/*
 * Tests the personal tab by launching the real MainActivity against TestServer's StubServer. The
 * tests edit the stub's users and config JSON directly to steer what the app shows. Covered are
 * the user and VIP display, each row's target screen, sharing with the server's share config, and
 * the update check with its APK download. setUp starts the server, clears the static user and
 * clears FileProvider's root cache. personalTab builds a new MainActivity on each call, so the tab
 * reflects the server's state at that moment.
 */
package com.cynera.record.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynera.record.R;
import com.cynera.record.TestServer;
import com.cynera.record.activity.ConsumerActivity;
import com.cynera.record.activity.LoginActivity;
import com.cynera.record.activity.MainActivity;
import com.cynera.record.activity.MyMadesActivity;
import com.cynera.record.activity.MyTemplateCollectionActivity;
import com.cynera.record.activity.SettingActivity;
import com.cynera.record.activity.SuggestionActivity;
import com.cynera.record.activity.VIPCenterActivity;
import com.cynera.record.app.MainApplication;
import com.cynera.record.bean.response.UserVo;
import com.cynera.record.dialog.ShareDialog;
import com.cynera.record.dialog.UpdateDialog;
import com.google.gson.JsonObject;

import androidx.core.content.FileProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import apache.rio.kluas_update.utils.ApplicationUtil;
import server.StubServer;

/** The 我的 tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class PersonalFragmentTest {
    /**
     * Kept so tests can change server.users and server.config while the app runs.
     */
    private StubServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        MainApplication.userInfo = null;
        // Also called before each test, so a cache filled earlier in the run is gone before this
        // test's first FileProvider use.
        forgetFileProviderRoots();
    }

    /** FileProvider keeps the roots of the first test's folders for the whole run; each test has its own. */
    @After
    public void forgetFileProviderRoots() throws Exception {
        // Reflects on a private static field of FileProvider; if the library renames it,
        // getDeclaredField throws and every test fails in setUp.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Opens the main screen as the splash does and taps its 我的 tab. */
    private View personalTab() {
        main = Robolectric.buildActivity(MainActivity.class, new Intent(MainApplication.getInstance(), MainActivity.class)).setup().get();
        // Dismisses the dialog MainActivity shows at start; getLatestDialog() returns null when
        // none was shown, which would make this throw.
        ShadowDialog.getLatestDialog().dismiss();
        ((ViewGroup) main.findViewById(R.id.ctl_main)).getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Startup sets the static user asynchronously, even for a guest, so this waits for it
        // before the tab is read.
        TestServer.await(() -> MainApplication.userInfo != null);
        // Fragment index 3 must stay aligned with child 3 of ctl_main, the tab that was just
        // tapped.
        return main.getSupportFragmentManager().getFragments().get(3).getView();
    }

    private static String text(View tab, int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsTheUsersState() {
        View tab = personalTab();
        TestServer.await(() -> text(tab, R.id.tv_name).equals("未登录用户"));
        assertEquals(View.GONE, tab.findViewById(R.id.tv_vip_info).getVisibility());

        // nanoTime makes the login name unique, so it does not clash with users other tests
        // created on the same server.
        UserVo user = TestServer.login("personal-" + System.nanoTime());
        View logged = personalTab();
        assertEquals(user.getNickname(), text(logged, R.id.tv_name));
        assertEquals("您还不是VIP会员", text(logged, R.id.tv_vip_info));
        assertEquals(View.INVISIBLE, logged.findViewById(R.id.iv_vip_flag).getVisibility());

        // the server's copy turns VIP (as a payment would); a later start restores the user and refreshes it
        JsonObject onServer = server.users.get(user.getId());
        // Marks the stored server user as VIP. Clearing the static user below makes the next
        // startup load the user again and pick this up.
        onServer.addProperty("vip", 1);
        onServer.addProperty("vipExpireDate", "2027-06-30");
        MainApplication.userInfo = null;
        View vip = personalTab();
        TestServer.await(() -> text(vip, R.id.tv_vip_info).equals("会员到期日：2027-06-30"));
        assertEquals(View.VISIBLE, vip.findViewById(R.id.iv_vip_flag).getVisibility());
    }

    @Test
    public void eachRowOpensItsScreen() {
        View tab = personalTab();
        // Parallel to screens. Avatar and name both lead to login because no user is signed in
        // during this test.
        int[] rows = {R.id.iv_avatar, R.id.tv_name, R.id.iv_pay_to_vip, R.id.ll_mades, R.id.ll_collection,
                R.id.ll_feedback, R.id.ll_contact_us, R.id.ll_setting};
        Class<?>[] screens = {LoginActivity.class, LoginActivity.class, VIPCenterActivity.class, MyMadesActivity.class,
                MyTemplateCollectionActivity.class, SuggestionActivity.class, ConsumerActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tab.findViewById(rows[i]).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void shareUsesTheServersShareConfig() {
        View tab = personalTab();
        // The share row becomes visible only after the config has loaded, so its visibility is
        // awaited before clicking.
        TestServer.await(() -> tab.findViewById(R.id.ll_share).getVisibility() == View.VISIBLE);
        JsonObject share = server.config.getAsJsonObject("share");

        // WeChat and QQ: the share services take it and report success, so no error shows
        for (int icon : new int[]{R.id.ds_iv_wx, R.id.ds_iv_qq}) {
            tab.findViewById(R.id.ll_share).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof ShareDialog);
            dialog.findViewById(icon).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(!dialog.isShowing());
            // A null latest toast means that no toast at all has been shown so far in this test.
            assertEquals(null, ShadowToast.getLatestToast());
        }

        // Weibo: the text sent names the server's title, description and link
        tab.findViewById(R.id.ll_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ds_iv_weibo).performClick();
        // With no app installed to receive the share, the third icon shows a toast and starts
        // nothing.
        assertEquals("尚未安装新浪微博！", ShadowToast.getTextOfLatestToast());
        ComponentName weibo = new ComponentName("com.sina.weibo", "com.sina.weibo.ShareActivity");
        // Registers an activity that takes ACTION_SEND with text/plain, so the check for an
        // installed app now finds one.
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(weibo);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            filter.addDataType("text/plain");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            // "text/plain" is a valid type; the checked exception is wrapped only because
            // addDataType declares it.
            throw new IllegalStateException(e);
        }
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(weibo, filter);
        tab.findViewById(R.id.ll_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ds_iv_weibo).performClick();
        String sent = shadowOf(main).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT);
        for (String field : new String[]{"title", "description", "url"}) {
            assertTrue(sent, sent.contains(share.get(field).getAsString()));
        }
    }

    @Test
    public void checkUpdateTellsThereIsNoneOrDownloadsTheNewVersion() {
        View tab = personalTab();
        JsonObject update = server.config.getAsJsonObject("update");
        // Keeps the server's version number and lowers it to 1003, for which the app reports no
        // newer version. The finally block puts the original back even if the wait fails.
        int newest = update.get("versionSn").getAsInt();
        update.addProperty("versionSn", 1003);
        try {
            tab.findViewById(R.id.ll_upgrade).performClick();
            TestServer.await(() -> "暂无新版本更新！".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            update.addProperty("versionSn", newest);
        }

        // With the original version restored, the check now shows an UpdateDialog whose text is
        // the config's description.
        tab.findViewById(R.id.ll_upgrade).performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(update.get("description").getAsString(), ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_update).performClick();
        // The download runs asynchronously; peekNextStartedActivity leaves the install intent
        // queued for getNextStartedActivity to take below.
        TestServer.await(() -> shadowOf(main).peekNextStartedActivity() != null);

        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(main.getExternalCacheDir(), "record-1004.apk");
        // Checks the downloaded APK in the external cache against the md5 from the server config.
        assertTrue(ApplicationUtil.checkFileMd5(apk, update.get("md5").getAsString()));
    }
}
