/*
 * A base observer that registers itself on the activity's lifecycle when constructed and
 * unregisters on destroy.
 */
package com.bp.healthtracker.util.lifecycle

import androidx.fragment.app.FragmentActivity

/**
 * 简单的生命周期监听
 */
abstract class BaseSimpleLifecycleObserver
constructor(mLifecycleOwner: FragmentActivity) : BaseLifecycle {
    private val activity: FragmentActivity = mLifecycleOwner

    init {
        mLifecycleOwner.lifecycle.addObserver(this)
    }

    // Subclasses that override this must call super, or the observer stays registered.
    override fun onDestroy() {
        activity.lifecycle.removeObserver(this)
    }
}
