/*
 * A horizontal RecyclerView with pager snapping, which is the paging mode that ImageAdapter's
 * scroll listener expects.
 */
package com.zenleria.editty.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows one picture a page, side by side, and snaps to a page when a swipe ends.
 */
public class SlidingRecyclerView extends RecyclerView {
    public SlidingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(this);
    }

    public void moveToPosition(int position) {
        // Jumps straight to the page without animating.
        scrollToPosition(position);
    }
}
