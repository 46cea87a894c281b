/*
 * Tests LoginActivity's sign-in paths against the stub server: WeChat and QQ login, bind mode, and
 * leaving through skip or back. setUp clears the static user and the login flag, so each test
 * starts signed out. The server keeps identities under keys of the form "type:openid", with 2 used
 * for the WeChat openid and 3 for the QQ openid, both read from StubSettings. Every screen opened
 * through open() is recorded and destroyed after the test.
 */
package com.cynera.record.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.cynera.record.R;
import com.cynera.record.TestServer;
import com.cynera.record.app.MainApplication;
import com.cynera.record.bean.response.UserVo;
import com.cynera.record.utils.MyUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import apache.rio.kluas_third.StubSettings;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Set in setUp; the tests read its identities and users maps to check what the login did on
     * the server side.
     */
    private StubServer server;

    /**
     * Every controller created by open() in the current test, kept so tearDown can destroy each
     * one.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * setup() runs the activity through create, start and resume. The controller is recorded
     * before the activity is returned, so tearDown reaches it even if the test fails later.
     */
    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Screens left open would take the next test's sign-in answers from EventBus. */
    @After
    public void tearDown() {
        for (ActivityController<?> controller : opened) controller.destroy();
    }

    @Before
    public void setUp() {
        // MainApplication.userInfo is a static field, so it is cleared here rather than relying on
        // a new application object.
        server = TestServer.start();
        MainApplication.userInfo = null;
        MyUtils.setLoginFlag(false);
    }

    /** The VIP centre sends a user who is not logged in to log in first, waiting for the result. */
    private Intent loginIntentFromVipCentre() {
        VIPCenterActivity vip = open(VIPCenterActivity.class, new Intent(MainApplication.getInstance(), VIPCenterActivity.class));
        ((CheckBox) vip.findViewById(R.id.isAgreement)).setChecked(true);
        vip.findViewById(R.id.tv_do_pay).performClick();
        ShadowActivity.IntentForResult started = shadowOf(vip).getNextStartedActivityForResult();
        // The request code shows the VIP centre asked for a login result rather than just opening
        // the screen.
        assertEquals(LoginActivity.KLoginResultRequestCode, started.requestCode);
        return started.intent;
    }

    @Test
    public void weChatLoginReturnsTheResultToTheCaller() {
        LoginActivity login = open(LoginActivity.class, loginIntentFromVipCentre());
        // iv_check is the agreement tick; without it the login buttons only show a toast, as the
        // QQ test shows.
        login.findViewById(R.id.iv_check).performClick();
        login.findViewById(R.id.ll_login_weixin).performClick();
        TestServer.await(login::isFinishing);

        // The server stores the new account's id under "2:" plus the WeChat openid. That id must
        // equal the user id the app now holds.
        Long id = server.identities.get("2:" + StubSettings.get("wx.openid"));
        assertEquals(id.longValue(), MainApplication.userInfo.getId());
        assertEquals(StubSettings.get("wx.nickname"), MainApplication.userInfo.getNickname());
        assertTrue(MyUtils.isLogin());
        // The screen returns its request-code constant as the result code, and the caller reads
        // KLoginResult from the result Intent.
        assertEquals(LoginActivity.KLoginResultRequestCode, shadowOf(login).getResultCode());
        assertTrue(shadowOf(login).getResultIntent().getBooleanExtra(LoginActivity.KLoginResult, false));
    }

    @Test
    public void qqLoginNeedsTheAgreementThenOpensTheMainScreen() {
        // With is_bind_login false this is a plain login, which ends by opening MainActivity.
        Intent intent = new Intent(MainApplication.getInstance(), LoginActivity.class).putExtra("is_bind_login", false);
        LoginActivity login = open(LoginActivity.class, intent);
        // The first tap is made before the agreement is ticked, so it only shows the toast.
        login.findViewById(R.id.ll_login_qq).performClick();
        assertEquals("请先阅读并同意用户协议与隐私政策！", ShadowToast.getTextOfLatestToast());

        login.findViewById(R.id.iv_check).performClick();
        login.findViewById(R.id.ll_login_qq).performClick();
        TestServer.await(login::isFinishing);

        assertEquals(server.identities.get("3:" + StubSettings.get("qq.openid")).longValue(), MainApplication.userInfo.getId());
        // User type 3 matches the "3:" prefix of the QQ identity key.
        assertEquals(3, MainApplication.userInfo.getUserType());
        assertEquals("QQ登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bindModeAttachesTheIdentityToTheCurrentAccount() {
        // nanoTime makes the name unique, so each run logs in as a new account.
        // MainApplication.userInfo holds that account afterwards, as the next lines use it.
        UserVo vip = TestServer.login("bind-" + System.nanoTime());
        // Only the flag is cleared; userInfo still holds the account the identity is bound to.
        MyUtils.setLoginFlag(false);
        // VIP is set on both the server's record and the local copy so the two agree before
        // binding.
        server.users.get(vip.getId()).addProperty("vip", 1);
        MainApplication.userInfo.setVip(1);
        // the personal tab passes "user is VIP" as the bind flag
        Intent intent = new Intent(MainApplication.getInstance(), LoginActivity.class).putExtra("is_bind_login", true);
        LoginActivity login = open(LoginActivity.class, intent);
        login.findViewById(R.id.iv_check).performClick();
        login.findViewById(R.id.ll_login_weixin).performClick();
        TestServer.await(login::isFinishing);

        // The WeChat identity now maps to the existing account's id, not to a newly created one.
        assertEquals(vip.getId(), server.identities.get("2:" + StubSettings.get("wx.openid")).longValue());
        assertEquals(vip.getId(), MainApplication.userInfo.getId());
        // The VIP value survives the bind and still reads 1.
        assertEquals(1, MainApplication.userInfo.getVip());
        assertTrue(MyUtils.isLogin());
    }

    @Test
    public void skipAndBackLeaveWithoutLoggingIn() {
        LoginActivity skipped = open(LoginActivity.class, loginIntentFromVipCentre());
        // Skip is tried on one screen and back on a second screen, each opened from the VIP centre
        // so each has a caller waiting for a result.
        skipped.findViewById(R.id.tv_skip).performClick();
        assertTrue(skipped.isFinishing());
        // The default true means a missing KLoginResult extra would fail the check, so false must
        // be sent explicitly.
        assertFalse(shadowOf(skipped).getResultIntent().getBooleanExtra(LoginActivity.KLoginResult, true));

        LoginActivity back = open(LoginActivity.class, loginIntentFromVipCentre());
        back.onBackPressed();
        assertTrue(back.isFinishing());
        assertEquals(LoginActivity.KLoginResultRequestCode, shadowOf(back).getResultCode());
        assertFalse(shadowOf(back).getResultIntent().getBooleanExtra(LoginActivity.KLoginResult, true));
        // Neither way out signs anyone in.
        assertNull(MainApplication.userInfo);
        assertFalse(MyUtils.isLogin());
    }
}
