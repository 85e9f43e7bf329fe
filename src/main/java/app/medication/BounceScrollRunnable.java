/*
 * Runnable that reports a scroll state to the BounceScrollView's scrollStateListener when it runs,
 * so the report can be posted and run later. Mode 0 always reports IDLE; any other mode reports
 * SCROLLING only if the view's scrolling flag is still true at run time, and a null listener gets
 * nothing.
 */
package app.medication;

import app.home.callbacks.HomeScrollListener;
import com.bp.healthtracker.ui.widget.BounceScrollView;

public final class BounceScrollRunnable implements Runnable {
    public final int mode;
    public final BounceScrollView view;

    public BounceScrollRunnable(BounceScrollView view, int i) {
        this.mode = i;
        this.view = view;
    }

    @Override
    public final void run() {
        int i = this.mode;
        BounceScrollView view = this.view;
        switch (i) {
            case 0:
                HomeScrollListener listener = view.scrollStateListener;
                if (listener != null) {
                    listener.onScrollStateChanged(ScrollState.IDLE);
                    return;
                }
                return;
            default:
                // The flag is read when the task runs, not when it was posted, so a scroll that
                // ended in between sends nothing.
                if (view.scrolling) {
                    HomeScrollListener scrollListener = view.scrollStateListener;
                    if (scrollListener != null) {
                        scrollListener.onScrollStateChanged(ScrollState.SCROLLING);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
