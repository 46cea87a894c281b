/*
 * Modal confirm/cancel dialog built on ProgressDialog with its own layout. Back presses and
 * outside touches cannot close it, so the user must tap one of its two text buttons. Layout
 * inflation and click wiring happen in onCreate, which the platform runs on the first show. Each
 * button dismisses the dialog and then calls the matching listener method.
 */
package com.cynera.record.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.cynera.record.R;

public class ClipUrlConfirmDialog extends ProgressDialog {
    public interface OnStateChangeListener {
        void onConfirm();
        void onCancel();
    }

    private TextView cancelTextView;
    private TextView confirmTextView;

    /**
     * Read at click time, so it may be set before or after show; when it is null, a click only
     * dismisses the dialog.
     */
    private OnStateChangeListener mOnStateChangeListener;

    public ClipUrlConfirmDialog(Context context) {
        super(context);
    }

    public ClipUrlConfirmDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        mOnStateChangeListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(getContext());
    }

    private void init(final Context context) {
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        this.setContentView(R.layout.layout_view_clip_url_confirm_dialog);
        // 设置宽高
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        // Wrap-content size plus a transparent background lets the layout's own shape form the
        // visible dialog instead of the default window frame.
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(layoutParams);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        cancelTextView = findViewById(R.id.tv_cancel);
        confirmTextView = findViewById(R.id.tv_confirm);

        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss is called before the listener, so the dialog is already closing by the
                // time onCancel runs.
                dismiss();
                if (mOnStateChangeListener != null) {
                    mOnStateChangeListener.onCancel();
                }
            }
        });

        confirmTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnStateChangeListener != null) {
                    mOnStateChangeListener.onConfirm();
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }
}
