/*
 * Drives EditResultPreviewActivity, opened for a result with a generated video as the source and a
 * path under the external cache as the target. It covers each way a save can go: a VIP user, one
 * free local save left, no saves left (VIP screen or reward video), a cancelled payment, share,
 * and edit again. Saved works are seen through EvtVideoEdit events collected from EventBus, and
 * the target file's presence shows whether anything was written. tearDown unregisters from the bus
 * and clears userInfo so no test leaks into the next.
 */
package com.cynera.record.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.cynera.record.R;
import com.cynera.record.app.MainApplication;
import com.cynera.record.bean.response.UserVo;
import com.norbelia.screenrec.evt.EvtVideoEdit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import apache.rio.kluas_base.utils.SPUtils;

@RunWith(RobolectricTestRunner.class)
public class EditResultPreviewActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Filled on the posting thread by onEvtVideoEdit, one path per saved work.
     */
    private final List<String> mSavedWorks = new ArrayList<>();
    private String mSource, mTarget;

    @Subscribe
    public void onEvtVideoEdit(EvtVideoEdit evt) {
        mSavedWorks.add(evt.getFilePath());
    }

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The default bus is process-wide, so registration is undone in tearDown.
        EventBus.getDefault().register(this);
        Media.forgetFileProviderRoots();
        mSource = Media.video(tmp.getRoot(), "result.mp4", 1, false);
        // The target is not created here, so its absence later shows that nothing was saved.
        mTarget = RuntimeEnvironment.getApplication().getExternalCacheDir() + "/clip/result.mp4";
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        Media.forgetFileProviderRoots();
        MainApplication.userInfo = null;
    }

    /**
     * Takes the intent actionStartForResult would start, with the given type, the flag true, two
     * labels and request code 56, and builds the activity from it.
     */
    private Activity open(int type) {
        Intent intent = Media.intentOf(a -> EditResultPreviewActivity.actionStartForResult(a, mSource, mTarget, type,
                true, "预览效果", "再次编辑", 56));
        return Robolectric.buildActivity(EditResultPreviewActivity.class, intent).setup().get();
    }

    /**
     * A new UserVo with only the vip field set; tests that never call this keep userInfo null.
     */
    private static void vip(int vip) {
        MainApplication.userInfo = new UserVo();
        MainApplication.userInfo.setVip(vip);
    }

    @Test
    public void vipSavesTheResultAsAWork() throws Exception {
        vip(1);
        Activity activity = open(EditResultPreviewActivity.KPreViewTypeVideoSaveEditShare);
        activity.findViewById(R.id.tv_action_save).performClick();

        // The saved work is a byte-for-byte copy of the source.
        assertArrayEquals(Files.readAllBytes(new File(mSource).toPath()), Files.readAllBytes(new File(mTarget).toPath()));
        assertEquals(List.of(mTarget), mSavedWorks);
        assertTrue(activity.isFinishing());
        // The result extra tells the caller that save, not edit, was clicked.
        assertEquals("preview_result_save_click", shadowOf(activity).getResultIntent().getStringExtra("preview_result"));
    }

    @Test
    public void aFreeSaveLeftIsUsedUp() {
        // One free local save left: saving uses it up, leaving 0.
        SPUtils.put(MainApplication.getInstance(), "video_local_times_remain", 1);
        Activity activity = open(EditResultPreviewActivity.KPreViewTypeVideoSaveEditShare);
        activity.findViewById(R.id.tv_action_save).performClick();

        assertTrue(new File(mTarget).isFile());
        // The default of -1 makes a missing key fail the check.
        assertEquals(0, SPUtils.get(MainApplication.getInstance(), "video_local_times_remain", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutFreeSavesTheVipScreenOrTheRewardVideoIsOffered() {
        // No local saves left, but video_server_times_use of 1 makes the free-save button visible.
        SPUtils.put(MainApplication.getInstance(), "video_local_times_remain", 0);
        SPUtils.put(MainApplication.getInstance(), "video_server_times_use", 1);
        Activity activity = open(EditResultPreviewActivity.KPreViewTypeVideoSaveEditShare);
        View free = activity.findViewById(R.id.tv_action_save_free);
        assertEquals(View.VISIBLE, free.getVisibility());

        // Without VIP or local saves, save opens the VIP center instead of writing.
        activity.findViewById(R.id.tv_action_save).performClick();
        assertEquals(VIPCenterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        free.performClick();
        // With no ad available, the reward path only shows a toast, writes no file and keeps the
        // screen open.
        assertEquals("暂无广告", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(mTarget).exists());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withoutPaymentTheVipScreenSavesNothing() {
        Activity activity = open(EditResultPreviewActivity.KPreViewTypeVideoSaveEditShare);
        activity.findViewById(R.id.tv_action_save).performClick();
        // The VIP screen is answered as cancelled with is_pay_success false; nothing is written
        // and the preview stays open.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED,
                new Intent().putExtra("is_pay_success", false));

        assertFalse(new File(mTarget).exists());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void shareSavesAndHandsOnTheSavedFile() {
        vip(1);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            filter.addDataType("video/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        // The component's package is the one the share intent must be addressed to.
        ComponentName wechat = new ComponentName("com.tencent.mm", "com.tencent.mm.ShareActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(wechat);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(wechat, filter);

        Activity activity = open(EditResultPreviewActivity.KPreViewTypeVideoSaveShare);
        activity.findViewById(R.id.tv_action_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ds_iv_wx).performClick();

        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.tencent.mm", share.getPackage());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream points at the saved target under clip, not at the source; the URI is the
        // failure message.
        assertTrue(stream.toString(), stream.getPath().endsWith("/clip/result.mp4"));
        assertTrue(new File(mTarget).isFile());
    }

    @Test
    public void editAgainReturnsWithoutSaving() {
        vip(1);
        Activity activity = open(EditResultPreviewActivity.KPreViewTypeVideoSaveEditShare);
        // With the save-edit-share type, tv_action_share acts as edit again: it returns the edit
        // result and writes nothing.
        activity.findViewById(R.id.tv_action_share).performClick();

        assertEquals("preview_result_edit_click", shadowOf(activity).getResultIntent().getStringExtra("preview_result"));
        assertFalse(new File(mTarget).exists());
    }
}
