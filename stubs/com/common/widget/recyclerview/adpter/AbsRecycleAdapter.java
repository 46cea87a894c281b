package com.common.widget.recyclerview.adpter;

import android.view.View;

/**
 * Stand-in for the recycler-view adapter library's base adapter: only its item click listener
 * type is used.
 */
public abstract class AbsRecycleAdapter {
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
