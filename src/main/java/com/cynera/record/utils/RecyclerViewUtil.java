/*
 * Gives a RecyclerView a vertical LinearLayoutManager built from the view's own context, then
 * attaches the adapter.
 */
package com.cynera.record.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewUtil {
    /** A vertical list showing the adapter. */
    public static void initRecyclerView(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
    }
}
