/*
 * A share picker with three image buttons, each calling the matching SharedListener method and
 * then dismissing. The window wraps its content and can be cancelled by the back key or an outside
 * tap.
 */
package com.cynera.record.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.green.mainlibrary.app.BaseDialog;
import com.cynera.record.R;

import java.util.Objects;

public class ShareDialog extends BaseDialog {
    private ImageView dsIvWx, dsIvQq, dsIvWeibo;
    private SharedListener listener;

    public interface SharedListener {
        void sharedToWXFriend();

        void sharedToQQFriend();

        void sharedToSina();
    }

    public ShareDialog(Context context, SharedListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void initView() {
        dsIvQq = findViewById(R.id.ds_iv_qq);
        dsIvWx = findViewById(R.id.ds_iv_wx);
        dsIvWeibo = findViewById(R.id.ds_iv_weibo);
        Window window = getWindow();
        // Width and height are both wrap-content, so the window sizes itself to the layout instead
        // of taking the default dialog width.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initData() {
        // A transparent background, so only the layout's own drawing is visible.
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(R.color.transparent);
    }

    @Override
    protected void initEvent() {
        dsIvWx.setOnClickListener(v -> {
            // The listener is called before dismissal and without a null check, so the listener
            // passed to the constructor must not be null.
            listener.sharedToWXFriend();
            dismiss();
        });
        dsIvQq.setOnClickListener(v -> {
            listener.sharedToQQFriend();
            dismiss();
        });
        dsIvWeibo.setOnClickListener(v -> {
            listener.sharedToSina();
            dismiss();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share;
    }
}
