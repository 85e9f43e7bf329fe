package app.setup

import android.content.Context

/** A component that sets itself up from the application context. */
fun interface ContextInitializer {
    fun initialize(context: Context)
}
