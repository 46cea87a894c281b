// Stand-in for the thl recycleviewutils library: one list item (its data, its view, its checked state 1/0).
package com.thl.recycleviewutils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerDataHolder<T> {

    private final T data;
    private int holderState;
    protected RecycleItemCallBack itemCallBack;

    public RecyclerDataHolder(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public abstract RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(Context context, int position, RecyclerView.ViewHolder vHolder, T data);

    public int getType() {
        return 0;
    }

    public int getHolderState() {
        return holderState;
    }

    public void setHolderState(int holderState) {
        this.holderState = holderState;
    }

    public void setItemCallBack(RecycleItemCallBack itemCallBack) {
        this.itemCallBack = itemCallBack;
    }

    protected View createView(Context context, ViewGroup parent, int layoutRes) {
        return LayoutInflater.from(context).inflate(layoutRes, parent, false);
    }
}
