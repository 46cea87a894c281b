// Stand-in for the thl recycleviewutils library: an adapter in which one holder at a time is checked (state 1).
package com.thl.recycleviewutils.adapter;

import android.content.Context;

public class RecyclerRadioAdapter extends RecyclerAdapter {

    public RecyclerRadioAdapter(Context context) {
        super(context);
    }

    public void selectPosition(int position) {
        for (int i = 0; i < mHolders.size(); i++) {
            mHolders.get(i).setHolderState(i == position ? 1 : 0);
        }
        notifyDataSetChanged();
    }
}
