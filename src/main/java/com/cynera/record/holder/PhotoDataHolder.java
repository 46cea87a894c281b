/*
 * Shows one image in a list cell, loaded with Glide from a path or URL string, and reports taps on
 * it to itemCallBack when a callback is set.
 */
package com.cynera.record.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cynera.record.R;
import com.thl.recycleviewutils.RecyclerDataHolder;
import com.thl.recycleviewutils.RecyclerViewHolder;

public class PhotoDataHolder extends RecyclerDataHolder<String> {

    public PhotoDataHolder(String path) {
        super(path);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Context context, int position, final RecyclerView.ViewHolder vHolder, final String data) {
        ImageView iv_pic = vHolder.itemView.findViewById(R.id.iv_pic_show);
        // Glide.with(view) ties the request to the view's lifecycle. into() replaces any pending
        // load on a recycled ImageView, so fast scrolling does not show another item's image.
        Glide.with(iv_pic).load(data).into(iv_pic);
        iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here itemCallBack is checked for null before use. The position passed is the one
                // from bind time, not one read at click time.
                if (itemCallBack != null)
                    itemCallBack.onItemClick(position, data, -1);
            }
        });
    }
}
