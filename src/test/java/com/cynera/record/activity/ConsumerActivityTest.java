/*
 * Checks the customer-service screen. setUp reads the qq value of the first "csd" entry in the
 * server config and waits until ConsumerActivity shows it. The tests then check that the value is
 * kept in preferences, and what submitting does before and after a package with the expected name
 * is registered.
 */
package com.cynera.record.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.cynera.record.R;
import com.cynera.record.TestServer;
import com.cynera.record.app.MainApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import apache.rio.kluas_base.utils.SPUtils;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ConsumerActivityTest {
    private String qq;
    private ConsumerActivity activity;

    @Before
    public void setUp() {
        StubServer server = TestServer.start();
        // The value is taken from the same config the server sends, so the assertions follow any
        // change to that config.
        qq = server.config.getAsJsonArray("csd").get(0).getAsJsonObject().get("qq").getAsString();
        activity = Robolectric.buildActivity(ConsumerActivity.class, new Intent(MainApplication.getInstance(), ConsumerActivity.class)).setup().get();
        // The number arrives asynchronously from the server, so setup polls until the text view
        // shows it.
        TestServer.await(() -> qq.equals(((TextView) activity.findViewById(R.id.tv_qq)).getText().toString()));
    }

    @Test
    public void serviceQqComesFromTheServerAndNeedsQqInstalled() {
        assertEquals(qq, SPUtils.get(activity, SPUtils.CONSUMER_QQ, ""));
        activity.findViewById(R.id.ac_btn_submit).performClick();
        // Robolectric's package manager starts with no such package installed, so submitting only
        // shows the toast.
        assertEquals("请先安装QQ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withQqInstalledTheChatOpens() {
        PackageInfo qqApp = new PackageInfo();
        qqApp.packageName = "com.tencent.mobileqq";
        // Registering a PackageInfo with just the package name is enough for the activity to treat
        // the app as installed.
        shadowOf(activity.getPackageManager()).installPackage(qqApp);
        activity.findViewById(R.id.ac_btn_submit).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=" + qq, chat.getDataString());
    }
}
