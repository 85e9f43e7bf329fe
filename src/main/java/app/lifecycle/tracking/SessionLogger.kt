package app.lifecycle.tracking

import android.os.Bundle
import com.facebook.FacebookSdk
import com.facebook.appevents.t_2

/** Logs the end of an app session with its length. */
object SessionLogger {
    /** Nothing is logged without a session; the length runs from its start to its last resume. */
    @JvmStatic
    fun logSession(activityName: String, session: SessionInfo?, appId: String?) {
        if (session == null) return
        val lengthSeconds = maxOf(0L, ((session.resumeTime ?: session.sessionStartTime) - session.sessionStartTime) / 1000)
        val params = Bundle(2)
        params.putString("fb_mobile_launch_source", activityName)
        params.putString("fb_app_id", appId)
        t_2(FacebookSdk.getApplicationContext()).b("fb_mobile_deactivate_app", lengthSeconds, params)
    }
}
