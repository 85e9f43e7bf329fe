package app.threading;

import java.util.concurrent.ThreadFactory;

/**
 * The thread factory under a NamedThreadFactory: its threads lower their own priority before they
 * run (PriorityThread mode 0).
 */
public final class ConfirmClickListener implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        return new PriorityThread(runnable);
    }
}
