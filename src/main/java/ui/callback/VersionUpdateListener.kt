package ui.callback

import com.bp.healthtracker.model.CheckVersionInfo

/**
 * Told when the user asks for the update shown on the version update screen. The default does
 * nothing, for holders that only keep the update state.
 */
interface VersionUpdateListener {
    fun onUpdate(info: CheckVersionInfo) {}
}
