package com.anythink.core.common.r.a

import android.content.SharedPreferences

/**
 * Stand-in for the TopOn (AnyThink) SDK's preference watcher (the SDK is not served): holds the
 * preferences it watches and tells a listener of a changed key.
 */
class a_2(val prefs: SharedPreferences?) {
    companion object {
        /** Tells [listener] that [key] of [watcher]'s preferences changed. */
        @JvmStatic
        fun b(watcher: a_2, listener: SharedPreferences.OnSharedPreferenceChangeListener, key: String) {
            listener.onSharedPreferenceChanged(watcher.prefs, key)
        }
    }
}
