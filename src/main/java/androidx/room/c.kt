package androidx.room

import com.bp.healthtracker.ui.viewmodel.ScienceViewModel

/**
 * Result callback of a list load; [kind] selects where the result goes:
 * 20 - the science article rows (or null on failure) to the list's view model (ScienceFragment
 * observes articleLiveData), from any thread.
 * 14 - runs the Runnable [target] (the next step after the notice guide dialog was closed, see
 * AddPressureHandler kind 0).
 */
class c(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            14 -> (target as Runnable).run()
            20 -> (target as ScienceViewModel).articleLiveData.postValue(result)
        }
    }
}
