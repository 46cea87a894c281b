/*
 * A bottom-anchored confirmation dialog showing a hint supplied by the caller. Cancel only closes
 * it, while confirm closes it and then calls the listener's doSure.
 */
package com.cynera.record.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.cynera.record.R;

import java.util.Objects;

public class CommonDialog extends Dialog {
    //弹出框提示语
    private String hintText;
    //对外回调的接口
    private CommonListener commonListener;

    public CommonDialog(Context context, String hintText, CommonListener listener) {
        super(context);
        this.hintText = hintText;
        this.commonListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //先加载布局再配置参数
        setContentView(R.layout.dialog_common);
        // getAttributes() returns a WindowManager.LayoutParams, so the cast below refers to the
        // same object; the width and height set here take effect through setAttributes.
        ViewGroup.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        WindowManager.LayoutParams attributes = (WindowManager.LayoutParams) layoutParams;
        attributes.gravity = Gravity.BOTTOM;
        // Dims the content behind the window by half; 0 would leave it undimmed and 1 would make
        // it fully dark.
        attributes.dimAmount = 0.5f;
        getWindow().setAttributes(attributes);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        //提示文字
        TextView textView = findViewById(R.id.tv_hint);
        textView.setText(hintText);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        TextView tv_sure = findViewById(R.id.tv_sure);
        tv_cancel.setOnClickListener((view) -> {
            dismiss();
        });
        // doSure is called without a null check, so the listener passed to the constructor must
        // not be null; dismissal comes first, so doSure runs while the dialog is already closing.
        tv_sure.setOnClickListener((view) -> {
            dismiss();
            commonListener.doSure();
        });
    }


    public interface CommonListener {
        void doSure();
    }
}
