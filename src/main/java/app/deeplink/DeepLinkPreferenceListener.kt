/*
 * Waits for one change to the shared preferences that carry a pushed deep link and decides whether
 * to route it. A non-empty value under the deeplink key that differs from
 * DeepLinkRouter.lastDeepLink goes to DeepLinkRouter.start on the GG channel, and that call
 * answers the callback later. Every other change answers false at once. In all cases the pending
 * timeout task is removed and the listener unregisters, so only the first change is handled.
 */
package app.deeplink

import app.ads.EventBusPoster
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import app.dispatch.CallbackHandler
import app.splash.TimeoutRunnable
import com.bp.healthtracker.ui.activity.SplashSecondBaseActivity
import com.frame.mvvm.base.Ktx

class DeepLinkPreferenceListener(private val prefs: SharedPreferences, private val activity:AppCompatActivity, private val callback: CallbackHandler, private val timeoutTask: TimeoutRunnable):
    SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        com.bumptech.glide.f.p("key->$key", "DeepLinkRouter")
        if ("deeplink" == key) {
            val pushUrl = prefs.getString("deeplink", "")
            com.bumptech.glide.f.p("deeplink 2->$pushUrl", "DeepLinkRouter")
            if (!TextUtils.isEmpty(pushUrl)){
                // On the first splash only, analytics events record that a link arrived and that
                // it was sent to the server.
                if (SplashSecondBaseActivity.isFirstSplash()) {
                    val bundle = Bundle()
                    EventBusPoster.reportEvent(
                        Ktx.appContext,
                        "GG_DeepLink_Has_Data",
                        bundle,
                        "event GG_DeepLink_Has_Data",
                        "AgentReport"
                    )
                }
                // A link equal to the last one handled is not routed again, and the caller gets
                // false.
                if (pushUrl != DeepLinkRouter.lastDeepLink) {
                    if (SplashSecondBaseActivity.isFirstSplash()) {
                        val bundle = Bundle()
                        EventBusPoster.reportEvent(
                            Ktx.appContext,
                            "GG_DeepLink_Start_Server",
                            bundle,
                            "event GG_DeepLink_Start_Server",
                            "AgentReport"
                        )
                    }
                    DeepLinkRouter.start(
                        activity = activity,
                        deepLink = pushUrl!!,
                        channel = "GG",
                        callback
                    )
                } else {
                    callback(false)
                }
            } else {
                callback(false)
            }
        }else{
            callback(false)
        }
        // These two steps run after every branch, so the listener handles only one change, and the
        // timeout task is removed from the main handler once any key changes.
        DeepLinkRouter.mainHandler.removeCallbacks(timeoutTask)
        prefs.unregisterOnSharedPreferenceChangeListener(this)
    }
}
