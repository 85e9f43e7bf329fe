package app.home.callbacks

import com.bp.healthtracker.db.entity.BloodPressureEntity
import com.bp.healthtracker.ui.fragment.home.HomeFragment
import kotlinx.coroutines.CoroutineScope

/**
 * The main-thread step of EffectiveRecordsLoader, which HomeFragment.startSleepTimer launches:
 * while the home page is shown, the sleep card's running time is brought up to date. The latest
 * effective pressure reading the loader found has no view on this page's cards.
 */
class ProcessEffectiveDataCoroutine(
    @Suppress("unused") private val latest: List<BloodPressureEntity>?,
    private val fragment: HomeFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (fragment.isAdded) fragment.refreshSleepDuration()
    }
}
