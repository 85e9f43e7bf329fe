/*
 * Exposes CrashHandler's shared instance and creates it lazily, using double-checked locking on
 * the CrashHandler class.
 */
package com.bp.healthtracker.util

import app.analytics3.CrashHandler

object CrashHandlerCompanion {

    /**
     * Backed by CrashHandler.instance, so both share one instance.
     */
    var sInstance: CrashHandler?
        get() = CrashHandler.instance
        set(value) {
            CrashHandler.instance = value
        }

    fun getInstance(): CrashHandler? {
        if (sInstance == null) {
            synchronized(CrashHandler::class.java) {
                // This second check inside the lock stops two threads that both saw null from each
                // creating a handler.
                if (sInstance == null) {
                    sInstance = CrashHandler()
                }
            }
        }
        return sInstance
    }

}
