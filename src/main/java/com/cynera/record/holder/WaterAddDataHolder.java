/*
 * Binds an "add" cell whose Integer argument serves as both its data and its view type. A tap
 * reports the click with null data and the position from bind time.
 */
package com.cynera.record.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cynera.record.R;
import com.thl.recycleviewutils.RecyclerDataHolder;
import com.thl.recycleviewutils.RecyclerViewHolder;

public class WaterAddDataHolder extends RecyclerDataHolder<Integer> {

    public WaterAddDataHolder(Integer type) {
        super(type);
        // Unboxing here means a null argument throws NullPointerException. getType returns this
        // value, so holders built with different numbers get different view types.
        this.type = type;
    }

    private int type;

    @Override
    public int getType() {
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int type) {
        return new WaterAddView(createView(context, parent, R.layout.item_water_view_add));
    }

    @Override
    public void onBindViewHolder(Context context, final int position, RecyclerView.ViewHolder vHolder, Integer data) {
        WaterAddView waterAddView = (WaterAddView) vHolder;
        waterAddView.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null is passed as data because the cell carries no item. The position comes from
                // bind time, so it is stale if items move without a rebind.
                itemCallBack.onItemClick(position, null, -1);
            }
        });
    }

    /**
     * Holds no widgets of its own and exists so onBindViewHolder can cast to this type.
     */
    static class WaterAddView extends RecyclerViewHolder {

        WaterAddView(View itemView) {
            super(itemView);
        }
    }
}
