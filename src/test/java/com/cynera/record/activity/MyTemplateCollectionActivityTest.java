/*
 * Checks that the collections screen lists the signed-in user's collected templates and reacts
 * when one is uncollected elsewhere. The static signIn helper asks the stub server for the device
 * account through appStart and installs it as MainApplication.userInfo, and other tests reuse it.
 * The one test seeds the stub server's collections, opens the list, follows a row to the detail
 * screen and uncollects the template there. It then pauses and resumes the list and expects it to
 * be empty with the empty-state text visible.
 */
package com.cynera.record.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynera.record.R;
import com.cynera.record.TestServer;
import com.cynera.record.app.MainApplication;
import com.cynera.record.bean.BaseEntity;
import com.cynera.record.bean.response.UserVo;
import com.cynera.record.net.MethodsRequest;
import com.cynera.record.net.retrofit.BaseObserver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashSet;
import java.util.List;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyTemplateCollectionActivityTest {

    /** The device account of appStart becomes the current user. */
    static UserVo signIn() {
        // A one-element array lets the anonymous observer hand its result out, since a captured
        // local cannot be reassigned from inside it.
        UserVo[] user = new UserVo[1];
        MethodsRequest.appStart(new BaseObserver<BaseEntity<UserVo>>() {
            @Override
            public void onNext(BaseEntity<UserVo> entity) {
                user[0] = entity.getData();
            }
        });
        // The appStart answer arrives asynchronously, so the slot is read only after onNext has
        // filled it.
        TestServer.await(() -> user[0] != null);
        // Assigning and returning in one expression makes the fetched account the app's current
        // user and gives callers its id.
        return MainApplication.userInfo = user[0];
    }

    @After
    public void tearDown() {
        // userInfo is static, so clearing it keeps the next test from starting with this test's
        // account.
        MainApplication.userInfo = null;
    }

    @Test
    public void listsTheUsersCollectionsAndOpensOne() {
        StubServer server = TestServer.start();
        // Keys the stub server's collections by the signed-in user's id, with an insertion-ordered
        // set holding template 201 as the only collected item.
        server.collections.put(signIn().getId(), new LinkedHashSet<>(List.of(201L)));

        Intent intent = Media.intentOf(MyTemplateCollectionActivity::actionStart);
        ActivityController<MyTemplateCollectionActivity> controller = Robolectric.buildActivity(MyTemplateCollectionActivity.class, intent).setup();
        Activity activity = controller.get();
        RecyclerView grid = activity.findViewById(R.id.rcv_template);
        // The list fills asynchronously, so the checks wait until exactly one row, template 201,
        // has been laid out.
        Media.await(() -> grid.getChildCount() == 1);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_state).getVisibility());
        assertEquals("新年快乐", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_template_title)).getText().toString());

        grid.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TemplateDetailActivity.class.getName(), next.getComponent().getClassName());

        // uncollected on the detail screen: gone from the list on return
        TemplateDetailActivity detail = Robolectric.buildActivity(TemplateDetailActivity.class, next).setup().get();
        detail.findViewById(R.id.iv_title_action).performClick();
        Media.await(() -> "取消收藏成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.collections.get(MainApplication.userInfo.getId()).isEmpty());
        // The list is not recreated, so the empty checks below hold only if resuming reloads the
        // collections from the server.
        controller.pause().resume();
        assertEquals(0, grid.getAdapter().getItemCount());
        assertEquals("暂无数据！", ((TextView) activity.findViewById(R.id.tv_state)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_state).getVisibility());
    }
}
