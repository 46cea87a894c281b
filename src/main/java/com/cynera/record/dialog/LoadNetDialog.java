/*
 * A progress dialog whose default view is replaced by a custom loading layout after the base
 * onCreate runs, with background dimming turned off so the screen behind stays fully visible.
 */
package com.cynera.record.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.cynera.record.R;

public class LoadNetDialog extends ProgressDialog {

    public LoadNetDialog(Context context) {
        super(context);
    }

    public LoadNetDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.load_net_layout);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.dimAmount = 0.0f;
        window.setAttributes(attributes);
    }


}
