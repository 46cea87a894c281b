/*
 * A post-payment dialog whose not-logged-in hint shows only when MyUtils.isLogin() is false. Its
 * two buttons each close the dialog and then notify the optional listener through onPaySuccess or
 * onYes.
 */
package com.cynera.record.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.green.mainlibrary.app.BaseDialog;
import com.cynera.record.R;
import com.cynera.record.utils.MyUtils;

public class PaySuccessDialog extends BaseDialog {
    private TextView paySuccessTextView;
    private TextView unloginTipTextView;
    private TextView yesTextView;
    private boolean misGoHomeVisible;
    private OnStateListener mOnStateListener;

    public PaySuccessDialog(Context context) {
        super(context);
        misGoHomeVisible = true;
    }

    public void setOnStateListener(OnStateListener stateListener) {
        this.mOnStateListener = stateListener;
    }

    public void setIsGoHomeVisible(boolean isVisible) {
        this.misGoHomeVisible = isVisible;
    }

    @Override
    protected void initView() {
        Window window = getWindow();
        if (window != null) {
            // A transparent window background, so only the area the layout itself draws is
            // visible.
            window.setBackgroundDrawableResource(R.color.transparent);
        }
        paySuccessTextView = findViewById(R.id.tv_pay_success);
        unloginTipTextView = findViewById(R.id.tv_pay_unlogin_tip);
        yesTextView = findViewById(R.id.tv_bind_yes);
    }

    @Override
    protected void initData() {
        // Both the back press and a tap outside cancel the dialog.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // The login state is checked once when initData runs, so logging in while the dialog is
        // open does not hide the hint.
        if (!MyUtils.isLogin()) {
            unloginTipTextView.setVisibility(View.VISIBLE);
        } else {
            unloginTipTextView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {
        paySuccessTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The success button maps to onPaySuccess and the yes button to onYes. Both
                // dismiss first, and without a listener a click only closes the dialog.
                dismiss();
                if (mOnStateListener != null) {
                    mOnStateListener.onPaySuccess();
                }
            }
        });
        yesTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (mOnStateListener != null) {
                    mOnStateListener.onYes();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pay_success;
    }

    public interface OnStateListener {
        void onYes();

        void onPaySuccess();
    }
}
