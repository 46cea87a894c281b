/*
 * Non-cancellable loading dialog that shows an animated image, a message and an optional action
 * button. Each setter stores its value in a field and also pushes it to the view when that view
 * exists. The views are found only in onCreate, which runs on the first show, and init then
 * applies whatever values were stored. This lets callers configure the dialog either before or
 * after showing it.
 */
package com.cynera.record.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cynera.record.R;

public class CustomLoadingDialog extends ProgressDialog {
    private ImageView progressImageView;
    private EditText contentTextVIew;
    private TextView actionTextView;

    /**
     * Held so that values set before onCreate can be applied once the views are inflated.
     */
    private String content;
    private String actionName;
    private boolean isActionVisible;
    private View.OnClickListener actionClickListener;

    public CustomLoadingDialog(Context context) {
        super(context);
    }

    public CustomLoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setContent(String content) {
        this.content = content;
        // A null content leaves the text already on screen unchanged rather than clearing it.
        if (this.content != null && contentTextVIew != null) {
            contentTextVIew.setText(this.content);
        }
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
        if (this.actionName != null && actionTextView != null) {
            actionTextView.setText(this.actionName);
        }
    }

    public void setActionVisible(boolean isActionVisible) {
        this.isActionVisible = isActionVisible;
        if (actionTextView != null) {
            if (this.isActionVisible) {
                actionTextView.setVisibility(View.VISIBLE);
            } else {
                actionTextView.setVisibility(View.GONE);
            }
        }
    }

    public void setActionClickListener(View.OnClickListener listener) {
        this.actionClickListener = listener;
        // Passing null stores null but keeps any listener already attached to the view.
        if (this.actionClickListener != null && actionTextView != null) {
            actionTextView.setOnClickListener(listener);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(getContext());
    }

    private void init(Context context) {
        // Back presses and outside touches are both ignored, so the dialog closes only when code
        // calls dismiss.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        this.setContentView(R.layout.layout_view_loading_dialog);
        // 设置宽高
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        // Wrap-content size and a transparent window background leave the layout's own drawing as
        // the only visible frame.
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(layoutParams);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        progressImageView =  findViewById(R.id.iv_progress);
        contentTextVIew = findViewById(R.id.tv_content);
        actionTextView = findViewById(R.id.tv_action);

        if (content != null) {
            contentTextVIew.setText(content);
        }

        if (actionName != null) {
            actionTextView.setText(actionName);
        }

        // The action is hidden by default, because the field starts out false.
        if (isActionVisible) {
            actionTextView.setVisibility(View.VISIBLE);
        } else {
            actionTextView.setVisibility(View.GONE);
        }

        // Glide loads the loading drawable into the progress image here, so it is set only when
        // the dialog is created.
        Glide.with(context).load(R.drawable.loading).into(progressImageView);

        if (actionClickListener != null) {
            actionTextView.setOnClickListener(actionClickListener);
        }
    }

    @Override
    public void show() {
        super.show();
    }
}
