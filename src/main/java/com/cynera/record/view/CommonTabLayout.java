/*
 * Horizontal tab bar in which every added view gets an equal share of the width. Each view is
 * wrapped in a MenuItem that stores the caller's id as the view id, keeps an extra object, and
 * forwards clicks to the click listener as that id and extra. Selection changes only through
 * setItemSelected, which sets the selected state on every item and reports it through the select
 * listener. Clicks do not change selection by themselves.
 */
package com.cynera.record.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class CommonTabLayout extends LinearLayout {
    public interface OnTabItemSelectListener {
        void onSelect(View itemView, boolean isSelected, int id, Object extra);
    }

    public interface OnTabItemClickListener {
        void onClick(int id, Object extra);
    }

    private OnTabItemSelectListener mOnTabItemSelectListener;
    private OnTabItemClickListener mOnTabItemClickListener;

    private MenuItem mSelectItem;
    /**
     * Kept in the same order as the child views; the indexes passed to setItemSelected and
     * getItemView refer to this list.
     */
    private List<MenuItem> mMenuItems = new ArrayList<>();

    public CommonTabLayout(Context context) {
        super(context);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTabItemClickListener(OnTabItemClickListener listener) {
        mOnTabItemClickListener = listener;
    }

    public void setTabItemSelectListener(OnTabItemSelectListener listener) {
        mOnTabItemSelectListener = listener;
    }

    public void addItem(int id, View itemView, Object extra) {
        if (itemView == null) {
            return;
        }

        // Zero width with weight 1 splits the row evenly: three items in a 300px bar each get
        // 100px.
        LayoutParams layoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        itemView.setLayoutParams(layoutParams);

        this.addView(itemView);
        MenuItem menuItem = new MenuItem(itemView);
        menuItem.setData(id, extra);
        mMenuItems.add(menuItem);
    }

    @Override
    public void removeAllViews() {
        // Clears the item list and the selection as well, so a later setItemSelected does not
        // report a removed view as deselected.
        mMenuItems.clear();
        mSelectItem = null;
        super.removeAllViews();
    }

    /**
     * An index outside the list deselects every item and leaves the current selection reference
     * unchanged. The listener is called several times in one pass. With items 0, 1 and 2, item 0
     * selected and index 1, it receives (0,false) from setSelect, then (0,false) for the previous
     * item, then (1,true) twice, then (2,false).
     */
    public void setItemSelected(int index) {
        int size = mMenuItems.size();
        for (int i = 0; i < size; i++) {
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

    private class MenuItem {
        private Object extra;
        private View rootView;

        public MenuItem(View rootView) {
            this.rootView = rootView;
            this.rootView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTabItemClickListener == null) {
                        return;
                    }
                    mOnTabItemClickListener.onClick(getId(), extra);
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

        public void setSelect(boolean select) {
            rootView.setSelected(select);

            if (mOnTabItemSelectListener != null) {
                mOnTabItemSelectListener.onSelect(rootView, select, rootView.getId(), extra);
            }
        }
    }
}
