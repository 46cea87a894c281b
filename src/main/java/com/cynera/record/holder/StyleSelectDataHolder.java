/*
 * Binds a font choice as a list item: the String data is an asset path loaded as a Typeface, and a
 * null or empty path means the system default. The checked item shows its check image and black
 * text and reports itself on each bind. A tap reports the font path with the current layout
 * position.
 */
package com.cynera.record.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynera.record.R;
import com.thl.recycleviewutils.RecyclerDataHolder;
import com.thl.recycleviewutils.RecyclerViewHolder;

public class StyleSelectDataHolder extends RecyclerDataHolder<String> {

    public StyleSelectDataHolder(String typeface) {
        super(typeface);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_typeface, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Context context, int position, final RecyclerView.ViewHolder vHolder, final String typeface) {
        View view = vHolder.itemView;
        final TextView tv_name = view.findViewById(R.id.tv_name);
        final ImageView cb_selected = (ImageView) view.findViewById(R.id.cb_selected);
        // TextUtils.isEmpty covers both null and empty, so either one falls back to
        // Typeface.DEFAULT.
        if (TextUtils.isEmpty(typeface)) {
            tv_name.setTypeface(Typeface.DEFAULT);
        } else {
            // createFromAsset builds a new Typeface on every bind from a path relative to the
            // app's assets.
            tv_name.setTypeface(Typeface.createFromAsset(context.getAssets(), typeface));
        }
        // The mark is reset before the state check so a recycled view never keeps it. INVISIBLE
        // keeps the image's space, so the name does not shift between states.
        cb_selected.setVisibility(View.INVISIBLE);
        // state 1 means the item is checked
        if (getHolderState() == 1) {
            cb_selected.setVisibility(View.VISIBLE);
            tv_name.setTextColor(Color.BLACK);
            itemCallBack.onItemCheck(vHolder.getLayoutPosition(), typeface, true);
        } else {
            // The text color is set in both branches for the same recycling reason.
            tv_name.setTextColor(context.getResources().getColor(R.color.text_no_checked));
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemCallBack.onItemClick(vHolder.getLayoutPosition(), typeface, -1);
            }
        });
    }
}
