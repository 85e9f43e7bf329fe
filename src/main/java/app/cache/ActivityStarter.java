/*
 * Starts activities for the launch code from a plain Context. When a result is requested, it
 * starts from an Activity found through that context, and otherwise it calls startActivity.
 */
package app.cache;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.permission.PermissionArrayFactory;
import launch.StartActivityDelegate;

public final class ActivityStarter implements StartActivityDelegate {
    public final Context context;

    public ActivityStarter(Context context) {
        this.context = context;
    }

    @Override
    public void startActivity(Intent intent) {
        this.context.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        Activity activity = PermissionArrayFactory.INSTANCE.findActivity(this.context);
        // Without an Activity the request code is dropped and the intent is started with plain
        // startActivity, so the caller gets no result callback.
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            startActivity(intent);
        }
    }
}
