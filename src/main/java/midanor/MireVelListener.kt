package midanor

import android.os.Bundle

/**
 * Receives analytics events as parameter bundles.
 */
interface MireVelListener {
    fun logEvent(bundle: Bundle?)
}
