/*
 * Shows a row of template-category tabs over a swipeable pager, with one child page per category,
 * filled from a single server request. initData fetches the category list and skips hot-labelled
 * entries. Each remaining category gets a tab, a TemplateTypeFragment and an entry in
 * mTemplateTypeList, always added in the same order, so one index means the same category in all
 * three. Tab taps go through switchFragment, which maps a type id to that shared index. Page
 * swipes update the index and the tab highlight directly, so the two inputs stay in step.
 */
package com.cynera.record.activity.fragment;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.green.mainlibrary.app.BaseFragment;
import com.cynera.record.R;
import com.cynera.record.bean.BaseEntity;
import com.cynera.record.bean.response.VideoModelTypeVo;
import com.cynera.record.net.MethodsRequest;
import com.cynera.record.net.retrofit.BaseObserver;
import com.cynera.record.view.SpannableTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 模板
 *
 */
public class TemplateFragment extends BaseFragment{

    private TextView mTvState;
    private SpannableTabLayout mCtlTop;
    private ViewPager mVpMain;
    /**
     * Categories that own a page, in pager order; null until the first non-empty response arrives.
     */
    private List<VideoModelTypeVo> mTemplateTypeList;

    /**
     * Pager position that is currently shown; -1 means none yet, which makes the next
     * switchFragment call always move the pager.
     */
    private int mCurrentFragmentIndex = -1;
    private TemplateTypeFragmentStatePagerAdapter mainFragmentStatePagerAdapter;
    /**
     * Pages backing the adapter, index-aligned with mTemplateTypeList; the adapter reads this list
     * directly, so it must change only together with notifyDataSetChanged.
     */
    private List<Fragment> fragments = new ArrayList();

    @Override
    protected void initView(View view) {
        mTvState = (TextView) view.findViewById(R.id.tv_state);
        mCtlTop = (SpannableTabLayout) view.findViewById(R.id.ctl_top);
        mVpMain = (ViewPager) view.findViewById(R.id.vp_main);

        mainFragmentStatePagerAdapter = new TemplateTypeFragmentStatePagerAdapter(getChildFragmentManager());
        mVpMain.setAdapter(mainFragmentStatePagerAdapter);
        // Keeps up to two pages on each side of the current one alive, so nearby categories keep
        // their loaded lists while swiping.
        mVpMain.setOffscreenPageLimit(2);
    }

    @Override
    protected void initData() {
        MethodsRequest.getTemplateTypeList(new BaseObserver<BaseEntity<List<VideoModelTypeVo>>>() {
            @Override
            public void onNext(BaseEntity<List<VideoModelTypeVo>> response) {
                // A missing body is handled like a network error: show the failure text and a
                // toast.
                if(response == null || response.getData() == null) {
                    mTvState.setText("数据加载失败!");
                    mTvState.setVisibility(View.VISIBLE);
                    Toast.makeText(getContext(), "获取数据失败！", Toast.LENGTH_SHORT).show();
                    return;
                }
                List<VideoModelTypeVo> list = response.getData();
                if(list.size() > 0) {
                    boolean hasData = false;
                    // Sentinel for "no visible category found yet"; it is replaced by the id of
                    // the first non-hot item.
                    int firstTypeId = Integer.MIN_VALUE;
                    fragments.clear();
                    // Reset here so that switchFragment below treats position 0 as a change and
                    // moves the pager.
                    mCurrentFragmentIndex = -1;
                    if(mTemplateTypeList == null) {
                        mTemplateTypeList = new ArrayList<>();
                    }else{
                        mTemplateTypeList.clear();
                    }
                    for(int index = 0; index < list.size(); index++) {
                        VideoModelTypeVo item = list.get(index);
                        // Hot-labelled categories get no tab, no page and no list entry, which
                        // keeps the three collections aligned.
                        if(item.isHotLabel()) {
                            continue;
                        }
                        if(firstTypeId == Integer.MIN_VALUE) {
                            firstTypeId = item.getId();
                        }
                        View itemView = LayoutInflater.from(getContext())
                                .inflate(R.layout.layout_item_template_tab, null);
                        TextView tvTitle = itemView.findViewById(R.id.tv_title);
                        tvTitle.setText(item.getTemplateTypeName());
                        // The tab is keyed by the category id, which comes back as typeId in the
                        // tab click listener.
                        mCtlTop.addItem(item.getId(), itemView, item);

                        TemplateTypeFragment fragmentItem = new TemplateTypeFragment();
                        fragmentItem.setTemplate(item);
                        fragments.add(fragmentItem);

                        mTemplateTypeList.add(item);
                        hasData = true;
                    }
                    // hasData stays false when every item was hot-labelled; that case shows the
                    // empty-state text like an empty list. Example: [hot id 3, id 7, id 9] gives
                    // two pages, and firstTypeId is 7, which maps to position 0.
                    if(hasData) {
                        mTvState.setVisibility(View.INVISIBLE);
                        mainFragmentStatePagerAdapter.notifyDataSetChanged();
                        switchFragment(firstTypeId);
                    }else{
                        mTvState.setText("暂无数据!");
                        mTvState.setVisibility(View.VISIBLE);
                    }
                }else{
                    mTvState.setText("暂无数据!");
                    mTvState.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable error) {
                mTvState.setText("数据加载失败!");
                mTvState.setVisibility(View.VISIBLE);
                Toast.makeText(getContext(), "获取数据失败！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void initEvent() {
        mVpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // A swipe changes the page without calling switchFragment, so the index and the
                // tab highlight are updated here.
                mCurrentFragmentIndex = i;
                mCtlTop.setItemSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        mCtlTop.setTabItemClickListener(new SpannableTabLayout.OnTabItemClickListener() {
            @Override
            public void onClick(int typeId, Object data) {
                switchFragment(typeId);
            }
        });

        mCtlTop.setTabItemSelectListener(new SpannableTabLayout.OnTabItemSelectListener() {
            @Override
            public void onSelect(View view, boolean select, int index, Object data) {
                if(view==null) {
                    return;
                }
                // The focus indicator inside the tab view marks the selected tab; null tab views
                // are ignored.
                View viewFocus = view.findViewById(R.id.view_focus);
                if(select) {
                    viewFocus.setVisibility(View.VISIBLE);
                }else{
                    viewFocus.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Finds the position of the category with this id by a linear search. An unknown id leaves
     * everything as it is. If the target is already current, nothing is redrawn, so a tap on the
     * selected tab does nothing.
     */
    private void switchFragment(int typeId) {
        int switchIndex = -1;
        for(int index = 0; index < mTemplateTypeList.size(); index++) {
            VideoModelTypeVo item = mTemplateTypeList.get(index);
            if(item.getId() == typeId) {
                switchIndex = index;
                break;
            }
        }
        if(switchIndex < 0) {
            return;
        }
        if(mCurrentFragmentIndex != switchIndex) {
            mCurrentFragmentIndex = switchIndex;
            mVpMain.setCurrentItem(mCurrentFragmentIndex, true);
            mCtlTop.setItemSelected(switchIndex);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_template;
    }

    /**
     * Serves pages straight from the fragments list by position, so getCount and getItem always
     * reflect that list.
     */
    class TemplateTypeFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

        public TemplateTypeFragmentStatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Returning null means the adapter's saved page states are not kept when the host saves
         * its state.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }
    }
}
