/*
 * Binds an editable text cell (CellText) in a list so the user can change its content and toggle
 * whether it is shown, with an extra logo image for CellTxtImg cells. Edits are written straight
 * into the bound CellText, and each change calls WxItemEditListener.refresh so the owner can
 * redraw. The outer holder keeps the listener and hands it to the view holder on every bind.
 * WaterView keeps the bound item, the watcher it installed, and the widgets it looks up once in
 * its constructor.
 */
package com.cynera.record.holder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cynera.record.R;
import com.thl.recycleviewutils.RecyclerDataHolder;
import com.thl.recycleviewutils.RecyclerViewHolder;

import ja.burhanrashid52.photoeditor.edit.CellImg;
import ja.burhanrashid52.photoeditor.edit.CellText;
import ja.burhanrashid52.photoeditor.edit.CellTxtImg;

public class TextPngDataHolder extends RecyclerDataHolder<CellText> {

    /**
     * May be set at any time, but it reaches the view holder only on the next onBindViewHolder.
     */
    WxItemEditListener listener;

    public TextPngDataHolder(CellText data) {
        super(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int type) {
        return new WaterView(createView(context, parent, R.layout.item_wx_edit));
    }

    @Override
    public void onBindViewHolder(Context context, int position, RecyclerView.ViewHolder vHolder, final CellText data) {
        WaterView waterView = (WaterView) vHolder;
        waterView.onBindData(data);
        // onBindData runs first. Its watchers read the listener field when they fire, not when
        // they are installed, so this order does not affect later edits.
        waterView.setListener(listener);
    }


    public void setListener(WxItemEditListener listener) {
        this.listener = listener;
    }

    static class WaterView extends RecyclerViewHolder {
        private EditText tv_content;
        private CellText data;
        private WxItemEditListener listener;
        private ImageView iv_logo;
        private CheckBox cb_isshow;
        private LinearLayout ll_wx_item;
        private TextWatcher textWatcher;

        WaterView(View itemView) {
            super(itemView);
            tv_content = itemView.findViewById(R.id.tv_content);
            iv_logo = itemView.findViewById(R.id.iv_logo);
            cb_isshow = itemView.findViewById(R.id.cb_isshow);
            ll_wx_item = itemView.findViewById(R.id.ll_wx_item);
        }

        public void setListener(WxItemEditListener listener) {
            this.listener = listener;
        }

        public void onBindData(CellText data) {
            // Rebinding the same CellText instance returns early, so the text, cursor and
            // listeners stay as they are; only a different instance resets the cell. A null item
            // is ignored and the old one is kept.
            if (data == null || this.data == data) return;
            this.data = data;
            if (data instanceof CellTxtImg) {
                CellImg logo = ((CellTxtImg) data).getLogo();
                iv_logo.setVisibility(View.VISIBLE);
                // getLogo is used without a check, so every CellTxtImg must carry a logo.
                iv_logo.setImageBitmap(logo.getPngBitmap());
            } else {
                iv_logo.setVisibility(View.GONE);
            }
            tv_content.setHint(this.data.getHint());
            // The previous watcher is still attached during this setText. It writes into
            // this.data, which already points at the new item, so it stores the same content and
            // calls refresh.
            tv_content.setText(this.data.getContent());
            // A null or empty font style falls back to Typeface.DEFAULT; otherwise the value is an
            // asset path.
            tv_content.setTypeface(TextUtils.isEmpty(this.data.getFontStyle())?Typeface.DEFAULT:Typeface.createFromAsset(mContext.getAssets(), this.data.getFontStyle()));
            tv_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus && !TextUtils.isEmpty(WaterView.this.data.getContent())) {
                        // When the field gains focus, the cursor moves to the end of the current
                        // content.
                        tv_content.setSelection(WaterView.this.data.getContent().length());
                    }
                }
            });
            // Removing the old watcher first keeps exactly one watcher on the EditText. Without
            // it, each rebind would stack another watcher, and every keystroke would call refresh
            // once more for each stacked watcher.
            if (textWatcher != null) tv_content.removeTextChangedListener(textWatcher);
            tv_content.addTextChangedListener(textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // refresh is called both before and after the content is stored, so the
                    // listener runs once with the old value and once with the new one.
                    if (listener != null) listener.refresh();
                    WaterView.this.data.setContent(s.toString());
                    if (listener != null) listener.refresh();
                }
            });

            // This listener is installed before setChecked below. If the restored value differs
            // from the box's current state, the listener fires, writes the same value back and
            // calls refresh.
            cb_isshow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    WaterView.this.data.setShow(isChecked);
                    if (listener != null) listener.refresh();
                }
            });
            cb_isshow.setChecked(this.data.isShow());
        }
    }

    /**
     * Implemented by the owner so it can redraw after any change to content or visibility.
     */
    public interface WxItemEditListener {
        void refresh();
    }

}
