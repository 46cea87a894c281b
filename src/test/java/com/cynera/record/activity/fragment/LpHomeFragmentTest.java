/*
 * Tests LpHomeFragment in a plain AppCompatActivity: the two recording buttons, the
 * floating-window checkbox and its menu, the labels fed by the settings screen, and the banner.
 * setUp builds a new host and fragment for every test and registers a StopListener on the default
 * EventBus, which captures the file path of a finished recording. tearDown unregisters the
 * listener and hides the floating window, so no overlay is left over for the next test. The
 * recording tests follow the ScreenShotActivity the tab starts, advance the main looper for the
 * recording time, stop with the same button, and inspect the file with ffprobe, which must be on
 * the PATH. Most clicks are followed by idling the main looper, because the fragment's reactions
 * run as posted tasks.
 */
package com.cynera.record.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import apache.rio.kluas_base.utils.PathUtils;
import apache.rio.kluas_base.utils.SPUtils;

import com.cynera.record.R;
import com.cynera.record.TestServer;
import com.cynera.record.bean.BaseEntity;
import com.cynera.record.net.MethodsRequest;
import com.cynera.record.net.retrofit.BaseObserver;
import com.cynera.record.activity.MainActivity;
import com.cynera.record.activity.VIPCenterActivity;
import com.cynera.record.app.MainApplication;
import com.norbelia.floatwindow.FloatWindowInstance;
import com.norbelia.floatwindow.dialog.FloatMenuDialog;
import com.norbelia.widget.CircleImgText;
import com.norbelia.screenrec.ScreenSettingActivity;
import com.norbelia.screenrec.ScreenShotActivity;
import com.norbelia.screenrec.evt.EvtScreenStop;
import com.norbelia.screenrec.utils.RecordSPUtils;
import com.stx.xhb.xbanner.XBanner;
import com.thl.thl_advertlibrary.activity.Fhad_WebPageActivity;
import com.thl.thl_advertlibrary.network.bean.AdvertModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The recording tab (tab 0 of the main screen), hosted in a plain activity.
 */
