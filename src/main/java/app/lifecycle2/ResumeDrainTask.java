package app.lifecycle2;

/**
 * Posted by ActivityStateTracker on the first stop after v was set.
 */
public final class ResumeDrainTask implements Runnable {
    public com.ironsource.lifecycle.d_2 manager;

    @Override
    public final void run() {
        // Walks the listeners without notifying them
        for (Object listener : manager.y) {
        }
    }
}
