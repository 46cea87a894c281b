/*
 * A bottom sheet for choosing a payment channel. Each channel button passes a fixed channel string
 * to the inherited onDialogCallback, and only cancel closes the dialog.
 */
package com.cynera.record.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.green.mainlibrary.app.BaseDialog;
import com.cynera.record.R;

/**
 * 描述：支付方式选择
 */
public class PayDialog extends BaseDialog {
    private TextView dpTvWx, dpTvAli, dpTvCancel;

    public PayDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        dpTvWx = findViewById(R.id.dp_tv_wx);
        dpTvAli = findViewById(R.id.dp_tv_ali);
        dpTvCancel = findViewById(R.id.dp_tv_cancel);
    }

    @Override
    protected void initData() {
        Window window = getWindow();
        // Window settings are skipped if no window exists; otherwise the sheet spans the full
        // width and takes its content's height.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

    }

    @Override
    protected void initEvent() {
        dpTvWx.setOnClickListener(v -> {
            // Choosing a channel does not dismiss the dialog, so whoever receives onClick must
            // close it if needed.
            if (onDialogCallback != null) {
                onDialogCallback.onClick("wexin");
            }
        });
        dpTvAli.setOnClickListener(v -> {
            if (onDialogCallback != null) {
                onDialogCallback.onClick("alipay");
            }
        });
        dpTvCancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pay;
    }
}
