package com.brabevio.demo.base.components.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves a fixed gap on each side of every item of a RecyclerView, in pixels: left, top, right,
 * bottom.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int left;
    private final int top;
    private final int right;
    private final float bottom;

    public SpacingItemDecoration(int left, int top, int right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the same offsets, first and last alike. The float bottom is truncated,
        // so 7.9 becomes 7 pixels.
        outRect.set(left, top, right, (int) bottom);
    }
}
