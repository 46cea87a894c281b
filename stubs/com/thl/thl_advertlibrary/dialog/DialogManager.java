// Stand-in for the advert library's confirmation dialogs: a title, a message, and confirm / cancel buttons.
package com.thl.thl_advertlibrary.dialog;

import android.app.Activity;
import android.app.AlertDialog;

public class DialogManager {

    public interface OnConfirmListener {
        void confirm();

        void cancel();
    }

    public static AlertDialog showXm(Activity activity, String title, String content, OnConfirmListener listener) {
        return show(activity, title, content, "撤回同意", listener);
    }

    /** The last confirmation: cannot be dismissed without a choice. */
    public static AlertDialog showXmTrue(Activity activity, String title, String content, OnConfirmListener listener) {
        AlertDialog dialog = show(activity, title, content, "确认撤回", listener);
        dialog.setCancelable(false);
        return dialog;
    }

    private static AlertDialog show(Activity activity, String title, String content, String confirm, OnConfirmListener listener) {
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(confirm, (d, w) -> listener.confirm())
                .setNegativeButton("取消", (d, w) -> listener.cancel())
                .show();
    }
}
