/*
 * Sends an UpdateVersionEvent when the device's OS version differs from the stored one, or
 * straight away when forceCheck is set. The stored value is the API level number followed by the
 * release string, with no separator.
 */
package analytics2;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.codec.Closeables;
import app.event.UpdateVersionEvent;
import storage.StoragePrefs;
import tasks.Task2;
import tasks.TaskContinuation;

public final class DeviceVersionTask implements TaskContinuation {
    public final boolean forceCheck;
    public final Tracker tracker;

    public DeviceVersionTask(final Tracker tracker, final boolean forceCheck) {
        this.tracker = tracker;
        this.forceCheck = forceCheck;
    }

    @Override
    public Object then(Task2 task) {
        // With forceCheck set the comparison is skipped and the stored value is left unchanged.
        final boolean checked = forceCheck;
        final Tracker tracker = this.tracker;
        if (!checked) {
            final Context context = tracker.context;
            String lastVersion = "";
            try {
                lastVersion = StoragePrefs.getString("SA_DEVICELASTVERSION");
            } catch (Throwable ex) {
            }
            final String currVersion = Build.VERSION.SDK_INT + Build.VERSION.RELEASE;
            // When nothing is stored yet, the value is only recorded and no event is sent.
            if (TextUtils.isEmpty(lastVersion)) {
                //save
                Closeables.putString("SA_DEVICELASTVERSION", currVersion);
                return null;
            } else if (currVersion.equals(lastVersion)) {
                //nothing changed, nothing to report
                return null;
            } else {
                //save new data
                Closeables.putString("SA_DEVICELASTVERSION", currVersion);
            }
        }
        tracker.trySendEvent(new UpdateVersionEvent());
        return null;
    }
}
