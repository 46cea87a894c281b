/*
 * Shows an update prompt filled with the package description and hands the user's choice to an
 * OnUpdateChooseListener. The constructor stores the update info and listener, and the BaseDialog
 * hooks then bind the views, the text and the two click handlers.
 */
package com.cynera.record.dialog;

import android.content.Context;
import android.widget.TextView;

import com.green.mainlibrary.app.BaseDialog;
import com.cynera.record.R;
import com.cynera.record.bean.response.ConfigPackageUpdateVo;

import java.util.Objects;

public class UpdateDialog extends BaseDialog {

    private TextView contentTextView;

    private TextView doUpgradeTextView;

    private TextView ignoreTextView;

    ConfigPackageUpdateVo configPackageUpdateVo;

    private OnUpdateChooseListener listener;

    public UpdateDialog(Context context, ConfigPackageUpdateVo configPackageUpdateVo, OnUpdateChooseListener listener) {
        super(context);
        this.configPackageUpdateVo = configPackageUpdateVo;
        this.listener = listener;
    }

    @Override
    protected void initView() {

        contentTextView = findViewById(R.id.tv_content);
        doUpgradeTextView = findViewById(R.id.tv_update);
        ignoreTextView = findViewById(R.id.tv_ignore);

    }

    @Override
    protected void initData() {

        // The window background is made transparent so only the dialog_update layout's own
        // background shows.
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(R.color.transparent);

        // With no update info the content view keeps whatever text the layout defines.
        if (configPackageUpdateVo != null) {
            contentTextView.setText(configPackageUpdateVo.getDescription());
        }
    }

    @Override
    protected void initEvent() {

        // Both buttons close the dialog before calling the listener; with a null listener a tap
        // only closes it.
        doUpgradeTextView.setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onUpdate();
            }
        });

        ignoreTextView.setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onIgnore();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_update;
    }

    public interface OnUpdateChooseListener {
        void onUpdate();
        void onIgnore();
    }
}
