/*
 * Robolectric test of the FloatWindowInstance singleton: opening twice must leave one overlay
 * button, hiding must remove it, and the listener must see one show and then one hide. The button
 * is counted as the ImageView windows held by the shadow window manager.
 */
package com.norbelia.floatwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;
import android.view.WindowManager;
import android.widget.ImageView;

import com.norbelia.floatwindow.interfaces.ViewStateListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The floating window: the recording tab opens it each time its view is made, so a second open
 * must not add a second button.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatWindowInstanceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Counts only ImageView instances among all views added to the app's window manager; other
     * views are ignored.
     */
    private int floatWindows() {
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        return (int) ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().stream()
                .filter(v -> v instanceof ImageView).count();
    }

    @Test
    public void openAndHideShowTheOverlayButton() {
        List<String> states = new ArrayList<>();
        FloatWindowInstance window = FloatWindowInstance.getInstance();
        // Only onShow and onHide are recorded; the other callbacks do nothing.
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
        // The second open must neither add a view nor report a second show, since the states list
        // expects a single "show".
        window.openFloat();
        assertEquals(1, floatWindows());
        // Hiding removes the view from the window manager rather than making it invisible, so the
        // count drops to 0.
        window.hideFloat();
        assertEquals(0, floatWindows());
        assertFalse(window.isShowFloat());
        assertEquals(List.of("show", "hide"), states);
    }
}
