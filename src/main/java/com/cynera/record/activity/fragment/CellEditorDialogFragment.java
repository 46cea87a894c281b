/*
 * show puts a clone of the chosen child of a CellGroup into the arguments, so edits go to that
 * copy. onViewCreated reads it back, seeds the base class's selection state, fills the text input
 * and builds the lists. Every change to text, colour, font or bold writes to the copy and sets
 * changed. When the sheet closes, onEditFinish passes the copy to textEditor only if something
 * changed.
 */
package com.cynera.record.activity.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.cynera.record.R;

import ja.burhanrashid52.photoeditor.edit.CellGroup;
import ja.burhanrashid52.photoeditor.edit.CellText;
import ja.burhanrashid52.photoeditor.edit.MarkCell;

/**
 * Edits one text cell of a template (its text, colour, font and bold) on a copy, handed to the
 * editor once the edit ends (the editor replaces the cell's view). A cell that has no text has
 * nothing to edit here.
 */
public class CellEditorDialogFragment extends BaseCellEditDialogFragment {

    public static final String TAG = CellEditorDialogFragment.class.getSimpleName();

    private CellText cell;
    private boolean changed;

    /**
     * index must lie within group.getChildrenCell(). setEditor has to be called on the returned
     * fragment for the result to arrive anywhere.
     */
    public static <T> CellEditorDialogFragment show(AppCompatActivity activity, CellGroup group, int index, T extra) {
        Bundle args = new Bundle();
        // The clone goes into the Bundle as a Serializable.
        args.putSerializable("extra_mark_cell", group.getChildrenCell().get(index).clone());
        CellEditorDialogFragment fragment = new CellEditorDialogFragment();
        fragment.setArguments(args);
        fragment.show(activity.getSupportFragmentManager(), TAG);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dialog_edit_cell, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MarkCell markCell = (MarkCell) getArguments().getSerializable("extra_mark_cell");
        // A non-text cell closes the sheet at once; cell stays null and changed stays false, so
        // onEditFinish reports nothing.
        if (!(markCell instanceof CellText)) {
            dismiss();
            return;
        }
        cell = (CellText) markCell;
        currentColor = cell.getFontColor();
        // A null font style maps to "", the default entry of the font list.
        currentTypeface = cell.getFontStyle() == null ? "" : cell.getFontStyle();
        currentBold = cell.isBold();
        EditText input = view.findViewById(R.id.et_input_content);
        input.setHint(cell.getHint());
        // The text is set before the watcher is added, so filling the field does not count as a
        // change.
        input.setText(cell.getContent());
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit writes the whole text back; clearing the field stores "", not the
                // hint.
                cell.setContent(s.toString());
                done();
            }
        });
        initColorView();
        initStyleView();
    }

    private void done() {
        changed = true;
    }

    @Override
    public void onEditFinish() {
        // Without a change, e.g. opening and closing the sheet, the editor gets only onDismiss.
        if (changed && textEditor != null) {
            textEditor.onDone(cell);
        }
    }

    @Override
    public void onColorChange(int color) {
        cell.setFontColor(color);
        done();
    }

    @Override
    public void onTypefaceChange(String typeface) {
        cell.setFontStyle(typeface);
        done();
    }

    @Override
    public void onTypefaceBoldChange(boolean fontBold) {
        cell.setBold(fontBold);
        done();
    }

    public interface OnCellGroupEditor extends CellEditor {
    }
}
