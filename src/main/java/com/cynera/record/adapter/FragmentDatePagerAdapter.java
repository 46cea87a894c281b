/*
 * Supplies a ViewPager with fragments from a list given by the caller, and with tab titles from a
 * string array that is read in parallel by index and defaults to four titles.
 */
package com.cynera.record.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentDatePagerAdapter extends FragmentPagerAdapter {
    private final int PAGE_COUNT = 4;
    private String tableTitle[] = new String[]{"农历转换", "日期间隔", "日期推算", "世界时间"};
    private Context mContext;
    private List<Fragment> mFragmentTab;

    /**
     * This constructor starts with an empty fragment list and no Context, so the pager shows no
     * pages.
     */
    public FragmentDatePagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
        this.mFragmentTab = new ArrayList<>();
    }

    public FragmentDatePagerAdapter(FragmentManager fm, Context mContext,
                                    List<Fragment> fragmentTab) {
        super(fm);
        this.mContext = mContext;
        this.mFragmentTab = fragmentTab;
    }

    /**
     * Titles are read by index in getPageTitle, so the array needs at least as many entries as the
     * fragment list.
     */
    public FragmentDatePagerAdapter(FragmentManager fm, Context mContext,
                                    List<Fragment> fragmentTab, String[] tableTitle) {
        super(fm);
        this.mContext = mContext;
        this.mFragmentTab = fragmentTab;
        this.tableTitle = tableTitle;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentTab.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentTab.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws ArrayIndexOutOfBoundsException when position is past the end of tableTitle, for
        // example a fifth fragment with the default titles.
        return tableTitle[position];
    }

}
