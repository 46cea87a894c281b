/*
 * Horizontally scrolling tab bar whose items keep their natural width inside a single horizontal
 * LinearLayout, so a row wider than the view can be scrolled. Each added view is wrapped in a
 * MenuItem that stores the caller's id as the view id, keeps an extra object, and forwards clicks
 * to the click listener. setItemSelected marks one item as selected and reports only the change of
 * selection through the select listener. Clicks do not select on their own.
 */
package com.cynera.record.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class SpannableTabLayout extends HorizontalScrollView {
    public interface OnTabItemSelectListener {
        void onSelect(View itemView, boolean isSelected, int id, Object extra);
    }

    public interface OnTabItemClickListener {
        void onClick(int id, Object extra);
    }

    private OnTabItemSelectListener mOnTabItemSelectListener;
    private OnTabItemClickListener mtabItemClickListener;

    private MenuItem mSelectItem;
    /**
     * The scroll view's one direct child; all tab views go into it, since a HorizontalScrollView
     * accepts only a single child.
     */
    private LinearLayout mItemContainerLinearLayout;

    /**
     * Parallel to the container's children, index for index; both addItem variants insert at the
     * same position in each.
     */
    private List<MenuItem> mMenuItems;

    public SpannableTabLayout(Context context) {
        super(context);

        mMenuItems = new ArrayList<>();
        initComponents();
    }

    public SpannableTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        mMenuItems = new ArrayList<>();
        initComponents();
    }

    public SpannableTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mMenuItems = new ArrayList<>();
        initComponents();
    }

    public void setTabItemClickListener(OnTabItemClickListener listener) {
        mtabItemClickListener = listener;
    }

    public void setTabItemSelectListener(OnTabItemSelectListener listener) {
        mOnTabItemSelectListener = listener;
    }

    public void addItem(int id, View itemView, Object extra) {
        if (itemView == null) {
            return;
        }
        itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mItemContainerLinearLayout.addView(itemView);
        MenuItem menuItem = new MenuItem(itemView);
        menuItem.setData(id, extra);
        mMenuItems.add(menuItem);
    }

    /**
     * The index must lie in 0..current item count. The view and its MenuItem go to the same slot,
     * so later indexes stay aligned.
     */
    public void addItem(int id, View itemView, int index, Object extra) {
        if (itemView == null) {
            return;
        }
        itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mItemContainerLinearLayout.addView(itemView, index);
        MenuItem menuItem = new MenuItem(itemView);
        menuItem.setData(id, extra);
        mMenuItems.add(index, menuItem);
    }

    @Override
    public void removeAllViews() {
        // Only the tab views are removed; the container stays attached so that items can be added
        // again. mSelectItem is kept, so the next setItemSelected first reports the old view as
        // deselected.
        mMenuItems.clear();
        mItemContainerLinearLayout.removeAllViews();
    }

    /**
     * Example: with items 0, 1 and 2, item 0 selected and index 2, the listener gets (0,false)
     * then (2,true), and item 1 is deselected without a callback. An out-of-range index deselects
     * all items without any callback.
     */
    public void setItemSelected(int index) {
        int size = mMenuItems.size();
        for(int i = 0; i < size; i++) {
            MenuItem menuItem = mMenuItems.get(i);
            if (i == index) {
                if (mSelectItem != null) {
                    if (mOnTabItemSelectListener != null) {
                        mOnTabItemSelectListener.onSelect(mSelectItem.rootView, false, mSelectItem.getId(), mSelectItem.extra);
                    }
                }
                mSelectItem = menuItem;
                menuItem.setSelect(true);
                if (mOnTabItemSelectListener != null) {
                    mOnTabItemSelectListener.onSelect(mSelectItem.rootView, true, mSelectItem.getId(), mSelectItem.extra);
                }
            } else {
                menuItem.setSelect(false);
            }
        }
    }

    public View getItemView(int index) {
        if (index < 0 || index >= mMenuItems.size()) {
            return null;
        }

        MenuItem menuItem = mMenuItems.get(index);
        return menuItem.rootView;
    }


    /**
     * Called from every constructor after the list is created. It turns off the scrollbar and edge
     * fading, and the container fills the scroll view before any item is added.
     */
    private void initComponents() {
        setHorizontalScrollBarEnabled(false);
        setHorizontalFadingEdgeEnabled(false);
        mItemContainerLinearLayout = new LinearLayout(getContext());
        FrameLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mItemContainerLinearLayout.setLayoutParams(layoutParams);
        mItemContainerLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        this.addView(mItemContainerLinearLayout);
    }

    private class MenuItem {
        private Object extra;
        private View rootView;

        public MenuItem(View rootView) {
            this.rootView = rootView;
            this.rootView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mtabItemClickListener == null) {
                        return;
                    }
                    mtabItemClickListener.onClick(getId(), extra);
                }
            });
        }

        public void setData(int id, Object data){
            rootView.setId(id);
            extra = data;
        }

        public int getId() {
            return rootView.getId();
        }

        /**
         * Only toggles the view's selected state; notifying the select listener is left to
         * setItemSelected.
         */
        public void setSelect(boolean select) {
            rootView.setSelected(select);
        }
    }
}
