/*
 * Renders one selectable color swatch in a RecyclerView list: the Integer data is an ARGB color
 * drawn as an oval background behind a TextView. On bind, the holder's state decides whether the
 * text shows a check label and whether the item reports itself to itemCallBack as checked. A click
 * reports the item's current layout position and color. The selection state comes from the base
 * holder and is only read here.
 */
package com.cynera.record.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynera.record.R;
import com.thl.recycleviewutils.RecyclerDataHolder;
import com.thl.recycleviewutils.RecyclerViewHolder;

public class ColorSelectDataHolder extends RecyclerDataHolder<Integer> {

    public ColorSelectDataHolder(Integer data) {
        super(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Context context, int position, final RecyclerView.ViewHolder vHolder, final Integer data) {
        TextView textView = vHolder.itemView.findViewById(R.id.tv_color_show);
        // state 1 means the item is checked
        if (getHolderState() == 1) {
            // This fixed label and the onItemCheck call run on every bind of a checked item, not
            // only when the selection changes.
            textView.setText("选中");
            itemCallBack.onItemCheck(vHolder.getLayoutPosition(), data, true);
        } else {
            // Clearing the text in the unchecked branch stops a recycled view from keeping an
            // earlier item's label.
            textView.setText("");
        }
        buildColorPickerView(textView, data);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read when the click happens, so the reported position
                // follows moves made after binding. The third argument is always -1.
                itemCallBack.onItemClick(vHolder.getLayoutPosition(), data, -1);
            }
        });
    }

    /**
     * Builds a two-layer LayerDrawable with the gray oval first (bottom) and the color oval on
     * top. Under LayerDrawable's default nested padding mode, the border's 1px padding insets the
     * color layer by 1px on each side, which leaves a thin gray ring. As a background both ovals
     * stretch to the view's bounds, so the 20 and 10 sizes set only intrinsic size, not the drawn
     * size.
     */
    private void buildColorPickerView(View colorPickerView, int colorCode) {
        colorPickerView.setVisibility(View.VISIBLE);
        final ShapeDrawable colorChooser = new ShapeDrawable(new OvalShape());
        colorChooser.setIntrinsicHeight(20);
        colorChooser.setIntrinsicWidth(20);
        colorChooser.setBounds(new Rect(0, 0, 20, 20));
        colorChooser.getPaint().setColor(colorCode);
        final ShapeDrawable border = new ShapeDrawable(new OvalShape());
        border.setIntrinsicHeight(10);
        border.setIntrinsicWidth(10);
        border.setBounds(new Rect(0, 0, 10, 10));
        border.getPaint().setColor(android.graphics.Color.parseColor("#dedede"));
        border.setPadding(1, 1, 1, 1);
        Drawable[] dArr = {border, colorChooser};
        LayerDrawable newButtonDrawable = new LayerDrawable(dArr);
        colorPickerView.setBackgroundDrawable(newButtonDrawable);
    }

}
