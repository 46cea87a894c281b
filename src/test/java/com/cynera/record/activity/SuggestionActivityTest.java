/*
 * Tests the feedback screen: a filled form reaches the stub server with the current user's id and
 * closes the screen, while an empty one is refused. Both tests build the activity in setUp before
 * any login. In the first test the user logs in only afterwards and the stored userId must still
 * match, so the id has to be read when submit is pressed.
 */
package com.cynera.record.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import com.cynera.record.R;
import com.cynera.record.TestServer;
import com.cynera.record.app.MainApplication;
import com.cynera.record.bean.response.UserVo;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SuggestionActivityTest {
    private StubServer server;
    private SuggestionActivity activity;

    @Before
    public void setUp() {
        server = TestServer.start();
        activity = Robolectric.buildActivity(SuggestionActivity.class, new Intent(MainApplication.getInstance(), SuggestionActivity.class)).setup().get();
    }

    @Test
    public void feedbackWithContactReachesTheServer() {
        UserVo user = TestServer.login("suggest-" + System.nanoTime());
        // The stub server's feedback list is shared across tests, so the checks use the change in
        // its size rather than an absolute count.
        int before = server.feedback.size();
        ((EditText) activity.findViewById(R.id.as_et_suggestion)).setText("录完的视频没有声音");
        ((EditText) activity.findViewById(R.id.as_et_contact)).setText("13800000000");
        activity.findViewById(R.id.btn_submit).performClick();
        // The screen finishes only after a successful submission, so its finishing marks that the
        // request has completed.
        TestServer.await(activity::isFinishing);

        // The newest feedback is the last entry in the list, and it carries the message, the
        // contact number and the user id as JSON fields.
        JsonObject stored = server.feedback.get(server.feedback.size() - 1);
        assertEquals(before + 1, server.feedback.size());
        assertEquals("录完的视频没有声音", stored.get("message").getAsString());
        assertEquals("13800000000", stored.get("mobile").getAsString());
        assertEquals(user.getId(), stored.get("userId").getAsLong());
        assertEquals("反馈成功，感谢您的反馈!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFeedbackIsRefused() {
        int before = server.feedback.size();
        activity.findViewById(R.id.btn_submit).performClick();
        // Waits for any toast at all, then checks it is the empty-content refusal, with no
        // feedback stored and the screen still open.
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.feedback.size());
        assertFalse(activity.isFinishing());
    }
}
