/*
 * Swaps the ViewPager's private scroller, through reflection, for one whose slide duration is a
 * fixed 600 ms scaled by an adjustable factor. Both constructors install it, and
 * setScrollDurationFactor changes the factor later.
 */
package com.fennetec.tracker.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

public class ViewPagerSlideDuration extends ViewPager {

    /**
     * Stays null if the reflective swap in initScroller fails.
     */
    private DurationScroller scroller = null;

    public ViewPagerSlideDuration(Context context) {
        super(context);
        initScroller();
    }

    public ViewPagerSlideDuration(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    /**
     * A factor of 2.0 gives 1200 ms slides; this needs the swap in initScroller to have succeeded,
     * as scroller is otherwise null.
     */
    public void setScrollDurationFactor(double scrollFactor) {
        scroller.durationFactor = scrollFactor;
    }

    private void initScroller() {
        Field localScroller;
        Field localInterpolator;
        try {
            // ViewPager's private scroller and interpolator fields
            localScroller = ViewPager.class.getDeclaredField("mScroller");
            localScroller.setAccessible(true);
            // The interpolator is a static field, so it is read with a null instance and reused,
            // which keeps the pager's easing unchanged.
            localInterpolator = ViewPager.class.getDeclaredField("sInterpolator");
            localInterpolator.setAccessible(true);
            scroller = new DurationScroller(
                    getContext(), (Interpolator) localInterpolator.get(null));
            localScroller.set(this, scroller);
        } catch (Exception err) {
            return;
        }
    }

    final static class DurationScroller extends Scroller {
        /**
         * Multiplier on the 600 ms base duration.
         */
        double durationFactor = 1.0;

        DurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public final void startScroll(
                int startX, int startY, int dx, int dy, int duration) {
            // The requested duration is ignored in favour of a fixed base of 600 ms
            super.startScroll(
                    startX, startY, dx, dy,
                    (int) (durationFactor * 600.0));
        }
    }
}
