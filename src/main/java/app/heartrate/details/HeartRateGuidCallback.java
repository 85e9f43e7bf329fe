/*
 * Permission result handler for the heart rate guide screen: when granted it opens
 * HeartRateActivity with source GUID and closes the guide; when denied it only closes the guide.
 */
package app.heartrate.details;

import com.bp.healthtracker.ui.activity.heartrate.HeartRateActivity;
import com.bp.healthtracker.ui.activity.heartrate.HeartRateGuidActivity;

import permission.PermissionCallback;

public final class HeartRateGuidCallback implements PermissionCallback {
    /**
     * Must be a HeartRateGuidActivity; both callbacks cast it and would throw otherwise.
     */
    public final Object activity;

    @Override
    public void onDenied() {
        ((HeartRateGuidActivity) this.activity).finish();
    }

    @Override
    public void onGranted() {
        HeartRateGuidActivity.Companion companion = HeartRateGuidActivity.companion;
        final HeartRateGuidActivity heartRateGuidActivity = (HeartRateGuidActivity) this.activity;
        HeartRateActivity.companion.startHeartRateActivity(heartRateGuidActivity, HeartRateSource.GUID);
        heartRateGuidActivity.finish();
    }

    public HeartRateGuidCallback(Object activity) {
        this.activity = activity;
    }
}
