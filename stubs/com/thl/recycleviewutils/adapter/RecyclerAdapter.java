// Stand-in for the thl recycleviewutils library: a RecyclerView adapter over a list of data holders.
package com.thl.recycleviewutils.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.thl.recycleviewutils.RecyclerDataHolder;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final Context mContext;
    protected final List<RecyclerDataHolder> mHolders = new ArrayList<>();

    public RecyclerAdapter(Context context) {
        mContext = context;
    }

    public void setDataHolders(List<RecyclerDataHolder> holders) {
        mHolders.clear();
        mHolders.addAll(holders);
        notifyDataSetChanged();
    }

    public void addDataHolder(RecyclerDataHolder holder, int position) {
        mHolders.add(position, holder);
        notifyItemInserted(position);
    }

    public void updateDataHolder(int position, RecyclerDataHolder holder) {
        mHolders.set(position, holder);
        notifyItemChanged(position);
    }

    public void removeDataHolder(int position) {
        mHolders.remove(position);
        notifyItemRemoved(position);
    }

    public RecyclerDataHolder getDataHolder(int position) {
        return mHolders.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return mHolders.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (RecyclerDataHolder holder : mHolders) {
            if (holder.getType() == viewType) {
                return holder.onCreateViewHolder(mContext, parent, viewType);
            }
        }
        throw new IllegalStateException("no holder of view type " + viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vHolder, int position) {
        RecyclerDataHolder holder = mHolders.get(position);
        holder.onBindViewHolder(mContext, position, vHolder, holder.getData());
    }

    @Override
    public int getItemCount() {
        return mHolders.size();
    }
}
