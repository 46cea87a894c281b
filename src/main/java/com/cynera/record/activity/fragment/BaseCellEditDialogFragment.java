/*
 * Subclasses set currentColor, currentTypeface and currentBold from the cell being edited, then
 * call initColorView and initStyleView, which build radio lists with the entry matching those
 * values checked. Checking a different entry updates the field and calls the matching abstract
 * hook, and the bold button flips currentBold on each tap. Any dismissal, by the done button or
 * otherwise, runs onEditFinish before textEditor.onDismiss, so a subclass hands over its result
 * first.
 */
package com.cynera.record.activity.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynera.record.R;
import com.cynera.record.holder.ColorSelectDataHolder;
import com.cynera.record.holder.StyleSelectDataHolder;
import com.thl.recycleviewutils.RecycleItemCallBack;
import com.thl.recycleviewutils.RecyclerDataHolder;
import com.thl.recycleviewutils.adapter.RecyclerRadioAdapter;
import com.thl.waterframe.ColorConfig;

import java.util.ArrayList;
import java.util.List;

import ja.burhanrashid52.photoeditor.edit.MarkCell;

/**
 * Base of the template cell editors: the colour list (rv_color_select), the font list
 * (rv_style_select) and the bold switch (iv_text_bold) of the subclass's layout, reported through
 * onColorChange, onTypefaceChange and onTypefaceBoldChange; the edited cell goes to textEditor.
 * The done button (fl_confirm_text) and any dismissal end the edit with onEditFinish.
 */
public abstract class BaseCellEditDialogFragment extends BaseBottomSheetDialogFragment {

    /**
     * Selection state shared by both lists and the bold switch. It must be set before
     * initColorView and initStyleView so the right item starts checked; "" stands for the
     * default-font entry.
     */
    protected int currentColor;
    protected String currentTypeface = "";
    protected boolean currentBold;
    protected CellEditor textEditor;

    /**
     * A null editor simply receives no callbacks.
     */
    public void setEditor(CellEditor editor) {
        textEditor = editor;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The toggle starts from whatever currentBold holds, e.g. false becomes true on the first
        // tap.
        view.findViewById(R.id.iv_text_bold).setOnClickListener(v -> {
            currentBold = !currentBold;
            onTypefaceBoldChange(currentBold);
        });
        view.findViewById(R.id.fl_confirm_text).setOnClickListener(v -> dismiss());
    }

    protected void initColorView() {
        // getView() is non-null only after onCreateView, so this must be called from onViewCreated
        // or later.
        RecyclerView recyclerView = getView().findViewById(R.id.rv_color_select);
        // Seven colour swatches per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 7));
        RecyclerRadioAdapter adapter = new RecyclerRadioAdapter(getContext());
        List<RecyclerDataHolder> holders = new ArrayList<>();
        for (Integer color : ColorConfig.colorColors) {
            ColorSelectDataHolder holder = new ColorSelectDataHolder(color);
            // State 1 marks the swatch equal to currentColor as checked, and 0 marks all the
            // others.
            holder.setHolderState(color == currentColor ? 1 : 0);
            holder.setItemCallBack(new RecycleItemCallBack<Integer>() {
                @Override
                public void onItemClick(int position, Integer data, int type) {
                    // A tap only asks the adapter to select the position; the colour is applied in
                    // onItemCheck.
                    adapter.selectPosition(position);
                }

                @Override
                public void onItemCheck(int position, Integer data, boolean isChecked) {
                    // Skips a repeat check of the current colour so the hook fires only on a real
                    // change; isChecked is not consulted.
                    if (data != currentColor) {
                        currentColor = data;
                        onColorChange(data);
                    }
                }
            });
            holders.add(holder);
        }
        adapter.setDataHolders(holders);
        recyclerView.setAdapter(adapter);
    }

    protected void initStyleView() {
        RecyclerView recyclerView = getView().findViewById(R.id.rv_style_select);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerRadioAdapter adapter = new RecyclerRadioAdapter(getContext());
        List<String> styles = new ArrayList<>();
        // The empty string goes first and matches the "" currentTypeface of a cell that has no
        // font style.
        styles.add("");
        styles.addAll(ColorConfig.textStyles);
        List<RecyclerDataHolder> holders = new ArrayList<>();
        for (String style : styles) {
            StyleSelectDataHolder holder = new StyleSelectDataHolder(style);
            // Checks the entry equal to currentTypeface, e.g. the leading "" entry when no style
            // is set.
            holder.setHolderState(style.equals(currentTypeface) ? 1 : 0);
            holder.setItemCallBack(new RecycleItemCallBack<String>() {
                @Override
                public void onItemClick(int position, String data, int type) {
                    adapter.selectPosition(position);
                }

                @Override
                public void onItemCheck(int position, String data, boolean isChecked) {
                    // The same change guard as the colour list, so picking the current font again
                    // does nothing.
                    if (!data.equals(currentTypeface)) {
                        currentTypeface = data;
                        onTypefaceChange(data);
                    }
                }
            });
            holders.add(holder);
        }
        adapter.setDataHolders(holders);
        recyclerView.setAdapter(adapter);
    }

    public abstract void onColorChange(int color);

    public abstract void onTypefaceChange(String typeface);

    public abstract void onTypefaceBoldChange(boolean fontBold);

    /**
     * Runs on every dismissal, before the editor is told; the default does nothing.
     */
    public void onEditFinish() {
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Order matters: the subclass reports its result first, then textEditor hears of the
        // dismissal.
        onEditFinish();
        if (textEditor != null) {
            textEditor.onDismiss();
        }
    }

    /**
     * Receives the edit: onDone gets the edited cell, and onDismiss is called whenever the sheet
     * closes.
     */
    public interface CellEditor {
        void onDone(MarkCell cell);

        void onDismiss();
    }
}
