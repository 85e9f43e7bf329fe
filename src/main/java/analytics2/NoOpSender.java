/*
 * Sender that never goes down the DataSender path: it is disabled, cannot send, and has no retries
 * or delays. Tracker.trySendEvent hands it to sendData with result 5 instead.
 */
package analytics2;

import android.content.Context;

public abstract class NoOpSender extends DataSender {
    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final void reset(Context context) {

    }

    @Override
    public final boolean canSend(Context context) {
        return false;
    }


    @Override
    public final void scheduleRetry(Context context, boolean networkError) {
    }

    @Override
    public final int nextDelay(int retryIndex) {
        return -1;
    }

    @Override
    public final void sendImmediately(Context context) {

    }
}
