/*
 * Binds an account-info row with an icon, a hint and a content text, plus a trailing bind button
 * that is shown only while the entry is not bound. Tapping that button starts the entry's
 * Activity, runs its callback, or both. The row itself gets no click listener here.
 */
package com.cynera.record.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynera.record.R;
import com.thl.recycleviewutils.RecyclerDataHolder;
import com.thl.recycleviewutils.RecyclerViewHolder;

public class MyInfoHolder extends RecyclerDataHolder<MyInfoHolder.SheetItem> {

    public MyInfoHolder(MyInfoHolder.SheetItem data) {
        super(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int type) {
        return new RecyclerViewHolder(createView(context, parent, R.layout.item_my_info));
    }

    @Override
    public void onBindViewHolder(final Context context, int position, RecyclerView.ViewHolder vHolder, final MyInfoHolder.SheetItem data) {
        View view = vHolder.itemView;
        ImageView icon = view.findViewById(R.id.iv_info_icon);
        // data.id is used as a drawable resource id.
        icon.setImageResource(data.id);
        TextView hint = view.findViewById(R.id.tv_info_hint);
        TextView content = view.findViewById(R.id.tv_info_content);
        hint.setText(data.hint);
        content.setText(data.content);
        // For a bound entry, info replaces the hint set just above, so the hint view shows info
        // while the content text stays unchanged.
        if (data.isBind) {
            hint.setText(data.info);
            // GONE hides the button and removes its space. A listener from an earlier bind may
            // stay attached but cannot be tapped while the button is hidden.
            view.findViewById(R.id.iv_to_bind).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.iv_to_bind).setVisibility(View.VISIBLE);
            // The listener is set again on each unbound bind and replaces any earlier one, so it
            // always refers to the current entry.
            view.findViewById(R.id.iv_to_bind).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The intent is started before the callback runs, and either or both may be
                    // absent.
                    if (data.intent != null) {
                        context.startActivity(data.intent);
                    }
                    if (data.callback != null) {
                        data.callback.onClick(data);
                    }
                }
            });
        }
    }

    public static interface SheetItemClickCallback {
        void onClick(SheetItem item);
    }

    /**
     * isBind chooses between the two layouts built above. This class never reads tag.
     */
    public static class SheetItem {
        public String hint;
        public String content;
        public String info;//已绑定需要显示的信息
        public int id;
        public int tag;
        public boolean isBind;
        public SheetItemClickCallback callback;
        public Intent intent;
    }

}
