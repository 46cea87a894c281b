/*
 * Gives dialogs the same setup as the app's screens: onCreate, run by the platform when the dialog
 * is first created, sets the subclass's layout and calls the three init hooks. It keeps its
 * construction context and an optional callback subclasses can fire with a message.
 */
package com.green.mainlibrary.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/**
 * Base of the app's dialogs: sets the layout, then initView, initData and initEvent.
 */
public abstract class BaseDialog extends Dialog {
    protected Context mContext;
    protected OnDialogCallback onDialogCallback;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
        initData();
        initEvent();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvent();

    public interface OnDialogCallback {
        void onClick(String msg);
    }
}
