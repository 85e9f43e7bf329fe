package app.medication;

import app.home.callbacks.HomeScrollListener;
import com.bp.healthtracker.ui.widget.BounceScrollView;

public final class BounceScrollRunnable implements Runnable {
    public final int mode;
    public final BounceScrollView view;

    public BounceScrollRunnable(BounceScrollView x, int i) {
        this.mode = i;
        this.view = x;
    }

    @Override
    public final void run() {
        int i = this.mode;
        BounceScrollView x = this.view;
        // Mode 0 always reports IDLE. Other modes report SCROLLING only while the view is
        // scrolling. Without a listener nothing happens.
        switch (i) {
            case 0:
                HomeScrollListener listener = x.scrollStateListener;
                if (listener != null) {
                    listener.onScrollStateChanged(ScrollState.IDLE);
                    return;
                }
                return;
            default:
                if (x.scrolling) {
                    HomeScrollListener scrollListener = x.scrollStateListener;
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
