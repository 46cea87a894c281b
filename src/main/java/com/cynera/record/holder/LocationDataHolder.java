/*
 * Displays one point of interest as a selectable row, using the title and snippet from PoiItem,
 * with a check icon shown only on the checked row. A checked row reports itself to itemCallBack on
 * each bind. Tapping anywhere on the row reports the item with its current layout position.
 */
package com.cynera.record.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.cynera.record.R;
import com.thl.recycleviewutils.RecyclerDataHolder;
import com.thl.recycleviewutils.RecyclerViewHolder;

public class LocationDataHolder extends RecyclerDataHolder<PoiItem> {
    public LocationDataHolder(PoiItem poiItem) {
        super(poiItem);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Context context, int position, final RecyclerView.ViewHolder vHolder, final PoiItem data) {
        TextView tv_location_name = vHolder.itemView.findViewById(R.id.tv_location_name);
        TextView tv_location_detail = vHolder.itemView.findViewById(R.id.tv_location_detail);
        ImageView iv_select_show = vHolder.itemView.findViewById(R.id.iv_select_show);

        // state 1 means the item is checked
        if (getHolderState() == 1) {
            // Visibility is set in both branches. The GONE branch also removes the icon's space,
            // so a recycled row never keeps an earlier item's check mark.
            iv_select_show.setVisibility(View.VISIBLE);
            itemCallBack.onItemCheck(vHolder.getLayoutPosition(), data, true);
        } else {
            iv_select_show.setVisibility(View.GONE);
        }
        // Both texts are set on every bind and replace whatever a recycled row showed.
        tv_location_name.setText(data.getTitle());
        tv_location_detail.setText(data.getSnippet());

        // The listener is on the whole row rather than a child view. It is replaced on each bind,
        // so it always refers to the current PoiItem.
        vHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemCallBack.onItemClick(vHolder.getLayoutPosition(), data, -1);
            }
        });
    }


}
