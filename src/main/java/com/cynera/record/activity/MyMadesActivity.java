/*
 * Hosts a two-page pager of MyMadesFragment instances, with video at page 0 and photo at page 1,
 * under a title bar that has one tab label per page and a single shared action label. Each page
 * keeps its own select state in this activity. Clicking the action label advances the current
 * page's state and tells that fragment to enter delete mode, select all, select none or leave
 * delete mode. Swipes and tab clicks both end in onPageSelected, which moves the focus marker and
 * restores the action label from the new page's stored state. A fragment's delete callback resets
 * that page to idle.
 */
package com.cynera.record.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.green.mainlibrary.app.BaseActivity;
import com.cynera.record.R;
import com.cynera.record.activity.fragment.MyMadesFragment;
import com.tino.tino_statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class MyMadesActivity extends BaseActivity {

    private FrameLayout mTitleBackFrameLayout;
    private TextView mTitleVideoTextView;
    private View mTitleVideoFocusView;
    private TextView mTitlePhotoTextView;
    private View mTitlePhotoFocusView;
    private TextView mTitleActionTextView;

    private ViewPager mMainViewPager;
    MainFragmentStatePagerAdapter mMainFragmentStatePagerAdapter;

    /**
     * Index of the page the action label acts on. It is -1 until initData sets it to 0, and
     * afterwards onPageSelected and switchFragment keep it in step with the pager. The action
     * click uses it directly as a list index, so it must be 0 or 1 by then.
     */
    private int mCurrentFragmentIndex = -1;
    private List<MyMadesFragment> mFragmentList = new ArrayList<>();
    // 视频与照片的选择状态
    private ESelectState mVideoFragmentSelectState;
    /**
     * Both states start null, which every reader treats the same as EIdle. Each value names what
     * the next action click will do, matching the label text.
     */
    private ESelectState mPhotoFragmentSelectState;

    /**
     * Starts this screen from the given activity with a plain explicit intent and no extras.
     */
    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, MyMadesActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_mades;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setFullView(this).setTextBlack(false);

        mTitleBackFrameLayout = findViewById(R.id.fl_title_back);
        mTitleVideoTextView = findViewById(R.id.tv_video_title);
        mTitleVideoFocusView = findViewById(R.id.view_video_title_focus);
        mTitlePhotoTextView = findViewById(R.id.tv_photo_title);
        mTitlePhotoFocusView = findViewById(R.id.view_photo_title_focus);
        mTitleActionTextView = findViewById(R.id.tv_title_action);
        mMainViewPager = findViewById(R.id.vp_main);

        // Page 0 is shown first, so its marker starts visible; onPageSelected keeps the two
        // markers in step afterwards.
        mTitleVideoFocusView.setVisibility(View.VISIBLE);
        mTitlePhotoFocusView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initData() {
        final MyMadesFragment videoFragment = new MyMadesFragment();
        // Only the first fragment is flagged as video; the second keeps the fragment's default.
        // List order fixes pager position, so index 0 is video and 1 is photo.
        videoFragment.setIsVideo(true);
        mFragmentList.add(videoFragment);
        // The fragment calls this after a delete. It leaves delete mode and puts the shared button
        // and the page's select cycle back to the start.
        videoFragment.setOnDeleteModeChangeListener(new MyMadesFragment.OnDeleteStateListener() {
            @Override
            public void onDeleted() {
                mFragmentList.get(0).setIsDeleteMode(false);
                // 重置状态
                mTitleActionTextView.setText("删除");
                mVideoFragmentSelectState = ESelectState.EIdle;
            }
        });

        final MyMadesFragment photoFragment = new MyMadesFragment();
        mFragmentList.add(photoFragment);
        photoFragment.setOnDeleteModeChangeListener(new MyMadesFragment.OnDeleteStateListener() {
            @Override
            public void onDeleted() {
                mFragmentList.get(1).setIsDeleteMode(false);
                // 重置状态
                mTitleActionTextView.setText("删除");
                mPhotoFragmentSelectState = ESelectState.EIdle;
            }
        });

        // The adapter serves fragments straight from mFragmentList, so both fragments must be
        // added before this.
        mMainFragmentStatePagerAdapter = new MainFragmentStatePagerAdapter(getSupportFragmentManager());
        mMainViewPager.setAdapter(mMainFragmentStatePagerAdapter);
        mMainViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Recording the index here lets swipes, and not only tab clicks, retarget the
                // action label.
                mCurrentFragmentIndex = i;
                if (i == 0) {
                    mTitleVideoFocusView.setVisibility(View.VISIBLE);
                    mTitlePhotoFocusView.setVisibility(View.INVISIBLE);
                } else if (i == 1) {
                    mTitleVideoFocusView.setVisibility(View.INVISIBLE);
                    mTitlePhotoFocusView.setVisibility(View.VISIBLE);
                }

                // A page that was never acted on still has a null state and shows the idle label,
                // the same as EIdle. Example: after select-all on video, its state is
                // EUnSelectAll. Swiping to an untouched photo page shows 删除, and swiping back
                // shows 全不选.
                ESelectState selectState = null;
                if (mCurrentFragmentIndex == 0) {
                    selectState = mVideoFragmentSelectState;
                } else if (mCurrentFragmentIndex == 1) {
                    selectState = mPhotoFragmentSelectState;
                }

                if (selectState != null && selectState != ESelectState.EIdle) {
                    if (selectState == ESelectState.ESelectAll) {
                        mTitleActionTextView.setText("全选");
                    } else if (selectState == ESelectState.EUnSelectAll) {
                        mTitleActionTextView.setText("全不选");
                    } else if (selectState == ESelectState.EDeselect) {
                        mTitleActionTextView.setText("取消选择");
                    }
                } else {
                    mTitleActionTextView.setText("删除");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // With two pages this keeps both fragments attached, so each keeps its delete mode and
        // selection while off screen.
        mMainViewPager.setOffscreenPageLimit(2);

        // Setting the index first means switchFragment(0) finds nothing to change. The pager stays
        // on its default first page without a scroll and without firing onPageSelected.
        mCurrentFragmentIndex = 0;
        switchFragment(0);
    }

    @Override
    protected void initEvent() {
        mTitleBackFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mTitleVideoTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTitleVideoFocusView.setVisibility(View.VISIBLE);
                mTitlePhotoFocusView.setVisibility(View.INVISIBLE);

                switchFragment(0);
            }
        });

        mTitlePhotoTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTitleVideoFocusView.setVisibility(View.INVISIBLE);
                mTitlePhotoFocusView.setVisibility(View.VISIBLE);

                switchFragment(1);
            }
        });

        mTitleActionTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyMadesFragment myMadesFragment = null;
                ESelectState selectState = null;
                ESelectState nextSelectState = null;

                // Takes the fragment for the current page. The state fields are read and written
                // for the same index, so the label, the fragment and the stored state move
                // together.
                myMadesFragment = mFragmentList.get(mCurrentFragmentIndex);

                if (mCurrentFragmentIndex == 0) {
                    selectState = mVideoFragmentSelectState;
                } else if (mCurrentFragmentIndex == 1) {
                    selectState = mPhotoFragmentSelectState;
                }
                // Advances a four-step cycle in which the stored state is the action this click
                // performs and the label shows the next one. Idle enters delete mode and shows 全选.
                // ESelectAll selects every item and shows 全不选. EUnSelectAll clears the selection
                // and shows 取消选择. EDeselect leaves delete mode and shows 删除, returning to idle.
                if (selectState != null && selectState != ESelectState.EIdle) {
                    if (selectState == ESelectState.ESelectAll) {
                        nextSelectState = ESelectState.EUnSelectAll;
                        mTitleActionTextView.setText("全不选");
                        myMadesFragment.selectAll(true);
                    } else if (selectState == ESelectState.EUnSelectAll) {
                        nextSelectState = ESelectState.EDeselect;
                        mTitleActionTextView.setText("取消选择");
                        myMadesFragment.selectAll(false);
                    } else if (selectState == ESelectState.EDeselect) {
                        nextSelectState = ESelectState.EIdle;
                        mTitleActionTextView.setText("删除");
                        myMadesFragment.setIsDeleteMode(false);
                    }
                } else {
                    nextSelectState = ESelectState.ESelectAll;
                    mTitleActionTextView.setText("全选");
                    myMadesFragment.setIsDeleteMode(true);
                }

                // Writes the new state back only for the page that was acted on; the other page's
                // cycle is untouched.
                if (mCurrentFragmentIndex == 0) {
                    mVideoFragmentSelectState = nextSelectState;
                } else if (mCurrentFragmentIndex == 1) {
                    mPhotoFragmentSelectState = nextSelectState;
                }
            }
        });
    }

    /**
     * 切换分页
     *
     * @param index 要切换到的分页索引
     */
    private void switchFragment(int index) {
        // Skips the pager call when it is already on the requested page. Otherwise the index is
        // updated before setCurrentItem, so it is correct even before onPageSelected runs, and the
        // pager scrolls with animation.
        if (mCurrentFragmentIndex != index) {
            mCurrentFragmentIndex = index;
            mMainViewPager.setCurrentItem(index, true);
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly; the back key does not first leave delete mode.
        finish();
    }

    /**
     * Serves the two prebuilt fragments by position instead of creating new ones.
     */
    class MainFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
        public MainFragmentStatePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public Parcelable saveState() {
            // Returning null gives the pager no saved fragment state for this adapter, so pages
            // are not restored from earlier state.
            return null;
        }
    }

    /**
     * Per-page step in the action-label cycle; the action click handler sets the order.
     */
    private enum ESelectState {
        EIdle,
        // 全选
        ESelectAll,
        // 全不选
        EUnSelectAll,
        // 取消选择
        EDeselect
    }
}
