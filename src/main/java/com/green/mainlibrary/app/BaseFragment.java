/*
 * Sets up tab pages: onCreateView inflates the subclass's layout without attaching it to the
 * container, keeps it in mView, passes it to initView, then runs initData and initEvent before
 * returning it.
 */
package com.green.mainlibrary.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's tab pages: inflates the layout, then initView, initData and initEvent.
 */
public abstract class BaseFragment extends Fragment {
    protected Activity mContext;
    protected View mView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host to be an Activity; any other context throws
        // ClassCastException on attach.
        mContext = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(getLayoutId(), container, false);
        initView(mView);
        initData();
        initEvent();
        return mView;
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    protected abstract void initData();

    protected abstract void initEvent();

    /**
     * mContext is set only in onAttach, so this works once the fragment is attached.
     */
    protected void readyGo(Class<?> clazz) {
        startActivity(new Intent(mContext, clazz));
    }
}
