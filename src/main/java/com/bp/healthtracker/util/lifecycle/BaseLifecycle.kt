/*
 * Declares an observer whose onDestroy runs when the observed lifecycle reaches ON_DESTROY.
 */
package com.bp.healthtracker.util.lifecycle

import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

@Keep
interface BaseLifecycle : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy()
}
