/*
 * Shows a WaterModel's demo image in an item_water_shop row and reports taps on it.
 * onBindViewHolder uses the local demo file when its path is non-empty and the file exists, or
 * else GENERAL_HOST plus the remote path. The click listener passes that same string, not the
 * model, to itemCallBack with code -1 and the bind-time position.
 */
package com.cynera.record.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cynera.record.R;
import com.thl.framework.ConstantConfig;
import com.thl.recycleviewutils.RecyclerDataHolder;
import com.thl.recycleviewutils.RecyclerViewHolder;
import com.thl.waterframe.bean.WaterModel;

import java.io.File;

public class WaterShopDataHolder extends RecyclerDataHolder<WaterModel> {

    public WaterShopDataHolder(WaterModel data) {
        super(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new WaterView(createView(context, parent, R.layout.item_water_shop));
    }

    @Override
    public void onBindViewHolder(Context context, int position, RecyclerView.ViewHolder holder, WaterModel data) {
        WaterView view = (WaterView) holder;
        // The position captured here is the bind-time value, not one looked up when the tap
        // happens.
        if (!TextUtils.isEmpty(data.getF_DemoFileLocalUrl()) && new File(data.getF_DemoFileLocalUrl()).exists()) {
            // The local path is also the click payload, so the image shown and the callback
            // argument name the same source.
            Glide.with(context).load(data.getF_DemoFileLocalUrl()).into(view.iv_water_show);
            view.iv_water_show.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemCallBack.onItemClick(position, data.getF_DemoFileLocalUrl(), -1);
                }
            });
        } else {
            // No separator is added between GENERAL_HOST and the remote path, and the same joined
            // string is sent on click.
            Glide.with(context).load(ConstantConfig.GENERAL_HOST + data.getF_DemoFileUrl()).into(view.iv_water_show);
            view.iv_water_show.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemCallBack.onItemClick(position, ConstantConfig.GENERAL_HOST + data.getF_DemoFileUrl(), -1);
                }
            });
        }
    }

    static class WaterView extends RecyclerViewHolder {

        private WaterModel model;

        private ImageView iv_water_show;

        WaterView(View itemView) {
            super(itemView);
            iv_water_show = itemView.findViewById(R.id.iv_water_show);
        }

        public void onBindData(WaterModel model) {
            // Given null or the instance it already holds, it keeps the current model.
            if (this.model != model && model != null) {
                this.model = model;
            }
        }
    }
}
