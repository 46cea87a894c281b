// Stand-in for the thl framework's "Sum" fragment: takes its parameter in onEnter, inflates
// thisLayoutResourceId() into rootView, then calls initializeView() and initData().
package com.thl.framework.base.Sum;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class SumFragment extends Fragment {
    protected View rootView;

    public abstract int thisLayoutResourceId();

    public abstract void initializeView();

    public abstract void initData();

    public void onEnter(Object param1, int launchMode) {
    }

    public SumFragmentActivity getSumContext() {
        return (SumFragmentActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(thisLayoutResourceId(), container, false);
        initializeView();
        initData();
        return rootView;
    }
}
