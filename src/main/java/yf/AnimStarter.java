package yf;

/**
 * Posted after new chart data: mode 0 scrolls to the last bars first, mode 1 shows the first
 * bars; both then let the bars grow in.
 */
public final class AnimStarter implements Runnable {
    public final BarChartRenderView view;
    public final int mode;

    public AnimStarter(BarChartRenderView view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 0) {
            view.scrollToEnd();
        } else {
            view.scrollToStart();
        }
        view.startGrow();
    }
}
