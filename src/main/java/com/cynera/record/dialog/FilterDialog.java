/*
 * A bottom sheet listing the filter presets from ConstantFilters.filterModels in a horizontal
 * list, with one data holder per preset. Clicking an item asks the adapter to select that
 * position, and the item's check event is what reaches the caller's callback. The confirm and
 * cancel buttons both just dismiss.
 */
package com.cynera.record.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynera.record.R;
import com.cynera.record.holder.FiltersSelectDataHolder;
import com.thl.recycleviewutils.RecycleItemCallBack;
import com.thl.recycleviewutils.RecyclerDataHolder;
import com.thl.recycleviewutils.adapter.RecyclerRadioAdapter;
import com.thl.waterframe.ConstantFilters;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FilterDialog extends Dialog {
    /**
     * A raw-typed callback supplied by the caller. It receives onItemClick with the item's
     * position, its string data and -1 in place of a size.
     */
    RecycleItemCallBack itemCallBack;

    public FilterDialog(Context context, RecycleItemCallBack itemCallBack) {
        super(context);
        this.itemCallBack = itemCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_filter);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        TextView textView = (TextView) findViewById(R.id.tv_tool_name);
        textView.setText("滤镜");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        RecyclerRadioAdapter adapter = new RecyclerRadioAdapter(getContext());
        recyclerView.setAdapter(adapter);
        List<RecyclerDataHolder> dataHolders = new ArrayList<>();
        for (Pair<String,Integer> model : ConstantFilters.filterModels) {
            FiltersSelectDataHolder dataHolder = new FiltersSelectDataHolder(model);
            // Each holder gets its own callback that closes over the single shared adapter, so a
            // click on any item updates the selection in that one adapter.
            dataHolder.setItemCallBack(new RecycleItemCallBack<String>() {
                @Override
                public void onItemClick(int position, String data, int size) {
                    adapter.selectPosition(position);
                }

                @Override
                public void onItemCheck(int position, String data, boolean isCheck) {
                    // The choice is forwarded at once on check, so nothing waits for the confirm
                    // button.
                    FilterDialog.this.itemCallBack.onItemClick(position,data,-1);
                }
            });
            dataHolders.add(dataHolder);
        }

        adapter.setDataHolders(dataHolders);
        findViewById(R.id.fl_tool_cancel).setOnClickListener(v->{
            dismiss();
        });
        findViewById(R.id.fl_tool_ok).setOnClickListener(v->{
            dismiss();
        });
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // The window fills the screen width and sits at the bottom. A dim amount of 0 leaves the
        // screen behind undarkened, and the transparent background lets the layout's own shape
        // show.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        Objects.requireNonNull(getWindow()).setGravity(Gravity.BOTTOM);
        Objects.requireNonNull(getWindow()).setAttributes(params);
        Objects.requireNonNull(getWindow()).setDimAmount(0f);
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        Objects.requireNonNull(getWindow()).setWindowAnimations(R.style.BottomDialog_Animation);
    }
}
