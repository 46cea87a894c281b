/*
 * Shows one membership prompt at a time. Each call dismisses the previous dialog, builds a new one
 * from an inflated layout, and ties its cleanup to the owning Activity through an application-wide
 * lifecycle callback. Confirm calls the listener and then closes, while cancel only closes.
 */
package com.cynera.record.dialog;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cynera.record.R;

public class DialogManager {
    public static void showVipDialog(Activity activity, final OnConfirmListener listener) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_vip_open, null);
        if (mCommonDialog != null) {
            mCommonDialog.dismiss();
        }
        mCommonDialog = new Dialog(activity, R.style.dialog_from_center_bg_transparent);
        // A local copy is kept because the static field may later point at a newer dialog, and the
        // callback must act on this one.
        final Dialog dialog = mCommonDialog;
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity destroyed) {
                if (destroyed != activity) {
                    return;
                }
                // Destruction events for other Activities are ignored; for the owner, the callback
                // unregisters itself so that it runs only once.
                destroyed.getApplication().unregisterActivityLifecycleCallbacks(this);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The field is cleared only when it still holds this dialog, so a newer dialog
                // shown by a later call stays in place.
                if (mCommonDialog == dialog) {
                    mCommonDialog = null;
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        });
        mCommonDialog.setContentView(contentView);
        mCommonDialog.setCancelable(true);
        mCommonDialog.getWindow().setGravity(Gravity.BOTTOM); //设置弹窗在底部
        mCommonDialog.show();

        Window dialogWindow = mCommonDialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Converts 330 dp to pixels with the screen density, e.g. 990 px at density 3.0. It is
        // applied after show() and written back with setAttributes so the window already showing
        // is resized.
        layoutParams.width = ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330, activity.getResources().getDisplayMetrics()));
        dialogWindow.setAttributes(layoutParams);

        contentView.findViewById(R.id.tv_confirm).setOnClickListener(view -> {
            listener.confirm();
            mCommonDialog.dismiss();
        });

        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            mCommonDialog.dismiss();
        });
    }

    /**
     * The static field holds the last dialog, and through it the Activity, until a new one
     * replaces it or that Activity is destroyed.
     */
    private static Dialog mCommonDialog;

    public interface OnConfirmListener {
        void confirm();
    }

    public interface OnConfirmEditListener {
        void confirm(int progressValue);
    }
}
