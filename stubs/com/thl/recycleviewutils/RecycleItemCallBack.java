// Stand-in for the thl recycleviewutils library: the callback a list item reports its clicks and checks to.
package com.thl.recycleviewutils;

public interface RecycleItemCallBack<T> {

    void onItemClick(int position, T data, int type);

    default void onItemCheck(int position, T data, boolean isChecked) {
    }
}
