/*
 * Tests the behavior set on the menu's AppBarLayout. A fling, which is a non-touch nested scroll,
 * must be stopped once the bar reaches either end, while touch scrolls keep going. startMenu pulls
 * the behavior from the bar's CoordinatorLayout params. stopped() sets the bar's offset, starts a
 * nested scroll on the list, feeds the behavior one scroll event and reports whether the list lost
 * its nested scrolling parent.
 */
package com.dalrelio.howtodrawprincess.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static androidx.core.view.ViewCompat.TYPE_NON_TOUCH;
import static androidx.core.view.ViewCompat.TYPE_TOUCH;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrelio.howtodrawprincess.MainActivity;
import com.dalrelio.howtodrawprincess.R;
import com.google.android.material.appbar.AppBarLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FixAppBarLayoutBehaviorTest {

    private AppBarLayout bar;
    private CoordinatorLayout coordinator;
    private FixAppBarLayoutBehavior behavior;
    private RecyclerView list;

    @Before
    public void startMenu() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        bar = activity.findViewById(R.id.appBar);
        coordinator = (CoordinatorLayout) bar.getParent();
        // The cast throws if the layout gives the bar any other behavior.
        behavior = (FixAppBarLayoutBehavior) ((CoordinatorLayout.LayoutParams) bar.getLayoutParams()).getBehavior();
        list = activity.findViewById(R.id.recyclerView);
    }

    /** Scrolls the list by dy from the bar's given offset and tells whether its nested scroll was stopped. */
    private boolean stopped(int offset, int dy, int type, boolean preScroll) {
        // Offset 0 is fully expanded; minus the total scroll range is fully collapsed.
        behavior.setTopAndBottomOffset(offset);
        // The start must succeed, so a missing parent afterwards can only mean the behavior
        // stopped the scroll.
        assertTrue(list.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, type));
        if (preScroll) {
            behavior.onNestedPreScroll(coordinator, bar, list, 0, dy, new int[2], type);
        } else {
            behavior.onNestedScroll(coordinator, bar, list, 0, 0, 0, dy, type);
        }
        return !list.hasNestedScrollingParent(type);
    }

    @Test
    public void flingStopsAtEitherEndOfTheBarAndTouchScrollGoesOn() {
        int collapsed = -bar.getTotalScrollRange();
        // A bar that cannot scroll would make 0 and collapsed the same offset, and the cases below
        // would not differ.
        assertTrue(collapsed < 0);

        // AppBarLayout.Behavior itself leaves both of these flings running.
        assertTrue(stopped(0, -10, TYPE_NON_TOUCH, true));
        assertTrue(stopped(collapsed, 10, TYPE_NON_TOUCH, false));
        // From collapsed, a fling with dy -10 heads toward expanding, so the bar can still move
        // and the fling is left running.
        assertFalse(stopped(collapsed, -10, TYPE_NON_TOUCH, true));

        // Touch scrolls at the same ends as the flings above are never stopped.
        assertFalse(stopped(0, -10, TYPE_TOUCH, true));
        assertFalse(stopped(collapsed, 10, TYPE_TOUCH, false));
    }
}
