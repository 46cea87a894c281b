/*
 * Edits a CellWXB whose text entries are each shown as a row in a RecyclerView, applying colour,
 * typeface and bold changes to every entry at once. The show() factories put the CellWXB into the
 * fragment arguments, and onViewCreated reads it back into cellWXB, the state that every later
 * callback changes. After any change, textEditor.onDone receives the whole cellWXB, and only when
 * textEditor is not null. onEditFinish saves each entry's content and visibility as
 * comma-terminated strings under two PreferenceConfig keys.
 */
package com.cynera.record.activity.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynera.record.R;
import com.cynera.record.holder.TextPngDataHolder;
import com.thl.recycleviewutils.RecyclerDataHolder;
import com.thl.recycleviewutils.adapter.RecyclerAdapter;
import com.thl.waterframe.config.PreferenceConfig;

import ja.burhanrashid52.photoeditor.edit.CellText;
import ja.burhanrashid52.photoeditor.edit.CellWXB;

import java.util.ArrayList;
import java.util.List;

public class CellWxEditorDialogFragment extends BaseCellEditDialogFragment{

    public static final String TAG = CellWxEditorDialogFragment.class.getSimpleName();

    /**
     * Stores the state under "extra_mark_cell", the key onViewCreated reads back, then asks the
     * activity's support FragmentManager to show the dialog under TAG and returns the new
     * fragment.
     */
    public static CellWxEditorDialogFragment show(AppCompatActivity appCompatActivity, CellWXB markViewState) {
        Bundle args = new Bundle();
        args.putSerializable("extra_mark_cell", markViewState);
        CellWxEditorDialogFragment fragment = new CellWxEditorDialogFragment();
        fragment.setArguments(args);
        fragment.show(appCompatActivity.getSupportFragmentManager(), TAG);
        return fragment;
    }

    /**
     * Starts the editor from a newly constructed CellWXB instead of an existing one.
     */
    public static CellWxEditorDialogFragment show(AppCompatActivity appCompatActivity) {
        return show(appCompatActivity, new CellWXB());
    }

    private CellWXB cellWXB;

    private RecyclerAdapter mAdapter;

    public CellWxEditorDialogFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dialog_edit_wxb, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() is null when the fragment was not built through show(), so this line
        // needs one of the factories to have been used.
        cellWXB = (CellWXB) getArguments().getSerializable("extra_mark_cell");

        RecyclerView rvWX = view.findViewById(R.id.rv_wx_item_edit);
        rvWX.setLayoutManager(new LinearLayoutManager(getContext()));
        rvWX.setAdapter(mAdapter = new RecyclerAdapter(getContext()));
        // onLoadData runs before initColorView and initStyleView, so the inherited currentColor
        // and currentTypeface already hold values taken from the cells when those two are called.
        onLoadData();

        initColorView();
        initStyleView();
    }

    /**
     * Builds one TextPngDataHolder per CellText in list order and hands them all to the adapter
     * together; an empty info list gives an empty list.
     */
    private void onLoadData() {
        List<RecyclerDataHolder> dataHolders = new ArrayList<>();
        List<CellText> cellTextList = cellWXB.getInfoCells();
        for (CellText cellText : cellTextList) {
            // Each pass overwrites these values, so the last cell wins: with three cells,
            // currentColor ends up as the third cell's font colour.
            currentColor = cellText.getFontColor();
            currentTypeface = cellText.getFontStyle();
            TextPngDataHolder dataHolder = new TextPngDataHolder(cellText);
            // A row edit changes its CellText in place, so refresh only has to push the whole
            // cellWXB to the editor again.
            dataHolder.setListener(new TextPngDataHolder.WxItemEditListener() {
                @Override
                public void refresh() {
                    if (textEditor != null) {
                        textEditor.onDone(cellWXB);
                    }
                }
            });

            dataHolders.add(dataHolder);
        }

        mAdapter.setDataHolders(dataHolders);
    }

    @Override
    public void onColorChange(int color) {
        // With no textEditor the cells stay unchanged too, not just the preview, because the loop
        // is inside this check.
        if (textEditor != null) {
            // 变更所有
            List<CellText> cellTextList = cellWXB.getInfoCells();
            for (CellText cellText : cellTextList) {
                cellText.setFontColor(color);
            }
            textEditor.onDone(cellWXB);
        }
    }

    @Override
    public void onTypefaceChange(String typeface) {
        if (textEditor != null) {
            List<CellText> cellTextList = cellWXB.getInfoCells();
            for (CellText cellText : cellTextList) {
                cellText.setFontStyle(typeface);
            }
            textEditor.onDone(cellWXB);
        }
    }

    @Override
    public void onTypefaceBoldChange(boolean fontBold) {
        if (textEditor != null) {
            List<CellText> cellTextList = cellWXB.getInfoCells();
            for (CellText cellText : cellTextList) {
                cellText.setBold(fontBold);
            }
            textEditor.onDone(cellWXB);
        }
    }

    /**
     * Each string ends with one comma per cell, in list order, so position N in the saved content
     * lines up with position N in the hide flags.
     */
    @Override
    public void onEditFinish() {
        // 保存用户设置
        // 记录新配置

        String saveStr = "";
        List<CellText> cellTextList = cellWXB.getInfoCells();
        for (CellText cellText : cellTextList) {
            // Null or empty content is saved as an empty slot: contents "A" then null give "A,,".
            saveStr += (TextUtils.isEmpty(cellText.getContent()) ? "" : cellText.getContent()) + ",";
        }
        String hideStr = "";
        for (CellText cellText : cellTextList) {
            // The flag is inverted: a shown cell writes "0" and a hidden one writes "1", so two
            // cells, shown then hidden, give "0,1,".
            hideStr += cellText.isShow() ? "0," : "1,";
        }

        PreferenceConfig.setKeyValue("CellWXB_Info", saveStr);
        PreferenceConfig.setKeyValue("CellWXB_Hide", hideStr);
    }
}
