// Stand-in for the thl recycleviewutils library: a view holder that keeps its item view's context.
package com.thl.recycleviewutils;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    protected Context mContext;

    public RecyclerViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
    }
}
