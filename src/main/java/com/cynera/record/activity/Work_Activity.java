/*
 * Shows a single-titled ViewPager linked to a TabLayout, with a tap on the title view closing the
 * screen. initView clears the fragment list, builds the adapter from it with one title, sets the
 * adapter and then links the tabs in fixed mode. The data, listener and ButterKnife hooks have
 * empty bodies.
 */
package com.cynera.record.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import apache.rio.kluas_base.base.BaseActivity;

import com.google.android.material.tabs.TabLayout;
import com.cynera.record.R;
import com.cynera.record.adapter.FragmentDatePagerAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;

import tino.library.customeview.CustomTitleBar;

public class Work_Activity extends BaseActivity {

    private CustomTitleBar title;
    TabLayout dateTabLayout;
    ViewPager dateViewPager;
    /**
     * The adapter receives this same list instance; initTabList empties it first.
     */
    private ArrayList<Fragment> list = new ArrayList<>();
    private FragmentDatePagerAdapter madapter;
    private RxPermissions mRxPermissions;
    private ImageView ibn_back;


    @Override
    protected void initView(Bundle savedInstanceState) {
        ibn_back = (ImageView) findViewById(R.id.as_iv_bask);
        dateViewPager = (ViewPager) findViewById(R.id.date_viewPager);
        dateTabLayout = (TabLayout) findViewById(R.id.date_tab);
        // The title view closes the screen; ibn_back is looked up but gets no listener.
        findViewById(R.id.gossip_title).setOnClickListener(v -> finish());


        initTabList();
        madapter = new FragmentDatePagerAdapter(getSupportFragmentManager(),
                mContext, list,new String[]{"视频作品"});
        dateViewPager.setAdapter(madapter);
        dateViewPager.setCurrentItem(0);
        // Builds the tabs from the adapter's titles, so it must come after setAdapter.
        dateTabLayout.setupWithViewPager(dateViewPager);
        //每个tab定宽
        dateTabLayout.setTabMode(TabLayout.MODE_FIXED);
        dateTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            //选中时调用
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            //没有选中时调用
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            //复位时调用
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });
    }

    /**
     * 清空页面列表
     */
    private void initTabList() {

        // Clears the list in place, so the adapter built right after this sees it empty.
        list.clear();



    }


    @Override
    protected int getLayoutId() {
        return R.layout.work_activity;
    }

    @Override
    protected void bindButterKnife() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
