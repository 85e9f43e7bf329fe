package app.lifecycle2;

/**
 * Posted by ForegroundStopTask, and only when manager.u is zero.
 */
public final class BackgroundDispatchTask implements Runnable {
    public com.ironsource.lifecycle.d_2 manager;

    @Override
    public final void run() {
        // Walks the listeners without notifying them
        for (Object listener : manager.y) {
        }
    }
}
