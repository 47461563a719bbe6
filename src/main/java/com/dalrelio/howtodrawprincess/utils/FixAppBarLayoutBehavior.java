/*
 * Stops a fling, that is a non-touch nested scroll, once the app bar has reached either end of its
 * travel. Both nested scroll callbacks first run the standard app bar handling. They then pass the
 * vertical delta to stopNestedScrollIfNeeded, which compares the bar's current offset with its
 * limits.
 */
package com.dalrelio.howtodrawprincess.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {
    public FixAppBarLayoutBehavior() {
        super();
    }

    /**
     * This constructor lets CoordinatorLayout inflate the behavior when it is named in a layout
     * XML attribute.
     */
    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target
            , int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // Passes the unconsumed delta, the part the scrolling child could not absorb.
        stopNestedScrollIfNeeded(dyUnconsumed, child, target, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        stopNestedScrollIfNeeded(dy, child, target, type);
    }


    private void stopNestedScrollIfNeeded(int dy, AppBarLayout child, View target, int type) {
        // Touch scrolls are left alone; only flings are cut short.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            int currOffset = getTopAndBottomOffset();
            // An offset of 0 means fully expanded, so a further negative dy has nowhere to go.
            if (dy < 0 && currOffset == 0) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            }
            // Fully collapsed is minus the total scroll range, e.g. -200 for a 200px range, and a
            // further positive dy is stopped there.
            if (dy > 0 && currOffset == -child.getTotalScrollRange()) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            }
        }
    }
}
