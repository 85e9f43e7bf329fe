/*
 * Ties consent handling to a lifecycle owner. On create, it logs the stored TCF string in a
 * coroutine in the owner's scope. On destroy, it unregisters the preference listener from the same
 * SharedPreferences. This class never registers the listener itself, and the resume, start, pause
 * and stop overrides only call super.
 */
package com.bp.healthtracker.agent

import android.content.SharedPreferences
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.ads.tracking.ConsentPreferenceListener
import app.ads.tracking.TcfStringLogger

class ConsentLifecycleObserver(
    private val sharedPreferences: SharedPreferences,
    private val preferenceListener: ConsentPreferenceListener
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        // Logs the stored TCF consent string once, in the owner's scope.
        owner.lifecycleScope.launch { TcfStringLogger.log(sharedPreferences) }
        super.onCreate(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // SharedPreferences removes a listener only if it is the same instance that was
        // registered.
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(preferenceListener)
    }
}
