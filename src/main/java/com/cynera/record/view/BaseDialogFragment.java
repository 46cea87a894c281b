/*
 * Base dialog fragment that keeps a shown flag so that repeated show calls are ignored until the
 * dialog is dismissed. Each of the three show paths returns early while the flag is set. onDismiss
 * notifies the optional dismiss listener and then clears the flag, so the next show goes through.
 * The created dialog has its title bar feature turned off, and subclasses supply view, data and
 * listener setup through the three abstract hooks.
 */
package com.cynera.record.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public abstract class BaseDialogFragment extends DialogFragment {
    private OnDismissListener mOnDismissListener;
    /**
     * Set by a show call and cleared in onDismiss; while true, further show calls add nothing.
     */
    private boolean mIsShown;

    public boolean mIsShouldFullScreen;

    public interface OnDismissListener {
        void onDismiss();
    }

    protected abstract void initViews(View rootView);

    protected abstract void initData();

    protected abstract void initListeners();


    public void setOnDismissListener(OnDismissListener listener) {
        this.mOnDismissListener = listener;
    }

    public void setIsShouldFullScreen(boolean fullScreen) {
        mIsShouldFullScreen = fullScreen;
    }

    public boolean isShown() {
        return mIsShown;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        if (mIsShown) {
            return;
        }
        super.show(manager, tag);
        mIsShown = true;
    }

    @Override
    public int show(@NonNull FragmentTransaction transaction, @Nullable String tag) {
        if (mIsShown) {
            return -1;
        }
        mIsShown = true;
        return super.show(transaction, tag);
    }

    @Override
    public void showNow(@NonNull FragmentManager manager, @Nullable String tag) {
        if (mIsShown) {
            return;
        }
        super.showNow(manager, tag);
        mIsShown = true;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog =  super.onCreateDialog(savedInstanceState);
        // This must run before the dialog's content is set, because Android rejects window
        // features requested after that.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener runs before the flag is cleared, so an isShown call made inside it still
        // returns true.
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
        mIsShown = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
