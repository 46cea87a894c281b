/*
 * Checks the editor drafts screen. The test opens the video editor twice through MediaApplication,
 * which keeps two drafts, and then opens EditVedioActivity. The screen must list both drafts, open
 * the first in EditorStandInActivity with its draft id, and delete it once the dialog is
 * confirmed. After that, one other draft is left in both the adapter and the editor's own list.
 */
package com.cynera.record.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.cynera.record.R;
import com.cynera.record.adapter.DraftAdapter;
import com.huawei.hms.videoeditor.ui.api.DraftInfo;
import com.huawei.hms.videoeditor.ui.api.EditorStandInActivity;
import com.huawei.hms.videoeditor.ui.api.MediaApplication;
import com.huawei.hms.videoeditor.ui.api.VideoEditorLaunchOption;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class EditVedioActivityTest {

    @Before
    public void setUp() {
        // Work subscribed on the io scheduler runs at once on the calling thread, so idling the
        // main looper is enough to see its results; tearDown resets the plugins so other tests get
        // the usual schedulers.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /**
     * Runs main-looper tasks due within one second, including delayed posts.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void listsOpensAndDeletesEditorDrafts() {
        Application app = RuntimeEnvironment.getApplication();
        // each opening of the editor (as the tools tab does) keeps a draft
        for (int i = 0; i < 2; i++)
            MediaApplication.getInstance().launchEditorActivity(app, new VideoEditorLaunchOption.Builder().setStartMode(1).build());

        EditVedioActivity activity = Robolectric.buildActivity(EditVedioActivity.class).setup().get();
        idle();
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
        DraftAdapter adapter = (DraftAdapter) recyclerView.getAdapter();
        // The two launches above give exactly two drafts, and the empty label is hidden.
        assertEquals(2, adapter.getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_empty).getVisibility());
        // The RecyclerView creates no child views until it is measured and laid out, so
        // getChildAt(0) would be null without these two calls.
        recyclerView.measure(1080, 1920);
        recyclerView.layout(0, 0, 1080, 1920);

        // open the first draft in the editor
        DraftInfo first = adapter.getItem(0);
        recyclerView.getChildAt(0).findViewById(R.id.item_view).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditorStandInActivity.class.getName(), next.getComponent().getClassName());
        // The draft id reaches the editor through the KDraftId extra.
        assertEquals(first.getDraftId(), next.getStringExtra(EditorStandInActivity.KDraftId));
        idle();

        // delete it after the confirmation
        recyclerView.getChildAt(0).findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        idle();
        List<DraftInfo> left = MediaApplication.getInstance().getDraftList();
        assertEquals(1, left.size());
        // The remaining draft's id differs from the first one, so the delete removed the item that
        // was clicked.
        assertFalse(left.get(0).getDraftId().equals(first.getDraftId()));
        assertEquals(1, adapter.getItemCount());
    }
}
