/*
 * Non-cancellable progress dialog with an animated image, a message field and an optional action
 * button, using its own progress layout. Each setter records its value and updates the matching
 * view only if onCreate has already found that view. init, called from onCreate on the first show,
 * reads those fields back into the views. Configuration calls therefore work in either order
 * relative to show.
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

public class CustomProgressDialog extends ProgressDialog {
    private ImageView progressImageView;
    private EditText contentTextVIew;
    private TextView actionTextView;

    /**
     * Pending UI values, kept until onCreate so that settings made before the first show are not
     * lost.
     */
    private String content;
    private String actionName;
    private boolean isActionVisible;
    private View.OnClickListener actionClickListener;

    public CustomProgressDialog(Context context) {
        super(context);
    }

    public CustomProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setContent(String content) {
        this.content = content;
        // The views are null before onCreate, hence the check; null text is ignored instead of
        // clearing the view.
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
        // Before onCreate only the field changes, and init applies it later.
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
        // The user cannot close this dialog with back or an outside tap; only a dismiss call from
        // code closes it.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        this.setContentView(R.layout.layout_view_progress_dialog);
        // 设置宽高
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        // The window shrinks to the layout's size and its default background is replaced by a
        // transparent one, so only the layout is drawn.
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

        if (isActionVisible) {
            actionTextView.setVisibility(View.VISIBLE);
        } else {
            actionTextView.setVisibility(View.GONE);
        }

        // Glide sets the loading drawable on the progress image once, during creation.
        Glide.with(context).load(R.drawable.loading).into(progressImageView);

        // A listener set before the first show is attached here; if the field is null, the view is
        // left without one.
        if (actionClickListener != null) {
            actionTextView.setOnClickListener(actionClickListener);
        }
    }

    @Override
    public void show() {
        super.show();
    }
}
