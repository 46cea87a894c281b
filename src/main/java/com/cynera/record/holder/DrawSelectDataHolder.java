/*
 * Shows one selectable drawable resource in a list: the Integer data is a resource id set on an
 * ImageView. A checked holder (state 1) reports itself through onItemCheck each time it binds. A
 * tap reports the item with its layout position read at click time.
 */
package com.cynera.record.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynera.record.R;
import com.thl.recycleviewutils.RecyclerDataHolder;
import com.thl.recycleviewutils.RecyclerViewHolder;

public class DrawSelectDataHolder extends RecyclerDataHolder<Integer> {

    public DrawSelectDataHolder(Integer data) {
        super(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_draw, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Context context, int position, final RecyclerView.ViewHolder vHolder, final Integer data) {
        final ImageView iv_pic = vHolder.itemView.findViewById(R.id.iv_pic_show);
        // data must be a valid drawable resource id, and it is resolved again on every bind.
        iv_pic.setImageResource(data);
        // state 1 means the item is checked
        if (getHolderState() == 1) {
            // Checked and unchecked items look the same in this holder; the only effect of state 1
            // is this callback.
            itemCallBack.onItemCheck(vHolder.getLayoutPosition(), data, true);
        }

        iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same itemCallBack receives both check and click events, so it must be set
                // before any item binds.
                itemCallBack.onItemClick(vHolder.getLayoutPosition(), data, -1);
            }
        });
    }
}
