/*
 * Robolectric test of TemplateFragment against the test server. The fragment loads its template
 * types and shows one tab per type, leaving out the hot type. Clicking a tab moves the ViewPager
 * and the focus marker. Each page's grid fills from the server, and clicking a cell starts
 * TemplateDetailActivity. Tabs and cells arrive asynchronously, so the test polls with Media.await
 * before it reads them.
 */
package com.cynera.record.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cynera.record.R;
import com.cynera.record.TestServer;
import com.cynera.record.activity.Media;
import com.cynera.record.activity.TemplateDetailActivity;
import com.cynera.record.view.SpannableTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TemplateFragmentTest {

    /**
     * Reads the label of a tab's item view, which SpannableTabLayout builds from the tv_title
     * layout.
     */
    private static String title(View tab) {
        return ((TextView) tab.findViewById(R.id.tv_title)).getText().toString();
    }

    /** No screen hosts TemplateFragment, so a plain FragmentActivity does: one tab per non-hot type, a grid per type. */
    @Test
    public void browsesTemplatesByTypeAndOpensOne() {
        // The server is started before the fragment is created, so the requests the fragment makes
        // get an answer.
        TestServer.start();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TemplateFragment fragment = new TemplateFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        SpannableTabLayout tabs = fragment.getView().findViewById(R.id.ctl_top);
        // Tabs exist only after the server replies, so the test waits until the first item view is
        // there.
        Media.await(() -> tabs.getItemView(0) != null);

        // the hot type "热门" gets no tab
        assertEquals("节日", title(tabs.getItemView(0)));
        assertEquals("相册", title(tabs.getItemView(1)));
        // A null third item means exactly two tabs are shown.
        assertNull(tabs.getItemView(2));
        assertEquals(View.VISIBLE, tabs.getItemView(0).findViewById(R.id.view_focus).getVisibility());

        tabs.getItemView(1).performClick();
        ViewPager pager = fragment.getView().findViewById(R.id.vp_main);
        // Clicking tab 1 moves the pager to page 1 and moves the visible focus marker from tab 0
        // to tab 1.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.INVISIBLE, tabs.getItemView(0).findViewById(R.id.view_focus).getVisibility());
        assertEquals(View.VISIBLE, tabs.getItemView(1).findViewById(R.id.view_focus).getVisibility());

        // Index 1 of the child fragments is taken as the page behind tab 1, which needs the pager
        // to have created that page.
        Fragment page = fragment.getChildFragmentManager().getFragments().get(1);
        RecyclerView grid = page.getView().findViewById(R.id.rcv_template);
        // The grid fills asynchronously, and this type is expected to hold exactly one template.
        Media.await(() -> grid.getChildCount() == 1);
        View cell = grid.getChildAt(0);
        assertEquals("美食日记", ((TextView) cell.findViewById(R.id.tv_template_title)).getText().toString());

        cell.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TemplateDetailActivity.class.getName(), next.getComponent().getClassName());
    }
}
