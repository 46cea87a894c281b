package com.thl.waterframe.base;

import android.view.View;
import android.widget.TextView;

import com.cynera.record.R;
import com.thl.framework.base.Sum.SumFragment;

/**
 * Base of the library's screens shown in the thl "Sum" fragment host.
 */
public abstract class BaseAppFragment extends SumFragment implements View.OnClickListener {

    /** Fills the screen's title bar: its title, and the back button shown or hidden. */
    public void initPubTitleBar(String title, boolean showBack) {
        ((TextView) rootView.findViewById(R.id.tv_pub_title)).setText(title);
        rootView.findViewById(R.id.fl_title_back).setVisibility(showBack ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
    }
}
