// Stand-in for the camera library's jigsaw template grid adapter: one square preview per template,
// sized from the container width for two columns; a tap reports the template.
package com.newwatermarker.camera.adapter;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.newwatermarker.camera.bean.WaterModel;

import java.util.List;

public class JigsawAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<WaterModel> waterModelList;
    private OnGetContainerViewOrientSizeListener sizeListener;
    private OnItemClickListener itemClickListener;

    public JigsawAdapter(List<WaterModel> waterModelList) {
        this.waterModelList = waterModelList;
    }

    public void setWaterModelList(List<WaterModel> waterModelList) {
        this.waterModelList = waterModelList;
        notifyDataSetChanged();
    }

    public void setOnGetContainerViewOrientSizeListener(OnGetContainerViewOrientSizeListener listener) {
        this.sizeListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(Color.LTGRAY);
        int side = sizeListener == null ? ViewGroup.LayoutParams.WRAP_CONTENT : Math.max(1, sizeListener.onGetContainerViewOrientSize() / 2 - 40);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(side, side));
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WaterModel model = waterModelList.get(position);
        Glide.with(holder.itemView).load(model.getF_DemoFileUrl()).into((ImageView) holder.itemView);
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null)
                itemClickListener.onItemClickListener(model);
        });
    }

    @Override
    public int getItemCount() {
        return waterModelList == null ? 0 : waterModelList.size();
    }

    public interface OnGetContainerViewOrientSizeListener {
        int onGetContainerViewOrientSize();
    }

    public interface OnItemClickListener {
        void onClickVip();

        void onItemClickListener(WaterModel waterModel);
    }
}
