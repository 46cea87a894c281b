// Stand-in for the thl framework's loading indicator: a progress dialog with the message.
package com.thl.framework.common;

import android.app.Activity;
import android.app.ProgressDialog;

public class LoadingViewImpl implements LoadingView {
    private final Activity activity;
    private ProgressDialog dialog;

    public LoadingViewImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void showLoading(String message) {
        if (dialog == null)
            dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        dialog.show();
    }

    @Override
    public void hideLoading() {
        if (dialog != null)
            dialog.dismiss();
    }
}
