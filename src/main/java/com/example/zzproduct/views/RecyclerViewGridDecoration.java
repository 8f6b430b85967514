/*
 * Works out each cell's offsets from the child's adapter position and the span count, so the
 * parent must use a GridLayoutManager.
 */
package com.example.zzproduct.views;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps of spacing between the cells of a GridLayoutManager grid, none at its outer edges.
 */
public class RecyclerViewGridDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public RecyclerViewGridDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        // The column comes from position alone, which matches the grid only when every item takes
        // one span.
        int column = position % spanCount;
        // Left and right add up across a row so that each gap is spacing: with 3 columns and
        // spacing 30, the columns get 0/20, 10/10 and 20/0.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        // The first row gets no top offset, and no cell gets a bottom offset.
        outRect.top = position < spanCount ? 0 : spacing;
    }
}
