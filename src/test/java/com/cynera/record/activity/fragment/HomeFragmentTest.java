/*
 * Drives the two home fragments, HomeFragment and RecordHomeFragment, each in a fresh
 * AppCompatActivity, through every entry point they offer. Two videos made by Media.video are
 * published through a media content provider, so the video picker has exactly two items to show. A
 * blue 64x64 single-frame image is also made for the photo-watermark flow. For each tool tile, the
 * test follows the intent into VideoChooseActivity, picks both videos, confirms, and checks which
 * tool screen opens next. It then checks the link-erase tile, the gallery round trip, and the hot
 * templates loaded after TestServer.start().
 */
package com.cynera.record.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cynera.record.R;
import com.cynera.record.TestServer;
import com.cynera.record.activity.AudioChooseActivityTest;
import com.cynera.record.activity.ImageWaterMarkAddActivity;
import com.cynera.record.activity.Media;
import com.cynera.record.activity.TemplateDetailActivity;
import com.cynera.record.activity.VideoBuiltInAudioChangeActivity;
import com.cynera.record.activity.VideoChooseActivity;
import com.cynera.record.activity.VideoClipActivity;
import com.cynera.record.activity.VideoConcatActivity;
import com.cynera.record.activity.VideoLinkMarkEraseActivity;
import com.cynera.record.activity.VideoToGifActivity;
import com.cynera.record.activity.VideoWaterMarkAddActivity;
import com.cynera.record.activity.VideoWaterMarkEraseActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Gives the test a fresh directory, deleted afterwards, that holds the two videos and the
     * photo.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * TILES and TOOLS are parallel arrays, and the picker must receive TYPE i + 1 for index i, so
     * both arrays must be reordered together. For example, TILES[3] (ll_hot_gif) expects TYPE 4
     * and then VideoToGifActivity.
     */
    private static final int[] TILES = {R.id.ll_hot_jiancai, R.id.ll_hot_peiyue, R.id.ll_hot_pinjie, R.id.ll_hot_gif,
            R.id.ll_video_mark_erase, R.id.ll_video_mark_add};
    private static final Class<?>[] TOOLS = {VideoClipActivity.class, VideoBuiltInAudioChangeActivity.class,
            VideoConcatActivity.class, VideoToGifActivity.class, VideoWaterMarkEraseActivity.class,
            VideoWaterMarkAddActivity.class};

    /** Both home fragments: tool tiles through the picker, the photo watermark, and the server's hot templates. */
    @Test
    public void homeTilesAndHotTemplatesOpenTheirScreens() throws Exception {
        TestServer.start();
        // The static list is read by the MediaLibrary provider. It is cleared first because
        // entries left by another test would break the wait for exactly two grid rows.
        List<String> videos = AudioChooseActivityTest.sVideos;
        videos.clear();
        videos.add(Media.video(tmp.getRoot(), "a.mp4", 1, false));
        videos.add(Media.video(tmp.getRoot(), "b.mp4", 1, false));
        // Registers MediaLibrary under the "media" authority, so media queries made in the app
        // reach this list.
        Robolectric.setupContentProvider(AudioChooseActivityTest.MediaLibrary.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The same path is both the result handed back from the gallery and the value expected in
        // the watermark screen's extras.
        File photo = new File(tmp.getRoot(), "photo.png");
        Media.make(tmp.getRoot(), "photo.png", "-f", "lavfi", "-i", "color=c=blue:s=64x64", "-frames:v", "1");

        // Each fragment gets a new host activity, so no started intents carry over from the first
        // fragment's checks to the second's.
        for (Fragment fragment : new Fragment[]{new HomeFragment(), new RecordHomeFragment()}) {
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            // commitNow attaches the fragment synchronously, so host.findViewById finds its tiles
            // right away.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            ShadowActivity shadow = shadowOf(host);

            for (int i = 0; i < TILES.length; i++) {
                host.findViewById(TILES[i]).performClick();
                // getNextStartedActivity removes the intent from the queue, so each click must
                // start exactly one activity or later assertions read a stale intent.
                Intent pick = shadow.getNextStartedActivity();
                assertEquals(i + 1, pick.getIntExtra(VideoChooseActivity.TYPE, 0));
                Activity picker = Robolectric.buildActivity(VideoChooseActivity.class, pick).setup().get();
                RecyclerView grid = picker.findViewById(R.id.rcv_media_for_choose);
                // The grid fills asynchronously from the provider, so this polls until both video
                // rows are laid out.
                Media.await(() -> grid.getChildCount() == 2);
                grid.getChildAt(0).performClick();
                grid.getChildAt(1).performClick();
                picker.findViewById(R.id.tv_title_action).performClick();
                // The tool screen is started by the picker, not by the host, so it is read from
                // the picker's shadow.
                assertEquals(TOOLS[i].getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
            }
            host.findViewById(R.id.ll_link_mark_erase).performClick();
            assertEquals(VideoLinkMarkEraseActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

            host.findViewById(R.id.ll_image_mark_erase).performClick();
            // The image tile starts the gallery for a result. receiveResult returns a file Uri as
            // if a photo were chosen, and the fragment then starts ImageWaterMarkAddActivity.
            Intent gallery = shadow.getNextStartedActivityForResult().intent;
            shadow.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            Intent mark = shadow.getNextStartedActivity();
            assertEquals(ImageWaterMarkAddActivity.class.getName(), mark.getComponent().getClassName());
            // The extra's key is not named here; this takes the bundle's first key, so it relies
            // on the intent carrying a single extra.
            assertEquals(photo.getPath(), mark.getExtras().getString(mark.getExtras().keySet().iterator().next()));

            RecyclerView templates = host.findViewById(R.id.rcv_template_recommend);
            // The hot templates come from the server asynchronously, so this waits for both rows
            // before their titles are compared.
            TestServer.await(() -> templates.getChildCount() == 2);
            assertEquals("旅行记录", ((TextView) templates.getChildAt(0).findViewById(R.id.tv_template_title)).getText().toString());
            assertEquals("美食日记", ((TextView) templates.getChildAt(1).findViewById(R.id.tv_template_title)).getText().toString());
            templates.getChildAt(1).performClick();
            assertEquals(TemplateDetailActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }
    }
}
