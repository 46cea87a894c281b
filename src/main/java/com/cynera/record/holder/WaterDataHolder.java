/*
 * Presents one WaterModel as a RecyclerView row: the holder builds a WaterView from
 * item_water_view, and each bind hands the model, the canRemove flag and the inherited
 * itemCallBack to WaterView.bindData. bindData shows the demo image from a local file when one
 * exists, or else from GENERAL_HOST plus the remote path, and it sets the download, lock and
 * delete icons. Taps go to itemCallBack with the row's layout position, the model and a numeric
 * action code. One decision chain drives both icon visibility and the code sent for row and image
 * taps: first the local mark file, then shouldNotShowLock, then the VIP and pay checks.
 */
package com.cynera.record.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cynera.record.R;
import com.cynera.record.app.MainApplication;
import com.thl.framework.ConstantConfig;
import com.thl.recycleviewutils.RecycleItemCallBack;
import com.thl.recycleviewutils.RecyclerDataHolder;
import com.thl.recycleviewutils.RecyclerViewHolder;
import com.thl.waterframe.bean.WaterModel;

import java.io.File;

public class WaterDataHolder extends RecyclerDataHolder<WaterModel> {

    /**
     * Fixed at construction; it decides only whether the delete icon is shown.
     */
    private boolean canRemove;
    /**
     * When true, the VIP and pay check is skipped, so rows without a local mark file show download
     * instead of lock and taps send code 1. It is false by default. Icons follow its value at bind
     * time, while taps read it when they happen.
     */
    private boolean shouldNotShowLock;

    public WaterDataHolder(WaterModel data, boolean canRemove) {
        super(data);
        this.canRemove = canRemove;
    }

    public void setShouldNotShowLock(boolean shouldNotShowLock) {
        this.shouldNotShowLock = shouldNotShowLock;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new WaterView(createView(context, parent, R.layout.item_water_view));
    }

    @Override
    public void onBindViewHolder(Context context, int position, RecyclerView.ViewHolder holder, WaterModel data) {
        // The cast holds for holders built by onCreateViewHolder here.
        WaterView view = (WaterView) holder;
        view.bindData(data, canRemove, itemCallBack);
    }

    @Override
    public int getType() {
        // Every instance reports view type 3, whatever its data or canRemove flag.
        return 3;
    }

    private class WaterView extends RecyclerViewHolder {

        private ImageView iv_show;
        private ImageView iv_lock;
        private ImageView iv_delete;
        private ImageView iv_download;

        WaterView(View itemView) {
            super(itemView);
            iv_show = itemView.findViewById(R.id.iv_water_show);
            iv_lock = itemView.findViewById(R.id.iv_lock);
            iv_download = itemView.findViewById(R.id.iv_download);
            iv_delete = itemView.findViewById(R.id.iv_delete);
        }

        // Callback types: 0 = mark file already local, 1 = download, 2 = locked (paid, non-VIP), -1 = delete
        public void bindData(WaterModel model, boolean canRemove, RecycleItemCallBack itemCallBack) {
            // The path must be non-empty and the file must still exist; a path whose file is gone
            // falls back to the remote URL below.
            if (!TextUtils.isEmpty(model.getF_DemoFileLocalUrl()) && new File(model.getF_DemoFileLocalUrl()).exists()) {
                // Local loads are kept in Glide's disk and memory caches.
                Glide.with(mContext)
                        .load(model.getF_DemoFileLocalUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .into(iv_show);
            } else {
                // The remote path is appended straight onto GENERAL_HOST with no separator added.
                Glide.with(mContext).load(ConstantConfig.GENERAL_HOST + model.getF_DemoFileUrl()).into(iv_show);
            }
            // A present local mark file hides both action icons, and a tap then sends code 0.
            if (!TextUtils.isEmpty(model.getF_MarkFileLocalUrl()) && new File(model.getF_MarkFileLocalUrl()).exists()) {
                iv_download.setVisibility(View.GONE);
                iv_lock.setVisibility(View.GONE);
            } else {
                if (shouldNotShowLock) {
                    iv_download.setVisibility(View.VISIBLE);
                    iv_lock.setVisibility(View.GONE);
                } else {
                    // A missing user, or a vip value of zero or less, counts as non-VIP.
                    boolean isNotVip = MainApplication.userInfo == null || MainApplication.userInfo.getVip() <= 0;
                    if (isNotVip && model.getF_NeedPay() > 0) {
                        // INVISIBLE rather than GONE keeps the download slot's space while the
                        // lock shows. For example, getF_NeedPay() = 1 with userInfo null shows the
                        // lock, while getVip() = 1 takes the else branch and shows download.
                        iv_download.setVisibility(View.INVISIBLE);
                        iv_lock.setVisibility(View.VISIBLE);
                    } else {
                        iv_download.setVisibility(View.VISIBLE);
                        iv_lock.setVisibility(View.GONE);
                    }
                }
            }
            if (canRemove) {
                iv_delete.setVisibility(View.VISIBLE);
            } else {
                iv_delete.setVisibility(View.GONE);
            }
            // Listeners are set on every bind, replacing those from the previous model, and each
            // one captures this bind's model; getLayoutPosition is read when the tap happens.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This repeats the bind-time checks at click time, so the code sent follows
                    // the file and user state at the moment of the tap. That code can differ from
                    // the icons if either changed after binding.
                    if (!TextUtils.isEmpty(model.getF_MarkFileLocalUrl()) && new File(model.getF_MarkFileLocalUrl()).exists()) {
                        itemCallBack.onItemClick(getLayoutPosition(), model, 0);
                    } else {
                        if (shouldNotShowLock) {
                            itemCallBack.onItemClick(getLayoutPosition(), model, 1);
                        } else {
                            boolean isNotVip = MainApplication.userInfo == null || MainApplication.userInfo.getVip() <= 0;
                            if (isNotVip && model.getF_NeedPay() > 0) {
                                itemCallBack.onItemClick(getLayoutPosition(), model, 2);
                            } else {
                                itemCallBack.onItemClick(getLayoutPosition(), model, 1);
                            }
                        }
                    }
                }
            });
            // Image taps follow the same chain as row taps, so tapping the picture behaves like
            // tapping the row.
            iv_show.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(model.getF_MarkFileLocalUrl()) && new File(model.getF_MarkFileLocalUrl()).exists()) {
                        itemCallBack.onItemClick(getLayoutPosition(), model, 0);
                    } else {
                        if (shouldNotShowLock) {
                            itemCallBack.onItemClick(getLayoutPosition(), model, 1);
                        } else {
                            boolean isNotVip = MainApplication.userInfo == null || MainApplication.userInfo.getVip() <= 0;
                            if (isNotVip && model.getF_NeedPay() > 0) {
                                itemCallBack.onItemClick(getLayoutPosition(), model, 2);
                            } else {
                                itemCallBack.onItemClick(getLayoutPosition(), model, 1);
                            }
                        }
                    }
                }
            });
            // The icon listeners send a fixed code without checking the file or VIP state again.
            iv_lock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemCallBack.onItemClick(getLayoutPosition(), model, 2);
                }
            });
            iv_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemCallBack.onItemClick(getLayoutPosition(), model, 1);
                }
            });
            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemCallBack.onItemClick(getLayoutPosition(), model, -1);
                }
            });
        }
    }
}
