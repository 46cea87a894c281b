/*
 * Exercises the template detail screen against the stub server's template catalogue and
 * collections. open(long) looks a template up by id in the server's JSON and starts the screen
 * with it. make taps the make button, answers the photo picker with generated PNGs and delivers
 * them as the picker result. The making tests then read the video handed to the preview screen and
 * check its length, frames, sound and file name. A temporary folder holds the generated photos,
 * frames and videos, and the granted storage permissions and the user cleared in tearDown keep
 * each test independent.
 */
package com.cynera.record.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import com.cynera.record.R;
import com.cynera.record.TestServer;
import com.cynera.record.app.MainApplication;
import com.cynera.record.bean.response.VideoModelVo;
import com.cynera.record.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Set;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TemplateDetailActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        // The storage permissions are granted up front so the pick and save steps below have them
        // at run time.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        MainApplication.userInfo = null;
    }

    /**
     * Each template with a matching id replaces the previous one, so the last match wins, and an
     * unknown id passes null on to the screen.
     */
    private TemplateDetailActivity open(long id) {
        VideoModelVo.VideoBean template = null;
        for (JsonElement t : server.templates.getAsJsonArray("templates")) {
            if (t.getAsJsonObject().get("id").getAsLong() == id) template = new Gson().fromJson(t, VideoModelVo.VideoBean.class);
        }
        return open(template);
    }

    private TemplateDetailActivity open(VideoModelVo.VideoBean bean) {
        // The screen is launched with the intent Media.intentOf derives from actionStart and the
        // bean, rather than with a hand-built one.
        Intent intent = Media.intentOf(a -> TemplateDetailActivity.actionStart(a, bean));
        return Robolectric.buildActivity(TemplateDetailActivity.class, intent).setup().get();
    }

    /** Taps 制作同款 and answers the photo picker with count test pictures: a white one, then black ones. */
    private void make(Activity activity, int count) {
        activity.findViewById(R.id.tv_template_process).performClick();
        Intent picker = Media.awaitNext(activity);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        ClipData clip = null;
        for (int i = 0; i < count; i++) {
            // Each photo is a single 320x240 frame from a lavfi colour source: white for index 0
            // and black for the rest, so a frame of the result shows which photo it came from.
            Uri photo = Uri.fromFile(new File(Media.make(tmp.getRoot(), "photo" + i + ".png",
                    "-f", "lavfi", "-i", "color=c=" + (i == 0 ? "white" : "black") + ":s=320x240", "-frames:v", "1")));
            // The first photo creates the ClipData with an empty label and later ones are added as
            // items, which keeps the picking order. A count of 0 would deliver a null clip.
            if (clip == null) clip = ClipData.newRawUri("", photo);
            else clip.addItem(new ClipData.Item(photo));
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, picked);
    }

    private String frame(String video, double seconds) {
        // The seconds value is in the file name, so frames taken at different times do not
        // overwrite each other.
        return Media.make(tmp.getRoot(), "frame" + seconds + ".png", "-ss", "" + seconds, "-i", video, "-frames:v", "1");
    }

    private static int icon(Activity activity) {
        // Returns the resource id the title icon's drawable was created from, which tells the
        // collected icon from the uncollected one.
        return shadowOf(((ImageView) activity.findViewById(R.id.iv_title_action)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void collectAndUncollectFollowTheServer() {
        // Collecting needs a current user, and the server's collections are keyed by this id.
        long user = MyTemplateCollectionActivityTest.signIn().getId();
        Activity activity = open(201);

        activity.findViewById(R.id.iv_title_action).performClick();
        Media.await(() -> "收藏成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Set.of(201L), server.collections.get(user));
        assertEquals(R.mipmap.icon_collect_pre, icon(activity));

        activity.findViewById(R.id.iv_title_action).performClick();
        Media.await(() -> "取消收藏成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.collections.get(user).isEmpty());
        assertEquals(R.mipmap.icon_collect, icon(activity));
    }

    @Test
    public void makesTheVideoFromPickedPhotosAndSavesIt() {
        // signIn also stores the returned object as MainApplication.userInfo, so setting VIP on it
        // changes the app's current user.
        MyTemplateCollectionActivityTest.signIn().setVip(1); // a paid user, set by the test alone
        Activity activity = open(101);
        make(activity, 2);

        Intent preview = Media.awaitNext(activity);
        assertEquals(EditResultPreviewActivity.class.getName(), preview.getComponent().getClassName());
        String made = preview.getStringExtra("source_path"), target = preview.getStringExtra("target_path");
        // With two picked photos, template 101 gives a result about 3 s long, within 0.1 s.
        assertEquals(3.0, Media.duration(made), 0.1);
        // the bundled cover, then the photos in the order picked
        assertTrue(Media.firstFrameBrightness(frame(made, 1.5)) > 100);
        assertTrue(Media.firstFrameBrightness(frame(made, 2.5)) < 50);
        // named by the current time in millis, not seconds
        assertTrue(target, new File(target).getName().startsWith(Utils.formatDateTime(System.currentTimeMillis()).substring(0, 8)));
        assertTrue(target.endsWith("_101.mp4"));

        Activity result = Robolectric.buildActivity(EditResultPreviewActivity.class, preview).setup().get();
        result.findViewById(R.id.tv_action_save).performClick();
        // Pressing save must write the target file with the same 3 s length as the preview source.
        assertEquals(3.0, Media.duration(target), 0.1);
    }

    @Test
    public void aTemplateWithMusicIsMadeOverItsMusic() {
        Activity activity = open(102);
        make(activity, 1);

        String made = Media.awaitNext(activity).getStringExtra("source_path");
        // With one photo, template 102 gives a 2 s result whose first audio stream is AAC.
        assertEquals(2.0, Media.duration(made), 0.1);
        assertEquals("aac", Media.entry(made, "a:0", "stream=codec_name"));
    }

    @Test
    public void tooFewPhotosAreRefused() {
        Activity activity = open(101);
        make(activity, 1);

        // Template 101 refuses a single photo with a toast asking for at least two.
        assertEquals("请至少选择 2 张照片", ShadowToast.getTextOfLatestToast());
        Media.await(() -> true);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aTemplateThatCannotBeDownloadedIsReported() {
        // A bean with id 900 that is not in the server's catalogue, whose zip URL is expected to
        // fail to download.
        Activity activity = open(new Gson().fromJson("{\"id\":900,\"templateUrl\":\"http://main-service.example/none/900.zip\"}",
                VideoModelVo.VideoBean.class));
        activity.findViewById(R.id.tv_template_process).performClick();
        Media.await(() -> "下载模版资源失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backButtonClosesTheScreen() {
        Activity activity = open(201);
        activity.findViewById(R.id.fl_title_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
