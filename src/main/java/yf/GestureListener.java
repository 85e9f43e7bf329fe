/*
 * Turns touches on a bar chart into view calls: horizontal scrolls shift the bars by the scroll
 * distance, and single taps pass their coordinates to the view.
 */
package yf;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Drags the bars sideways and selects the bar that is tapped.
 */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final BarChartRenderView view;

    public GestureListener(BarChartRenderView view) {
        this.view = view;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Claiming the down event lets the detector go on to report scrolls and taps for this
        // gesture.
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        view.scrollByOffset(distanceX);
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        view.onTap(e.getX(), e.getY());
        return true;
    }
}
