/*
 * Tests the VIP centre's payment flow with the stub server. setUp logs in a fresh user, opens the
 * centre and waits for the plans to load. payAndGetOrder ticks the agreement, pays and returns the
 * newest order once both that order and a toast exist. The WeChat and Alipay orders stay unpaid
 * and the user stays non-VIP, and a paid answer posted by the test on EventBus makes the user VIP.
 * tearDown destroys the screen so no test inherits its subscription.
 */
package com.cynera.record.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.cynera.record.R;
import com.cynera.record.TestServer;
import com.cynera.record.app.MainApplication;
import com.cynera.record.bean.response.UserVo;
import com.cynera.record.dialog.PaySuccessDialog;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import apache.rio.kluas_third.wx.bean.WxResp;
import apache.rio.kluas_third.wx.event.WxPayMsg;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class VIPCenterActivityTest {
    private StubServer server;
    private UserVo user;
    private VIPCenterActivity activity;
    private ActivityController<VIPCenterActivity> controller;

    /** A screen left open would take the next test's pay answers from EventBus. */
    @After
    public void tearDown() {
        controller.destroy();
    }

    @Before
    public void setUp() {
        server = TestServer.start();
        // The unique login name gives each test its own account on the shared stub server.
        user = TestServer.login("vip-" + System.nanoTime());
        // the personal tab's "open VIP" button
        controller = Robolectric.buildActivity(VIPCenterActivity.class, new Intent(MainApplication.getInstance(), VIPCenterActivity.class)).setup();
        activity = controller.get();
        RecyclerView plans = activity.findViewById(R.id.rcv_vip_type);
        // The plans are loaded asynchronously, so paying before at least one is listed would find
        // nothing to pay for.
        TestServer.await(() -> plans.getAdapter().getItemCount() > 0);
    }

    private JsonObject payAndGetOrder() {
        int before = server.orders.size();
        ((CheckBox) activity.findViewById(R.id.isAgreement)).setChecked(true);
        activity.findViewById(R.id.tv_do_pay).performClick();
        // Both an order and a toast are required, because the order is created first and the
        // payment answer is toasted afterwards.
        TestServer.await(() -> server.orders.size() > before && TestServer.toastText() != null);
        return server.orders.get(server.orders.size() - 1);
    }

    @Test
    public void weChatPayCreatesAnOrderThatStaysUnpaid() {
        // plans from the server, without the one-off unlock (goodsType 6)
        assertEquals(server.goods.size() - 1, ((RecyclerView) activity.findViewById(R.id.rcv_vip_type)).getAdapter().getItemCount());

        JsonObject order = payAndGetOrder();
        // The default method gives payType 1, and the cancelled answer leaves the order unpaid and
        // the user at VIP 0.
        assertEquals(1, order.get("payType").getAsInt());
        assertEquals(user.getId(), order.get("userId").getAsLong());
        assertFalse(order.get("paid").getAsBoolean());
        assertEquals("用户取消", TestServer.toastText());
        assertEquals(0, MainApplication.userInfo.getVip());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aliPayCreatesAnOrderThatStaysUnpaid() {
        // Switching to Alipay before paying must give payType 2.
        activity.findViewById(R.id.ll_ali_pay).performClick();
        JsonObject order = payAndGetOrder();
        assertEquals(2, order.get("payType").getAsInt());
        // The failure toast may follow an earlier one, so the test waits for this text
        // specifically.
        TestServer.await(() -> "付款失败".equals(TestServer.toastText()));
        assertEquals(0, MainApplication.userInfo.getVip());
    }

    @Test
    public void payWithoutTheAgreementIsRefused() {
        int before = server.orders.size();
        activity.findViewById(R.id.tv_do_pay).performClick();
        // Without the agreement ticked, the refusal toast appears at once and no order reaches the
        // server.
        assertEquals("请阅读并同意会员服务协议", TestServer.toastText());
        assertEquals(before, server.orders.size());
        shadowOf(activity).getNextStartedActivity();
    }

    /** Only test code can make billing answer paid: the centre then makes the user VIP and shows the success dialog. */
    @Test
    public void aPaidAnswerMakesTheUserVip() {
        payAndGetOrder();
        // A WeChat OK answer is posted straight onto the default EventBus, where the open centre
        // receives it as a paid result.
        EventBus.getDefault().post(new WxPayMsg(new WxResp(WxResp.OK, null)));
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof PaySuccessDialog);

        assertEquals(1, MainApplication.userInfo.getVip());
        assertEquals(user.getId(), MainApplication.userInfo.getId());
        // Confirming the success dialog closes the centre.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_bind_yes).performClick();
        assertTrue(activity.isFinishing());
    }
}
