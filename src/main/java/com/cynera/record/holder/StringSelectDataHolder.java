/*
 * Binds a category name from WaterClassfyModel as a selectable text item. The checked item is
 * drawn larger and in the accent color, and the others are smaller and in the unchecked color. A
 * checked item reports itself through onItemCheck on each bind, and a tap reports the item with
 * its current layout position.
 */
package com.cynera.record.holder;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynera.record.R;
import com.thl.recycleviewutils.RecyclerDataHolder;
import com.thl.recycleviewutils.RecyclerViewHolder;
import com.thl.waterframe.bean.WaterClassfyModel;

public class StringSelectDataHolder extends RecyclerDataHolder<WaterClassfyModel> {

    public StringSelectDataHolder(WaterClassfyModel data) {
        super(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_select, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Context context, int position, final RecyclerView.ViewHolder vHolder, final WaterClassfyModel data) {
        View view = vHolder.itemView;
        final TextView tv_name = view.findViewById(R.id.tv_name);
        tv_name.setText(data.getName());

        // state 1 means the item is checked
        if (getHolderState() == 1) {
            itemCallBack.onItemCheck(vHolder.getLayoutPosition(), data, true);
            // getDimensionPixelSize already returns pixels, so the unit must be COMPLEX_UNIT_PX.
            // The one-argument setTextSize would read the number as sp and scale it a second time.
            tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.x36));
            tv_name.setTextColor(context.getResources().getColor(R.color.colorAccent));
        } else {
            // Both color and size are set in each branch, so a recycled view never keeps the other
            // state's look.
            tv_name.setTextColor(context.getResources().getColor(R.color.text_no_checked));
            tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.x30));
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, and -1 is always passed as the third
                // argument.
                itemCallBack.onItemClick(vHolder.getLayoutPosition(), data, -1);
            }
        });
    }
}
