// Stand-in for the Facebook SDK's AppEventStore (obfuscated name): keeps the event states that
// could not be sent, in memory, until they are read again.
package com.facebook.appevents

import android.content.Intent
import android.content.res.Configuration
import com.bp.healthtracker.ui.activity.main.MainActivity
import com.frame.mvvm.base.Ktx
import java.util.Locale

object j {
    private val persisted = HashMap<AccessTokenAppIdPair, z_2>()

    @JvmStatic
    @Synchronized
    fun k(accessTokenAppIdPair: AccessTokenAppIdPair, appEvents: z_2) {
        persisted[accessTokenAppIdPair] = appEvents
    }

    /**
     * A fresh nonce for a request of the app's own analytics (the "nonce_str" of the signed body and
     * the "nonce_id" of a report): 32 random hex digits.
     */
    @JvmStatic
    fun i(): String = java.util.UUID.randomUUID().toString().replace("-", "")

    /**
     * The app's own language switch, merged into this class (LangSelectActivity's save): applies
     * [locale] to the app's resources; with [restart] the main screen opens again in a new task,
     * so that every screen shows the new language.
     */
    @JvmStatic
    fun a(locale: Locale, restart: Boolean) {
        val context = Ktx.appContext
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
        if (restart) {
            context.startActivity(
                Intent(context, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }
}
