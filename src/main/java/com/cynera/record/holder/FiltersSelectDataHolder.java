/*
 * Binds a filter entry, a name and an image resource, as a selectable list cell that gets a red
 * border when checked. Callbacks do not receive the Pair. They receive the element of
 * ConstantFilters.FILTERS at the bind position, so the list order must match that array index for
 * index.
 */
package com.cynera.record.holder;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynera.record.R;
import com.thl.recycleviewutils.RecyclerDataHolder;
import com.thl.recycleviewutils.RecyclerViewHolder;
import com.thl.waterframe.ConstantFilters;

public class FiltersSelectDataHolder extends RecyclerDataHolder<Pair<String, Integer>> {

    public FiltersSelectDataHolder(Pair<String, Integer> data) {
        super(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_new, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Context context, int position, final RecyclerView.ViewHolder vHolder, final Pair<String, Integer> data) {
        View view = vHolder.itemView;
        final ImageView imgFilterView = (ImageView) view.findViewById(R.id.imgFilterView);
        TextView txtFilterView = (TextView) view.findViewById(R.id.txtFilterName);
        // first is the label text and second is the preview drawable resource id.
        txtFilterView.setText(data.first);
        imgFilterView.setImageResource(data.second);
        // state 1 means the item is checked
        if (getHolderState() == 1) {
            view.setBackgroundResource(R.drawable.border_red);
            // position is the index given to this bind, so the item at position 5 reports
            // FILTERS[5]. A position past the array's end throws ArrayIndexOutOfBoundsException.
            itemCallBack.onItemCheck(vHolder.getLayoutPosition(), ConstantFilters.FILTERS[position], true);
        } else {
            // Color 0 is transparent, so a recycled cell drops the red border it may carry from a
            // checked item.
            view.setBackgroundColor(0);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The array index is captured at bind time, while the first argument is read at
                // click time. The two agree only until items move without a rebind.
                itemCallBack.onItemClick(vHolder.getLayoutPosition(), ConstantFilters.FILTERS[position], -1);
            }
        });
    }
}
