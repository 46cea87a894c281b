/*
 * Binds a menu entry that shows a name and, when tapped, can start an Activity, run a callback, or
 * both. SheetItem holds the entry's settings, and they are read at click time. Changing an item's
 * intent or callback after binding therefore takes effect on the next tap without a rebind.
 */
package com.cynera.record.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynera.record.R;
import com.thl.recycleviewutils.RecyclerDataHolder;
import com.thl.recycleviewutils.RecyclerViewHolder;

public class MyFunHolder extends RecyclerDataHolder<MyFunHolder.SheetItem> {

    public MyFunHolder(MyFunHolder.SheetItem data) {
        super(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int type) {
        return new RecyclerViewHolder(createView(context, parent, R.layout.item_my_function));
    }

    @Override
    public void onBindViewHolder(final Context context, int position, RecyclerView.ViewHolder vHolder, final MyFunHolder.SheetItem data) {
        View view = vHolder.itemView;
        TextView tv = view.findViewById(R.id.sheet_text);
        tv.setText(data.name);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two checks are independent: an item with both an intent and a callback
                // starts the Activity first and then calls the callback. With neither set, the tap
                // does nothing.
                if (data.intent != null) {
                    context.startActivity(data.intent);
                }
                if (data.callback != null) {
                    data.callback.onClick(data);
                }
            }
        });
    }


    /**
     * Receives the tapped SheetItem itself, so one callback can serve many entries and tell them
     * apart by their fields.
     */
    public static interface SheetItemClickCallback {
        void onClick(SheetItem item);
    }

    /**
     * A plain mutable entry in which name is the shown text; this class never reads tag.
     */
    public static class SheetItem {
        public String name;
        public int tag;
        public SheetItemClickCallback callback;
        public Intent intent;
    }

}