@RunWith(RobolectricTestRunner.class)
public class LpHomeFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private AppCompatActivity host;
    private LpHomeFragment fragment;

    /** Receives the recorder's stop event, as MainActivity does. */
    public static class StopListener {
        /**
         * Stays null until the stop event arrives; record() polls for it to become non-null. JUnit
         * creates a new test instance per method, so it starts null in every test.
         */
        String path;

        @Subscribe
        public void onStop(EvtScreenStop evt) {
            path = evt.getFilePath();
        }
    }

    private final StopListener stopListener = new StopListener();

    @Before
    public void setUp() {
        // Clears the static user so each test runs as a signed-out, non-VIP user; the VIP prompts
        // after one recording depend on this.
        MainApplication.userInfo = null;
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the activity before setup() runs onCreate, since AppCompat views
        // need an AppCompat theme when they are inflated.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        host = controller.setup().get();
        fragment = new LpHomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The default bus is shared by the whole process, so tearDown must unregister this
        // listener or it would keep receiving later tests' events.
        EventBus.getDefault().register(stopListener);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(stopListener);
        // FloatWindowInstance is a singleton; hiding it keeps floatWindows() at zero when the next
        // test begins.
        FloatWindowInstance.getInstance().hideFloat();
    }

    private View view(int id) {
        // Reads through the current fragment field, so the helpers follow the replacement fragment
        // in the banner test. requireView throws if that fragment has no view.
        return fragment.requireView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void click(int id) {
        view(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int floatWindows() {
        // Counts ImageView roots among all views added through the window manager.
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        // the floating button is the one overlay window that is an image (toasts are text)
        return (int) ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().stream()
                .filter(v -> v instanceof ImageView).count();
    }

    /** Runs the capture screen the tab started, records for the given time and stops with the button. */
    private String record(int startButton, Duration length) throws Exception {
        // The start button launched the capture screen from the host, so its intent is taken from
        // the host's queue.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ScreenShotActivity.class.getName(), next.getComponent().getClassName());
        // Setting up the capture screen starts the recording, which the label check below
        // confirms.
        Robolectric.buildActivity(ScreenShotActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("停止录屏", text(R.id.start_record_tv));
        // Advances the paused looper's clock by the given length and runs the tasks due in that
        // span; the duration assertions expect the file to match this length.
        shadowOf(Looper.getMainLooper()).idleFor(length);
        click(startButton);
        // Stopping finishes asynchronously, so this polls until the stop event has delivered the
        // file path.
        TestServer.await(() -> stopListener.path != null);
        assertEquals("开始录屏", text(R.id.start_record_tv));
        return stopListener.path;
    }

    private static String probe(String path, String stream, String entries) throws Exception {
        // With csv=p=0, ffprobe prints only the selected values, separated by commas. For example,
        // width,height,r_frame_rate gives "640,360,15/1", and the output is empty when no stream
        // matches.
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", stream,
                "-show_entries", entries, "-of", "csv=p=0", path).start();
        // Reads all of stdout before waiting, so a full pipe cannot block the process. Only stdout
        // is read, and -v error keeps stderr to errors.
        String out = new String(p.getInputStream().readAllBytes()).trim();
        p.waitFor();
        return out;
    }

    @Test
    public void recordsWithLandscapeButtonThenAsksForVip() throws Exception {
        // without the overlay permission the start button asks for it
        ShadowSettings.setCanDrawOverlays(false);
        click(R.id.start_record_heng);
        Intent asked = shadowOf(host).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());

        ShadowSettings.setCanDrawOverlays(true);
        // Turns the floating window on while overlays are allowed, as the other recording test
        // does before recording.
        click(R.id.cb_changer_float_window_open_hint);
        // These stored settings decide the encoded file. 640x360 at 15 fps is what the probe
        // expects as "640,360,15/1".
        RecordSPUtils.setVideoResolution(app, "640x360");
        RecordSPUtils.setVideoFramerate(app, 15);
        RecordSPUtils.setVideoBitrate(app, 1000);

        click(R.id.start_record_heng);
        String path = record(R.id.start_record_heng, Duration.ofSeconds(2));
        assertTrue(path.startsWith(PathUtils.PATH_RECORD_VIDEO));
        assertEquals("640,360,15/1", probe(path, "v:0", "stream=width,height,r_frame_rate"));
        assertEquals(2.0, Double.parseDouble(probe(path, "v:0", "format=duration")), 0.2);
        // bit_rate is reported in bits per second, so dividing by 1000 gives kbps. The bounds are
        // loose around the 1000 set above because the encoder does not hit its target exactly.
        int kbps = Integer.parseInt(probe(path, "v:0", "stream=bit_rate")) / 1000;
        assertTrue("bit rate " + kbps, kbps > 300 && kbps < 2000);
        // Audio recording is not switched off here, unlike in the portrait test, so the file must
        // carry an AAC track.
        assertEquals("aac", probe(path, "a:0", "stream=codec_name"));

        // the day's free recording is used up and the user is not VIP
        click(R.id.start_record_shu);
        // A second start on the same day, with no user signed in, opens the VIP center instead of
        // recording.
        Intent vip = shadowOf(host).getNextStartedActivity();
        assertEquals(VIPCenterActivity.class.getName(), vip.getComponent().getClassName());
    }

    @Test
    public void portraitButtonRecordsPortrait() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        click(R.id.cb_changer_float_window_open_hint);
        RecordSPUtils.setVideoResolution(app, "640x360");
        RecordSPUtils.setVideoFramerate(app, 15);
        RecordSPUtils.setOpenAudioRecord(app, false);

        click(R.id.start_record_shu);
        // The portrait button stores orientation 1 before the capture screen starts.
        assertEquals(1, RecordSPUtils.getOrientation(app));
        String path = record(R.id.start_record_shu, Duration.ofSeconds(1));
        // With the stored 640x360 and portrait orientation, the width and height swap to 360 by
        // 640.
        assertEquals("360,640", probe(path, "v:0", "stream=width,height"));
        // Stream selector "a" matches any audio stream; empty output means the file has none,
        // because audio was turned off above.
        assertEquals("", probe(path, "a", "stream=codec_name"));
    }

    @Test
    public void floatWindowCheckboxTurnsWindowOnAndOff() {
        ShadowSettings.setCanDrawOverlays(false);
        click(R.id.cb_changer_float_window_open_hint);
        // the overlay settings screen comes back refused
        Intent asked = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
        // A cancelled result with no data must leave the stored flag false, the box unchecked and
        // no floating button shown.
        shadowOf(host).receiveResult(asked, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SPUtils.getShowFloatSate(app));
        assertFalse(((CheckBox) view(R.id.cb_changer_float_window_open_hint)).isChecked());
        assertEquals(0, floatWindows());

        ShadowSettings.setCanDrawOverlays(true);
        // With overlays allowed, a single click turns the window on; a second click turns it off
        // again.
        click(R.id.cb_changer_float_window_open_hint);
        assertTrue(SPUtils.getShowFloatSate(app));
        assertEquals("悬浮框已开启", text(R.id.cb_float_tv));
        assertEquals(1, floatWindows());

        click(R.id.cb_changer_float_window_open_hint);
        assertFalse(SPUtils.getShowFloatSate(app));
        assertEquals("悬浮框关闭", text(R.id.cb_float_tv));
        assertEquals(0, floatWindows());
    }

    /** Taps the floating button and returns the menu it opens. */
    private Dialog openMenu() {
        // Taps the first ImageView root, which is the floating button. get() throws if the window
        // is not shown, so callers must enable it first.
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().stream()
                .filter(v -> v instanceof ImageView).findFirst().get().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu instanceof FloatMenuDialog && menu.isShowing());
        return menu;
    }

    private void tapMenuItem(int id) {
        Dialog menu = openMenu();
        menu.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Every menu item must dismiss the menu after its action.
        assertFalse(menu.isShowing());
    }

    @Test
    public void floatMenuSwitchesSoundAndOrientationRecordsAndGoesHome() {
        ShadowSettings.setCanDrawOverlays(true);
        click(R.id.cb_changer_float_window_open_hint);

        // The sound item turns audio recording off, and the orientation item switches to portrait
        // (1).
        tapMenuItem(R.id.main_voice_screen);
        assertFalse(RecordSPUtils.isOpenAudioRecord(app));
        tapMenuItem(R.id.main_ver_screen);
        assertEquals(1, RecordSPUtils.getOrientation(app));
        assertEquals("竖屏", ((CircleImgText) openMenu().findViewById(R.id.main_ver_screen)).getText());
        // Closes the menu opened for the label check, so the next tapMenuItem starts from a fresh
        // menu.
        ShadowDialog.getLatestDialog().dismiss();

        tapMenuItem(R.id.main_play_screen);
        // These screens are started from the application context, not from the host, so they are
        // read from the application's shadow.
        Intent capture = shadowOf(app).getNextStartedActivity();
        assertEquals(ScreenShotActivity.class.getName(), capture.getComponent().getClassName());
        // the menu's recording keeps the chosen orientation and uses the day's free recording
        assertEquals(1, RecordSPUtils.getOrientation(app));
        // A second recording from the menu on the same day opens the VIP center instead.
        tapMenuItem(R.id.main_play_screen);
        Intent vip = shadowOf(app).getNextStartedActivity();
        assertEquals(VIPCenterActivity.class.getName(), vip.getComponent().getClassName());

        tapMenuItem(R.id.main_home_screen);
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void settingsChosenShowInTheLabels() {
        click(R.id.ll_home_setting);
        // The settings screen is started for a result from the host.
        Intent settings = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(ScreenSettingActivity.class.getName(), settings.getComponent().getClassName());
        ScreenSettingActivity screen = Robolectric.buildActivity(ScreenSettingActivity.class, settings).setup().get();
        ((RadioGroup) screen.findViewById(R.id.rg_resolution)).getChildAt(0).performClick();
        ((RadioGroup) screen.findViewById(R.id.rg_bitrate)).getChildAt(3).performClick();
        ((RadioGroup) screen.findViewById(R.id.rg_framerate)).getChildAt(0).performClick();
        // Toggles the audio checkbox, which the fourth label then shows as muted.
        screen.findViewById(R.id.cb_audio).performClick();
        screen.finish();
        // The result is cancelled and has no data, yet the labels still change, so they must come
        // from the stored settings and not from the result. The first resolution radio maps to
        // 1080p, the fourth bitrate to 1000, and the first frame rate to 60.
        shadowOf(host).receiveResult(settings, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("1080p", text(R.id.record_setting_1));
        assertEquals("1000(kps)", text(R.id.record_setting_2));
        assertEquals("60(fps)", text(R.id.record_setting_3));
        assertEquals("静音", text(R.id.record_setting_4));
    }

    @Test
    public void bannerShowsTheServersAdverts() {
        TestServer.start();
        AtomicBoolean saved = new AtomicBoolean();
        // the advert list as the tools and works tabs load it into LitePal
        MethodsRequest.updateAdvert(app.getPackageName(), new BaseObserver<BaseEntity<List<AdvertModel>>>() {
            @Override
            public void onNext(BaseEntity<List<AdvertModel>> reply) {
                // Replaces any stored adverts with the server's list, so the banner sees only
                // those.
                LitePal.deleteAll(AdvertModel.class);
                LitePal.saveAll(reply.getData());
                saved.set(true);
            }
        });
        TestServer.await(saved::get);
        // The fragment is recreated after the save, so its new view is built from the adverts now
        // stored in LitePal.
        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        fragment = new LpHomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        XBanner banner = (XBanner) view(R.id.xhu_banner);
        // Both banner tests expect exactly one child in the banner.
        assertEquals(1, banner.getChildCount());
        ViewGroup item = (ViewGroup) banner.getChildAt(0);
        assertTrue(item.getChildAt(0) instanceof ImageView);
        item.performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(Fhad_WebPageActivity.class.getName(), opened.getComponent().getClassName());
        // The page opened is the URL carried by the server's advert.
        assertEquals("http://www.app.example/share.html", opened.getStringExtra(Fhad_WebPageActivity.KEY_URL));
    }

    @Test
    public void bannerWithoutAdvertsShowsLocalImageThatOpensVip() {
        // No adverts are loaded in this test, and the banner falls back to a single local image
        // whose click opens the VIP center.
        XBanner banner = (XBanner) view(R.id.xhu_banner);
        assertEquals(1, banner.getChildCount());
        ViewGroup item = (ViewGroup) banner.getChildAt(0);
        assertEquals(1, item.getChildCount());
        item.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent vip = shadowOf(host).getNextStartedActivity();
        assertEquals(VIPCenterActivity.class.getName(), vip.getComponent().getClassName());
    }
}
