package com.example.zzproduct.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays every child out at the top left, one over another, so that each row's view exists to be
 * drawn.
 */
public class OverlapManager extends RecyclerView.LayoutManager {
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scrapping first lets each pass reuse the views already attached instead of adding them
        // twice.
        detachAndScrapAttachedViews(recycler);
        // Every item is laid out, on screen or not, with no scrolling. All rows exist at once.
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            // Every child is placed at 0,0, so the children overlap.
            layoutDecorated(child, 0, 0, getDecoratedMeasuredWidth(child), getDecoratedMeasuredHeight(child));
        }
    }
}
