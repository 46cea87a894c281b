/*
 * Items change only on the auto play timer or when the data or adapter is set again, and there is
 * no swiping and no indicator, unlike the XBanner library, whose items sit in a pager the user can
 * swipe.
 */
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the XBanner view: shows the items callers give it one at a time (each one an
 * ImageView, or the given item layout), filled by the caller's XBannerAdapter; auto play moves to
 * the next item every few seconds; a tap on an item reaches the caller's OnItemClickListener.
 */
public class XBanner extends FrameLayout {
    private static final long AUTO_PLAY_DELAY = 5000;

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private final List<Object> mData = new ArrayList<>();
    private int mLayoutResId;
    private XBannerAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;
    private int mCurrent;
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            if (getChildCount() > 1) {
                getChildAt(mCurrent).setVisibility(GONE);
                mCurrent = (mCurrent + 1) % getChildCount();
                getChildAt(mCurrent).setVisibility(VISIBLE);
            }
            postDelayed(this, AUTO_PLAY_DELAY);
        }
    };

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBannerData(List<?> data) {
        setBannerData(0, data);
    }

    public void setBannerData(int layoutResId, List<?> data) {
        mLayoutResId = layoutResId;
        mData.clear();
        mData.addAll(data);
        refresh();
    }

    public void loadImage(XBannerAdapter adapter) {
        mAdapter = adapter;
        refresh();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void startAutoPlay() {
        removeCallbacks(mNext);
        postDelayed(mNext, AUTO_PLAY_DELAY);
    }

    public void stopAutoPlay() {
        removeCallbacks(mNext);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private void refresh() {
        removeAllViews();
        mCurrent = 0;
        for (int i = 0; i < mData.size(); i++) {
            Object model = mData.get(i);
            int position = i;
            View item = mLayoutResId != 0
                    ? LayoutInflater.from(getContext()).inflate(mLayoutResId, this, false)
                    : new ImageView(getContext());
            item.setVisibility(i == 0 ? VISIBLE : GONE);
            item.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(this, model, v, position);
                }
            });
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (mAdapter != null) {
                mAdapter.loadBanner(this, model, item, position);
            }
        }
    }
}
