/*
 * ViewDragHelper callback that lets SwipeBackLayout's content view be dragged off screen to
 * dismiss it. tryCaptureView records the content view's start position, the clamp methods lock the
 * gesture to one axis once a move exceeds 10 px and bound it, onViewPositionChanged fades the view
 * and reports a close when it is fully off screen, and onViewReleased settles it either off screen
 * or back to the start. The axis lock lives in the layout's dragState, shared by all four methods.
 */
package app.medication;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import com.bp.healthtracker.ui.widget.SwipeBackLayout;

public final class SwipeBackDragCallback extends ViewDragHelper.Callback {
    public final SwipeBackLayout layout;
    /**
     * Position of the content view when capture began; the clamps and settles use it as the rest
     * position.
     */
    public int initialLeft;
    public int initialTop;

    public SwipeBackDragCallback(SwipeBackLayout l) {
        super();
        this.layout = l;
        this.initialLeft = 0;
        this.initialTop = 0;
    }

    // drag state of the layout: 0 undecided, 1 vertical, 2 horizontal
    @Override
    public final int clampViewPositionHorizontal(View view, int left, int dx) {
        SwipeBackLayout layout = this.layout;
        SwipeDirection dir = layout.mOrientation;
        // VERTICAL orientation falls to the base callback, whose default returns 0 and so pins
        // left at 0.
        if (dir == SwipeDirection.ALL || dir == SwipeDirection.HORIZONTAL) {
            int mode = layout.dragState;
            if (mode == 2) {
                if (layout.mContentView.equals(view)) {
                    int staticLeft = initialLeft;
                    if (left > staticLeft) {
                        // Bounds left to one layout width either way, e.g. width 1080 turns left
                        // 1200 into 1080 and -1500 into -1080.
                        return Math.min(left, layout.getWidth());
                    } else {
                        return Math.max(left, -layout.getWidth());
                    }
                }
                return initialLeft;
            } else if (mode == 0 && Math.abs(dx) > 10) {
                layout.dragState = 2;
                int staticLeft = initialLeft;
                if (left > staticLeft) {
                    return Math.min(left, layout.getWidth());
                } else {
                    return Math.max(left, -layout.getWidth());
                }
            } else {
                return initialLeft;
            }
        } else {
            return super.clampViewPositionHorizontal(view, left, dx);
        }
    }

    @Override
    public final int clampViewPositionVertical(View view, int top, int dy) {
        SwipeBackLayout layout = this.layout;
        SwipeDirection dir = layout.mOrientation;
        if (dir == SwipeDirection.ALL || dir == SwipeDirection.VERTICAL) {
            int mode = layout.dragState;
            if (mode == 1) {
                if (layout.mContentView.equals(view)) {
                    // Only upward motion is allowed: min keeps top at or above the start, e.g.
                    // with start 0 a top of 50 becomes 0 while -300 stays -300, and there is no
                    // limit upward.
                    return Math.min(top, initialTop);
                } else {
                    return initialTop;
                }
            } else if (mode == 0 && Math.abs(dy) > 10) {
                layout.dragState = 1;
                return Math.min(top, initialTop);
            } else {
                return initialTop;
            }
        } else {
            return super.clampViewPositionVertical(view, top, dy);
        }
    }

    @Override
    public final void onViewPositionChanged(View view, int left, int top, int dx, int dy) {
        SwipeBackLayout layout = this.layout;
        if (layout.mContentView.equals(view)) {
            int mode = layout.dragState;
            if (mode == 2) {
                // Once fully off screen, dragState returns to 0 and the finished flag makes
                // onClose(true) fire only once however many frames follow.
                if (Math.abs(layout.mContentView.getLeft()) >= layout.getWidth()) {
                    layout.dragState = 0;
                    if (!layout.finished) {
                        layout.finished = true;
                        SwipeBackListener l = layout.swipeBackListener;
                        if (l != null) {
                            l.onClose(true);
                        }
                    }
                }
                float maxDistance = layout.getWidth() * layout.fadeRatio;
                // Alpha falls linearly over width times fadeRatio: width 1000 with ratio 0.5 gives
                // 500, so left 250 yields 0.5 and left 600 clamps to 0.
                float alpha = Math.min(1.0f, Math.max((maxDistance - Math.abs(left)) / maxDistance, 0.0f));
                if (layout.mChangeAlpha) {
                    layout.mContentView.setAlpha(alpha);
                    return;
                }
                return;
            } else if (mode == 1) {
                if (Math.abs(layout.mContentView.getTop()) >= layout.getHeight()) {
                    layout.dragState = 0;
                    if (!layout.finished) {
                        layout.finished = true;
                        SwipeBackListener l = layout.swipeBackListener;
                        if (l != null) {
                            l.onClose(false);
                        }
                    }
                }
                float maxDistance = layout.getHeight() * layout.fadeRatio;
                float alpha = Math.min(1.0f, Math.max((maxDistance - Math.abs(top)) / maxDistance, 0.0f));
                if (layout.mChangeAlpha) {
                    layout.mContentView.setAlpha(alpha);
                    return;
                }
                return;
            } else {
                return;
            }
        }
        return;
    }

    @Override
    public final void onViewReleased(View view, float xvel, float yvel) {
        SwipeBackLayout layout = this.layout;
        int mode = layout.dragState;
        if (mode == 2) {
            if (layout.mContentView.equals(view)) {
                // Only position decides, not release velocity: with width 1000 and
                // mFinishHeightProportion 0.3, left 350 settles at 1000 while -200 returns to the
                // start, which also clears dragState.
                if (layout.mContentView.getLeft() >= layout.getWidth() * layout.mFinishHeightProportion) {
                    layout.mDragHelper.settleCapturedViewAt(layout.getWidth(), initialTop);
                } else if (layout.mContentView.getLeft() <= -layout.getWidth() * layout.mFinishHeightProportion) {
                    layout.mDragHelper.settleCapturedViewAt(-layout.getWidth(), initialTop);
                } else {
                    layout.mDragHelper.settleCapturedViewAt(initialLeft, initialTop);
                    layout.dragState = 0;
                }
                layout.invalidate();
            }
        } else if (mode == 1 && layout.mContentView.equals(view)) {
            // A vertical release past that share of the height always settles upward to -height,
            // matching the upward-only clamp.
            if (Math.abs(layout.mContentView.getTop()) >= layout.getHeight() * layout.mFinishHeightProportion) {
                layout.mDragHelper.settleCapturedViewAt(initialLeft, -layout.getHeight());
            } else {
                layout.mDragHelper.settleCapturedViewAt(initialLeft, initialTop);
                layout.dragState = 0;
            }
            layout.invalidate();
        }
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        if (this.layout.mContentView.equals(child)) {
            // Only the content view can be captured; its start position is stored here before any
            // clamp call uses it.
            this.initialLeft = child.getLeft();
            this.initialTop = child.getTop();
            return true;
        }
        return false;
    }
}
