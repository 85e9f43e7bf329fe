package app.task

import com.bp.healthtracker.db.entity.BloodPressureEntity
import com.bp.healthtracker.db.entity.HeartRateEntity
import com.bp.healthtracker.ui.viewmodel.MoreViewModel

/**
 * Hands the newest heart-rate record (the loads query with a limit of 1) to the more screen's
 * heart-rate card, or null when there is none. Runs on the main thread.
 */
fun moreListCoroutine(list: List<HeartRateEntity>, viewModel: MoreViewModel) {
    viewModel.settingsLiveData.value = list.firstOrNull()
}

/** The same for the newest blood-pressure record and the pressure card. */
fun moreRecordsLambda(list: List<BloodPressureEntity>?, viewModel: MoreViewModel) {
    viewModel.profileLiveData.value = list?.firstOrNull()
}
