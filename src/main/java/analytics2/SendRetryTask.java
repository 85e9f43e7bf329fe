/*
 * Continuation that runs after the wait set by DataSender.scheduleRetry. It calls trySend on the
 * owning sender only when the network is available; when offline, the retry is dropped and not
 * scheduled again.
 */
package analytics2;

import android.content.Context;

import app.log.AdPreferenceCodec;
import tasks.Task2;
import tasks.TaskContinuation;

public final class SendRetryTask implements TaskContinuation {

    public final DataSender owner;
    public final Context context;

    public SendRetryTask(final DataSender owner, final Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public Object then(Task2 task) {
        final DataSender owner = this.owner;
        final Context context = this.context;
        if (AdPreferenceCodec.Companion.isNetworkAvailable(context)) {
            owner.trySend(context);
        }
        return null;
    }
}
