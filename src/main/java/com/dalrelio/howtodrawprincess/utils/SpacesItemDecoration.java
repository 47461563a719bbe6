/*
 * Adds even spacing around RecyclerView items. Each item gets the offset on its left, right and
 * bottom, and only the item at position 0 also gets it on top, so neighbours in a vertical list
 * are separated by one offset rather than two.
 */
package com.dalrelio.howtodrawprincess.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int mItemOffset;

    public SpacesItemDecoration(int itemOffset) {
        mItemOffset = itemOffset;
    }

    /**
     * Resolves a dimension resource to whole pixels; for example, 8dp on a density-2 screen
     * becomes 16.
     */
    public SpacesItemDecoration(@NonNull Context context, @DimenRes int itemOffsetId) {
        this(context.getResources().getDimensionPixelSize(itemOffsetId));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        outRect.left = mItemOffset;
        outRect.right = mItemOffset;
        outRect.bottom = mItemOffset;

        // Add top margin only for the first item to avoid double space between items
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = mItemOffset;
        } else {
            outRect.top = 0;
        }
    }
}
