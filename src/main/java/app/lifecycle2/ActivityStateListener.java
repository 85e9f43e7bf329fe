/*
 * Receives start and stop callbacks for an activity.
 */
package app.lifecycle2;

import android.app.Activity;

public interface ActivityStateListener {

    void onActivityStarted(Activity activity);

    void onActivityStopped(Activity activity);
}
