/*
 * Centered confirmation dialog that shows a caller-supplied hint and calls CommonListener.doSure
 * when the user confirms. Everything is set up in onCreate, and it closes on cancel, on confirm,
 * on back or on a touch outside.
 */
package com.cynera.record.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.cynera.record.R;

import java.util.Objects;

public class VipDialog extends Dialog {

    private String hintText;

    private CommonListener commonListener;

    public VipDialog(Context context, String hintText, CommonListener commonListener) {
        super(context);
        this.hintText = hintText;
        this.commonListener = commonListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_vip);
        // The window spans the full width, wraps its height, sits centered and dims what is behind
        // it to half. The transparent background set afterwards lets the layout draw its own
        // shape.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.dimAmount = 0.5f;
        getWindow().setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);

        TextView typeTextView = findViewById(R.id.tv_hint);
        typeTextView.setText(hintText);

        // Cancel only dismisses; confirm dismisses first and then calls doSure.
        findViewById(R.id.tv_cancel).setOnClickListener(view -> dismiss());
        findViewById(R.id.tv_sure).setOnClickListener(view -> {
            dismiss();
            commonListener.doSure();
        });
    }

    public interface CommonListener {
        void doSure();
    }
}
