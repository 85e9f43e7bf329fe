/*
 * Lets the user drag the first child away through a ViewDragHelper whose SwipeBackDragCallback is
 * given this layout, and it also watches each touch for a tap. A down posts longPressTask after
 * 300 ms and sets tapPending. Movement beyond 300 px on either axis, an up or a cancel removes the
 * task. An up that still has tapPending set calls the listener's onReset. Touches go to the drag
 * helper first unless interceptDisabled is set, and computeScroll keeps redrawing while the helper
 * settles the content after a release.
 */
package com.bp.healthtracker.ui.widget;

import app.dispatch.TaskDispatcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import app.medication.SwipeBackDragCallback;
import app.medication.SwipeDirection;
import app.medication.SwipeBackListener;

/******* This is a class for swiping back ******/
public class SwipeBackLayout extends FrameLayout {
    public final ViewDragHelper mDragHelper;
    /**
     * Passed to ViewDragHelper.create as its sensitivity; 1.0 keeps the platform's normal touch
     * slop.
     */
    public final float mDragRange = 1.0f;

    public int mEdgeFlag = 0;

    public View mContentView;
    public boolean mChangeAlpha = true;

    public SwipeBackListener swipeBackListener;
    /**
     * Defaults to one third.
     */
    public float mFinishHeightProportion = 1.0f / 3.0f;
    public boolean tapPending = false; // postDelayed时用于判断是否会长按操作

    public SwipeDirection mOrientation = SwipeDirection.ALL;
    public void setOrientation (SwipeDirection mOrientation) {
        this.mOrientation = mOrientation;
    }

    /**
     * Posted as a delayed callback 300 ms after each down and removed once the gesture turns into
     * a swipe, lifts or is cancelled.
     */
    public final TaskDispatcher longPressTask;
    public int downX = 0, downY = 0, upX = 0, upY = 0;
    public boolean interceptDisabled;
    /** Drag direction decided by the drag callback: 0 undecided, 1 vertical, 2 horizontal. */
    public int dragState = 0;
    /** Set once the content has been swiped off screen, so the close is reported once. */
    public boolean finished = false;
    /** Share of the width (or height) over which the content fades out while dragged. */
    public float fadeRatio = 1.0f;

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        longPressTask = new TaskDispatcher(this, 10);

        mDragHelper = ViewDragHelper.create(this, mDragRange, new SwipeBackDragCallback(this));
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        final int childCount = getChildCount();
        if (childCount >= 1) {
            mContentView = getChildAt(0);
            mContentView.setAlpha(1);
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // When interception is disabled, children receive events as in a plain FrameLayout and
        // this layout never starts a drag itself.
        if (!interceptDisabled) {
            return mDragHelper.shouldInterceptTouchEvent(ev);
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The helper sees every event first, including the ups that return early below.
        mDragHelper.processTouchEvent(event);

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = (int) event.getX();
            downY = (int) event.getY();
            tapPending = true;
            postDelayed(longPressTask, 300);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            upX = (int) event.getX();
            upY = (int) event.getY();

            // Thresholds are raw pixels: down at x 100 and up at x 450 differ by 350, so the
            // gesture counts as a swipe and onReset is skipped; an up at x 300 differs by 200 and
            // can still reach onReset.
            if ((Math.abs(upX - downX) > 300) || (Math.abs(upY - downY) > 300)) {
                tapPending = false;
                removeCallbacks(longPressTask);
                return true;
            }

            if (tapPending) {
                // Requires a listener set through setSwipeBackListener before the first tap.
                swipeBackListener.onReset();
            }

            tapPending = false;
            removeCallbacks(longPressTask);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            upX = (int) event.getX();
            upY = (int) event.getY();

            if ((Math.abs(upX - downX) > 300) || (Math.abs(upY - downY) > 300)) {
                tapPending = false;
                removeCallbacks(longPressTask);
            }
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            tapPending = false;
            removeCallbacks(longPressTask);
        }

        // Always consumes the event, so after ACTION_DOWN this layout keeps receiving the rest of
        // the gesture.
        return true;
    }

    @Override
    public final void computeScroll() {
        super.computeScroll();
        // While the helper is still animating the content toward its target, invalidate schedules
        // another frame, which calls computeScroll again.
        if (mDragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    public void setChangeAlpha(boolean changeAlpha) {
        mChangeAlpha = changeAlpha;
    }

    public void setFinishHeightProportion(float finishHeightProportion) {
        this.mFinishHeightProportion = finishHeightProportion;
    }

    public void setSwipeBackListener(SwipeBackListener listener) {
        this.swipeBackListener = listener;
    }
}
