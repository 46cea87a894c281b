/*
 * Pastes share text into the link watermark eraser and follows it through to the preview. start
 * fills the input and taps the action button. The first test serves a generated clip from the
 * local test server, polls the main looper until the preview starts, then compares colour changes
 * in two corners of the frame. The second test feeds text with no link and expects a refusal toast
 * and no new activity.
 */
package com.cynera.record.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.cynera.record.R;
import com.cynera.record.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VideoLinkMarkEraseActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Activity start(String pasted) {
        Intent intent = Media.intentOf(VideoLinkMarkEraseActivity::actionStart);
        Activity activity = Robolectric.buildActivity(VideoLinkMarkEraseActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_input)).setText(pasted);
        activity.findViewById(R.id.tv_action).performClick();
        return activity;
    }

    @Test
    public void sharedLinkIsErasedOnTheServerAndDownloadedToThePreview() {
        File clip = new File(Media.video(tmp.getRoot(), "shared.mp4", 2, true));
        // The route answers that path with the generated clip, so the link inside the pasted text
        // resolves to the local server.
        TestServer.start().route("share/shared.mp4", r -> clip);

        Activity activity = start("看看这个视频 http://main-service.example/share/shared.mp4 复制打开");
        Intent[] preview = new Intent[1];
        // Each poll advances the main looper clock by 1 s, so the 5 s request interval passes
        // after a few polls instead of the test waiting in real time.
        Media.await(() -> {
            // the screen asks for the result every 5 s
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return (preview[0] = shadowOf(activity).getNextStartedActivity()) != null;
        });

        assertEquals(EditResultPreviewActivity.class.getName(), preview[0].getComponent().getClassName());
        assertEquals(1, preview[0].getIntExtra(EditResultPreviewActivity.KPreviewType, 0));
        String out = preview[0].getStringExtra(EditResultPreviewActivity.KPreviewSourcePath);
        assertEquals(2.0, Media.duration(out), 0.2);
        // The top-left strip, a third of the width and an eighth of the height, is expected to
        // change; the same-sized strip in the bottom-right corner, offset by two thirds and seven
        // eighths, is the control.
        double erased = Colour.difference(clip.getPath(), out, "iw/3:ih/8:0:0");
        double untouched = Colour.difference(clip.getPath(), out, "iw/3:ih/8:iw*2/3:ih*7/8");
        // The erased strip must differ by more than twice the control plus 1, so encoding noise
        // alone cannot pass; for example a control of 3 needs an erased value above 7.
        assertTrue(erased + " vs " + untouched, erased > 2 * untouched + 1);
    }

    @Test
    public void textWithoutAWebLinkIsRefused() {
        Activity activity = start("没有链接的分享文字");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("请粘贴合法的视频文件链接再去水印！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
