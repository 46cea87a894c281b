package com.norbelia.floatwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.ImageView;

import com.cynera.record.TestServer;
import com.norbelia.floatwindow.interfaces.ViewStateListener;
import com.norbelia.screenrec.ScreenShotActivity;
import com.norbelia.screenrec.evt.EvtScreenStart;
import com.norbelia.screenrec.evt.EvtScreenStop;
import com.norbelia.screenrec.utils.RecordSPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The floating window and the recording it starts and stops, as the recording tab and the float
 * menu use them.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatWindowInstanceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();
    private String stoppedPath;

    @Subscribe
    public void onStart(EvtScreenStart evt) {
        events.add("start");
    }

    @Subscribe
    public void onStop(EvtScreenStop evt) {
        stoppedPath = evt.getFilePath();
    }

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private int floatWindows() {
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        return (int) ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().stream()
                .filter(v -> v instanceof ImageView).count();
    }

    private static String probe(String path, String stream, String entries) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", stream,
                "-show_entries", entries, "-of", "csv=p=0", path).start();
        String out = new String(p.getInputStream().readAllBytes()).trim();
        p.waitFor();
        return out;
    }

    @Test
    public void openAndHideShowTheOverlayButton() {
        List<String> states = new ArrayList<>();
        FloatWindowInstance window = FloatWindowInstance.getInstance();
        window.setViewStateListener(new ViewStateListener() {
            public void onPositionUpdate(int x, int y) {
            }

            public void onShow() {
                states.add("show");
            }

            public void onHide() {
                states.add("hide");
            }

            public void onDismiss() {
            }

            public void onMoveAnimStart() {
            }

            public void onMoveAnimEnd() {
            }

            public void onBackToDesktop() {
            }
        });
        window.openFloat();
        window.openFloat();
        assertEquals(1, floatWindows());
        window.hideFloat();
        assertEquals(0, floatWindows());
        assertFalse(window.isShowFloat());
        assertEquals(List.of("show", "hide"), states);
    }

    @Test
    public void captureScreenRecordsUntilStoppedWithTheChosenSettings() throws Exception {
        RecordSPUtils.initRecordSPUtils(app);
        RecordSPUtils.setVideoResolution(app, "640x360");
        RecordSPUtils.setVideoFramerate(app, 15);
        RecordSPUtils.setVideoBitrate(app, 1000);
        RecordSPUtils.setOrientation(app, "1");
        FloatWindowInstance window = FloatWindowInstance.getInstance();

        Robolectric.buildActivity(ScreenShotActivity.class, new Intent(app, ScreenShotActivity.class)).setup();
        assertTrue(window.isRecording());
        assertEquals(List.of("start"), events);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        window.stopScreenRecorder();
        assertFalse(window.isRecording());
        TestServer.await(() -> stoppedPath != null);

        assertTrue(new File(stoppedPath).length() > 0);
        // portrait: the chosen 640x360 turned upright
        assertEquals("360,640,15/1", probe(stoppedPath, "v:0", "stream=width,height,r_frame_rate"));
        assertEquals("aac", probe(stoppedPath, "a:0", "stream=codec_name"));
        assertEquals(2.0, Double.parseDouble(probe(stoppedPath, "v:0", "format=duration")), 0.2);
        int kbps = Integer.parseInt(probe(stoppedPath, "v:0", "stream=bit_rate")) / 1000;
        assertTrue("bit rate " + kbps, kbps > 300 && kbps < 2000);
    }
}
